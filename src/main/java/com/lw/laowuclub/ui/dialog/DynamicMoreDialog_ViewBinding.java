/*
 * Connects a DynamicMoreDialog to its layout. The constructor looks up the collected, delete,
 * report and share views and a divider, and stores collectedTv, deleteTv and lineView on the
 * dialog. Clicks on all four actionable views go to the one onViewClicked(View), which must tell
 * them apart by the view it receives. unbind() reverses this and can run only once per binding.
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

public class DynamicMoreDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a second unbind() finds null and throws IllegalStateException.
   */
  private DynamicMoreDialog target;

  /**
   * These views are kept only so unbind() can detach their listeners; report and share have no
   * field on the dialog.
   */
  private View collectedView;
  private View deleteView;
  private View reportView;
  private View shareView;

  @UiThread
  public DynamicMoreDialog_ViewBinding(DynamicMoreDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicMoreDialog_ViewBinding(final DynamicMoreDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.collected_tv, "field 'collectedTv' and method 'onViewClicked'");
    target.collectedTv = Utils.castView(view, R.id.collected_tv, "field 'collectedTv'", TextView.class);
    collectedView = view;
    // The debouncing wrapper drops repeat clicks that arrive before the previous one is handled,
    // so one quick double tap cannot call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv' and method 'onViewClicked'");
    target.deleteTv = Utils.castView(view, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider is bound but gets no click listener.
    target.lineView = Utils.findRequiredView(source, R.id.line_view1, "field 'lineView'");
    view = Utils.findRequiredView(source, R.id.report_cs, "method 'onViewClicked'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_cs, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicMoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectedTv = null;
    target.deleteTv = null;
    target.lineView = null;

    // Removing the listeners matters because each anonymous listener captures the dialog through
    // target.
    collectedView.setOnClickListener(null);
    collectedView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
