/*
 * Connects WithdrawalsActivity to its layout. bind stores seven views in the target's fields,
 * casting each to the field's type, and attaches click handlers. The title view is both stored and
 * wired to titleClick. shuoming_tv, over_lin and withdrawals_tv are looked up only to call
 * shuomingClick, overClick and withdrawalsClick. Every lookup is required, so each id must exist
 * in the layout. The handlers use DebouncingOnClickListener, which ignores repeat taps that arrive
 * before it re-enables. unbind clears only the seven stored fields; the listeners stay on the
 * views.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class WithdrawalsActivity$$ViewBinder<T extends WithdrawalsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv' and method 'titleClick'");
        target.allTitleNameTv = (TextView) finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        // The title view gets a listener as well as a field, so tapping it closes the screen
        // through titleClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.titleClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.money_edit, "field 'moneyEdit'");
        target.moneyEdit = (EditText) finder.castView(view, R.id.money_edit, "field 'moneyEdit'");
        view = (View) finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
        target.moneyTv = (TextView) finder.castView(view, R.id.money_tv, "field 'moneyTv'");
        view = (View) finder.findRequiredView(source, R.id.name_edit, "field 'nameEdit'");
        target.nameEdit = (EditText) finder.castView(view, R.id.name_edit, "field 'nameEdit'");
        view = (View) finder.findRequiredView(source, R.id.card_edit, "field 'cardEdit'");
        target.cardEdit = (EditText) finder.castView(view, R.id.card_edit, "field 'cardEdit'");
        view = (View) finder.findRequiredView(source, R.id.add_card_lin, "field 'addCardLin'");
        target.addCardLin = (LinearLayout) finder.castView(view, R.id.add_card_lin, "field 'addCardLin'");
        view = (View) finder.findRequiredView(source, R.id.sey_tv, "field 'seyTv'");
        target.seyTv = (TextView) finder.castView(view, R.id.sey_tv, "field 'seyTv'");
        // No field is kept for this view; the description string names only the method, so unbind
        // has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.shuoming_tv, "method 'shuomingClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shuomingClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.over_lin, "method 'overClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.overClick();
            }
        });
        // Submitting goes through the debouncing listener, so a quick double tap does not call
        // withdrawalsClick twice in a row.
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
        // Clears the same seven fields that bind set. The three click-only views have no field to
        // reset.
        target.allTitleNameTv = null;
        target.moneyEdit = null;
        target.moneyTv = null;
        target.nameEdit = null;
        target.cardEdit = null;
        target.addCardLin = null;
        target.seyTv = null;
    }
}
