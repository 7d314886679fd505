/*
 * Turns RecyclerView scroll deltas into up and down callbacks, ignoring small movements.
 */
package com.lw.laowuclub.utils;

import android.support.v7.widget.RecyclerView;

/**
 * 接受recyclerview滑动状态的类
 *
 */
public abstract class RecyclerViewScrollDetector extends RecyclerView.OnScrollListener {
    private int mScrollThreshold = 5;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The delta must be strictly greater than the threshold: with the default 5, dy 5 is
        // ignored and dy 6 triggers, and a positive dy calls onScrollUp.
        boolean isSignificantDelta = Math.abs(dy) > mScrollThreshold;
        if (isSignificantDelta) {
            if (dy > 0) {
                onScrollUp();
            } else {
                onScrollDown();
            }
        }
    }

    public abstract void onScrollUp();

    public abstract void onScrollDown();

    public void setScrollThreshold(int scrollThreshold) {
        mScrollThreshold = scrollThreshold;
    }

}
