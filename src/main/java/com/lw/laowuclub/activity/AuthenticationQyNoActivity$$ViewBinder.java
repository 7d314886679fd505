/*
 * Binds AuthenticationQyNoActivity's views through ButterKnife. bind stores four text views in the
 * activity's fields and forwards taps on next_tv to nextClick through a debouncing listener.
 * unbind nulls the four fields but leaves the listener on the view.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class AuthenticationQyNoActivity$$ViewBinder<T extends com.lw.laowuclub.activity.AuthenticationQyNoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    view = finder.findRequiredView(source, R.id.company_tv, "field 'companyTv'");
    target.companyTv = finder.castView(view, R.id.company_tv, "field 'companyTv'");
    view = finder.findRequiredView(source, R.id.msg_tv, "field 'msgTv'");
    target.msgTv = finder.castView(view, R.id.msg_tv, "field 'msgTv'");
    view = finder.findRequiredView(source, R.id.type_top_tv, "field 'typeTopTv'");
    target.typeTopTv = finder.castView(view, R.id.type_top_tv, "field 'typeTopTv'");
    // next_tv is looked up only to attach the listener. If it is missing, binding still fails,
    // reported with the quoted method description.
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
    target.msgTv = null;
    target.typeTopTv = null;
  }
}
