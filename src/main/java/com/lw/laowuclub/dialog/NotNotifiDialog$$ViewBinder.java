/*
 * Attaches debouncing click listeners to the NotNotifiDialog's dismiss_img and ok_tv views, which
 * call dismissClick and okClick. Neither view is stored in a field, so unbind has nothing to
 * clear.
 */
package com.lw.laowuclub.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class NotNotifiDialog$$ViewBinder<T extends NotNotifiDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.dismiss_img, "method 'dismissClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismissClick();
            }
        });
        // Both lookups are required, so the layout must contain both ids or binding fails.
        View view1 = (View) finder.findRequiredView(source, R.id.ok_tv, "method 'okClick'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.okClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
