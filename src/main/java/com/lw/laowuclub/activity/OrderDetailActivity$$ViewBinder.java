/*
 * Generated ButterKnife binder that wires OrderDetailActivity's annotated fields and click methods
 * to views in the inflated layout. bind looks up each view by resource id, casts it to the field's
 * declared type and stores it on the target, then attaches debounced click listeners that call the
 * activity's handler methods. unbind clears the same fields afterwards, so bind must run first and
 * the activity must not touch the views after unbind.
 */
package com.lw.laowuclub.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so binding stops with an error if the layout has no view
   * with that id; the quoted description names the field or method and appears only in that error
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each step overwrites it before the listener for
    // that view is attached, so a listener always captures the view just found.
    View view;
    // castView checks that the found view fits the field's declared type (TextView here) and fails
    // with the same description if it does not.
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    // This id backs both a field and a click method, which is why its description mentions both;
    // the field is set first and the listener added to the same view.
    view = finder.findRequiredView(source, R.id.all_title_right_img, "field 'allTitleRightImg' and method 'rightClick'");
    target.allTitleRightImg = finder.castView(view, R.id.all_title_right_img, "field 'allTitleRightImg'");
    // DebouncingOnClickListener suppresses rapid repeated clicks on the view, so rightClick runs
    // once per tap burst rather than once per event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.rightClick();
      }
    });
    // The top progress strip is also clickable: topClick hides it, and the activity's showProgress
    // callback shows it again.
    view = finder.findRequiredView(source, R.id.top_progress_lin, "field 'topProgressLin' and method 'topClick'");
    target.topProgressLin = finder.castView(view, R.id.top_progress_lin, "field 'topProgressLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.topClick();
      }
    });
    // The schedule layout is a custom view type declared on the activity; castView still checks
    // the found view against that declared type.
    view = finder.findRequiredView(source, R.id.order_schedule_layout, "field 'orderScheduleLayout'");
    target.orderScheduleLayout = finder.castView(view, R.id.order_schedule_layout, "field 'orderScheduleLayout'");
    view = finder.findRequiredView(source, R.id.lr_tv, "field 'lrTv'");
    target.lrTv = finder.castView(view, R.id.lr_tv, "field 'lrTv'");
    view = finder.findRequiredView(source, R.id.zr_dbj_tv, "field 'zrDbjTv'");
    target.zrDbjTv = finder.castView(view, R.id.zr_dbj_tv, "field 'zrDbjTv'");
    view = finder.findRequiredView(source, R.id.gr_dbj_tv, "field 'grDbjTv'");
    target.grDbjTv = finder.castView(view, R.id.gr_dbj_tv, "field 'grDbjTv'");
    view = finder.findRequiredView(source, R.id.zr_dbj_ze_tv, "field 'zrDbjZeTv'");
    target.zrDbjZeTv = finder.castView(view, R.id.zr_dbj_ze_tv, "field 'zrDbjZeTv'");
    view = finder.findRequiredView(source, R.id.gr_dbj_ze_tv, "field 'grDbjZeTv'");
    target.grDbjZeTv = finder.castView(view, R.id.gr_dbj_ze_tv, "field 'grDbjZeTv'");
    view = finder.findRequiredView(source, R.id.top_tip_tv, "field 'topTipTv'");
    target.topTipTv = finder.castView(view, R.id.top_tip_tv, "field 'topTipTv'");
    view = finder.findRequiredView(source, R.id.top_tip_detail_tv, "field 'topTipDetailTv'");
    target.topTipDetailTv = finder.castView(view, R.id.top_tip_detail_tv, "field 'topTipDetailTv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tag_tv, "field 'tagTv'");
    target.tagTv = finder.castView(view, R.id.tag_tv, "field 'tagTv'");
    view = finder.findRequiredView(source, R.id.center_type_tv, "field 'centerTypeTv'");
    target.centerTypeTv = finder.castView(view, R.id.center_type_tv, "field 'centerTypeTv'");
    view = finder.findRequiredView(source, R.id.center_name_tv, "field 'centerNameTv'");
    target.centerNameTv = finder.castView(view, R.id.center_name_tv, "field 'centerNameTv'");
    view = finder.findRequiredView(source, R.id.center_number_tv, "field 'centerNumberTv'");
    target.centerNumberTv = finder.castView(view, R.id.center_number_tv, "field 'centerNumberTv'");
    view = finder.findRequiredView(source, R.id.zr_dbj_state_tv, "field 'zrDbjStateTv'");
    target.zrDbjStateTv = finder.castView(view, R.id.zr_dbj_state_tv, "field 'zrDbjStateTv'");
    view = finder.findRequiredView(source, R.id.gr_dbj_state_tv, "field 'grDbjStateTv'");
    target.grDbjStateTv = finder.castView(view, R.id.gr_dbj_state_tv, "field 'grDbjStateTv'");
    view = finder.findRequiredView(source, R.id.order_number_tv, "field 'orderNumberTv'");
    target.orderNumberTv = finder.castView(view, R.id.order_number_tv, "field 'orderNumberTv'");
    view = finder.findRequiredView(source, R.id.order_time_tv, "field 'orderTimeTv'");
    target.orderTimeTv = finder.castView(view, R.id.order_time_tv, "field 'orderTimeTv'");
    view = finder.findRequiredView(source, R.id.order_end_time_tv, "field 'orderEndTimeTv'");
    target.orderEndTimeTv = finder.castView(view, R.id.order_end_time_tv, "field 'orderEndTimeTv'");
    // Fields declared as plain View need no cast, so the found view is stored directly; the
    // activity only toggles their visibility.
    view = finder.findRequiredView(source, R.id.top_progress, "field 'topProgressView'");
    target.topProgressView = view;
    view = finder.findRequiredView(source, R.id.top_over_tv, "field 'topOverTv'");
    target.topOverTv = finder.castView(view, R.id.top_over_tv, "field 'topOverTv'");
    view = finder.findRequiredView(source, R.id.bottom_data, "field 'bottomDataView'");
    target.bottomDataView = view;
    view = finder.findRequiredView(source, R.id.bottom_function, "field 'bottomFunctionView'");
    target.bottomFunctionView = view;
    view = finder.findRequiredView(source, R.id.center_gr_detail, "field 'centerGrDetailView'");
    target.centerGrDetailView = view;
    view = finder.findRequiredView(source, R.id.bottom_data_img, "field 'bottomDataImg'");
    target.bottomDataImg = finder.castView(view, R.id.bottom_data_img, "field 'bottomDataImg'");
    view = finder.findRequiredView(source, R.id.bottom_data_name_tv, "field 'bottomDataNameTv'");
    target.bottomDataNameTv = finder.castView(view, R.id.bottom_data_name_tv, "field 'bottomDataNameTv'");
    view = finder.findRequiredView(source, R.id.bottom_data_phone_tv, "field 'bottomDataPhoneTv'");
    target.bottomDataPhoneTv = finder.castView(view, R.id.bottom_data_phone_tv, "field 'bottomDataPhoneTv'");
    view = finder.findRequiredView(source, R.id.bottom_function_left_tv, "field 'bottomFunctionLeftTv'");
    target.bottomFunctionLeftTv = finder.castView(view, R.id.bottom_function_left_tv, "field 'bottomFunctionLeftTv'");
    view = finder.findRequiredView(source, R.id.bottom_function_right_tv, "field 'bottomFunctionRightTv'");
    target.bottomFunctionRightTv = finder.castView(view, R.id.bottom_function_right_tv, "field 'bottomFunctionRightTv'");
    view = finder.findRequiredView(source, R.id.center_sd, "field 'centerSdView'");
    target.centerSdView = view;
    view = finder.findRequiredView(source, R.id.center_sd_edit, "field 'centerSdEdit'");
    target.centerSdEdit = finder.castView(view, R.id.center_sd_edit, "field 'centerSdEdit'");
    // The arrival-time text doubles as a button: its listener calls centerSdTimeClick, which opens
    // a date picker that writes back into this same view.
    view = finder.findRequiredView(source, R.id.center_sd_time_tv, "field 'centerSdTimeTv' and method 'centerSdTimeClick'");
    target.centerSdTimeTv = finder.castView(view, R.id.center_sd_time_tv, "field 'centerSdTimeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.centerSdTimeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.center_sd_detail_place_tv, "field 'centerSdDetailPlaceTv'");
    target.centerSdDetailPlaceTv = finder.castView(view, R.id.center_sd_detail_place_tv, "field 'centerSdDetailPlaceTv'");
    view = finder.findRequiredView(source, R.id.center_sd_detail_time_tv, "field 'centerSdDetailTimeTv'");
    target.centerSdDetailTimeTv = finder.castView(view, R.id.center_sd_detail_time_tv, "field 'centerSdDetailTimeTv'");
    view = finder.findRequiredView(source, R.id.center_sd_detail_box, "field 'centerSdDetailBox'");
    target.centerSdDetailBox = finder.castView(view, R.id.center_sd_detail_box, "field 'centerSdDetailBox'");
    view = finder.findRequiredView(source, R.id.bottom_vertical_top, "field 'bottomVerticalTop'");
    target.bottomVerticalTop = finder.castView(view, R.id.bottom_vertical_top, "field 'bottomVerticalTop'");
    view = finder.findRequiredView(source, R.id.bottom_vertical_bottom, "field 'bottomVerticalBottom'");
    target.bottomVerticalBottom = finder.castView(view, R.id.bottom_vertical_bottom, "field 'bottomVerticalBottom'");
    view = finder.findRequiredView(source, R.id.bottom_vertical, "field 'bottomVerticalView'");
    target.bottomVerticalView = view;
    view = finder.findRequiredView(source, R.id.bottom_only_tv, "field 'bottomOnlyTv'");
    target.bottomOnlyTv = finder.castView(view, R.id.bottom_only_tv, "field 'bottomOnlyTv'");
    view = finder.findRequiredView(source, R.id.top_over_img, "field 'topOverImg'");
    target.topOverImg = finder.castView(view, R.id.top_over_img, "field 'topOverImg'");
    view = finder.findRequiredView(source, R.id.top_over_lin, "field 'topOverLin'");
    target.topOverLin = finder.castView(view, R.id.top_over_lin, "field 'topOverLin'");
    // This view is bound only for its click method, so no field is set and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.order_detail_center_title_lin, "method 'titleLinClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.titleLinClick();
      }
    });
    // Same as the title row: only a listener is attached, and the view reference is dropped once
    // bind returns.
    view = finder.findRequiredView(source, R.id.order_phone_lin, "method 'orderPhoneClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.orderPhoneClick();
      }
    });
  }

  /**
   * Clears every field bind assigned so the activity no longer holds its views; the two
   * method-only views have no field and are skipped, and listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.allTitleNameTv = null;
    target.allTitleRightImg = null;
    target.topProgressLin = null;
    target.orderScheduleLayout = null;
    target.lrTv = null;
    target.zrDbjTv = null;
    target.grDbjTv = null;
    target.zrDbjZeTv = null;
    target.grDbjZeTv = null;
    target.topTipTv = null;
    target.topTipDetailTv = null;
    target.titleTv = null;
    target.tagTv = null;
    target.centerTypeTv = null;
    target.centerNameTv = null;
    target.centerNumberTv = null;
    target.zrDbjStateTv = null;
    target.grDbjStateTv = null;
    target.orderNumberTv = null;
    target.orderTimeTv = null;
    target.orderEndTimeTv = null;
    target.topProgressView = null;
    target.topOverTv = null;
    target.bottomDataView = null;
    target.bottomFunctionView = null;
    target.centerGrDetailView = null;
    target.bottomDataImg = null;
    target.bottomDataNameTv = null;
    target.bottomDataPhoneTv = null;
    target.bottomFunctionLeftTv = null;
    target.bottomFunctionRightTv = null;
    target.centerSdView = null;
    target.centerSdEdit = null;
    target.centerSdTimeTv = null;
    target.centerSdDetailPlaceTv = null;
    target.centerSdDetailTimeTv = null;
    target.centerSdDetailBox = null;
    target.bottomVerticalTop = null;
    target.bottomVerticalBottom = null;
    target.bottomVerticalView = null;
    target.bottomOnlyTv = null;
    target.topOverImg = null;
    target.topOverLin = null;
  }
}
