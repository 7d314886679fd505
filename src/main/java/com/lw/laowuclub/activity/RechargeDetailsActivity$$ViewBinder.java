/*
 * Binds RechargeDetailsActivity's title, icon, amount and method views to its fields, and routes
 * clicks on the title and on recharge_tv to titleClick and rechargeClick. recharge_tv is looked up
 * only for its listener, so unbind clears just the four fields.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class RechargeDetailsActivity$$ViewBinder<T extends com.lw.laowuclub.activity.RechargeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv' and method 'titleClick'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.titleClick();
      }
    });
    // imgTv is cast to the field's ImageView type; findRequiredView fails with the description
    // string if img_tv is absent from the layout.
    target.imgTv = finder.castView(finder.<View>findRequiredView(source, R.id.img_tv, "field 'imgTv'"), R.id.img_tv, "field 'imgTv'");
    target.moneyTv = finder.castView(finder.<View>findRequiredView(source, R.id.money_tv, "field 'moneyTv'"), R.id.money_tv, "field 'moneyTv'");
    target.dataTv = finder.castView(finder.<View>findRequiredView(source, R.id.data_tv, "field 'dataTv'"), R.id.data_tv, "field 'dataTv'");
    view = finder.findRequiredView(source, R.id.recharge_tv, "method 'rechargeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rechargeClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.allTitleNameTv = null;
    target.imgTv = null;
    target.moneyTv = null;
    target.dataTv = null;
  }
}
