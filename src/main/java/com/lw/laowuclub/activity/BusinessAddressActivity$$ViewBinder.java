/*
 * Binds the activity's title label, right title view and address input to their fields through the
 * finder. A debounced click on the right title view is routed to rightClick. Every lookup is
 * required, so a layout lacking one of these IDs fails at bind time. unbind nulls the three fields
 * but leaves the listener on the view.
 */
package com.lw.laowuclub.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class BusinessAddressActivity$$ViewBinder<T extends BusinessAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        // The same found view is cast into allTitleRightTv and also given the click listener.
        view = finder.findRequiredView(source, R.id.all_title_right_tv, "field 'allTitleRightTv' and method 'rightClick'");
        target.allTitleRightTv = finder.castView(view, R.id.all_title_right_tv, "field 'allTitleRightTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rightClick();
            }
        });
        view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
        target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
    }

    @Override
    public void unbind(T target) {
        target.allTitleNameTv = null;
        target.allTitleRightTv = null;
        target.editText = null;
    }
}
