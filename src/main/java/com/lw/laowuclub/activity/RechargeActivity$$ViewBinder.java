/*
 * Connects RechargeActivity's four views to its fields and click handlers: the title, the amount
 * input, the payment-method chooser and the recharge button. Three of them are both a field and a
 * click target, so each is looked up once and reused for the cast and its debounced listener.
 * unbind nulls the four fields but leaves the listeners on the views.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class RechargeActivity$$ViewBinder<T extends com.lw.laowuclub.activity.RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv' and method 'titleClick'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.titleClick();
      }
    });
    // moneyEdit gets no listener here; its text watcher is added by the activity itself in
    // initView.
    target.moneyEdit = finder.castView(finder.<View>findRequiredView(source, R.id.money_edit, "field 'moneyEdit'"), R.id.money_edit, "field 'moneyEdit'");
    view = finder.findRequiredView(source, R.id.choose_tv, "field 'chooseTv' and method 'chooseClick'");
    target.chooseTv = finder.castView(view, R.id.choose_tv, "field 'chooseTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseClick();
      }
    });
    // A missing recharge_tv makes findRequiredView fail here, after the earlier fields have
    // already been set.
    view = finder.findRequiredView(source, R.id.recharge_tv, "field 'rechargeTv' and method 'rechargeClick'");
    target.rechargeTv = finder.castView(view, R.id.recharge_tv, "field 'rechargeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rechargeClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.allTitleNameTv = null;
    target.moneyEdit = null;
    target.chooseTv = null;
    target.rechargeTv = null;
  }
}
