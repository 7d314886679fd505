/*
 * Binds CitySingleActivity's title back image, title text and both recycler views by id, and
 * throws as soon as any of them is missing or has another type. unbind clears those fields and may
 * run only once.
 */
package com.lw.laowuclub.ui.activity.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class CitySingleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; once it is null, any later unbind call throws.
   */
  private CitySingleActivity target;

  @UiThread
  public CitySingleActivity_ViewBinding(CitySingleActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySingleActivity_ViewBinding(CitySingleActivity target, View source) {
    this.target = target;

    target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recycler_view_right, "field 'recyclerViewRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySingleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so a repeated call fails at the check above.
    this.target = null;

    target.titleLayoutLeftImg = null;
    target.titleLayoutTv = null;
    target.recyclerView = null;
    target.recyclerViewRight = null;
  }
}
