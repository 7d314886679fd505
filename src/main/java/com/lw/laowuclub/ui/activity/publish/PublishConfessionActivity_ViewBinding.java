/*
 * Binds the views and the title-bar click of PublishConfessionActivity, then releases them. The
 * constructor looks up four required views under source, which defaults to the window's decor
 * view, and stores them in the activity's fields. Debounced clicks on the title's left image go to
 * onViewClicked. unbind nulls those fields and detaches the listener, and it may run only once.
 */
package com.lw.laowuclub.ui.activity.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class PublishConfessionActivity_ViewBinding implements Unbinder {
  private PublishConfessionActivity target;
  /**
   * Kept so that unbind can still detach the click listener after the target's own field is
   * nulled.
   */
  private View titleLayoutLeftImgView;

  @UiThread
  public PublishConfessionActivity_ViewBinding(PublishConfessionActivity target) {
    // Binding against the decor view searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishConfessionActivity_ViewBinding(final PublishConfessionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in the message, when the id is absent
    // from source, so the layout and the target's fields must stay in step.
    view = Utils.findRequiredView(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg' and method 'onViewClicked'");
    target.titleLayoutLeftImg = Utils.castView(view, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    titleLayoutLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishConfessionActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayoutLeftImg = null;
    target.titleLayout = null;
    target.titleLayoutTv = null;
    target.viewPager = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    titleLayoutLeftImgView.setOnClickListener(null);
    titleLayoutLeftImgView = null;
  }
}
