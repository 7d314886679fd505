/*
 * Wires the dialog's copy and delete views to its copyClick and deleteClick methods, and keeps
 * both views so unbind() can detach their listeners. Build it once after the dialog's content is
 * set, and call unbind() once when done.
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
 * Click bindings for copy and delete (the ButterKnife 8 form of ChatLongDialog$$ViewBinder). The
 * target gets no view fields.
 */
public class ChatLongDialog_ViewBinding implements Unbinder {
  private ChatLongDialog target;

  private View copyView;
  private View deleteView;

  @UiThread
  public ChatLongDialog_ViewBinding(ChatLongDialog target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatLongDialog_ViewBinding(final ChatLongDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted description names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.copy_tv, "method 'copyClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "method 'deleteClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    copyView.setOnClickListener(null);
    copyView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
