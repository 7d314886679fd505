/*
 * Binds the activity's title image, title text and recycler view to its fields by id. The
 * one-argument constructor searches the window's decor view. unbind nulls those three fields and
 * throws if called a second time, since target is cleared on the first call.
 */
package com.lw.laowuclub.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class PersonalTailorActivity_ViewBinding implements Unbinder {
  private PersonalTailorActivity target;

  @UiThread
  public PersonalTailorActivity_ViewBinding(PersonalTailorActivity target) {
    // The decor view is the root of the whole window, so any view in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalTailorActivity_ViewBinding(PersonalTailorActivity target, View source) {
    this.target = target;

    target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalTailorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayoutLeftImg = null;
    target.titleLayoutTv = null;
    target.recyclerView = null;
  }
}
