/*
 * Wires ComplainActivity to its layout. Six views are looked up by id and assigned to the
 * activity's fields, and two of them also get click listeners that call rightClick and addClick on
 * the activity. unbind sets all six fields back to null but does not remove the listeners from the
 * views.
 */
package com.lw.laowuclub.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class ComplainActivity$$ViewBinder<T extends com.lw.laowuclub.activity.ComplainActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        // The description names both the field and the method, so a missing id reports both
        // bindings that depend on it.
        view = finder.findRequiredView(source, R.id.all_title_right_tv, "field 'allTitleRightTv' and method 'rightClick'");
        target.allTitleRightTv = finder.castView(view, R.id.all_title_right_tv, "field 'allTitleRightTv'");
        // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a
        // fast double tap on the confirm text calls rightClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rightClick();
            }
        });
        view = finder.findRequiredView(source, R.id.complain_lin, "field 'complainLin'");
        target.complainLin = finder.castView(view, R.id.complain_lin, "field 'complainLin'");
        view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
        target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
        view = finder.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'addClick'");
        target.addImg = finder.castView(view, R.id.add_img, "field 'addImg'");
        // The add button gets the same debounced wrapper, so one quick burst of taps opens the
        // picker through addClick just once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addClick();
            }
        });
        view = finder.findRequiredView(source, R.id.add_lin, "field 'addLin'");
        target.addLin = finder.castView(view, R.id.add_lin, "field 'addLin'");
    }

    @Override
    public void unbind(T target) {
        target.allTitleNameTv = null;
        target.allTitleRightTv = null;
        target.complainLin = null;
        target.editText = null;
        target.addImg = null;
        target.addLin = null;
    }
}
