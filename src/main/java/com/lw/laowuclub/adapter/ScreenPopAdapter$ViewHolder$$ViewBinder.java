/*
 * Wires the fields of ScreenPopAdapter.ViewHolder through ButterKnife. item_h_name is looked up as
 * a required view and cast to RadioButton, while item_h_view is assigned as a plain View. unbind
 * sets both fields back to null.
 */
package com.lw.laowuclub.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;

public class ScreenPopAdapter$ViewHolder$$ViewBinder<T extends ScreenPopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_h_name, "field 'itemHName'");
    target.itemHName = (RadioButton) finder.castView(view, R.id.item_h_name, "field 'itemHName'");
    view = finder.findRequiredView(source, R.id.item_h_view, "field 'itemHView'");
    target.itemHView = view;
  }

  @Override public void unbind(T target) {
    target.itemHName = null;
    target.itemHView = null;
  }
}
