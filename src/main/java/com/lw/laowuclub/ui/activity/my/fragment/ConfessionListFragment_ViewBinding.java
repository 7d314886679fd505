/*
 * Attaches the list fragment's recycler_view to its field when constructed and detaches it on
 * unbind.
 */
package com.lw.laowuclub.ui.activity.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class ConfessionListFragment_ViewBinding implements Unbinder {
  private ConfessionListFragment target;

  @UiThread
  public ConfessionListFragment_ViewBinding(ConfessionListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no recycler_view of type RecyclerView, so a layout change fails at
    // bind time rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfessionListFragment target = this.target;
    // A second unbind throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
