/*
 * Binds MySexActivity's view fields and routes taps on the man and woman rows to manClick and
 * womanClick, then undoes both in unbind. Lookups fail on a missing id, so this must run once the
 * layout is set. unbind may run only once.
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

public class MySexActivity_ViewBinding implements Unbinder {
  private MySexActivity target;

  private View viewManTv;

  private View viewWomanTv;

  @UiThread
  public MySexActivity_ViewBinding(MySexActivity target) {
    // Without a root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySexActivity_ViewBinding(final MySexActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.man_tv, "field 'manTv' and method 'manClick'");
    target.manTv = Utils.castView(view, R.id.man_tv, "field 'manTv'", TextView.class);
    viewManTv = view;
    // Each row gets its own debouncing listener, which ignores repeat taps until the main thread
    // re-enables it, so a quick double tap posts at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.manClick();
      }
    });
    // The local view variable is reused, but each row's view is also kept in its own field so
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.woman_tv, "field 'womanTv' and method 'womanClick'");
    target.womanTv = Utils.castView(view, R.id.woman_tv, "field 'womanTv'", TextView.class);
    viewWomanTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.womanClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayoutLeftImg = null;
    target.titleLayoutTv = null;
    target.manTv = null;
    target.womanTv = null;

    // Listeners are cleared so the rows no longer hold the activity.
    viewManTv.setOnClickListener(null);
    viewManTv = null;
    viewWomanTv.setOnClickListener(null);
    viewWomanTv = null;
  }
}
