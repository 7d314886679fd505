/*
 * Binds Tab3FriendFragment's expandable list and refresh layout to the required views with those
 * ids, failing with the quoted field description if either is missing, and clears both fields on
 * unbind.
 */
package com.lw.laowuclub.fragment;

import android.view.View;

import com.lw.laowuclub.R;

public class Tab3FriendFragment$$ViewBinder<T extends com.lw.laowuclub.fragment.Tab3FriendFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expandable_list_view, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.expandable_list_view, "field 'expandableListView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
  }

  /**
   * The fragment's contact callback checks swipeRefresh for null, so this clearing is what stops
   * late responses.
   */
  @Override public void unbind(T target) {
    target.expandableListView = null;
    target.swipeRefresh = null;
  }
}
