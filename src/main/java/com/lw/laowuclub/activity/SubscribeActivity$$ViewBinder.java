/*
 * Binds SubscribeActivity's title text, two tag rows and empty-state text by id, using
 * `findRequiredView` (which throws when a view is missing) and then `castView`. `unbind` nulls
 * those four fields. No click listeners are bound here.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;
import com.lw.laowuclub.view.AutoNewLineLayout;

public class SubscribeActivity$$ViewBinder<T extends com.lw.laowuclub.activity.SubscribeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup's quoted description names the field in the error raised when its view is
    // absent.
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    view = finder.findRequiredView(source, R.id.auto_lin1, "field 'autoLin1'");
    target.autoLin1 = finder.castView(view, R.id.auto_lin1, "field 'autoLin1'");
    view = finder.findRequiredView(source, R.id.auto_lin2, "field 'autoLin2'");
    target.autoLin2 = finder.castView(view, R.id.auto_lin2, "field 'autoLin2'");
    view = finder.findRequiredView(source, R.id.not_tv, "field 'notTv'");
    target.notTv = finder.castView(view, R.id.not_tv, "field 'notTv'");
  }

  @Override
  public void unbind(T target) {
    target.allTitleNameTv = null;
    target.autoLin1 = null;
    target.autoLin2 = null;
    target.notTv = null;
  }
}
