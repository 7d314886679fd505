/*
 * Connects MyEditActivity's annotated view fields and its rightClick handler to views in the
 * inflated layout, and undoes that in unbind. The constructor must run after the layout is set,
 * because each lookup fails when its id is missing. unbind may run only once.
 */
package com.lw.laowuclub.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class MyEditActivity_ViewBinding implements Unbinder {
  private MyEditActivity target;

  private View viewTitleLayoutTvRight;

  @UiThread
  public MyEditActivity_ViewBinding(MyEditActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEditActivity_ViewBinding(final MyEditActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_tv_right, "field 'titleLayoutTvRight' and method 'rightClick'");
    target.titleLayoutTvRight = Utils.castView(view, R.id.title_layout_tv_right, "field 'titleLayoutTvRight'", TextView.class);
    viewTitleLayoutTvRight = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls rightClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rightClick();
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEditActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayoutLeftImg = null;
    target.titleLayoutTv = null;
    target.titleLayoutTvRight = null;
    target.editText = null;
    target.desTv = null;

    // Clearing the listener drops the view's reference to the activity.
    viewTitleLayoutTvRight.setOnClickListener(null);
    viewTitleLayoutTvRight = null;
  }
}
