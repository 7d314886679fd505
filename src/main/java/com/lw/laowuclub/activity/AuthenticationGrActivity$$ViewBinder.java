package com.lw.laowuclub.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

/**
 * Binds four views and two click handlers. phone_tv must exist in activity_authentication_gr.
 */
public class AuthenticationGrActivity$$ViewBinder<T extends AuthenticationGrActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        view = finder.findRequiredView(source, R.id.name_edit, "field 'nameEdit'");
        target.nameEdit = finder.castView(view, R.id.name_edit, "field 'nameEdit'");
        view = finder.findRequiredView(source, R.id.sfz_edit, "field 'sfzEdit'");
        target.sfzEdit = finder.castView(view, R.id.sfz_edit, "field 'sfzEdit'");
        view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
        target.phoneTv = finder.castView(view, R.id.phone_tv, "field 'phoneTv'");
        // Debounced, so taps arriving together submit the check once.
        view = finder.findRequiredView(source, R.id.ok_tv, "method 'rightClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.rightClick();
            }
        });
        view = finder.findRequiredView(source, R.id.bottom_lin, "method 'bottomClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.bottomClick();
            }
        });
    }

    /**
     * Clears the four view fields. Listeners remain on the views.
     */
    @Override public void unbind(T target) {
        target.allTitleNameTv = null;
        target.nameEdit = null;
        target.sfzEdit = null;
        target.phoneTv = null;
    }
}
