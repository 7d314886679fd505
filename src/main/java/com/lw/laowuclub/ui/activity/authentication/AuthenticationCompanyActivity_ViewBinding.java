/*
 * ButterKnife binding for AuthenticationCompanyActivity. It assigns the header, licence image,
 * status and badge views to the activity's annotated fields and forwards clicks on the licence
 * tile to relativeClick. unbind clears the fields and the listener, and can run only once.
 */
package com.lw.laowuclub.ui.activity.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class AuthenticationCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null means the binding was already cleared.
   */
  private AuthenticationCompanyActivity target;

  private View relativeLayoutView;

  @UiThread
  public AuthenticationCompanyActivity_ViewBinding(AuthenticationCompanyActivity target) {
    // Looks the views up from the window's decor view, i.e. the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationCompanyActivity_ViewBinding(final AuthenticationCompanyActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if an id is missing or has the wrong view type; the quoted text names the field in
    // the error.
    target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.headNameTv = Utils.findRequiredViewAsType(source, R.id.head_name_tv, "field 'headNameTv'", TextView.class);
    target.headDesTv = Utils.findRequiredViewAsType(source, R.id.head_des_tv, "field 'headDesTv'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
    target.errorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTv'", TextView.class);
    target.badgesLin = Utils.findRequiredViewAsType(source, R.id.badges_lin, "field 'badgesLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_layout, "method 'relativeClick'");
    // Kept so unbind can remove the listener.
    relativeLayoutView = view;
    // Repeated quick clicks are dropped; relativeClick takes no view, so the clicked view is not
    // passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.relativeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationCompanyActivity target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayoutLeftImg = null;
    target.titleLayoutTv = null;
    target.headImg = null;
    target.headNameTv = null;
    target.headDesTv = null;
    target.img = null;
    target.statusImg = null;
    target.errorTv = null;
    target.badgesLin = null;

    // Detaching the listener drops the view's reference back to the activity.
    relativeLayoutView.setOnClickListener(null);
    relativeLayoutView = null;
  }
}
