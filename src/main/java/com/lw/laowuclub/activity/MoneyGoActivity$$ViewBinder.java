/*
 * Connects MoneyGoActivity to its views. bind looks up the title TextView and the ListView by id
 * and stores them in the target's fields, and a title tap calls nameClick. unbind clears both
 * fields so the activity no longer holds the views.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class MoneyGoActivity$$ViewBinder<T extends MoneyGoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing, so one lookup
    // names both the field and the click method.
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv' and method 'nameClick'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    // The debouncing listener drops a second tap that arrives before the first is handled, so
    // nameClick is not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.nameClick();
      }
    });
    target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.allTitleNameTv = null;
    target.listView = null;
  }
}
