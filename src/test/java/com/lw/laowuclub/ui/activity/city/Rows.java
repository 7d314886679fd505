package com.lw.laowuclub.ui.activity.city;

import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lw.laowuclub.TestServer;

/**
 * Taps a list row as a finger would (the app's row clicks are touch listeners on the list), and
 * lets ButterKnife clicks through at the start of a test.
 */
public final class Rows {
    private Rows() {
    }

    /** Scrolls the row holding a view with this text into view and taps that view. */
    public static void tap(RecyclerView list, String text) throws Exception {
        View row = null;
        for (int p = 0; p < list.getAdapter().getItemCount() && row == null; p++) {
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(p, 0);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            row = find(list, text);
        }
        if (row == null) throw new AssertionError("no row " + text);
        Rect rect = new Rect(0, 0, row.getWidth(), row.getHeight());
        list.offsetDescendantRectToMyCoords(row, rect);
        float x = rect.exactCenterX();
        float y = rect.exactCenterY();
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        TestServer.await(() -> true);
    }

    /**
     * ButterKnife's click debounce is a static flag set back by a message on the main looper; a
     * test that ends right after a click leaves it off for the next test (its queue is dropped).
     */
    public static void enableClicks() throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
