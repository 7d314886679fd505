/*
 * Binds the single required view of ComplainAdapter.ViewHolder, the CheckBox item_check_box, into
 * itemCheckBox through ButterKnife's Finder. unbind sets that field back to null.
 */
package com.lw.laowuclub.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;

public class ComplainAdapter$ViewHolder$$ViewBinder<T extends ComplainAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object object) {
      View view;
      view = finder.findRequiredView(object, R.id.item_check_box, "field 'itemCheckBox'");
      target.itemCheckBox = (CheckBox) finder.castView(view, R.id.item_check_box, "field 'itemCheckBox'");
    }

    @Override public void unbind(T target) {
      target.itemCheckBox = null;
    }
}
