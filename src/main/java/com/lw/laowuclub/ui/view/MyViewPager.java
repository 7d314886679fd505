/*
 * A ViewPager that swaps in a FixedSpeedScroller through reflection and decides, per gesture,
 * whether a swipe belongs to it or to its ancestors. dispatchTouchEvent totals finger travel from
 * ACTION_DOWN. Once horizontal travel leads, it stops the parent from intercepting and disables
 * the view given to setParentView. ACTION_UP or ACTION_CANCEL enables that view again, and
 * isInterceptTouch reports whether it is currently disabled.
 */
package com.lw.laowuclub.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lw.laowuclub.utils.FixedSpeedScroller;

import java.lang.reflect.Field;

public class MyViewPager extends ViewPager {
    private float xDistance, yDistance, xLast, yLast;
    private boolean isInterceptTouch;
    private View mParentView;

    public MyViewPager(Context context) {
        super(context);
        setViewPagerScrollSpeed();
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setViewPagerScrollSpeed();
    }

    /**
     * Replaces ViewPager's private mScroller field. If the field lookup or the assignment throws,
     * the stack trace is printed and the stock scroller stays in place.
     */
    private void setViewPagerScrollSpeed() {
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(getContext());
            mScroller.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setParentView(View view) {
        this.mParentView = view;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                setParentEnabled(true);
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                // Totals are sums of absolute per-event steps, so moves of (5,3) then (2,6) give x
                // 7 and y 9. The claim made after the first step stays in force, because only UP
                // or CANCEL enables the parent view again.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                if (xDistance > yDistance) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    setParentEnabled(false);
                }
                xLast = curX;
                yLast = curY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setParentEnabled(true);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Keeps isInterceptTouch as the inverse of the parent view's enabled state, and updates it
     * even when no parent view was set.
     */
    private void setParentEnabled(boolean enabled) {
        isInterceptTouch = !enabled;
        if (mParentView != null) {
            mParentView.setEnabled(enabled);
        }
    }

    public boolean isInterceptTouch() {
        return isInterceptTouch;
    }
}
