/*
 * Binds PublishPhotoActivity's title text view and picture grid to the views with matching ids in
 * the given source, and nulls both fields on unbind. findRequiredView throws if an id is absent,
 * quoting the description string that names the field.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;

public class PublishPhotoActivity$$ViewBinder<T extends PublishPhotoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    }

    @Override
    public void unbind(T target) {
        target.allTitleNameTv = null;
        target.gridView = null;
    }
}
