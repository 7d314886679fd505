/*
 * Looks up each view the password-setting screen needs by resource id and stores it on the
 * matching field of the activity. Debounced taps on the title text go to titleClick(). unbind
 * nulls the same four fields, so the activity stops holding those views.
 */
package com.lw.laowuclub.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class SetUpPasswordActivity$$ViewBinder<T extends SetUpPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so
    // every view listed here must exist in it.
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv' and method 'titleClick'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.titleClick();
      }
    });
    view = finder.findRequiredView(source, R.id.add_lin, "field 'addLin'");
    target.addLin = finder.castView(view, R.id.add_lin, "field 'addLin'");
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.des_tv, "field 'desTv'");
    target.desTv = finder.castView(view, R.id.des_tv, "field 'desTv'");
  }

  @Override public void unbind(T target) {
    target.allTitleNameTv = null;
    target.addLin = null;
    target.gridView = null;
    target.desTv = null;
  }
}
