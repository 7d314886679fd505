/*
 * Binds WheelDialog's wheel view field by id and sends taps on the cancel and confirm views to
 * noClick and okClick. The wheel is looked up as a WheelRecyclerView, so the constructor throws if
 * that id is missing or holds a view of another type. Unbind clears the field, detaches both
 * listeners and fails on a second call.
 */
package com.lw.laowuclub.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.view.WheelRecyclerView;

public class WheelDialog_ViewBinding implements Unbinder {
  private WheelDialog target;

  private View noView;

  private View okView;

  @UiThread
  public WheelDialog_ViewBinding(WheelDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WheelDialog_ViewBinding(final WheelDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", WheelRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.no_tv, "method 'noClick'");
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.noClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "method 'okClick'");
    okView = view;
    // Debouncing keeps a fast double tap on confirm from sending the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.okClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the dialog's field be cleared after this.target is nulled.
    WheelDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    noView.setOnClickListener(null);
    noView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
