/*
 * Binds an AuthenticationDialog to its layout. The next_tv and close_img views are each looked up
 * as required views and cast into the nextTv and closeImg fields. Each also gets a debouncing
 * click listener, which calls nextClick or closeClick respectively. unbind clears both fields but
 * leaves the listeners on the views.
 */
package com.lw.laowuclub.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class AuthenticationDialog$$ViewBinder<T extends AuthenticationDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The lookup message names both a field and a method because this one view supplies both.
        View view = (View) finder.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'nextClick'");
        target.nextTv = finder.castView(view, R.id.next_tv, "field 'nextTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nextClick();
            }
        });
        View view1 = (View) finder.findRequiredView(source, R.id.close_img, "field 'closeImg' and method 'closeClick'");
        target.closeImg = finder.castView(view1, R.id.close_img, "field 'closeImg'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.nextTv = null;
        target.closeImg = null;
    }
}
