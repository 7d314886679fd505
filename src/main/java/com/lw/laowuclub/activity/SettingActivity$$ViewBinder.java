/*
 * Wires the settings screen by storing the title text and the accept toggle image on the activity.
 * It also attaches debounced click listeners that call acceptClick, aboutClick, opinionClick and
 * outClick. The about, opinion and logout views are looked up only to receive listeners, so unbind
 * clears just the two stored fields.
 */
package com.lw.laowuclub.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    view = finder.findRequiredView(source, R.id.accept_img, "field 'acceptImg' and method 'acceptClick'");
    target.acceptImg = finder.castView(view, R.id.accept_img, "field 'acceptImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.acceptClick();
      }
    });
    // The description names only the method, because this view is required for its listener and is
    // not kept in a field.
    view = finder.findRequiredView(source, R.id.about_tv, "method 'aboutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.aboutClick();
      }
    });
    view = finder.findRequiredView(source, R.id.opinion_tv, "method 'opinionClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.opinionClick();
      }
    });
    view = finder.findRequiredView(source, R.id.out_tv, "method 'outClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.outClick();
      }
    });
  }

  /**
   * Listeners set in bind stay on their views; unbind only drops the two field references.
   */
  @Override public void unbind(T target) {
    target.allTitleNameTv = null;
    target.acceptImg = null;
  }
}
