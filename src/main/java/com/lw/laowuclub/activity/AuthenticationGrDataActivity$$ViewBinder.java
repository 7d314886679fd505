/*
 * Binds the title, name and ID-number text views of the verified-details screen to its fields.
 * There are no click handlers, and unbind simply clears the three fields again.
 */
package com.lw.laowuclub.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;

public class AuthenticationGrDataActivity$$ViewBinder<T extends AuthenticationGrDataActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.code_number_tv, "field 'codeNumberTv'");
        target.codeNumberTv = finder.castView(view, R.id.code_number_tv, "field 'codeNumberTv'");
    }

    /**
     * Clears exactly the three fields set in bind.
     */
    @Override public void unbind(T target) {
        target.allTitleNameTv = null;
        target.nameTv = null;
        target.codeNumberTv = null;
    }
}
