/*
 * Binds OpinionActivity's five view fields by id and wires three click targets to its addClick,
 * rightClick and okClick handlers. bind runs during ButterKnife.bind in onCreate, and unbind nulls
 * the fields again. Each lookup uses findRequiredView, so any id missing from the layout stops
 * binding with the quoted description.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class OpinionActivity$$ViewBinder<T extends com.lw.laowuclub.activity.OpinionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
        target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
        view = finder.findRequiredView(source, R.id.add_lin, "field 'addLin'");
        target.addLin = finder.castView(view, R.id.add_lin, "field 'addLin'");
        view = finder.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'addClick'");
        target.addImg = finder.castView(view, R.id.add_img, "field 'addImg'");
        // DebouncingOnClickListener ignores further debounced taps until the current one has been
        // handled, so a rapid double tap runs addClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addClick();
            }
        });
        view = finder.findRequiredView(source, R.id.all_title_right_img, "field 'allTitleRightImg' and method 'rightClick'");
        target.allTitleRightImg = finder.castView(view, R.id.all_title_right_img, "field 'allTitleRightImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.rightClick();
            }
        });
        // ok_tv is bound only for its click, with no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.ok_tv, "method 'okClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.okClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay attached to their
        // views.
        target.allTitleNameTv = null;
        target.editText = null;
        target.addLin = null;
        target.addImg = null;
        target.allTitleRightImg = null;
    }
}
