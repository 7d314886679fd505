/*
 * Connects WebActivity's title bar, content frame and title text fields to their layout views, and
 * routes taps on the left title image to leftClick. Only the clickable view is kept in this
 * object, so unbind can detach its listener after clearing the activity's fields.
 */
package com.lw.laowuclub.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View leftClickView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
    // The left image is looked up only to attach the click handler; it is not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.title_layout_left_img, "method 'leftClick'");
    leftClickView = view;
    // Debounced, so repeated quick taps on the back image call leftClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // unbind may run only once; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.frameLayout = null;
    target.titleLayoutTv = null;

    // Detaching the listener drops the last reference from the view back to the activity.
    leftClickView.setOnClickListener(null);
    leftClickView = null;
  }
}
