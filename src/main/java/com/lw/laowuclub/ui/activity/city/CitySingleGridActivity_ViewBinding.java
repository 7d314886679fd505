/*
 * Binds CitySingleGridActivity's back image, search box, title layout and both recycler views by
 * id, and throws as soon as any of them is missing or has another type. unbind sets those fields
 * to null and may run only once.
 */
package com.lw.laowuclub.ui.activity.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class CitySingleGridActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; once it is null, a second unbind call throws.
   */
  private CitySingleGridActivity target;

  @UiThread
  public CitySingleGridActivity_ViewBinding(CitySingleGridActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySingleGridActivity_ViewBinding(CitySingleGridActivity target, View source) {
    this.target = target;

    target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recycler_view_right, "field 'recyclerViewRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySingleGridActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so a repeated call fails at the check above rather than
    // touching the fields again.
    this.target = null;

    target.titleLayoutLeftImg = null;
    target.editText = null;
    target.titleLayout = null;
    target.recyclerView = null;
    target.recyclerViewRight = null;
  }
}
