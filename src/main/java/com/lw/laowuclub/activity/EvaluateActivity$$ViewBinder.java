/*
 * Connects EvaluateActivity's fields to the evaluation layout. bind finds each required view by id
 * and casts it into the matching field. It attaches debounced click listeners to the title view
 * and the right-hand title view, which call titleClick and rightClick. unbind sets all seven
 * fields to null. A missing view makes findRequiredView fail with the given description.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;
import com.lw.laowuclub.view.AutoNewLineLayout;
import com.lw.laowuclub.view.CircularImage;

public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title view is both stored and given a listener, so its description names both the field
    // and the method.
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv' and method 'titleClick'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleClick();
      }
    });
    view = finder.findRequiredView(source, R.id.all_title_right_tv, "field 'allTitleRightTv' and method 'rightClick'");
    target.allTitleRightTv = finder.castView(view, R.id.all_title_right_tv, "field 'allTitleRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick();
      }
    });
    // The remaining five views are only stored and get no listeners here; the activity sets the
    // rating bar's listener itself.
    view = finder.findRequiredView(source, R.id.header_img, "field 'headerImg'");
    target.headerImg = finder.castView(view, R.id.header_img, "field 'headerImg'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.my_tab_view_group, "field 'myTabViewGroup'");
    target.myTabViewGroup = finder.castView(view, R.id.my_tab_view_group, "field 'myTabViewGroup'");
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.des_tv, "field 'desTv'");
    target.desTv = finder.castView(view, R.id.des_tv, "field 'desTv'");
  }

  /**
   * Only the references are dropped; the views keep their click listeners.
   */
  @Override public void unbind(T target) {
    target.allTitleNameTv = null;
    target.allTitleRightTv = null;
    target.headerImg = null;
    target.nameTv = null;
    target.myTabViewGroup = null;
    target.ratingBar = null;
    target.desTv = null;
  }
}
