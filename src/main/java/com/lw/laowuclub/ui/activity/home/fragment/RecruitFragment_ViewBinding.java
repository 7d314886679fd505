/*
 * Connects RecruitFragment to its inflated layout. It assigns eight view fields by id and sends
 * clicks from eight more views to onViewClicked. The constructor does all the lookups up front,
 * and unbind undoes each of them. The binding holds the fragment in target until unbind, and a
 * second unbind throws because target is already null.
 */
package com.lw.laowuclub.ui.activity.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.view.RoundBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * One instance exists per binding of a view. It keeps the eight clickable views so that unbind can
 * detach their listeners.
 */
public class RecruitFragment_ViewBinding implements Unbinder {
  private RecruitFragment target;

  private View searchView;

  private View personalTailorView;

  private View recruitSpecialView;

  private View quotationView;

  private View commentView;

  private View screenRelativeView;

  private View tagRelativeView;

  private View cityRelativeView;

  @UiThread
  public RecruitFragment_ViewBinding(final RecruitFragment target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    target.screenTv = Utils.findRequiredViewAsType(source, R.id.screen_tv, "field 'screenTv'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", RoundBannerView.class);
    // Every click view gets its own ButterKnife debouncing listener, and all of them call the same
    // onViewClicked. That method picks the action by view id, so a new click target needs both a
    // binding here and a case there.
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    searchView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled and re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_tailor_tv, "method 'onViewClicked'");
    personalTailorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recruit_special_tv, "method 'onViewClicked'");
    recruitSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_tv, "method 'onViewClicked'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.quotation_tv, "method 'onViewClicked'");
    quotationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_relative, "method 'onViewClicked'");
    cityRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_relative, "method 'onViewClicked'");
    tagRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_relative, "method 'onViewClicked'");
    screenRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitFragment target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases the view tree. Fragment code that runs after unbind
    // sees null views.
    target.titleLayout = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.cityTv = null;
    target.tagTv = null;
    target.screenTv = null;
    target.bannerView = null;

    // Removing each click listener breaks the reference from the view back to the fragment before
    // the stored view is dropped.
    searchView.setOnClickListener(null);
    searchView = null;
    personalTailorView.setOnClickListener(null);
    personalTailorView = null;
    recruitSpecialView.setOnClickListener(null);
    recruitSpecialView = null;
    quotationView.setOnClickListener(null);
    quotationView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    screenRelativeView.setOnClickListener(null);
    screenRelativeView = null;
    tagRelativeView.setOnClickListener(null);
    tagRelativeView = null;
    cityRelativeView.setOnClickListener(null);
    cityRelativeView = null;
  }
}
