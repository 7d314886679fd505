package com.lw.laowuclub.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.lw.laowuclub.R;

public class BaseDialog extends Dialog {
    public Window dialogWindow;
    public Context context;

    public BaseDialog(Context context, int viwId) {
        super(context, R.style.DialogStyle);
        this.context = context;
        setCanceledOnTouchOutside(true);
        setContentView(viwId);
        dialogWindow = this.getWindow();
    }

    public void setDialogWidth(int width) {
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width; // 宽度
        dialogWindow.setAttributes(lp);
    }

    public void setDialogHeight(int height) {
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = height; // 高度
        dialogWindow.setAttributes(lp);
    }

    public void setAnima(boolean isBottom) {
        if (isBottom) {
            dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
            dialogWindow.setWindowAnimations(R.style.mDialogBottomAnimation);  //添加动画
        }
    }
}
