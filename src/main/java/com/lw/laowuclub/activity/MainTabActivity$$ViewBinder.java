/*
 * Binds the two view fields of MainTabActivity to their layout views when ButterKnife binds the
 * activity, and clears them on unbind. Both lookups are required, so a layout that lacks either id
 * fails at bind time rather than leaving a field null.
 */
package com.lw.laowuclub.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lw.laowuclub.R;
import com.lw.laowuclub.view.TabFragmentHost;

public class MainTabActivity$$ViewBinder<T extends com.lw.laowuclub.activity.MainTabActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.fragmentTabHost = (TabFragmentHost) finder.castView((View) finder.findRequiredView(source, R.id.fragment_tab_host, "field 'fragmentTabHost'"), R.id.fragment_tab_host, "field 'fragmentTabHost'");
        target.mainLinearLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.main_linear_layout, "field 'mainLinearLayout'"), R.id.main_linear_layout, "field 'mainLinearLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both references lets the views be released once onDestroy calls
        // ButterKnife.unbind.
        target.fragmentTabHost = null;
        target.mainLinearLayout = null;
    }
}
