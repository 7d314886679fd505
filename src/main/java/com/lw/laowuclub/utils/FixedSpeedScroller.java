/*
 * Makes every scroll started on this Scroller last DURATION milliseconds (500), whatever distance
 * or duration the caller gives.
 */
package com.lw.laowuclub.utils;

import android.content.Context;
import android.widget.Scroller;

/**
 * ViewPager 翻页滚动：不论距离远近，都用固定的时长
 */
public class FixedSpeedScroller extends Scroller {
    private static final int DURATION = 500;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, DURATION);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration is dropped, so a ViewPager smooth scroll asking for a longer or
        // shorter animation still takes DURATION.
        super.startScroll(startX, startY, dx, dy, DURATION);
    }
}
