/*
 * Fills IdentityActivity's six view fields from its layout and routes clicks on the right-hand
 * title text to onViewClicked. That clickable view is also kept in titleTvRightView, so unbind can
 * remove its listener after nulling the activity's fields. The left back image is only bound here;
 * the activity sets up its click itself through setLeftBackClick. unbind works once and throws on
 * a repeat call.
 */
package com.lw.laowuclub.ui.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.lw.laowuclub.R;

public class IdentityActivity_ViewBinding implements Unbinder {
  private IdentityActivity target;

  private View titleTvRightView;

  @UiThread
  public IdentityActivity_ViewBinding(IdentityActivity target) {
    // With no explicit root, the lookups search the activity's window decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityActivity_ViewBinding(final IdentityActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
    // One lookup feeds both the titleLayoutTvRight field and the onViewClicked listener; the
    // description string names both in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.title_layout_tv_right, "field 'titleLayoutTvRight' and method 'onViewClicked'");
    target.titleLayoutTvRight = Utils.castView(view, R.id.title_layout_tv_right, "field 'titleLayoutTvRight'", TextView.class);
    titleTvRightView = view;
    // Debouncing drops a rapid second tap, so one double tap on the title text does not post the
    // profile twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The remaining lookups do not depend on each other, but any missing id makes the whole
    // constructor fail.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.flexBoxLayout = Utils.findRequiredViewAsType(source, R.id.flex_box_layout, "field 'flexBoxLayout'", FlexboxLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityActivity target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayoutLeftImg = null;
    target.titleLayoutTv = null;
    target.titleLayoutTvRight = null;
    target.titleLayout = null;
    target.flexBoxLayout = null;
    target.editText = null;

    // The listener is detached through the stored view, because the activity's field pointing to
    // it was nulled above.
    titleTvRightView.setOnClickListener(null);
    titleTvRightView = null;
  }
}
