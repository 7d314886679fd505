/*
 * Binds MainActivity's four tab TextViews and its publish view from the layout, and sends every
 * click to target.onViewClicked through debouncing listeners. Each clickable view is also kept in
 * a private field so unbind can detach its listener. unbind works once: it clears the target's
 * view fields and all the listeners, and a second call throws IllegalStateException.
 */
package com.lw.laowuclub.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lw.laowuclub.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated unbind is detected.
   */
  private MainActivity target;

  private View viewHomeTabTv;
  private View viewConnectionTabTv;
  private View viewMessageTabTv;
  private View viewMyTabTv;
  private View viewPublishTv;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.home_tab_tv, "field 'homeTabTv' and method 'onViewClicked'");
    target.homeTabTv = Utils.castView(view, R.id.home_tab_tv, "field 'homeTabTv'", TextView.class);
    viewHomeTabTv = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so rapid taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.connection_tab_tv, "field 'connectionTabTv' and method 'onViewClicked'");
    target.connectionTabTv = Utils.castView(view, R.id.connection_tab_tv, "field 'connectionTabTv'", TextView.class);
    viewConnectionTabTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_tab_tv, "field 'messageTabTv' and method 'onViewClicked'");
    target.messageTabTv = Utils.castView(view, R.id.message_tab_tv, "field 'messageTabTv'", TextView.class);
    viewMessageTabTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tab_tv, "field 'myTabTv' and method 'onViewClicked'");
    target.myTabTv = Utils.castView(view, R.id.my_tab_tv, "field 'myTabTv'", TextView.class);
    viewMyTabTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The publish view has no field on the target; it is looked up only so it can receive clicks.
    view = Utils.findRequiredView(source, R.id.publish_tv, "method 'onViewClicked'");
    viewPublishTv = view;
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
    MainActivity target = this.target;
    // Guards against a second unbind, which would otherwise call methods on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to views of the old layout.
    target.homeTabTv = null;
    target.connectionTabTv = null;
    target.messageTabTv = null;
    target.myTabTv = null;

    // The anonymous listeners hold the target, so removing them cuts the link from the views back
    // to the activity.
    viewHomeTabTv.setOnClickListener(null);
    viewHomeTabTv = null;
    viewConnectionTabTv.setOnClickListener(null);
    viewConnectionTabTv = null;
    viewMessageTabTv.setOnClickListener(null);
    viewMessageTabTv = null;
    viewMyTabTv.setOnClickListener(null);
    viewMyTabTv = null;
    viewPublishTv.setOnClickListener(null);
    viewPublishTv = null;
  }
}
