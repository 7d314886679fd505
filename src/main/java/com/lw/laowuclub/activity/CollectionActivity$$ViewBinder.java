/*
 * Looks up the four views CollectionActivity needs by resource id in the inflated layout and
 * stores them in the activity's package-visible fields. unbind sets those same four fields back to
 * null.
 */
package com.lw.laowuclub.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;

public class CollectionActivity$$ViewBinder<T extends com.lw.laowuclub.activity.CollectionActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent, so every
        // id used here must exist in activity_collection.
        view = finder.findRequiredView(source, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        target.allTitleNameTv = finder.castView(view, R.id.all_title_name_tv, "field 'allTitleNameTv'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    }

    @Override
    public void unbind(T target) {
        target.allTitleNameTv = null;
        target.swipeRefresh = null;
        target.recyclerView = null;
        target.tabLayout = null;
    }
}
