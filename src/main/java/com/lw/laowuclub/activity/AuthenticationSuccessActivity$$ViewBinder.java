/*
 * Binds and releases the title TextView of AuthenticationSuccessActivity: bind finds the required
 * view by id and casts it into the target's allTitleNameTv field, and unbind sets that field back
 * to null.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;

public class AuthenticationSuccessActivity$$ViewBinder<T extends AuthenticationSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
  }

  @Override public void unbind(T target) {
    target.allTitleNameTv = null;
  }
}
