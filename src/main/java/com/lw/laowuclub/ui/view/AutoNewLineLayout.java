/*
 * Flow layout. onMeasure and onLayout walk the visible children with the same wrapping rule: a
 * child that would pass the usable width starts a new row. onMeasure sums the rows to find the
 * size, and onLayout places each child at the running x and y. Both skip GONE children, so those
 * take no room and add no gap.
 */
package com.lw.laowuclub.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new row when the next child does not fit.
 * Children are spaced by a fixed gap in both directions.
 */
public class AutoNewLineLayout extends ViewGroup {
    private int space;

    public AutoNewLineLayout(Context context) {
        this(context, null);
    }

    public AutoNewLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoNewLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The gap is 10dp in pixels, truncated; at density 3 it is 30px.
        space = (int) (10 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit there is never a wrap, so all children sit in one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, lineHeight = 0, height = 0, width = 0;
        boolean hasChild = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // Example with maxWidth 300, children 100 wide and a 30px gap: x goes 0, 130, 260, and
            // the third child (260 + 100 > 300) wraps. The x > 0 test keeps a child wider than the
            // row from leaving an empty row in front of it.
            if (x > 0 && x + w > maxWidth) {
                height += lineHeight + space;
                x = 0;
                lineHeight = 0;
            }
            // Uses x + w rather than the advanced x, so the trailing gap after the last child is
            // not counted in the width.
            width = Math.max(width, x + w);
            x += w + space;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            hasChild = true;
        }
        // Adds the last row without a trailing gap; with no visible child the height stays 0 plus
        // padding.
        if (hasChild) {
            height += lineHeight;
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Must apply exactly the same rule as onMeasure; if the two differ, children land outside
        // the measured height.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                y += lineHeight + space;
                x = 0;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + space;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
