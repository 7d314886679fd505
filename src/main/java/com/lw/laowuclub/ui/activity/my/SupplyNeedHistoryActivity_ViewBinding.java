/*
 * Finds SupplyNeedHistoryActivity's title image, title text, tab layout and pager by id and stores
 * them in its fields; unbind clears them and may run once. Without a root view, the window's decor
 * view is searched.
 */
package com.lw.laowuclub.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.view.tablayout.TabLayout;

public class SupplyNeedHistoryActivity_ViewBinding implements Unbinder {
  private SupplyNeedHistoryActivity target;

  @UiThread
  public SupplyNeedHistoryActivity_ViewBinding(SupplyNeedHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyNeedHistoryActivity_ViewBinding(SupplyNeedHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's type does not match.
    target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplyNeedHistoryActivity target = this.target;
    // target serves as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayoutLeftImg = null;
    target.titleLayoutTv = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
