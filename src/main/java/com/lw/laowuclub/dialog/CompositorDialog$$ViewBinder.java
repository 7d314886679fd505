/*
 * Binds the CompositorDialog's required list_view into its listView field and clears that field on
 * unbind. No click listeners are attached here.
 */
package com.lw.laowuclub.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;

public class CompositorDialog$$ViewBinder<T extends CompositorDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.listView = finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
    }
}
