/*
 * Hands over the final text as a String instead of an Editable.
 */
package com.lw.laowuclub.interfaces;

/**
 * 输入框文字改变后的回调，s 是改变后的全部文字
 */
public interface TextWatcherListener {

    void afterTextChanged(String s);
}
