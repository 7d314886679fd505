/*
 * Wires the dialog's dismiss image and ok text to dismissClick and okClick, and keeps both views
 * so unbind() can remove the listeners later. Build it once after the content is set.
 */
package com.lw.laowuclub.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

/**
 * Click bindings for close and go-to-settings (the ButterKnife 8 form of
 * NotNotifiDialog$$ViewBinder). The target gets no view fields.
 */
public class NotNotifiDialog_ViewBinding implements Unbinder {
  private NotNotifiDialog target;

  private View dismissView;
  private View okView;

  @UiThread
  public NotNotifiDialog_ViewBinding(NotNotifiDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotNotifiDialog_ViewBinding(final NotNotifiDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dismiss_img, "method 'dismissClick'");
    dismissView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread
    // re-enables clicks, so a quick double tap calls dismissClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "method 'okClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here, because target was already set to null by the first; the
    // listeners are cleared only on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    dismissView.setOnClickListener(null);
    dismissView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
