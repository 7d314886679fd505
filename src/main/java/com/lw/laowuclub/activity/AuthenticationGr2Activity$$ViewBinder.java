/*
 * Connects the photo-based verification screen's views to its fields and click handlers. bind
 * looks up each view by id in source through the Finder, casts it to the field's type and stores
 * it on the target. It then attaches click listeners that call the target's handler methods.
 * unbind clears only the six view fields; the listeners set on the views stay in place. bind needs
 * the layout already set, because findRequiredView must find every id.
 */
package com.lw.laowuclub.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class AuthenticationGr2Activity$$ViewBinder<T extends AuthenticationGr2Activity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field takes two steps, find and then cast. The description string is what the
        // Finder reports if the view is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        view = finder.findRequiredView(source, R.id.yy_img, "field 'yyImg'");
        target.yyImg = finder.castView(view, R.id.yy_img, "field 'yyImg'");
        view = finder.findRequiredView(source, R.id.zg_img, "field 'zgImg'");
        target.zgImg = finder.castView(view, R.id.zg_img, "field 'zgImg'");
        view = finder.findRequiredView(source, R.id.name_edit, "field 'nameEdit'");
        target.nameEdit = finder.castView(view, R.id.name_edit, "field 'nameEdit'");
        view = finder.findRequiredView(source, R.id.sfz_edit, "field 'sfzEdit'");
        target.sfzEdit = finder.castView(view, R.id.sfz_edit, "field 'sfzEdit'");
        view = finder.findRequiredView(source, R.id.sc_img, "field 'scImg'");
        target.scImg = finder.castView(view, R.id.sc_img, "field 'scImg'");
        view = finder.findRequiredView(source, R.id.ok_tv, "method 'rightClick'");
        // DebouncingOnClickListener ignores further clicks until it resets on the main thread. A
        // quick double tap on the submit button therefore calls rightClick once.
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
        view = finder.findRequiredView(source, R.id.sl_tv, "method 'slClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.slClick();
            }
        });
        // Each of the three upload areas calls its own handler, so a picture lands in the right
        // slot only if these ids stay paired with the matching methods.
        view = finder.findRequiredView(source, R.id.update_yy_relative, "method 'sfzZmClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.sfzZmClick();
            }
        });
        view = finder.findRequiredView(source, R.id.update_zg_relative, "method 'sfzFmClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.sfzFmClick();
            }
        });
        view = finder.findRequiredView(source, R.id.update_sc_relative, "method 'sfzScClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View v
            ) {
                target.sfzScClick();
            }
        });
    }

    /**
     * Views are dropped so the target no longer references them after unbind; non-view state on
     * the target is untouched.
     */
    @Override public void unbind(T target) {
        target.allTitleNameTv = null;
        target.yyImg = null;
        target.zgImg = null;
        target.nameEdit = null;
        target.sfzEdit = null;
        target.scImg = null;
    }
}
