/*
 * Binds AuthenticationQyActivity's views through ButterKnife. bind stores four looked-up views in
 * the activity's fields. It also attaches click listeners that forward taps on four other views to
 * slClick, yyClick, zgClick and okClick. unbind clears only the four view fields; the click
 * listeners stay attached to their views.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class AuthenticationQyActivity$$ViewBinder<T extends com.lw.laowuclub.activity.AuthenticationQyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    view = finder.findRequiredView(source, R.id.yy_img, "field 'yyImg'");
    target.yyImg = finder.castView(view, R.id.yy_img, "field 'yyImg'");
    view = finder.findRequiredView(source, R.id.zg_img, "field 'zgImg'");
    target.zgImg = finder.castView(view, R.id.zg_img, "field 'zgImg'");
    view = finder.findRequiredView(source, R.id.name_edit, "field 'nameEdit'");
    target.nameEdit = finder.castView(view, R.id.name_edit, "field 'nameEdit'");
    // This view is looked up only to attach its listener, so it is kept in no field. A missing id
    // still fails binding, reported with the quoted method description.
    view = finder.findRequiredView(source, R.id.sl_tv, "method 'slClick'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.slClick();
      }
    });
    view = finder.findRequiredView(source, R.id.update_yy_relative, "method 'yyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.yyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.update_zg_relative, "method 'zgClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zgClick();
      }
    });
    // Debouncing matters most here, because every okClick that passes validation starts a new
    // upload thread.
    view = finder.findRequiredView(source, R.id.ok_tv, "method 'okClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.okClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.allTitleNameTv = null;
    target.yyImg = null;
    target.zgImg = null;
    target.nameEdit = null;
  }
}
