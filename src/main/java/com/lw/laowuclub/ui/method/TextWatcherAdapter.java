/*
 * Turns the three TextWatcher callbacks into a single call that receives the full text after each
 * edit.
 */
package com.lw.laowuclub.ui.method;

import android.text.Editable;
import android.text.TextWatcher;

import com.lw.laowuclub.interfaces.TextWatcherListener;

/**
 * TextWatcher that only reports the text after each change.
 */
public class TextWatcherAdapter implements TextWatcher {

    private TextWatcherListener listener;

    public TextWatcherAdapter(TextWatcherListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // toString() gives the listener a String copy, not the live Editable; listener must be
        // non-null, or every edit throws.
        listener.afterTextChanged(s.toString());
    }
}
