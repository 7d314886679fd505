/*
 * Binds InteractMessageActivity's title, list and refresh views from source into target, each
 * lookup failing with its description if the id is absent; unbind clears the same three fields.
 */
package com.lw.laowuclub.activity;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;

public class InteractMessageActivity$$ViewBinder<T extends InteractMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.allTitleNameTv = finder.castView(finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'"), R.id.all_title_name_tv, "field 'allTitleNameTv'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.swipeRefresh = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'"), R.id.swipe_refresh, "field 'swipeRefresh'");
  }

  /**
   * Clears exactly the fields set in bind, releasing the views held by target.
   */
  @Override public void unbind(T target) {
    target.allTitleNameTv = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
  }
}
