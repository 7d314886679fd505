/*
 * Connects WelcomeActivity to its layout. bind looks up the view_pager and radio_group views in
 * source, casts them, and stores them in the target's viewPager and radioGroup fields. unbind sets
 * both fields back to null. Both lookups are required, so the layout must contain both ids.
 */
package com.lw.laowuclub.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = (View) finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
        target.radioGroup = (RadioGroup) finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.radioGroup = null;
    }
}
