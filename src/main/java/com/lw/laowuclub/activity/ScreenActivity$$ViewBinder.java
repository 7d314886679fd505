/*
 * Binds the work-type picker's title and list views onto the activity's fields by id. The quoted
 * names are ButterKnife's error descriptions if a view is missing. unbind() nulls both fields.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;

public class ScreenActivity$$ViewBinder<T extends ScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.allTitleNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'"), R.id.all_title_name_tv, "field 'allTitleNameTv'");
    target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    target.allTitleNameTv = null;
    target.listView = null;
  }
}
