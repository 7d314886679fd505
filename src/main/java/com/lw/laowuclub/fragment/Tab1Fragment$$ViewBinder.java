/*
 * Binds the views of Tab1Fragment's layout to its fields and wires click handlers to its methods.
 * bind looks up each id in source through the finder, casts the view to the field's type and
 * assigns it. For clickable ids it also attaches a listener that calls the matching fragment
 * method. unbind nulls the same fields later, and the fragment's network callbacks test one of
 * them, swipeRefresh, to tell that the view is gone.
 */
package com.lw.laowuclub.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lw.laowuclub.R;
import com.lw.laowuclub.view.MyViewPager;

/**
 * T is bounded by Tab1Fragment so that bind can write the fragment's fields and call its click
 * methods directly; those members therefore cannot be private.
 */
public class Tab1Fragment$$ViewBinder<T extends Tab1Fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView call fails with the quoted description when the id is missing from
        // source, and castView then checks the found view against the field's type, so a layout
        // mismatch shows up at bind time rather than later.
        target.swipeRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'"), R.id.swipe_refresh, "field 'swipeRefresh'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.viewPager = (MyViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
        target.bottomRadio = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.view_pager_bottom_radio, "field 'bottomRadio'"), R.id.view_pager_bottom_radio, "field 'bottomRadio'");
        target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
        target.bannerRelative = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.banner_relative, "field 'bannerRelative'"), R.id.banner_relative, "field 'bannerRelative'");
        // One lookup serves both the field and the click binding, and its description names both;
        // the field is typed plain View, so no cast is needed.
        View view = (View) finder.findRequiredView(source, R.id.settlement_relative, "field 'settlementRelative' and method 'settlementClick'");
        target.settlementRelative = view;
        // DebouncingOnClickListener forwards a click to doClick but drops rapid repeats, so a
        // double tap does not open the settlement popup twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.settlementClick();
            }
        });
        target.settlementTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.settlement_tv, "field 'settlementTv'"), R.id.settlement_tv, "field 'settlementTv'");
        target.typeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'"), R.id.type_tv, "field 'typeTv'");
        // The same view instance is both cast into typeRelative and given the listener, so the
        // field and the clickable view can never differ.
        view = (View) finder.findRequiredView(source, R.id.type_relative, "field 'typeRelative' and method 'typeClick'");
        target.typeRelative = (RelativeLayout) finder.castView(view, R.id.type_relative, "field 'typeRelative'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.typeClick();
            }
        });
        target.radioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'"), R.id.radio_group, "field 'radioGroup'");
        target.cityTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.city_tv, "field 'cityTv'"), R.id.city_tv, "field 'cityTv'");
        view = (View) finder.findRequiredView(source, R.id.compositor_tv, "field 'compositorTv' and method 'compositorClick'");
        target.compositorTv = (TextView) finder.castView(view, R.id.compositor_tv, "field 'compositorTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.compositorClick();
            }
        });
        target.timeTypeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time_type_tv, "field 'timeTypeTv'"), R.id.time_type_tv, "field 'timeTypeTv'");
        ((View) finder.findRequiredView(source, R.id.all_title_left_tv, "method 'leftClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The two title buttons and the city area are bound for clicks only; no field holds
            // them, so unbind has nothing to clear for them.
            @Override
            public void doClick(View v) {
                target.leftClick();
            }
        });
        ((View) finder.findRequiredView(source, R.id.all_title_right_tv, "method 'rightClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rightClick();
            }
        });
        ((View) finder.findRequiredView(source, R.id.city_relative, "method 'cityClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cityClick();
            }
        });
    }

    /**
     * Only fields are nulled here; the listeners set in bind stay on the views. The fragment's
     * banner and list callbacks treat a null swipeRefresh as a destroyed view and return early.
     */
    @Override
    public void unbind(T target) {
        target.swipeRefresh = null;
        target.recyclerView = null;
        target.viewPager = null;
        target.bottomRadio = null;
        target.appBarLayout = null;
        target.bannerRelative = null;
        target.settlementRelative = null;
        target.settlementTv = null;
        target.typeTv = null;
        target.typeRelative = null;
        target.radioGroup = null;
        target.cityTv = null;
        target.compositorTv = null;
        target.timeTypeTv = null;
    }
}
