/*
 * Connects BusinessBillActivity's four view fields to the layout views with matching ids, and
 * routes clicks on the title's right-hand text to the activity's rightClick. bind finds each view
 * by id and casts it to the field's type. unbind clears the same four fields, so the activity no
 * longer holds those views.
 */
package com.lw.laowuclub.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;

public class BusinessBillActivity$$ViewBinder<T extends BusinessBillActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.all_title_name_tv, "field \'allTitleNameTv\'");
        target.allTitleNameTv = (TextView) finder.castView(view, R.id.all_title_name_tv, "field \'allTitleNameTv\'");
        // One view serves as both the allTitleRightTv field and the click source, so it is looked
        // up once and reused for the listener below.
        view = (View) finder.findRequiredView(source, R.id.all_title_right_tv, "field \'allTitleRightTv\' and method \'rightClick\'");
        target.allTitleRightTv = (TextView) finder.castView(view, R.id.all_title_right_tv, "field \'allTitleRightTv\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rightClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field \'recyclerView\'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field \'recyclerView\'");
        view = (View) finder.findRequiredView(source, R.id.swipe_refresh, "field \'swipeRefresh\'");
        target.swipeRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh, "field \'swipeRefresh\'");
    }

    @Override
    public void unbind(T target) {
        target.allTitleNameTv = null;
        target.allTitleRightTv = null;
        target.recyclerView = null;
        target.swipeRefresh = null;
    }
}
