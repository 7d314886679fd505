/*
 * Binds SettingActivity's views by id and wires four clicks (message icon, feedback, cache row,
 * logout) to the activity's handler methods. Each clicked view is kept so that unbind can detach
 * its listener. Found views are assigned to the activity's fields. feedback_tv, kb_lin and
 * login_out_tv are only click targets and have no field in the activity. unbind nulls the fields
 * and listeners and may run only once.
 */
package com.lw.laowuclub.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Held only so unbind can remove the listeners set on these views.
   */
  private View messageView;
  private View feedbackView;
  private View kbView;
  private View loginOutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
    // message_img is both a field and a click target, so it is found once as a plain View, cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.message_img, "field 'messageImg' and method 'messageClick'");
    target.messageImg = Utils.castView(view, R.id.message_img, "field 'messageImg'", ImageView.class);
    messageView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageClick();
      }
    });
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    target.kbTv = Utils.findRequiredViewAsType(source, R.id.kb_tv, "field 'kbTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedback_tv, "method 'feedbackClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.kb_lin, "method 'kbClick'");
    kbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kbClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out_tv, "method 'loginOutClick'");
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayoutLeftImg = null;
    target.titleLayoutTv = null;
    target.messageImg = null;
    target.versionTv = null;
    target.kbTv = null;

    // Clearing the listeners drops the references they hold to the activity through the captured
    // final target.
    messageView.setOnClickListener(null);
    messageView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    kbView.setOnClickListener(null);
    kbView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
  }
}
