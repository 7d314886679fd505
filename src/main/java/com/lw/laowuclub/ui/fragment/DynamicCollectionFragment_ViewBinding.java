/*
 * Connects a DynamicCollectionFragment to its inflated view. The constructor looks up
 * recycler_view and refresh_layout and assigns them to the fragment's fields; ButterKnife's
 * findRequiredViewAsType throws if either view is missing or of the wrong type. unbind clears
 * those fields and the stored target, and a second call throws IllegalStateException.
 */
package com.lw.laowuclub.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicCollectionFragment_ViewBinding implements Unbinder {
  private DynamicCollectionFragment target;

  @UiThread
  public DynamicCollectionFragment_ViewBinding(DynamicCollectionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
