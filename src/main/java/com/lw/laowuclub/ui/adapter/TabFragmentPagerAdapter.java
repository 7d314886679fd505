/*
 * Hands a fixed array of fragments to FragmentPagerAdapter by position and gives the matching
 * title for each page from a parallel array.
 */
package com.lw.laowuclub.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Fixed pages with their tab titles. titles may be null for a pager without tabs.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Indexed in step with fragments, so a non-null array needs at least as many entries as there
     * are fragments, or getPageTitle throws.
     */
    private String[] titles;
    private Fragment[] fragments;

    public TabFragmentPagerAdapter(FragmentManager fm, String[] titles, Fragment[] fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone, so titles never changes it.
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? null : titles[position];
    }
}
