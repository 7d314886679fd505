/*
 * Wires CompanySetUpActivity's views: thirteen fields are found and cast, and the eight ids in the
 * activity's @OnClick list get click listeners that all call onViewClicked with the tapped view.
 * Ids that are both a field and a click target are looked up once and then cast, while click-only
 * ids are held just in private fields here. unbind nulls the activity's fields, then detaches each
 * listener through those held references, and it may run once.
 */
package com.lw.laowuclub.ui.activity.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.view.ConnerProgressBar;
import com.lw.laowuclub.ui.view.ValueAnimatorLinearLayout;

public class CompanySetUpActivity_ViewBinding implements Unbinder {
  private CompanySetUpActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the same holds for the seven view
   * fields below.
   */
  private View titleLayoutTvRightView;

  private View dataRelaView;

  private View logoLinView;

  private View companyNameLinView;

  private View companyScopeLinView;

  private View companyEmployeesLinView;

  private View introduceLinView;

  private View albumLinView;

  @UiThread
  public CompanySetUpActivity_ViewBinding(CompanySetUpActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanySetUpActivity_ViewBinding(final CompanySetUpActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayoutLeftImg = Utils.findRequiredViewAsType(source, R.id.title_layout_left_img, "field 'titleLayoutLeftImg'", ImageView.class);
    // Found as a plain view first because it is both a field and a click target; the description
    // names both uses, so an error points at either.
    view = Utils.findRequiredView(source, R.id.title_layout_tv_right, "field 'titleLayoutTvRight' and method 'onViewClicked'");
    target.titleLayoutTvRight = Utils.castView(view, R.id.title_layout_tv_right, "field 'titleLayoutTvRight'", TextView.class);
    titleLayoutTvRightView = view;
    // DebouncingOnClickListener drops a click that follows another before the re-enable it posts
    // to the main thread has run, so a fast double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_rela, "field 'dataRela' and method 'onViewClicked'");
    target.dataRela = Utils.castView(view, R.id.data_rela, "field 'dataRela'", RelativeLayout.class);
    dataRelaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These ids only fill fields, so the typed lookup finds and casts in one call and no reference
    // is kept here.
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", ImageView.class);
    target.animLin = Utils.findRequiredViewAsType(source, R.id.anim_lin, "field 'animLin'", ValueAnimatorLinearLayout.class);
    target.albumTv = Utils.findRequiredViewAsType(source, R.id.album_tv, "field 'albumTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ConnerProgressBar.class);
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'iconImg'", ImageView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    target.companyScopeTv = Utils.findRequiredViewAsType(source, R.id.company_scope_tv, "field 'companyScopeTv'", TextView.class);
    target.companyEmployeesTv = Utils.findRequiredViewAsType(source, R.id.company_employees_tv, "field 'companyEmployeesTv'", TextView.class);
    target.companyDesTv = Utils.findRequiredViewAsType(source, R.id.company_des_tv, "field 'companyDesTv'", TextView.class);
    target.completionPercentTv = Utils.findRequiredViewAsType(source, R.id.completion_percent_tv, "field 'completionPercentTv'", TextView.class);
    // logo_lin and the four ids after it have no field on the activity; only the view is kept, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.logo_lin, "method 'onViewClicked'");
    logoLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_name_lin, "method 'onViewClicked'");
    companyNameLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_scope_lin, "method 'onViewClicked'");
    companyScopeLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_employees_lin, "method 'onViewClicked'");
    companyEmployeesLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.introduce_lin, "method 'onViewClicked'");
    introduceLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.album_lin, "method 'onViewClicked'");
    albumLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanySetUpActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first so the activity no longer holds any bound view.
    target.titleLayoutLeftImg = null;
    target.titleLayoutTvRight = null;
    target.dataRela = null;
    target.logoImg = null;
    target.animLin = null;
    target.albumTv = null;
    target.progressBar = null;
    target.iconImg = null;
    target.companyNameTv = null;
    target.companyScopeTv = null;
    target.companyEmployeesTv = null;
    target.companyDesTv = null;
    target.completionPercentTv = null;

    // Each listener captures the activity as target, so removing it from the held views releases
    // the views' hold on the activity.
    titleLayoutTvRightView.setOnClickListener(null);
    titleLayoutTvRightView = null;
    dataRelaView.setOnClickListener(null);
    dataRelaView = null;
    logoLinView.setOnClickListener(null);
    logoLinView = null;
    companyNameLinView.setOnClickListener(null);
    companyNameLinView = null;
    companyScopeLinView.setOnClickListener(null);
    companyScopeLinView = null;
    companyEmployeesLinView.setOnClickListener(null);
    companyEmployeesLinView = null;
    introduceLinView.setOnClickListener(null);
    introduceLinView = null;
    albumLinView.setOnClickListener(null);
    albumLinView = null;
  }
}
