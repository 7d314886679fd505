/*
 * Connects DisputeActivity's fields and click handlers to its layout. bind looks up each required
 * view by id, stores four of them in the activity's fields, and attaches debounced click listeners
 * that call the activity's click methods. unbind clears those four fields. bind must run after the
 * layout is set, because a missing id makes findRequiredView fail with the description string
 * passed to it.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class DisputeActivity$$ViewBinder<T extends DisputeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The apply, submit and revoke views only get listeners and are not stored in fields, so unbind
   * has nothing to clear for them. The single local view variable is reused, so each listener is
   * attached right after its own lookup and before the next one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv' and method 'titleClick'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleClick();
      }
    });
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.all_title_right_img, "field 'allTitleRightImg' and method 'rightImgClick'");
    target.allTitleRightImg = finder.castView(view, R.id.all_title_right_img, "field 'allTitleRightImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightImgClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_relative, "field 'bottomRelative'");
    target.bottomRelative = finder.castView(view, R.id.bottom_relative, "field 'bottomRelative'");
    view = finder.findRequiredView(source, R.id.apply_tv, "method 'applyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.submit_tv, "method 'submitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    view = finder.findRequiredView(source, R.id.revoke_tv, "method 'revokeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.revokeClick();
      }
    });
  }

  /**
   * Only the four stored fields are set to null. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.allTitleNameTv = null;
    target.listView = null;
    target.allTitleRightImg = null;
    target.bottomRelative = null;
  }
}
