/*
 * Binds Tab3MessageFragment's recycler view and refresh layout to the required views with those
 * ids, casting each into the matching field, and clears both fields again on unbind.
 */
package com.lw.laowuclub.fragment;

import android.view.View;

import com.lw.laowuclub.R;

public class Tab3MessageFragment$$ViewBinder<T extends com.lw.laowuclub.fragment.Tab3MessageFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
  }

  /**
   * Only drops the field references; it runs when the fragment calls ButterKnife.unbind.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
