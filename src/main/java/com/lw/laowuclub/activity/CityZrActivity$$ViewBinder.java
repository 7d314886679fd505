/*
 * Connects CityZrActivity to its inflated layout. bind looks up six required views by id, casts
 * each one to the type of its activity field and stores it, and unbind sets the same six fields
 * back to null. No click handlers are attached here; the activity registers its own listeners.
 * bind must run before the activity uses any of these fields.
 */
package com.lw.laowuclub.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;

public class CityZrActivity$$ViewBinder<T extends com.lw.laowuclub.activity.CityZrActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    view = finder.findRequiredView(source, R.id.soso_tv, "field 'sosoTv'");
    target.sosoTv = finder.castView(view, R.id.soso_tv, "field 'sosoTv'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.right_list_view, "field 'rightListView'");
    target.rightListView = finder.castView(view, R.id.right_list_view, "field 'rightListView'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.search_list_view, "field 'searchListView'");
    target.searchListView = finder.castView(view, R.id.search_list_view, "field 'searchListView'");
  }

  @Override
  public void unbind(T target) {
    target.editText = null;
    target.sosoTv = null;
    target.listView = null;
    target.rightListView = null;
    target.nameTv = null;
    target.searchListView = null;
  }
}
