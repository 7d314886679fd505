/*
 * Binds AuthenticationQyOkActivity's views through ButterKnife. bind stores three text views in
 * the activity's fields and forwards taps on next_tv to nextClick through a debouncing listener.
 * unbind nulls the three fields but leaves the listener attached to the view.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class AuthenticationQyOkActivity$$ViewBinder<T extends com.lw.laowuclub.activity.AuthenticationQyOkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    view = finder.findRequiredView(source, R.id.company_tv, "field 'companyTv'");
    target.companyTv = finder.castView(view, R.id.company_tv, "field 'companyTv'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
    // next_tv is not stored; it is looked up only so the click listener can be attached, and a
    // missing id fails binding.
    view = finder.findRequiredView(source, R.id.next_tv, "method 'nextClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.allTitleNameTv = null;
    target.companyTv = null;
    target.typeTv = null;
  }
}
