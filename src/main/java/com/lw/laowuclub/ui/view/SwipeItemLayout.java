/*
 * Lays out a row's content at full width and its menu child past the right edge, and shows the
 * menu by scrolling the whole layout sideways. Both the intercept path and the touch path call
 * onDown, which records the press and decides whether the release should close the row. They also
 * call startDrag, which turns a mostly sideways move past the touch slop into a drag. While
 * dragging, scrollX follows the finger, clamped to 0..menu width. On release a Scroller, stepped
 * by computeScroll, settles the row fully open or fully closed.
 */
package com.lw.laowuclub.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * List row that slides left to reveal a menu. The first child is the row content (full width);
 * the second child is the menu, laid out just right of the content. A drag past half the menu
 * width opens it on release, otherwise it closes. A tap on the content of an open row closes it
 * instead of clicking.
 */
public class SwipeItemLayout extends FrameLayout {
    private boolean swipeEnable = true;
    private int touchSlop;
    private Scroller scroller;
    /**
     * downX and downY anchor the slop test at the press; lastX is the previous x, used to turn
     * each move into a scroll delta.
     */
    private float downX, downY, lastX;
    private boolean dragging;
    /**
     * True when the press landed on the visible content of an open row; the release then closes
     * the row and the content gets no click.
     */
    private boolean closeOnUp;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /**
     * A disabled row closes at once and ignores drags.
     */
    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) {
            scroller.abortAnimation();
            scrollTo(0, 0);
        }
    }

    public void close() {
        smoothScrollTo(0);
    }

    private int menuWidth() {
        // With no second child the width is 0, so startDrag never starts a drag and scrolling
        // stays clamped at 0.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    /**
     * Openness is read only from scrollX; no separate flag is kept.
     */
    private boolean isOpen() {
        return getScrollX() > 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, 0, width, height);
        }
        if (getChildCount() > 1) {
            // The menu starts at x = width, just outside the visible area; scrolling by its width
            // slides it fully into view.
            getChildAt(1).layout(width, 0, width + menuWidth(), height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                // A touch on the content of an open row is kept here so it can close the row.
                if (closeOnUp) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                if (closeOnUp) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a drag has started every move scrolls; a move that first passes the slop
                // starts the drag and scrolls on the same event.
                if (dragging || startDrag(ev)) {
                    // Moving the finger left makes lastX - x positive, so scrollX grows toward
                    // open. Example: menu 200, scrollX 150, finger 80 px left gives 230, clamped
                    // to 200.
                    int x = getScrollX() + (int) (lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
                    lastX = ev.getX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Settles by the midpoint: with a 200 px menu, scrollX 120 opens to 200 and
                    // scrollX 90 closes to 0.
                    smoothScrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0);
                    return true;
                }
                if (closeOnUp) {
                    closeOnUp = false;
                    close();
                    return true;
                }
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming here, so a later
        // move can still start a drag.
        super.onTouchEvent(ev);
        return true;
    }

    private void onDown(MotionEvent ev) {
        downX = lastX = ev.getX();
        downY = ev.getY();
        dragging = false;
        // Stops a running settle so the finger picks up the row where it is.
        scroller.abortAnimation();
        // x + scrollX is the touch in content coordinates; left of the width means content,
        // otherwise menu. Example: width 1000, scrollX 200, touch at 850 maps to 1050, on the
        // menu, so closeOnUp stays false and the menu gets the touch.
        closeOnUp = isOpen() && ev.getX() + getScrollX() < getWidth();
    }

    /**
     * Starts a drag once the finger has moved more sideways than down and past the touch slop.
     */
    private boolean startDrag(MotionEvent ev) {
        if (!dragging && swipeEnable && menuWidth() > 0) {
            float dx = ev.getX() - downX;
            float dy = ev.getY() - downY;
            // Example: slop 16, dx -30, dy 10 starts a drag; dx 20, dy 25 does not, which leaves
            // vertical moves to the list.
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                dragging = true;
                closeOnUp = false;
                lastX = ev.getX();
                if (getParent() != null) {
                    // Stops the parent list from taking the gesture back for vertical scrolling
                    // while the row is being dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Ends the press and pending click or long click of this row.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
        }
        return dragging;
    }

    private void smoothScrollTo(int x) {
        scroller.abortAnimation();
        // Runs 200 ms from the current scrollX to x; computeScroll moves it one frame at a time.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Called while drawing; each frame scrolls to the Scroller's current x and posts another
        // frame until the animation finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }
}
