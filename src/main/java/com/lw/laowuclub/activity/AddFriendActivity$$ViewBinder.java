/*
 * Connects AddFriendActivity to its layout. bind finds the title, input and search views by id and
 * casts them into the target's fields. It gives the contacts view a debounced listener that calls
 * mailClick. unbind clears the three fields only.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class AddFriendActivity$$ViewBinder<T extends AddFriendActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * DebouncingOnClickListener ignores clicks that come before its reset is posted back to the
     * main thread, so a fast double tap calls mailClick once.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
        target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
        view = finder.findRequiredView(source, R.id.search_tv, "field 'searchTv'");
        target.searchTv = finder.castView(view, R.id.search_tv, "field 'searchTv'");
        // The contacts view is looked up only for its handler, so no field holds it.
        view = finder.findRequiredView(source, R.id.mail_tv, "method 'mailClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mailClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.allTitleNameTv = null;
        target.editText = null;
        target.searchTv = null;
    }
}
