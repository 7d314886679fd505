/*
 * Binds CityActivity's three view fields by id from the given source and clears them on unbind.
 * Each lookup fails with the field description if the id is missing. No click listeners are added
 * here; the activity registers its list listeners itself.
 */
package com.lw.laowuclub.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;

public class CityActivity$$ViewBinder<T extends com.lw.laowuclub.activity.CityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choose_city, "field 'chooseCity'");
    target.chooseCity = finder.castView(view, R.id.choose_city, "field 'chooseCity'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
  }

  /**
   * Clearing the fields drops the activity's references to the views.
   */
  @Override public void unbind(T target) {
    target.chooseCity = null;
    target.listView = null;
    target.allTitleNameTv = null;
  }
}
