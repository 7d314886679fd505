/*
 * Binds UpdateApkDialog's version and description text fields and routes taps on the install and
 * close views to installClick and closeClick. Views are found by id in the dialog's window, and a
 * missing or mistyped view makes the constructor throw. Unbind clears the fields, removes both
 * listeners and throws if called twice.
 */
package com.lw.laowuclub.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class UpdateApkDialog_ViewBinding implements Unbinder {
  private UpdateApkDialog target;

  /**
   * Kept only so unbind can remove the listeners from these views.
   */
  private View installView;

  private View closeView;

  @UiThread
  public UpdateApkDialog_ViewBinding(UpdateApkDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateApkDialog_ViewBinding(final UpdateApkDialog target, View source) {
    this.target = target;

    View view;
    target.versionNameTv = Utils.findRequiredViewAsType(source, R.id.version_name_tv, "field 'versionNameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.install_tv, "method 'installClick'");
    installView = view;
    // Debouncing drops a rapid second tap, so one double tap does not start the permission request
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.installClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_img, "method 'closeClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled.
    UpdateApkDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionNameTv = null;
    target.contentTv = null;

    installView.setOnClickListener(null);
    installView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
