/*
 * Binds SearchDynamicFragment's recyclerView from the inflated layout and clears it again on
 * unbind. The view with id recycler_view is required, so a layout without it fails at bind time,
 * and unbind may run only once.
 */
package com.lw.laowuclub.ui.activity.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class SearchDynamicFragment_ViewBinding implements Unbinder {
  private SearchDynamicFragment target;

  @UiThread
  public SearchDynamicFragment_ViewBinding(SearchDynamicFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDynamicFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
