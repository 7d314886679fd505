/*
 * Binds SearchRecruitFragment's recyclerView from the inflated layout and clears it on unbind. The
 * recycler_view view is required, so binding fails on a layout without it, and unbind may be
 * called only once.
 */
package com.lw.laowuclub.ui.activity.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class SearchRecruitFragment_ViewBinding implements Unbinder {
  private SearchRecruitFragment target;

  @UiThread
  public SearchRecruitFragment_ViewBinding(SearchRecruitFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRecruitFragment target = this.target;
    // A repeated unbind finds target null and throws rather than clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
