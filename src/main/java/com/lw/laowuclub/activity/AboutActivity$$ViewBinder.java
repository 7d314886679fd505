/*
 * Connects AboutActivity to its layout. bind finds each required view by id in source and casts
 * three of them into the target's text fields. It gives the version row and the service row
 * debounced click listeners that call versionClick and serviceClick. unbind nulls only those three
 * fields, and the listeners stay on their views.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the member for that error.
        view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        view = finder.findRequiredView(source, R.id.version_tv, "field 'versionTv'");
        target.versionTv = finder.castView(view, R.id.version_tv, "field 'versionTv'");
        view = finder.findRequiredView(source, R.id.version_name_tv, "field 'versionNameTv'");
        target.versionNameTv = finder.castView(view, R.id.version_name_tv, "field 'versionNameTv'");
        // The version row has a click handler but no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.version_lin, "method 'versionClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.versionClick();
            }
        });
        view = finder.findRequiredView(source, R.id.service_lin, "method 'serviceClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.serviceClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.allTitleNameTv = null;
        target.versionTv = null;
        target.versionNameTv = null;
    }
}
