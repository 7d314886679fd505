/*
 * Wraps a RewritePopupWindow around a layout inflated from a resource id. The window is full
 * width, content height, focusable, closes on outside touches and animates with StylePopAnim.
 * Subclasses use the public fields to reach the window and the inflated view, and show it as a
 * drop-down under a trigger view.
 */
package com.lw.laowuclub.ui.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lw.laowuclub.R;

public class BasePopupWindow {
    public Context context;
    public View contentView;
    public RewritePopupWindow popupWindow;

    public BasePopupWindow(Context c, int id) {
        context = c;
        // The layout is inflated with no parent, so its root layout params are dropped and the
        // window size set next decides width and height.
        contentView = LayoutInflater.from(context).inflate(id, null);
        popupWindow = new RewritePopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.StylePopAnim);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Replaces the full-width default with content width; it applies to later shows of the window.
     */
    protected void setWrapWidth() {
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show(View trigger) {
        popupWindow.showAsDropDown(trigger);
    }

    public void showWithOffset(View trigger, int x, int y) {
        popupWindow.showAsDropDown(trigger, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
