/*
 * Connects WithdrawalsDetailsActivity to its layout. bind stores four required TextViews in the
 * target's fields and attaches debouncing click listeners. The title view both fills
 * allTitleNameTv and calls titleClick. withdrawals_tv is looked up only to call withdrawalsClick,
 * so no field holds it. Any id missing from the layout makes its lookup fail. unbind nulls the
 * four stored fields; the listeners remain attached to the views.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class WithdrawalsDetailsActivity$$ViewBinder<T extends WithdrawalsDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv' and method 'titleClick'");
        target.allTitleNameTv = (TextView) finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.titleClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
        target.moneyTv = (TextView) finder.castView(view, R.id.money_tv, "field 'moneyTv'");
        view = (View) finder.findRequiredView(source, R.id.bank_card_tv, "field 'bankCardTv'");
        target.bankCardTv = (TextView) finder.castView(view, R.id.bank_card_tv, "field 'bankCardTv'");
        view = (View) finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
        target.nameTv = (TextView) finder.castView(view, R.id.name_tv, "field 'nameTv'");
        // Looked up for its click only; the target method it calls just closes the screen.
        view = (View) finder.findRequiredView(source, R.id.withdrawals_tv, "method 'withdrawalsClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.withdrawalsClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.allTitleNameTv = null;
        target.moneyTv = null;
        target.bankCardTv = null;
        target.nameTv = null;
    }
}
