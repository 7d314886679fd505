/*
 * Fills BindingMobileActivity's annotated view fields from its layout and routes clicks on
 * get_code_tv to getCodeClick. The constructor does the lookups and keeps the clickable view in
 * getCodeTvView, so unbind can detach that listener after the activity's fields are cleared.
 * unbind works only once: it sets target to null, so a second call throws.
 */
package com.lw.laowuclub.ui.activity.register;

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

public class BindingMobileActivity_ViewBinding implements Unbinder {
  private BindingMobileActivity target;

  private View getCodeTvView;

  @UiThread
  public BindingMobileActivity_ViewBinding(BindingMobileActivity target) {
    // With no explicit root, every lookup searches the activity's whole window decor view, so the
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingMobileActivity_ViewBinding(final BindingMobileActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", TextView.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.mobile_edit, "field 'mobileEdit'", EditText.class);
    // A single lookup serves both the field and the click method; the description string names
    // both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'getCodeClick'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    getCodeTvView = view;
    // DebouncingOnClickListener drops clicks that arrive in very quick succession, so one double
    // tap does not open VerificationCodeActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCodeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingMobileActivity target = this.target;
    // A null target marks a binding that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayoutLeftImg = null;
    target.titleLayoutTv = null;
    target.desTv = null;
    target.mobileEdit = null;
    target.getCodeTv = null;

    // The listener is removed from the stored view, because the activity's getCodeTv field has
    // just been nulled and can no longer reach it.
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
  }
}
