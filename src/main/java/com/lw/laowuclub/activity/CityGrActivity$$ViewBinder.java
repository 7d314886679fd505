/*
 * Connects CityGrActivity to its inflated layout. bind looks up six required views by id, casts
 * each one to the type of the matching activity field and stores it. It also attaches a debounced
 * click listener to the title's right-hand view that calls rightClick. unbind sets the same six
 * fields back to null; the click listener stays on its view. bind must run before the activity
 * touches any of these fields.
 */
package com.lw.laowuclub.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class CityGrActivity$$ViewBinder<T extends com.lw.laowuclub.activity.CityGrActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id, and the quoted text names
    // the field in the resulting error.
    view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    view = finder.findRequiredView(source, R.id.soso_tv, "field 'sosoTv'");
    target.sosoTv = finder.castView(view, R.id.soso_tv, "field 'sosoTv'");
    view = finder.findRequiredView(source, R.id.choose_lin, "field 'chooseLin'");
    target.chooseLin = finder.castView(view, R.id.choose_lin, "field 'chooseLin'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.number_tv, "field 'numberTv'");
    target.numberTv = finder.castView(view, R.id.number_tv, "field 'numberTv'");
    view = finder.findRequiredView(source, R.id.search_list_view, "field 'searchListView'");
    target.searchListView = finder.castView(view, R.id.search_list_view, "field 'searchListView'");
    view = finder.findRequiredView(source, R.id.all_title_right_tv, "method 'rightClick'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap submits
    // the selection only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.rightClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.editText = null;
    target.sosoTv = null;
    target.chooseLin = null;
    target.listView = null;
    target.numberTv = null;
    target.searchListView = null;
  }
}
