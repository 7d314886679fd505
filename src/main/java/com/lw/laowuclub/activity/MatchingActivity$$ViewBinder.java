/*
 * Connects MatchingActivity to its layout. bind looks up each required view by id and casts it
 * into the matching field of the target. It also hooks click listeners that forward to the
 * activity's titleClick and okClick, and unbind later clears the fields. The quoted description
 * strings are what the library reports when a view is missing or has the wrong type.
 */
package com.lw.laowuclub.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class MatchingActivity$$ViewBinder<T extends com.lw.laowuclub.activity.MatchingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.my_tab_view_group, "field 'myTabViewGroup'");
    target.myTabViewGroup = finder.castView(view, R.id.my_tab_view_group, "field 'myTabViewGroup'");
    view = finder.findRequiredView(source, R.id.auto_tag_lin, "field 'autoTagLin'");
    target.autoTagLin = finder.castView(view, R.id.auto_tag_lin, "field 'autoTagLin'");
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv' and method 'titleClick'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    // The debouncing listener ignores further clicks that arrive in quick succession, so a double
    // tap calls titleClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.titleClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ok_tv, "method 'okClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.okClick();
      }
    });
  }

  /**
   * Only views stored in fields are cleared here; ok_tv is looked up just for its click, so it has
   * no field to reset.
   */
  @Override public void unbind(T target) {
    target.radioGroup = null;
    target.myTabViewGroup = null;
    target.autoTagLin = null;
    target.allTitleNameTv = null;
  }
}
