/*
 * Asks the user to turn on notifications for the app in a dialog sized to MyData.width. The close
 * image only dismisses, while the ok button dismisses and then calls WindowManagerUtil.goToSet
 * with the dialog's context.
 */
package com.lw.laowuclub.dialog;

import android.app.Activity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.utils.WindowManagerUtil;

/**
 * 提示用户前往设置开启当前程序的通知权限
 */
public class NotNotifiDialog extends BaseDialog {

    public NotNotifiDialog(Activity activity) {
        super(activity, R.layout.dialog_not_notifi);
        ButterKnife.bind(this);
        setDialogWidth(MyData.width);
    }

    @OnClick(R.id.dismiss_img)
    public void dismissClick() {
        this.dismiss();
    }

    @OnClick(R.id.ok_tv)
    public void okClick() {
        this.dismiss();
        // The dialog is dismissed first, so it is already closed when goToSet runs.
        WindowManagerUtil.goToSet(context);
    }
}
