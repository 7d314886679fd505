/*
 * Binds WalletActivity's balance text view and routes four debounced clicks to its handlers: the
 * title, the right title, recharge and withdrawals. Only moneyTv is stored on the target. The
 * other three views are looked up only to attach listeners, which is why unbind clears just that
 * one field. Each listener calls back into the target instance passed to bind.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
        target.moneyTv = (TextView) finder.castView(view, R.id.money_tv, "field 'moneyTv'");
        // No field holds this view, so the description names only the method that needs it.
        view = (View) finder.findRequiredView(source, R.id.all_title_name_tv, "method 'titleClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.titleClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.all_title_right_tv, "method 'rightClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rightClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.recharge_tv, "method 'rechargeClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rechargeClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.withdrawals_tv, "method 'withdrawalsClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.withdrawalsClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the stored field is released here. The listeners set in bind are not removed by
        // this method.
        target.moneyTv = null;
    }
}
