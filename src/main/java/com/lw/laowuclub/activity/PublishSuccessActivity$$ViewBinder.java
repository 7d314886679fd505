/*
 * Binds PublishSuccessActivity's title text and certification row, and routes clicks on the
 * go_rz_tv and share_tv views to okClick and shareClick. The clicked views are not stored in
 * fields, so unbind clears only the two field references and leaves both listeners attached.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class PublishSuccessActivity$$ViewBinder<T extends PublishSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        view = finder.findRequiredView(source, R.id.rz_lin, "field 'rzLin'");
        target.rzLin = finder.castView(view, R.id.rz_lin, "field 'rzLin'");
        view = finder.findRequiredView(source, R.id.go_rz_tv, "method 'okClick'");
        // DebouncingOnClickListener ignores further clicks on bound views until the main thread
        // runs a posted reset, so a quick double tap calls okClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.okClick();
            }
        });
        view = finder.findRequiredView(source, R.id.share_tv, "method 'shareClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.shareClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.allTitleNameTv = null;
        target.rzLin = null;
    }
}
