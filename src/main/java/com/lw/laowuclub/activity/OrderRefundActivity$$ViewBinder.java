/*
 * Binds the nine view fields of OrderRefundActivity to views in its layout, and clears them again.
 * bind looks up each view by its resource id through the finder, casts it to the field's declared
 * type and stores it on the target. unbind sets the same fields back to null. bind can only
 * succeed once the target's layout has been inflated, and the ids and types here must match the
 * target's @Bind fields.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;
import com.lw.laowuclub.view.CircularImage;

public class OrderRefundActivity$$ViewBinder<T extends com.lw.laowuclub.activity.OrderRefundActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source, and castView fails when the view is
   * not of the expected type. The quoted text names the field in that error, so a layout missing
   * any of these ids stops binding at that view instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    target.allTitleNameTv = (TextView) finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    view = finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
    target.moneyTv = (TextView) finder.castView(view, R.id.money_tv, "field 'moneyTv'");
    view = finder.findRequiredView(source, R.id.des_tv, "field 'desTv'");
    target.desTv = (TextView) finder.castView(view, R.id.des_tv, "field 'desTv'");
    view = finder.findRequiredView(source, R.id.number_tv, "field 'numberTv'");
    target.numberTv = (TextView) finder.castView(view, R.id.number_tv, "field 'numberTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = (TextView) finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.bottom_data_img, "field 'bottomDataImg'");
    target.bottomDataImg = (CircularImage) finder.castView(view, R.id.bottom_data_img, "field 'bottomDataImg'");
    view = finder.findRequiredView(source, R.id.bottom_data_name_tv, "field 'bottomDataNameTv'");
    target.bottomDataNameTv = (TextView) finder.castView(view, R.id.bottom_data_name_tv, "field 'bottomDataNameTv'");
    view = finder.findRequiredView(source, R.id.bottom_data_phone_tv, "field 'bottomDataPhoneTv'");
    target.bottomDataPhoneTv = (TextView) finder.castView(view, R.id.bottom_data_phone_tv, "field 'bottomDataPhoneTv'");
    view = finder.findRequiredView(source, R.id.bottom_data, "field 'bottomData'");
    target.bottomData = (LinearLayout) finder.castView(view, R.id.bottom_data, "field 'bottomData'");
  }

  /**
   * Nulling every field drops the target's references to the views, so any use of these fields
   * after this call throws NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.allTitleNameTv = null;
    target.moneyTv = null;
    target.desTv = null;
    target.numberTv = null;
    target.timeTv = null;
    target.bottomDataImg = null;
    target.bottomDataNameTv = null;
    target.bottomDataPhoneTv = null;
    target.bottomData = null;
  }
}
