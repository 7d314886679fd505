/*
 * Grid that asks for all its rows' height unless given an exact one, and routes taps on empty
 * space to an optional listener.
 */
package com.lw.laowuclub.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

import com.lw.laowuclub.interfaces.OnTouchInvalidPositionListener;

/**
 * GridView that measures all its rows, for use inside scrolling parents. A tap on blank space
 * (no cell under the finger) goes to OnTouchInvalidPositionListener when one is set.
 */
public class MyGridView extends GridView {
    private OnTouchInvalidPositionListener listener;

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height is kept; otherwise the grid is as tall as all its rows.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, since the mode
            // takes the top two bits. With AT_MOST, GridView measures all rows instead of one.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only a finger lift is checked, on an enabled grid, at a point where pointToPosition
        // finds no cell.
        if (listener != null && isEnabled() && ev.getActionMasked() == MotionEvent.ACTION_UP
                && pointToPosition((int) ev.getX(), (int) ev.getY()) == INVALID_POSITION) {
            // The grid still sees the UP so its pressed state ends.
            super.onTouchEvent(ev);
            // The listener's return value replaces the grid's own, and that value tells the touch
            // system whether the event was handled.
            return listener.onTouchInvalidPosition();
        }
        return super.onTouchEvent(ev);
    }
}
