/*
 * Long-press menu for a chat message. It reports the chosen action to the caller's Handler through
 * msg.arg1, 0 for copy and 1 for delete, and then closes; the receiver does the actual copying or
 * deleting.
 */
package com.lw.laowuclub.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.data.MyData;

/**
 * 聊天长按菜单
 */
public class ChatLongDialog extends BaseDialog {
    private Handler handler;

    public ChatLongDialog(Activity activity, Handler handler) {
        super(activity, R.layout.dialog_chat_long);
        // The handler must be non-null, because both click methods send to it without a check.
        this.handler = handler;
        ButterKnife.bind(this);
        setDialogWidth((int) (MyData.width * 0.8f));
    }

    @OnClick(R.id.copy_tv)
    public void copyClick() {
        // arg1 0 means copy, and the receiving Handler must read the same codes.
        Message msg = new Message();
        msg.arg1 = 0;
        handler.sendMessage(msg);
        dismiss();
    }

    @OnClick(R.id.delete_tv)
    public void deleteClick() {
        Message msg = new Message();
        msg.arg1 = 1;
        handler.sendMessage(msg);
        dismiss();
    }
}
