/*
 * Binds TypePopAdapter.ViewHolder's two fields: bind finds name_tv and img as required views, so a
 * missing id fails at bind time, and casts them into nameTv and img. unbind sets both fields back
 * to null.
 */
package com.lw.laowuclub.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;

public class TypePopAdapter$ViewHolder$$ViewBinder<T extends TypePopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
    }

    @Override
    public void unbind(T target) {

        target.nameTv = null;
        target.img = null;
    }
}
