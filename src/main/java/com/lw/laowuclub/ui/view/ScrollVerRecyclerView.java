/*
 * Lets a RecyclerView sit inside a vertical scroller: when the parent leaves its height open, it
 * measures to the full height of all its rows, and nested scrolling is turned off so the parent
 * scrolls the whole list as one block.
 */
package com.lw.laowuclub.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView placed inside a vertically scrolling parent: it shows all its rows and leaves the
 * scrolling to the parent.
 */
public class ScrollVerRecyclerView extends RecyclerView {

    public ScrollVerRecyclerView(Context context) {
        this(context, null);
    }

    public ScrollVerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollVerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The list is as tall as its content and has nothing of its own to scroll, so it stops
        // sending nested scroll events to the parent.
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // An exact height is kept; otherwise the list is as tall as all its rows.
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            // Integer.MAX_VALUE >> 2 is the largest size that fits a MeasureSpec's size bits, so
            // AT_MOST with it lets the layout manager lay out every row.
            heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
