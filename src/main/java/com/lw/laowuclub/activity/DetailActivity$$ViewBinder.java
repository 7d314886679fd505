/*
 * Binds a DetailActivity's views and click handlers from its inflated layout, and clears them
 * again later. bind looks up each required view by id through the Finder, casts it to the field's
 * type and stores it on the target. For clickable views it then attaches a
 * DebouncingOnClickListener that forwards the click to the matching target method. unbind nulls
 * only the view fields, and the listeners stay attached to their views. The description strings
 * name the field or method so that a missing or mistyped view can be reported by name.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class DetailActivity$$ViewBinder<T extends DetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.allTitleNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'"), R.id.all_title_name_tv, "field 'allTitleNameTv'");
        // One View reference serves both the field assignment and the listener registration, so
        // the field and the click handler always point at the same view with this id.
        View view = (View) finder.findRequiredView(source, R.id.all_title_right_img, "field 'allTitleRightImg' and method 'shareClick'");
        target.allTitleRightImg = (ImageView) finder.castView(view, R.id.all_title_right_img, "field 'allTitleRightImg'");
        // ButterKnife's DebouncingOnClickListener drops clicks that come in before the previous
        // one is released, so a quick double tap calls shareClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv' and method 'phoneClick'");
        target.phoneTv = (TextView) finder.castView(view, R.id.phone_tv, "field 'phoneTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.phoneClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.message_tv, "field 'messageTv' and method 'messageClick'");
        target.messageTv = (TextView) finder.castView(view, R.id.message_tv, "field 'messageTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.messageClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.collection_tv, "field 'collectionTv' and method 'scClick'");
        target.collectionTv = (TextView) finder.castView(view, R.id.collection_tv, "field 'collectionTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.scClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.gr_tv, "field 'grTv' and method 'grClick'");
        target.grTv = (TextView) finder.castView(view, R.id.gr_tv, "field 'grTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.grClick();
            }
        });
        // These views have no handler, so each is fetched and cast in a single expression; nothing
        // else needs the View afterwards.
        target.webRelative = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.web_relative, "field 'webRelative'"), R.id.web_relative, "field 'webRelative'");
        target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");

        // The back arrow has a click handler but no field, so its view is looked up only to attach
        // the listener. unbind has nothing of it to clear.
        view = (View) finder.findRequiredView(source, R.id.all_title_left_img, "method 'leftClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.leftClick();
            }
        });
    }

    /**
     * Releases only the activity's references to views; every listener attached in bind stays on
     * its view.
     */
    @Override
    public void unbind(T target) {
        target.allTitleNameTv = null;
        target.allTitleRightImg = null;
        target.phoneTv = null;
        target.messageTv = null;
        target.collectionTv = null;
        target.grTv = null;
        target.webRelative = null;
        target.progressBar = null;
    }
}
