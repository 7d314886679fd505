/*
 * Ties CompanyDetailActivity's annotated view fields to views found by id under a source view, and
 * sends clicks on the edit label, logo and link text to its onViewClicked. ButterKnife's required
 * lookups throw if an id is missing or the view has the wrong type, so the layout must hold all of
 * them. unbind nulls each field and removes the three click listeners, and it can run only once
 * per binding.
 */
package com.lw.laowuclub.ui.activity.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.view.ScrollVerRecyclerView;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private CompanyDetailActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still remove their listeners after those
   * fields are nulled.
   */
  private View viewTitleLayoutTvRight;

  private View viewLogoImg;

  private View viewMoreTv;

  @UiThread
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
    // This lookup needs the plain View first because the same object gets a click listener and is
    // also cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.title_layout_tv_right, "field 'titleLayoutTvRight' and method 'onViewClicked'");
    target.titleLayoutTvRight = Utils.castView(view, R.id.title_layout_tv_right, "field 'titleLayoutTvRight'", TextView.class);
    viewTitleLayoutTvRight = view;
    // The debouncing listener drops a click that arrives before the previous click's reset, so one
    // fast double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vScrollView = Utils.findRequiredViewAsType(source, R.id.v_scroll_view, "field 'vScrollView'", NestedScrollView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logo_img, "field 'logoImg' and method 'onViewClicked'");
    target.logoImg = Utils.castView(view, R.id.logo_img, "field 'logoImg'", ImageView.class);
    viewLogoImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.hLin = Utils.findRequiredViewAsType(source, R.id.h_lin, "field 'hLin'", LinearLayout.class);
    target.memberRecycler = Utils.findRequiredViewAsType(source, R.id.member_recycler, "field 'memberRecycler'", ScrollVerRecyclerView.class);
    target.infoRecycler = Utils.findRequiredViewAsType(source, R.id.info_recycler, "field 'infoRecycler'", ScrollVerRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onViewClicked'");
    target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
    viewMoreTv = view;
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
    CompanyDetailActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayoutLeftImg = null;
    target.titleLayoutTv = null;
    target.titleLayoutTvRight = null;
    target.vScrollView = null;
    target.nameTv = null;
    target.logoImg = null;
    target.desTv = null;
    target.contentTv = null;
    target.hLin = null;
    target.memberRecycler = null;
    target.infoRecycler = null;
    target.moreTv = null;

    // Detaches the listeners so the views no longer refer back to the activity through
    // onViewClicked.
    viewTitleLayoutTvRight.setOnClickListener(null);
    viewTitleLayoutTvRight = null;
    viewLogoImg.setOnClickListener(null);
    viewLogoImg = null;
    viewMoreTv.setOnClickListener(null);
    viewMoreTv = null;
  }
}
