/*
 * Wires the activity's title label, right-hand title button and grid to views found by resource
 * id, and sends clicks on the right-hand button to rightClick. Each lookup uses findRequiredView,
 * so a layout lacking any of the three ids fails at bind time, and unbind nulls the same three
 * fields.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class DeliveryVoucherActivity$$ViewBinder<T extends DeliveryVoucherActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
    view = finder.findRequiredView(source, R.id.all_title_right_tv, "field 'allTitleRightTv' and method 'rightClick'");
    target.allTitleRightTv = finder.castView(view, R.id.all_title_right_tv, "field 'allTitleRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.rightClick();
      }
    });
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays attached to the
   * view.
   */
  @Override public void unbind(T target) {
    target.allTitleNameTv = null;
    target.allTitleRightTv = null;
    target.gridView = null;
  }
}
