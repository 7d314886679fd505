/*
 * Wires AuthenticationZjActivity's views. bind puts four required views into the target's fields
 * and attaches debounced click listeners to four more views, which forward to slClick, yyClick,
 * zgClick and okClick. unbind nulls only those four fields, so the click listeners stay on their
 * views.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class AuthenticationZjActivity$$ViewBinder<T extends AuthenticationZjActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    view = finder.findRequiredView(source, R.id.yy_img, "field 'yyImg'");
    target.yyImg = finder.castView(view, R.id.yy_img, "field 'yyImg'");
    view = finder.findRequiredView(source, R.id.zg_img, "field 'zgImg'");
    target.zgImg = finder.castView(view, R.id.zg_img, "field 'zgImg'");
    view = finder.findRequiredView(source, R.id.name_edit, "field 'nameEdit'");
    target.nameEdit = finder.castView(view, R.id.name_edit, "field 'nameEdit'");
    // Each click view is looked up as required, so a layout without it fails at bind time; the
    // description string names the method for that error message.
    view = finder.findRequiredView(source, R.id.sl_tv, "method 'slClick'");
    // The debouncing listener ignores further clicks until its posted re-enable has run, so a fast
    // double tap calls the target method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.slClick();
      }
    });
    view = finder.findRequiredView(source, R.id.update_yy_relative, "method 'yyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.yyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.update_zg_relative, "method 'zgClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.zgClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ok_tv, "method 'okClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.okClick();
      }
    });
  }

  /**
   * Clearing these fields stops the activity from holding views after unbinding.
   */
  @Override public void unbind(T target) {
    target.allTitleNameTv = null;
    target.yyImg = null;
    target.zgImg = null;
    target.nameEdit = null;
  }
}
