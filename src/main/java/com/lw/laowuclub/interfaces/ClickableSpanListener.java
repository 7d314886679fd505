/*
 * Callers get both the tapped view and the span's text, not the span's position.
 */
package com.lw.laowuclub.interfaces;

import android.view.View;

/**
 * 文字中可点击片段的点击回调，data 是被点击的那段文字
 */
public interface ClickableSpanListener {

    void onClick(View view, String data);
}
