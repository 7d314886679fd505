/*
 * Binds OtherContentActivity's title, right-hand title view, edit field and description views by
 * id, and routes clicks on the right-hand title view to the target's rightClick. unbind nulls the
 * four fields but does not remove the click listener from the view.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class OtherContentActivity$$ViewBinder<T extends com.lw.laowuclub.activity.OtherContentActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    target.allTitleNameTv = (TextView) finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    // The same found view is stored as allTitleRightTv and also receives the click listener.
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps does not call
    // rightClick several times.
    view = finder.findRequiredView(source, R.id.all_title_right_tv, "field 'allTitleRightTv' and method 'rightClick'");
    target.allTitleRightTv = (TextView) finder.castView(view, R.id.all_title_right_tv, "field 'allTitleRightTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.rightClick();
        }
      });
    view = finder.findRequiredView(source, R.id.content_edit, "field 'contentEdit'");
    target.contentEdit = (EditText) finder.castView(view, R.id.content_edit, "field 'contentEdit'");
    view = finder.findRequiredView(source, R.id.des_tv, "field 'desTv'");
    target.desTv = (TextView) finder.castView(view, R.id.des_tv, "field 'desTv'");
  }

  @Override public void unbind(T target) {
    target.allTitleNameTv = null;
    target.allTitleRightTv = null;
    target.contentEdit = null;
    target.desTv = null;
  }
}
