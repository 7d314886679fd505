/*
 * Finds the two required views of CityZrAdapter.ViewHolder, name_tv and auto_lin, through
 * ButterKnife's Finder. It casts them to TextView and AutoNewLineLayout and stores them in the
 * holder's fields. unbind sets both fields back to null.
 */
package com.lw.laowuclub.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;
import com.lw.laowuclub.view.AutoNewLineLayout;

public class CityZrAdapter$ViewHolder$$ViewBinder<T extends CityZrAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object object) {
      View view;
      view = finder.findRequiredView(object, R.id.name_tv, "field 'nameTv'");
      target.nameTv = (TextView) finder.castView(view, R.id.name_tv, "field 'nameTv'");
      view = finder.findRequiredView(object, R.id.auto_lin, "field 'autoLin'");
      target.autoLin = (AutoNewLineLayout) finder.castView(view, R.id.auto_lin, "field 'autoLin'");
    }

    @Override public void unbind(T target) {
      target.nameTv = null;
      target.autoLin = null;
    }
}
