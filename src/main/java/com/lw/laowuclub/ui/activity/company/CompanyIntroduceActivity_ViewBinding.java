/*
 * Ties CompanyIntroduceActivity's annotated fields (title bar, back image, save label and edit
 * box) to views found by id, and sends save label clicks to onViewClicked. A missing or wrongly
 * typed view makes the lookup throw. unbind nulls the fields and removes the listener, and it can
 * run only once.
 */
package com.lw.laowuclub.ui.activity.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class CompanyIntroduceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private CompanyIntroduceActivity target;

  private View viewTitleLayoutTvRight;

  @UiThread
  public CompanyIntroduceActivity_ViewBinding(CompanyIntroduceActivity target) {
    // Roots the lookups at the window decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyIntroduceActivity_ViewBinding(final CompanyIntroduceActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    // The plain View is kept so the same object can receive the listener and also be cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.title_layout_tv_right, "field 'titleLayoutTvRight' and method 'onViewClicked'");
    target.titleLayoutTvRight = Utils.castView(view, R.id.title_layout_tv_right, "field 'titleLayoutTvRight'", TextView.class);
    viewTitleLayoutTvRight = view;
    // Debounced, so rapid taps on save trigger one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyIntroduceActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.titleLayoutLeftImg = null;
    target.titleLayoutTvRight = null;
    target.editText = null;

    // Removes the listener so the view no longer refers back to the activity.
    viewTitleLayoutTvRight.setOnClickListener(null);
    viewTitleLayoutTvRight = null;
  }
}
