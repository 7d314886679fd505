/*
 * Ties CompanyEditActivity's annotated fields (title bar, back image, save label, heading and edit
 * box) to views found by id, and sends save label clicks to onViewClicked. A missing id or a wrong
 * view type makes the lookup throw. unbind nulls the fields and removes the listener, and it can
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

public class CompanyEditActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private CompanyEditActivity target;

  private View viewTitleLayoutTvRight;

  @UiThread
  public CompanyEditActivity_ViewBinding(CompanyEditActivity target) {
    // Uses the window decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyEditActivity_ViewBinding(final CompanyEditActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    // The save label is fetched as a plain View so the same object can get the click listener and
    // be cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.title_layout_tv_right, "field 'titleLayoutTvRight' and method 'onViewClicked'");
    target.titleLayoutTvRight = Utils.castView(view, R.id.title_layout_tv_right, "field 'titleLayoutTvRight'", TextView.class);
    viewTitleLayoutTvRight = view;
    // Debounced, so a fast double tap gives one onViewClicked call and one save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyEditActivity target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.titleLayoutLeftImg = null;
    target.titleLayoutTvRight = null;
    target.titleTv = null;
    target.editText = null;

    // Removing the listener breaks the link from the view back to the activity.
    viewTitleLayoutTvRight.setOnClickListener(null);
    viewTitleLayoutTvRight = null;
  }
}
