/*
 * Connects BusinessPublishActivity's title texts and input to the layout views with matching ids,
 * and sends clicks on the title's right-hand text to rightClick. unbind clears the three fields
 * that bind assigns.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class BusinessPublishActivity$$ViewBinder<T extends BusinessPublishActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.all_title_name_tv, "field \'allTitleNameTv\'");
        target.allTitleNameTv = (TextView) finder.castView(view, R.id.all_title_name_tv, "field \'allTitleNameTv\'");
        // One lookup of the right-hand title view serves both the field and the click listener.
        view = (View) finder.findRequiredView(source, R.id.all_title_right_tv, "field \'allTitleRightTv\' and method \'rightClick\'");
        target.allTitleRightTv = (TextView) finder.castView(view, R.id.all_title_right_tv, "field \'allTitleRightTv\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rightClick();
            }
        });
        // This input holds the text that rightClick checks and sends.
        view = (View) finder.findRequiredView(source, R.id.edit_text, "field \'editText\'");
        target.editText = (EditText) finder.castView(view, R.id.edit_text, "field \'editText\'");
    }

    @Override
    public void unbind(T target) {
        target.allTitleNameTv = null;
        target.allTitleRightTv = null;
        target.editText = null;
    }
}
