/*
 * ButterKnife binding for AuthenticationActivity. It finds the title bar and status views in the
 * layout, assigns them to the activity's annotated fields, and attaches click listeners on the
 * three rows that forward the clicked view to onViewClicked. unbind reverses this and can run only
 * once.
 */
package com.lw.laowuclub.ui.activity.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private AuthenticationActivity target;

  private View idCsLayoutView;

  private View companyCsLayoutView;

  private View companyPageCsLayoutView;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Searches the whole activity window, from the decor view down.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    target.titleLayoutTv = Utils.findRequiredViewAsType(source, R.id.title_layout_tv, "field 'titleLayoutTv'", TextView.class);
    target.idStateTv = Utils.findRequiredViewAsType(source, R.id.id_state_tv, "field 'idStateTv'", TextView.class);
    target.companyStateTv = Utils.findRequiredViewAsType(source, R.id.company_state_tv, "field 'companyStateTv'", TextView.class);
    target.companyPageStateTv = Utils.findRequiredViewAsType(source, R.id.company_page_state_tv, "field 'companyPageStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_cs_layout, "method 'onViewClicked'");
    // Kept so unbind can detach the listener from this view.
    idCsLayoutView = view;
    // The debouncing listener drops rapid repeat clicks; passing the clicked view lets
    // onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_cs_layout, "method 'onViewClicked'");
    companyCsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_page_cs_layout, "method 'onViewClicked'");
    companyPageCsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayoutLeftImg = null;
    target.titleLayoutTv = null;
    target.idStateTv = null;
    target.companyStateTv = null;
    target.companyPageStateTv = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    idCsLayoutView.setOnClickListener(null);
    idCsLayoutView = null;
    companyCsLayoutView.setOnClickListener(null);
    companyCsLayoutView = null;
    companyPageCsLayoutView.setOnClickListener(null);
    companyPageCsLayoutView = null;
  }
}
