/*
 * Wires an AgeWheelDialog to its views. The two wheel fields are filled from the dialog's decor
 * view or from a given root, and the cancel and confirm views get click listeners that call
 * noClick and okClick. unbind reverses all of it.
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

public class AgeWheelDialog_ViewBinding implements Unbinder {
  private AgeWheelDialog target;

  private View noView;

  private View okView;

  @UiThread
  public AgeWheelDialog_ViewBinding(AgeWheelDialog target) {
    // Without an explicit root, the views are searched in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgeWheelDialog_ViewBinding(final AgeWheelDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", WheelRecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", WheelRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.no_tv, "method 'noClick'");
    noView = view;
    // The debouncing listener ignores rapid repeat clicks, guarding noClick and okClick against
    // double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noClick();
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
    AgeWheelDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView1 = null;
    target.recyclerView2 = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // dialog.
    noView.setOnClickListener(null);
    noView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
