/*
 * Connects a ConfessionFragment to the views in its layout and sends taps on eight of those views
 * to its onViewClicked handler. The constructor looks up each required view by id in the source
 * hierarchy, casts it into the matching field when the fragment has one, and keeps its own
 * reference to every clickable view. unbind reverses all of that: it clears the fragment's fields,
 * detaches each listener and drops the references. unbind works once per instance; a second call
 * throws IllegalStateException.
 */
package com.lw.laowuclub.ui.activity.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConfessionFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null here marks the bindings as already
   * cleared.
   */
  private ConfessionFragment target;

  /**
   * Kept only so unbind can detach the click listeners; searchTv1View, lin1View, lin2View and the
   * three relative views have no field on the fragment, so these are the only references to them.
   */
  private View avatarImgView;
  private View searchTvView;
  private View searchTv1View;
  private View lin1View;
  private View lin2View;
  private View cityRelativeView;
  private View tagRelativeView;
  private View screenRelativeView;

  @UiThread
  public ConfessionFragment_ViewBinding(final ConfessionFragment target, View source) {
    this.target = target;

    // One scratch variable, reused for each view that gets a click listener.
    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has the
    // wrong type, and the quoted description goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // A view that is both a field and a click target is looked up once, cast for the fragment's
    // field, and stored untyped for unbind.
    view = Utils.findRequiredView(source, R.id.avatar_img, "field 'avatarImg' and method 'onViewClicked'");
    target.avatarImg = Utils.castView(view, R.id.avatar_img, "field 'avatarImg'", ImageView.class);
    avatarImgView = view;
    // DebouncingOnClickListener ignores a second click that comes right after the first, so rapid
    // double taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same handler and passes itself as v, so the handler can
        // tell the views apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleBgView = Utils.findRequiredView(source, R.id.title_bg_view, "field 'titleBgView'");
    target.headNameTv = Utils.findRequiredViewAsType(source, R.id.head_name_tv, "field 'headNameTv'", TextView.class);
    target.headDesTv = Utils.findRequiredViewAsType(source, R.id.head_des_tv, "field 'headDesTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    target.screenTv = Utils.findRequiredViewAsType(source, R.id.screen_tv, "field 'screenTv'", TextView.class);
    target.browseNumberTv = Utils.findRequiredViewAsType(source, R.id.browse_number_tv, "field 'browseNumberTv'", TextView.class);
    // Views from here on only receive a listener; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.search_tv1, "method 'onViewClicked'");
    searchTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin1, "method 'onViewClicked'");
    lin1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin2, "method 'onViewClicked'");
    lin2View = view;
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
    // Copied to a local before the field is nulled, so the fragment's fields can still be cleared
    // below.
    ConfessionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so any later call fails at the guard above.
    this.target = null;

    // Nulling the fields means the fragment no longer holds views from a layout that is being torn
    // down.
    target.toolbar = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.avatarImg = null;
    target.searchTv = null;
    target.titleBgView = null;
    target.headNameTv = null;
    target.headDesTv = null;
    target.cityTv = null;
    target.tagTv = null;
    target.screenTv = null;
    target.browseNumberTv = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // captures the fragment.
    avatarImgView.setOnClickListener(null);
    avatarImgView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    searchTv1View.setOnClickListener(null);
    searchTv1View = null;
    lin1View.setOnClickListener(null);
    lin1View = null;
    lin2View.setOnClickListener(null);
    lin2View = null;
    cityRelativeView.setOnClickListener(null);
    cityRelativeView = null;
    tagRelativeView.setOnClickListener(null);
    tagRelativeView = null;
    screenRelativeView.setOnClickListener(null);
    screenRelativeView = null;
  }
}
