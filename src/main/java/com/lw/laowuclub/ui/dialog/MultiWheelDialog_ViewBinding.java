/*
 * Connects a MultiWheelDialog to its layout. The three wheel views are found, type-checked and
 * stored on the dialog, and the no and ok views forward clicks to noClick() and okClick().
 * unbind() clears the wheels, detaches both listeners and throws if called a second time.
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

public class MultiWheelDialog_ViewBinding implements Unbinder {
  private MultiWheelDialog target;

  private View noView;
  private View okView;

  @UiThread
  public MultiWheelDialog_ViewBinding(MultiWheelDialog target) {
    // Searches from the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiWheelDialog_ViewBinding(final MultiWheelDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the view is missing or of
    // another type.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", WheelRecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", WheelRecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler_view3, "field 'recyclerView3'", WheelRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.no_tv, "method 'noClick'");
    noView = view;
    // Debounced so a double tap on ok cannot send the date to the Handler twice.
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
    MultiWheelDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;

    noView.setOnClickListener(null);
    noView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
