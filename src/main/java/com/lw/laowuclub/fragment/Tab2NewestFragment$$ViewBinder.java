/*
 * ButterKnife binder for Tab2NewestFragment: bind assigns the list and its pull-to-refresh
 * container from the inflated view and fails if either id is missing, and unbind nulls both
 * fields, which the fragment's network callback checks for.
 */
package com.lw.laowuclub.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;

public class Tab2NewestFragment$$ViewBinder<T extends Tab2NewestFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.swipeRefresh = finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'"), R.id.swipe_refresh, "field 'swipeRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
