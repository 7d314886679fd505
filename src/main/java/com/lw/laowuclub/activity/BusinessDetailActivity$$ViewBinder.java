/*
 * Connects BusinessDetailActivity's six view fields to the layout views with matching ids, and
 * sends clicks on the delete and edit views to deleteClick and editClick. bind finds and casts
 * each stored view. The delete and edit views are never kept in a field and only receive
 * listeners, so unbind nulls just the six fields.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;
import com.lw.laowuclub.view.CircularImage;

public class BusinessDetailActivity$$ViewBinder<T extends BusinessDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.all_title_name_tv, "field \'allTitleNameTv\'");
        target.allTitleNameTv = (TextView) finder.castView(view, R.id.all_title_name_tv, "field \'allTitleNameTv\'");
        view = (View) finder.findRequiredView(source, R.id.img, "field \'img\'");
        target.img = (CircularImage) finder.castView(view, R.id.img, "field \'img\'");
        view = (View) finder.findRequiredView(source, R.id.name_tv, "field \'nameTv\'");
        target.nameTv = (TextView) finder.castView(view, R.id.name_tv, "field \'nameTv\'");
        view = (View) finder.findRequiredView(source, R.id.time_tv, "field \'timeTv\'");
        target.timeTv = (TextView) finder.castView(view, R.id.time_tv, "field \'timeTv\'");
        view = (View) finder.findRequiredView(source, R.id.content_tv, "field \'contentTv\'");
        target.contentTv = (TextView) finder.castView(view, R.id.content_tv, "field \'contentTv\'");
        view = (View) finder.findRequiredView(source, R.id.bottom_lin, "field \'bottomLin\'");
        target.bottomLin = (LinearLayout) finder.castView(view, R.id.bottom_lin, "field \'bottomLin\'");
        ((View) finder.findRequiredView(source, R.id.delete_tv, "method \'deleteClick\'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // Delete clicks reach the activity's deleteClick, which only opens a
                        // confirmation dialog; the request is sent from that dialog's positive
                        // button.
                        target.deleteClick();
                    }
                });
        ((View) finder.findRequiredView(source, R.id.edit_tv, "method \'editClick\'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // Edit clicks reach editClick, which opens the publish screen in edit mode
                        // for the shown bill.
                        target.editClick();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // These are the same six fields that bind assigns; the delete and edit views hold only
        // their listeners and need no clearing here.
        target.allTitleNameTv = null;
        target.img = null;
        target.nameTv = null;
        target.timeTv = null;
        target.contentTv = null;
        target.bottomLin = null;
    }
}
