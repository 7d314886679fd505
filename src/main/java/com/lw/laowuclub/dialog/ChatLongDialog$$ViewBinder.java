/*
 * Wires the ChatLongDialog's two menu entries through debouncing click listeners: copy_tv calls
 * copyClick and delete_tv calls deleteClick. Neither view is stored in a field.
 */
package com.lw.laowuclub.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class ChatLongDialog$$ViewBinder<T extends ChatLongDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.copy_tv, "method 'copyClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.copyClick();
            }
        });
        View view1 = (View) finder.findRequiredView(source, R.id.delete_tv, "method 'deleteClick'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deleteClick();
            }
        });
    }

    /**
     * Left empty because bind assigns no fields, so there is nothing to clear.
     */
    @Override
    public void unbind(T target) {
    }
}
