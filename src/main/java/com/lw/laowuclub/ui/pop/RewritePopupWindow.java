/*
 * PopupWindow that lets a listener intercept dismissal and places drop-downs differently on API
 * level 24. When a dismiss-before listener is set, dismiss() calls it instead of closing the
 * window. postDelayedDismiss reaches PopupWindow's own dismiss after a delay, so it can close the
 * window even with a listener set.
 */
package com.lw.laowuclub.ui.pop;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class RewritePopupWindow extends PopupWindow {

    public interface OnDismissBeforeListener {
        void dismissBefore();
    }

    private OnDismissBeforeListener mOnDismissBefore;

    public RewritePopupWindow(View v, int w, int h, boolean b) {
        super(v, w, h, b);
    }

    public void setOnDismissBeforeListener(OnDismissBeforeListener jsapi) {
        mOnDismissBefore = jsapi;
    }

    @Override
    public void dismiss() {
        // With a listener set, the window stays open; the listener has to close it, for example
        // through postDelayedDismiss.
        if (mOnDismissBefore != null) {
            mOnDismissBefore.dismissBefore();
        } else {
            super.dismiss();
        }
    }

    public void postDelayedDismiss(int time) {
        // time is in milliseconds; the close runs from the content view's message queue.
        getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Calls PopupWindow.dismiss directly, skipping the listener, so it cannot loop
                // back into dismissBefore.
                RewritePopupWindow.super.dismiss();
            }
        }, time);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // On API 24 only, y is the anchor's top in the window plus its height plus yoff, and x is
        // xoff alone: an anchor at y 300, height 100 and yoff 10 gives 410.
        if (Build.VERSION.SDK_INT == 24) {// Android7.0
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, location[1] + anchor.getHeight() + yoff);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Same placement as above with both offsets zero.
        if (Build.VERSION.SDK_INT == 24) {// Android7.0
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight() + 0);
        } else {
            super.showAsDropDown(anchor);
        }
    }
}
