/*
 * Binds the type label and the name label of a search row to the holder's fields and clears both
 * fields again on unbind.
 */
package com.lw.laowuclub.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;

public class SoSoAdapter$ViewHolder$$ViewBinder<T extends SoSoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the row layout lacks this id, so
    // layout and holder ids must stay in step.
    view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
  }

  @Override
  public void unbind(T target) {
    target.typeTv = null;
    target.nameTv = null;
  }
}
