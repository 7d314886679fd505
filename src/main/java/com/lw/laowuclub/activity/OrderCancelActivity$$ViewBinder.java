/*
 * Binds OrderCancelActivity's four view fields by id and routes clicks on ok_tv to okClick. bind
 * runs inside ButterKnife.bind after setContentView, and unbind nulls the fields; a layout missing
 * any of these ids makes findRequiredView fail with the quoted description.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;
import com.lw.laowuclub.view.AutoNewLineLayout;

public class OrderCancelActivity$$ViewBinder<T extends com.lw.laowuclub.activity.OrderCancelActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        view = finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
        target.moneyTv = finder.castView(view, R.id.money_tv, "field 'moneyTv'");
        view = finder.findRequiredView(source, R.id.ts_tv, "field 'tsTv'");
        target.tsTv = finder.castView(view, R.id.ts_tv, "field 'tsTv'");
        view = finder.findRequiredView(source, R.id.auto_lin, "field 'autoLin'");
        target.autoLin = finder.castView(view, R.id.auto_lin, "field 'autoLin'");
        view = finder.findRequiredView(source, R.id.ok_tv, "method 'okClick'");
        // The debouncing listener lets one tap through and ignores an immediate repeat, which
        // keeps a double tap from sending two cancel requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.okClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.allTitleNameTv = null;
        target.moneyTv = null;
        target.tsTv = null;
        target.autoLin = null;
    }
}
