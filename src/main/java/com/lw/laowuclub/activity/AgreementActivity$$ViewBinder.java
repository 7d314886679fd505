/*
 * Connects AgreementActivity's annotated fields and click methods to the views of its inflated
 * layout. bind looks up each view by resource id from source, casts it to the type of the field it
 * fills, and assigns it. For views that also carry a click method, it attaches a listener that
 * calls that method on target. unbind clears the same fields so the activity stops holding the
 * views, and is meant to follow a bind on the same target.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;
import com.lw.laowuclub.view.CircularImage;

/**
 * The type parameter lets the binder work for AgreementActivity and any subclass. Fields are
 * written directly on target, so every bound field in the activity must stay non-private and in
 * this package.
 */
public class AgreementActivity$$ViewBinder<T extends com.lw.laowuclub.activity.AgreementActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once the layout is set, since every lookup goes through finder against source. Each
   * lookup is required, so the layout must contain all of these ids.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused holder for the looked-up view wherever the same view needs both a field assignment
    // and a click listener. Fields without a handler skip it and bind in a single expression.
    View view;
    // The description string names both the field and the method. Finder puts it into its error
    // when the id is not found or the cast fails, so it must match the names in the activity.
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv' and method 'titleClick'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling doClick.
    // target is final so the anonymous class can capture it and forward the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.titleClick();
      }
    });
    // Field-only bindings get no listener. The activity reacts to these views through other means,
    // such as its TextWatcher on peopleNumberEdit.
    target.peopleNumberEdit = finder.castView(finder.findRequiredView(source, R.id.people_number_edit, "field 'peopleNumberEdit'"), R.id.people_number_edit, "field 'peopleNumberEdit'");
    target.timeEdit = finder.castView(finder.findRequiredView(source, R.id.time_edit, "field 'timeEdit'"), R.id.time_edit, "field 'timeEdit'");
    view = finder.findRequiredView(source, R.id.gr_money_tv, "field 'grMoneyTv' and method 'grMoneyClick'");
    target.grMoneyTv = finder.castView(view, R.id.gr_money_tv, "field 'grMoneyTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.grMoneyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.zr_money_tv, "field 'zrMoneyTv' and method 'zrMoneyClick'");
    target.zrMoneyTv = finder.castView(view, R.id.zr_money_tv, "field 'zrMoneyTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zrMoneyClick();
      }
    });
    // The two total views are display-only. The activity fills them from its watcher and its
    // dropdown handler, never from user clicks.
    target.grMoneyTv1 = finder.castView(finder.findRequiredView(source, R.id.gr_money_tv1, "field 'grMoneyTv1'"), R.id.gr_money_tv1, "field 'grMoneyTv1'");
    target.zrMoneyTv1 = finder.castView(finder.findRequiredView(source, R.id.zr_money_tv1, "field 'zrMoneyTv1'"), R.id.zr_money_tv1, "field 'zrMoneyTv1'");
    target.manProportionEdit = finder.castView(finder.findRequiredView(source, R.id.man_proportion_edit, "field 'manProportionEdit'"), R.id.man_proportion_edit, "field 'manProportionEdit'");
    target.womanProportionEdit = finder.castView(finder.findRequiredView(source, R.id.woman_proportion_edit, "field 'womanProportionEdit'"), R.id.woman_proportion_edit, "field 'womanProportionEdit'");
    target.leftAgeEdit = finder.castView(finder.findRequiredView(source, R.id.left_age_edit, "field 'leftAgeEdit'"), R.id.left_age_edit, "field 'leftAgeEdit'");
    target.rightAgeEdit = finder.castView(finder.findRequiredView(source, R.id.right_age_edit, "field 'rightAgeEdit'"), R.id.right_age_edit, "field 'rightAgeEdit'");
    view = finder.findRequiredView(source, R.id.date_tv, "field 'dateTv' and method 'dateClick'");
    target.dateTv = finder.castView(view, R.id.date_tv, "field 'dateTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dateClick();
      }
    });
    view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv' and method 'addressClick'");
    target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addressClick();
      }
    });
    target.percentTv = finder.castView(finder.findRequiredView(source, R.id.percent_tv, "field 'percentTv'"), R.id.percent_tv, "field 'percentTv'");
    target.hourlyWageEdit = finder.castView(finder.findRequiredView(source, R.id.hourly_wage_edit, "field 'hourlyWageEdit'"), R.id.hourly_wage_edit, "field 'hourlyWageEdit'");
    target.hourlyProfitEdit = finder.castView(finder.findRequiredView(source, R.id.hourly_profit_edit, "field 'hourlyProfitEdit'"), R.id.hourly_profit_edit, "field 'hourlyProfitEdit'");
    target.enterpriseNameEdit = finder.castView(finder.findRequiredView(source, R.id.enterprise_name_edit, "field 'enterpriseNameEdit'"), R.id.enterprise_name_edit, "field 'enterpriseNameEdit'");
    view = finder.findRequiredView(source, R.id.laowu_agreement_tv, "field 'laowuAgreementTv' and method 'laowuAgreementClick'");
    target.laowuAgreementTv = finder.castView(view, R.id.laowu_agreement_tv, "field 'laowuAgreementTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.laowuAgreementClick();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_tv, "field 'editTv' and method 'editClick'");
    target.editTv = finder.castView(view, R.id.edit_tv, "field 'editTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'okClick'");
    target.okTv = finder.castView(view, R.id.ok_tv, "field 'okTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.okClick();
      }
    });
    // leftImg is bound both as a field and as a click target. The activity reads its visibility as
    // the switch that decides whether dialogs may open.
    view = finder.findRequiredView(source, R.id.img_left, "field 'leftImg' and method 'leftImgClick'");
    target.leftImg = finder.castView(view, R.id.img_left, "field 'leftImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.leftImgClick();
      }
    });
    view = finder.findRequiredView(source, R.id.img_right, "field 'rightImg' and method 'rightImgClick'");
    target.rightImg = finder.castView(view, R.id.img_right, "field 'rightImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rightImgClick();
      }
    });
    target.needImg = finder.castView(finder.findRequiredView(source, R.id.need_img, "field 'needImg'"), R.id.need_img, "field 'needImg'");
    target.needNameTv = finder.castView(finder.findRequiredView(source, R.id.need_name_tv, "field 'needNameTv'"), R.id.need_name_tv, "field 'needNameTv'");
    target.needRzTv = finder.castView(finder.findRequiredView(source, R.id.need_rz_tv, "field 'needRzTv'"), R.id.need_rz_tv, "field 'needRzTv'");
    target.supplyImg = finder.castView(finder.findRequiredView(source, R.id.supply_img, "field 'supplyImg'"), R.id.supply_img, "field 'supplyImg'");
    target.supplyNameTv = finder.castView(finder.findRequiredView(source, R.id.supply_name_tv, "field 'supplyNameTv'"), R.id.supply_name_tv, "field 'supplyNameTv'");
    target.supplyRzTv = finder.castView(finder.findRequiredView(source, R.id.supply_rz_tv, "field 'supplyRzTv'"), R.id.supply_rz_tv, "field 'supplyRzTv'");
    // The container is bound only so the activity can change its visibility when it shows an
    // existing agreement.
    target.needSupplyLin = finder.castView(finder.findRequiredView(source, R.id.need_supply_lin, "field 'needSupplyLin'"), R.id.need_supply_lin, "field 'needSupplyLin'");
    view = finder.findRequiredView(source, R.id.wage_tv, "field 'wageTv' and method 'wageClick'");
    target.wageTv = finder.castView(view, R.id.wage_tv, "field 'wageTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wageClick();
      }
    });
    view = finder.findRequiredView(source, R.id.profit_tv, "field 'profitTv' and method 'profitClick'");
    target.profitTv = finder.castView(view, R.id.profit_tv, "field 'profitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.profitClick();
      }
    });
    // This view has a click method but no field. The lookup result only receives the listener, and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.need_relative, "method 'needClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.needClick();
      }
    });
    // Same pattern as need_relative: listener only, no field, so this view is not touched again
    // after bind.
    view = finder.findRequiredView(source, R.id.supply_relative, "method 'supplyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.supplyClick();
      }
    });
  }

  /**
   * Nulls each of the 31 fields assigned in bind so the activity no longer references the views.
   * Click listeners stay attached to the views themselves, and the two listener-only views are not
   * touched.
   */
  @Override
  public void unbind(T target) {
    target.allTitleNameTv = null;
    target.peopleNumberEdit = null;
    target.timeEdit = null;
    target.grMoneyTv = null;
    target.zrMoneyTv = null;
    target.grMoneyTv1 = null;
    target.zrMoneyTv1 = null;
    target.manProportionEdit = null;
    target.womanProportionEdit = null;
    target.leftAgeEdit = null;
    target.rightAgeEdit = null;
    target.dateTv = null;
    target.addressTv = null;
    target.percentTv = null;
    target.hourlyWageEdit = null;
    target.hourlyProfitEdit = null;
    target.enterpriseNameEdit = null;
    target.laowuAgreementTv = null;
    target.editTv = null;
    target.okTv = null;
    target.leftImg = null;
    target.rightImg = null;
    target.needImg = null;
    target.needNameTv = null;
    target.needRzTv = null;
    target.supplyImg = null;
    target.supplyNameTv = null;
    target.supplyRzTv = null;
    target.needSupplyLin = null;
    target.wageTv = null;
    target.profitTv = null;
  }
}
