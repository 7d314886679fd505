/*
 * Binds the version name and description text views of a VersionDialog by id, and routes the ok_tv
 * and no_tv views to okClick and noClick through debouncing listeners. unbind clears only the
 * field references.
 */
package com.lw.laowuclub.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class VersionDialog$$ViewBinder<T extends VersionDialog> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView and castView fail, naming the quoted field, if the id is missing or the
        // view has another type.
        target.nameTv= (TextView) finder.castView(((View) finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'")), R.id.name_tv, "field 'nameTv'");
        target.contentTv= (TextView) finder.castView(((View) finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'")), R.id.content_tv, "field 'contentTv'");
        ((View)finder.findRequiredView(source, R.id.ok_tv, "method 'okClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // okClick dismisses this dialog and opens an UpdateDialog, which begins
                // downloading at once.
                target.okClick();
            }
        });
        ((View)finder.findRequiredView(source, R.id.no_tv, "method 'noClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.noClick();
            }
        });
    }

    /**
     * The two click listeners stay attached after the fields are cleared.
     */
    @Override
    public void unbind(T target) {
        target.nameTv = null;
        target.contentTv = null;
    }
}
