/*
 * Wires the four clickable views of PublishDialog, found by id in its window, to its single
 * onViewClicked handler. It keeps each view so that unbind can remove the listeners. No fields of
 * the dialog are set here, only click handlers, and a missing view id makes the constructor throw.
 */
package com.lw.laowuclub.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class PublishDialog_ViewBinding implements Unbinder {
  private PublishDialog target;

  /**
   * These view fields exist only so unbind can reach the views again; they are null after unbind.
   */
  private View recruitView;

  private View closeView;

  private View dynamicView;

  private View confessionView;

  @UiThread
  public PublishDialog_ViewBinding(PublishDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDialog_ViewBinding(final PublishDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.recruit_tv, "method 'onViewClicked'");
    recruitView = view;
    // The debouncing listener ignores further taps until the main thread has run its re-enable
    // step, so a quick double tap opens only one publish screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the tapped view lets onViewClicked branch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confession_tv, "method 'onViewClicked'");
    confessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamic_tv, "method 'onViewClicked'");
    dynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_img, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener breaks the reference from the view back to this binder and the
    // dialog.
    recruitView.setOnClickListener(null);
    recruitView = null;
    confessionView.setOnClickListener(null);
    confessionView = null;
    dynamicView.setOnClickListener(null);
    dynamicView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
