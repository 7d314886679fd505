/*
 * Base for the app's dialogs. It sets the style and content layout, closes on outside touch, and
 * keeps the context and window so that subclasses can size, position and animate the window and
 * start activities from the dialog's context.
 */
package com.lw.laowuclub.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lw.laowuclub.R;

public class BaseDialog extends Dialog {
    public Context mContext;
    /**
     * Set once the content view exists; the size and animation helpers assume it is non-null.
     */
    public Window dialogWindow;

    public BaseDialog(Context context, int layoutId) {
        this(context, layoutId, R.style.StyleDialog);
    }

    public BaseDialog(Context context, int layout, int style) {
        super(context, style);
        this.mContext = context;
        setCanceledOnTouchOutside(true);
        setContentView(layout);
        dialogWindow = this.getWindow();
    }

    public void setDialogParamsMatch() {
        // Each setter reads the current attributes and writes them back, so width and height
        // changes made separately are kept.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

    }

    public void setDialogWidth(int width) {
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width;
        dialogWindow.setAttributes(lp);
    }

    public void setDialogHeight(int height) {
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = height;
        dialogWindow.setAttributes(lp);
    }

    public void setBottomAnimation() {
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.StyleBottomAnimation);
    }

    protected void startActivityClass(Class<?> cls) {
        mContext.startActivity(new Intent(mContext, cls));
    }

    protected void startActivityClass(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        // A null bundle starts the activity without extras.
        if (bundle != null) intent.putExtras(bundle);
        mContext.startActivity(intent);
    }


}
