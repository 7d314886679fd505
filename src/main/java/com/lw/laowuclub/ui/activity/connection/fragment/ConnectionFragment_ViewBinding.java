/*
 * Assigns ConnectionFragment's view fields from its inflated layout and routes clicks on search_tv
 * and accurate_change_tv to onViewClicked. It keeps both clickable views so unbind() can detach
 * their listeners. unbind() nulls every bound field and throws if called a second time, so the
 * fragment must not touch these views after unbinding.
 */
package com.lw.laowuclub.ui.activity.connection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.view.tablayout.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConnectionFragment_ViewBinding implements Unbinder {
  private ConnectionFragment target;

  private View viewAccurateChangeTv;

  private View viewSearchTv;

  @UiThread
  public ConnectionFragment_ViewBinding(final ConnectionFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws with the quoted field name if the id is missing from the
    // layout or the view has another type.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.hotTv = Utils.findRequiredViewAsType(source, R.id.hot_tv, "field 'hotTv'", TextView.class);
    target.hScrollView = Utils.findRequiredViewAsType(source, R.id.h_scroll_view, "field 'hScrollView'", HorizontalScrollView.class);
    target.hLinLayout = Utils.findRequiredViewAsType(source, R.id.h_lin_layout, "field 'hLinLayout'", LinearLayout.class);
    target.accurateTv = Utils.findRequiredViewAsType(source, R.id.accurate_tv, "field 'accurateTv'", TextView.class);
    // accurate_change_tv is both a field and a click target, so it is found once as a plain View
    // and then cast. The description names both uses so any error message mentions both.
    view = Utils.findRequiredView(source, R.id.accurate_change_tv, "field 'accurateChangeTv' and method 'onViewClicked'");
    target.accurateChangeTv = Utils.castView(view, R.id.accurate_change_tv, "field 'accurateChangeTv'", TextView.class);
    viewAccurateChangeTv = view;
    // DebouncingOnClickListener lets only the first of several rapid taps reach onViewClicked, so
    // one quick double tap cannot request the tag list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flex_box_layout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // search_tv has no field on the fragment; it is only looked up so its click can be routed.
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    viewSearchTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectionFragment target = this.target;
    // The guard makes unbind single-use; the target is cleared before the fields so a repeat call
    // fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.refreshLayout = null;
    target.hotTv = null;
    target.hScrollView = null;
    target.hLinLayout = null;
    target.accurateTv = null;
    target.accurateChangeTv = null;
    target.flexboxLayout = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous listeners, which hold the fragment, from views
    // that may outlive the binding.
    viewAccurateChangeTv.setOnClickListener(null);
    viewAccurateChangeTv = null;
    viewSearchTv.setOnClickListener(null);
    viewSearchTv = null;
  }
}
