/*
 * A clickable text range that reports its stored text to a listener when clicked. It draws without
 * underline, and in a color resource when one is given.
 */
package com.lw.laowuclub.ui.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lw.laowuclub.app.MyApplication;
import com.lw.laowuclub.interfaces.ClickableSpanListener;

public class LinkSpan extends ClickableSpan {
    private String text;
    private int color;
    private ClickableSpanListener listener;

    public LinkSpan(String text, int color, ClickableSpanListener listener) {
        this.text = text;
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // color is a resource id, not a color value; 0 leaves the paint's current color unchanged.
        if (color!=0) {
            ds.setColor(MyApplication.getContext().getResources().getColor(color));
        }
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // The listener is called without a null check, so it must be set by the time a click
        // arrives.
        listener.onClick(widget, text);
    }
}
