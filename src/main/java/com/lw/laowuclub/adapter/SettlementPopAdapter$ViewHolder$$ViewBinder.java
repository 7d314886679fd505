/*
 * Binds the two views of a settlement option row to the holder's fields and clears them again on
 * unbind, so the holder only holds views between those two calls.
 */
package com.lw.laowuclub.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;

public class SettlementPopAdapter$ViewHolder$$ViewBinder<T extends SettlementPopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the row layout has no view
    // with this id, so a renamed id breaks binding at run time.
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields on unbind lets the holder stop referring to the row's views.
    target.nameTv = null;
    target.img = null;
  }
}
