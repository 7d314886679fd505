/*
 * Wires the evaluation screen's views into an OrderEvaluateActivity. bind looks up each required
 * view in source by resource id, casts it to its field's type and stores it on target, and sends
 * clicks on the title's right text to target.rightClick() through a debouncing listener. unbind
 * nulls the same seven fields. bind has to run before the activity reads any of them. The text
 * passed with each id names the field (and method) so that a failed lookup or cast reports which
 * binding broke.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;
import com.lw.laowuclub.view.AutoNewLineLayout;
import com.lw.laowuclub.view.CircularImage;

public class OrderEvaluateActivity$$ViewBinder<T extends OrderEvaluateActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * A missing view fails the whole bind here instead of leaving a null field for the activity to
     * trip over later.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.allTitleNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'"), R.id.all_title_name_tv, "field 'allTitleNameTv'");
        // This view is looked up once and serves both the field and the click listener, so its
        // description names both.
        View view = (View) finder.findRequiredView(source, R.id.all_title_right_tv, "field 'allTitleRightTv' and method 'rightClick'");
        target.allTitleRightTv = (TextView) finder.castView(view, R.id.all_title_right_tv, "field 'allTitleRightTv'");
        // The debouncing listener collapses rapid repeated taps into one rightClick call, so a
        // double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rightClick();
            }
        });
        target.headerImg = (CircularImage) finder.castView((View) finder.findRequiredView(source, R.id.header_img, "field 'headerImg'"), R.id.header_img, "field 'headerImg'");
        target.nameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'"), R.id.name_tv, "field 'nameTv'");
        target.myTabViewGroup = (AutoNewLineLayout) finder.castView((View) finder.findRequiredView(source, R.id.my_tab_view_group, "field 'myTabViewGroup'"), R.id.my_tab_view_group, "field 'myTabViewGroup'");
        target.ratingBar = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'"), R.id.rating_bar, "field 'ratingBar'");
        target.desTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.des_tv, "field 'desTv'"), R.id.des_tv, "field 'desTv'");
    }

    /**
     * Only the fields are cleared; the click listener stays attached to the view itself.
     */
    @Override
    public void unbind(T target) {
        target.allTitleNameTv = null;
        target.allTitleRightTv = null;
        target.headerImg = null;
        target.nameTv = null;
        target.myTabViewGroup = null;
        target.ratingBar = null;
        target.desTv = null;
    }
}
