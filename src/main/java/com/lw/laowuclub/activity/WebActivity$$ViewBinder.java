/*
 * Binds WebActivity's title text, the container layout that will host the WebView, the left title
 * image and the progress bar. The left image is both stored and given a debounced listener that
 * calls leftClick. The WebView has no binding here because the activity creates it in code. unbind
 * nulls all four fields.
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

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        target.allTitleNameTv = (TextView) finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        view = (View) finder.findRequiredView(source, R.id.web_relative, "field 'webRelative'");
        target.webRelative = (RelativeLayout) finder.castView(view, R.id.web_relative, "field 'webRelative'");
        // This view is both a stored field and a click target, so the description mentions both.
        view = (View) finder.findRequiredView(source, R.id.all_title_left_img, "field 'allTitleLeftImg' and method 'leftClick'");
        target.allTitleLeftImg = (ImageView) finder.castView(view, R.id.all_title_left_img, "field 'allTitleLeftImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.leftClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
        target.progressBar = (ProgressBar) finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    }

    @Override
    public void unbind(T target) {
        target.allTitleNameTv = null;
        target.webRelative = null;
        target.allTitleLeftImg = null;
        target.progressBar = null;
    }
}
