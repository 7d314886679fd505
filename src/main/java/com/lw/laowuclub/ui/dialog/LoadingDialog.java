/*
 * Shows a loading dialog without background dimming, which can be closed after a 100 ms delay.
 */
package com.lw.laowuclub.ui.dialog;

import android.content.Context;
import android.os.Handler;

import com.lw.laowuclub.R;

public class LoadingDialog extends BaseDialog {

    private Handler handler = new Handler();

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                dismiss();
            } catch (Exception e) {
                // ignore
            }
        }
    };

    public LoadingDialog(Context context) {
        super(context, R.layout.dialog_loading);

        dialogWindow.setDimAmount(0f);
    }

    /**
     * Does nothing unless the dialog is showing. Otherwise it schedules the runnable on the
     * handler of the thread that built the dialog, and any exception from dismiss() is swallowed
     * there.
     */
    public void dismissDelayed() {
        if (isShowing()) {
            handler.postDelayed(runnable, 100);
        }
    }
}
