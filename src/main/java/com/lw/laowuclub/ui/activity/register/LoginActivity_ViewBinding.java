/*
 * Fills LoginActivity's five view fields and routes clicks on three views: login_tv to loginClick,
 * get_code_tv to getCodeClick, and validate_tv to validateClick. Each clickable view is kept in
 * its own field so unbind can remove its listener. validate_tv has no matching field on the
 * activity, so the reference here is its only one. unbind nulls the activity's fields first, then
 * detaches all three listeners, and throws if called again.
 */
package com.lw.laowuclub.ui.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginTvView;

  private View getCodeTvView;

  private View validateTvView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, the lookups search the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.idEdit = Utils.findRequiredViewAsType(source, R.id.id_edit, "field 'idEdit'", EditText.class);
    target.pwEdit = Utils.findRequiredViewAsType(source, R.id.pw_edit, "field 'pwEdit'", EditText.class);
    // One lookup serves both the loginTv field and the loginClick listener; the description string
    // names both for the missing-id error.
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'loginClick'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    // Debouncing drops a rapid second tap, so one double tap does not send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'getCodeClick'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    getCodeTvView = view;
    // Besides its own label check, getCodeClick is shielded by debouncing from a double tap that
    // lands before the label changes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCodeClick();
      }
    });
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", RelativeLayout.class);
    // Only a method is bound for validate_tv, so the description names no field.
    view = Utils.findRequiredView(source, R.id.validate_tv, "method 'validateClick'");
    validateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.validateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means the binding has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idEdit = null;
    target.pwEdit = null;
    target.loginTv = null;
    target.getCodeTv = null;
    target.loginLayout = null;

    // Listeners are removed through the stored views, because the activity's fields were nulled
    // above and validate_tv never had one.
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    validateTvView.setOnClickListener(null);
    validateTvView = null;
  }
}
