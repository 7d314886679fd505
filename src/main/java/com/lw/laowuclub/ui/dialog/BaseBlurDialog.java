/*
 * Builds a full-screen dialog whose background blurs the activity behind it. The shared blur
 * layout is set as content, the blur view is pointed at the host activity's decor view, and the
 * caller's layout is inflated into the frame on top.
 */
package com.lw.laowuclub.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.view.BlurringView;

/**
 * 基础毛玻璃dialog
 */

public class BaseBlurDialog extends BaseDialog {


    public BaseBlurDialog(Context context, int layoutId) {
        super(context, R.layout.dialog_base_blur, R.style.StyleBlurDialog);

        // Translucent status is only available from API 19, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 19) {
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setDialogParamsMatch();

        BlurringView blurringView = (BlurringView) findViewById(R.id.blur_view);
        blurringView.setBlurredView(getTargetView());

        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frame_layout);
        frameLayout.addView(LayoutInflater.from(mContext).inflate(layoutId,null));

    }

    /**
     * Returns null when no Activity is found within four unwraps, for example with an application
     * context.
     */
    protected View getTargetView() {
        View targetView = null;
        Context context = mContext;

        int count = 0;
        while (count < 4 && context != null && !(context instanceof Activity) && context instanceof ContextWrapper) {
            // Unwraps the context at most four times looking for the Activity
            context = ((ContextWrapper) context).getBaseContext();
            count++;
        }
        if (context instanceof Activity) {
            targetView = ((Activity) context).getWindow().getDecorView();
        }
        return targetView;
    }
}
