/*
 * Binds one grid cell's ViewHolder: item_img becomes itemImg, cast to WidthImageView, and
 * choose_img becomes chooseImg. bind runs when the ViewHolder constructor calls ButterKnife.bind
 * on the inflated cell; unbind nulls both fields so the holder drops its view references.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;
import com.lw.laowuclub.view.WidthImageView;

public class PublishPhotoActivity$GridAdapter$ViewHolder$$ViewBinder<T extends PublishPhotoActivity.GridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_img, "field 'itemImg'");
        target.itemImg = finder.castView(view, R.id.item_img, "field 'itemImg'");
        view = finder.findRequiredView(source, R.id.choose_img, "field 'chooseImg'");
        target.chooseImg = finder.castView(view, R.id.choose_img, "field 'chooseImg'");
    }

    @Override
    public void unbind(T target) {
        target.itemImg = null;
        target.chooseImg = null;
    }
}
