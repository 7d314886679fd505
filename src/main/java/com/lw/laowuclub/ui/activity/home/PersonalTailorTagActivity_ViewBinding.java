/*
 * Looks up the four views a PersonalTailorTagActivity uses and stores them in its fields. The
 * title image is both stored and wired to backClick. unbind may run once; it nulls those fields
 * and removes that click listener.
 */
package com.lw.laowuclub.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.lw.laowuclub.R;

public class PersonalTailorTagActivity_ViewBinding implements Unbinder {
  private PersonalTailorTagActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View titleLayoutLeftImgView;

  @UiThread
  public PersonalTailorTagActivity_ViewBinding(PersonalTailorTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalTailorTagActivity_ViewBinding(final PersonalTailorTagActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that this same
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg' and method 'backClick'");
    target.titleLayoutLeftImg = Utils.castView(view, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    titleLayoutLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
    target.tagNumberTv = Utils.findRequiredViewAsType(source, R.id.tag_number_tv, "field 'tagNumberTv'", TextView.class);
    target.flexBoxLayout = Utils.findRequiredViewAsType(source, R.id.flex_box_layout, "field 'flexBoxLayout'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalTailorTagActivity target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayoutLeftImg = null;
    target.titleLayoutTv = null;
    target.tagNumberTv = null;
    target.flexBoxLayout = null;

    // Removing the listener releases the activity captured by the anonymous click handler.
    titleLayoutLeftImgView.setOnClickListener(null);
    titleLayoutLeftImgView = null;
  }
}
