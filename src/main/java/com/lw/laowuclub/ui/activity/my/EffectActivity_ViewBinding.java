/*
 * Fills EffectActivity's two title-bar fields by id lookup in a source view, the window's decor
 * view by default, and clears them in unbind. A lookup throws if its id is missing or has the
 * wrong type, and a second unbind throws IllegalStateException.
 */
package com.lw.laowuclub.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class EffectActivity_ViewBinding implements Unbinder {
  private EffectActivity target;

  @UiThread
  public EffectActivity_ViewBinding(EffectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EffectActivity_ViewBinding(EffectActivity target, View source) {
    this.target = target;

    target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EffectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes every later unbind call fail the check above.
    this.target = null;

    target.titleLayoutLeftImg = null;
    target.titleLayoutTv = null;
  }
}
