/*
 * Binds a grid cell's photo view and its corner icon to the holder by resource id when the
 * holder's constructor calls ButterKnife.bind. Both views are required, so an item layout missing
 * either id fails when a cell is created, and unbind drops both references.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;
import com.lw.laowuclub.view.WidthImageView;

public class DeliveryVoucherActivity$GridAdapter$ViewHolder$$ViewBinder<T extends DeliveryVoucherActivity.GridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_img, "field 'itemImg'");
    target.itemImg = finder.castView(view, R.id.item_img, "field 'itemImg'");
    view = finder.findRequiredView(source, R.id.choose_img, "field 'chooseImg'");
    target.chooseImg = finder.castView(view, R.id.choose_img, "field 'chooseImg'");
  }

  @Override public void unbind(T target) {
    target.itemImg = null;
    target.chooseImg = null;
  }
}
