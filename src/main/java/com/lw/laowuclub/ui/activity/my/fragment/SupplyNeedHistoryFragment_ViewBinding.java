/*
 * Finds the fragment's list and refresh layout in the inflated view and assigns them to its
 * fields, failing when a required view is absent. unbind clears both fields; because target is
 * nulled on the first call, a second call throws IllegalStateException.
 */
package com.lw.laowuclub.ui.activity.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupplyNeedHistoryFragment_ViewBinding implements Unbinder {
  private SupplyNeedHistoryFragment target;

  @UiThread
  public SupplyNeedHistoryFragment_ViewBinding(SupplyNeedHistoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplyNeedHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
