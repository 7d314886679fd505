/*
 * Binds a GuaranteeAgreementDialog. content_tv and check_box are looked up as required views and
 * stored in contentTv and checkBox. no_tv and ok_tv only get debouncing click listeners, which
 * call noClick and okClick. unbind clears the two stored fields, and since the button views are
 * never stored, nothing else needs clearing.
 */
package com.lw.laowuclub.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class GuaranteeAgreementDialog$$ViewBinder<T extends GuaranteeAgreementDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.contentTv = finder.castView((View) finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'"), R.id.content_tv, "field 'contentTv'");
        target.checkBox = finder.castView((View) finder.findRequiredView(source, R.id.check_box, "field 'checkBox'"), R.id.check_box, "field 'checkBox'");
        // The lookup is still required, so binding fails if this view is missing even though no
        // field keeps it.
        View view = (View) finder.findRequiredView(source, R.id.no_tv, "method 'noClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.noClick();
            }
        });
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
        target.contentTv = null;
        target.checkBox = null;
    }
}
