/*
 * Binds the login layout's views to LoginActivity's fields and routes its clicks to the activity's
 * handler methods. bind runs when the activity calls ButterKnife.bind, and unbind clears the
 * fields. Each required lookup fails with the quoted description if the id is missing from the
 * inflated layout. Clicks go through ButterKnife's DebouncingOnClickListener, so a quick double
 * tap does not run a handler twice.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_edit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.phone_edit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.code_edit, "field 'codeEdit'");
    target.codeEdit = finder.castView(view, R.id.code_edit, "field 'codeEdit'");
    // The time_tv view is both stored in a field and given a click listener, so the one lookup
    // serves both steps.
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv' and method 'timeClick'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.timeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'okClick'");
    target.okTv = finder.castView(view, R.id.ok_tv, "field 'okTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.okClick();
      }
    });
    // phone_lin gets only a click handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.phone_lin, "method 'phoneClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.phoneClick();
      }
    });
  }

  /**
   * Only the four bound fields are nulled; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.phoneEdit = null;
    target.codeEdit = null;
    target.timeTv = null;
    target.okTv = null;
  }
}
