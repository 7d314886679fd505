/*
 * Binds the progress bar and two text views of an UpdateDialog by id, and routes the no_tv view to
 * its noClick method through a debouncing listener. unbind clears only the field references.
 */
package com.lw.laowuclub.dialog;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class UpdateDialog$$ViewBinder<T extends UpdateDialog> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A missing id or a view of the wrong type makes binding fail, with the quoted field text
        // named in the error.
        target.seekBar= (SeekBar) finder.castView(((View) finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'")), R.id.seek_bar, "field 'seekBar'");
        target.sizeTv= (TextView) finder.castView(((View) finder.findRequiredView(source, R.id.size_tv, "field 'sizeTv'")), R.id.size_tv, "field 'sizeTv'");
        target.codeTv= (TextView) finder.castView(((View) finder.findRequiredView(source, R.id.code_tv, "field 'codeTv'")), R.id.code_tv, "field 'codeTv'");
        ((View)finder.findRequiredView(source, R.id.no_tv, "method 'noClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // noClick sets the cancel flag that the download loop checks.
                target.noClick();
            }
        });
    }

    /**
     * The no_tv listener stays attached after this runs.
     */
    @Override
    public void unbind(T target) {
        target.seekBar = null;
        target.sizeTv = null;
        target.codeTv = null;
    }
}
