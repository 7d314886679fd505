/*
 * Connects an AddFriendDialog to its layout. bind looks up six required views by id, casts each
 * into the matching dialog field, and attaches a click listener only to the start_no_tv view.
 * unbind clears the same six fields. bind has to run before the dialog's own code reads those
 * fields, because that code fills them with data.
 */
package com.lw.laowuclub.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class AddFriendDialog$$ViewBinder<T extends AddFriendDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.headerImg = finder.castView((View) finder.findRequiredView(source, R.id.header_img, "field 'headerImg'"), R.id.header_img, "field 'headerImg'");
        target.nameTv = finder.castView((View) finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'"), R.id.name_tv, "field 'nameTv'");
        target.grRzTv = finder.castView((View) finder.findRequiredView(source, R.id.gr_rz_tv, "field 'grRzTv'"), R.id.gr_rz_tv, "field 'grRzTv'");
        target.qyRzTv = finder.castView((View) finder.findRequiredView(source, R.id.qy_rz_tv, "field 'qyRzTv'"), R.id.qy_rz_tv, "field 'qyRzTv'");
        target.startOkTv = finder.castView((View) finder.findRequiredView(source, R.id.start_ok_tv, "field 'startOkTv'"), R.id.start_ok_tv, "field 'startOkTv'");
        // This one view is both the startNoTv field and the trigger for addClick, so it is kept in
        // a local variable and the listener is attached after the cast.
        View view = (View) finder.findRequiredView(source, R.id.start_no_tv, "field 'startNoTv' and method 'addClick'");
        target.startNoTv = finder.castView(view, R.id.start_no_tv, "field 'startNoTv'");
        // Each tap that DebouncingOnClickListener accepts reaches doClick, which forwards it to
        // the dialog's addClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the dialog's references to the views, but the click listener
        // set in bind stays on the start_no_tv view.
        target.headerImg = null;
        target.nameTv = null;
        target.grRzTv = null;
        target.qyRzTv = null;
        target.startOkTv = null;
        target.startNoTv = null;
    }
}
