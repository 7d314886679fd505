/*
 * Popup offering share and add-friend actions for one user id. The constructor binds the views and
 * then picks which actions are visible. In ChatActivity only add-friend shows and share is hidden.
 * Elsewhere the divider and add-friend are shown only when the id differs from the stored
 * "user_id". Share opens ShareActivity for the user, and add-friend sends a request through
 * MessageApi while a loading indicator is shown.
 */
package com.lw.laowuclub.ui.pop;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.MessageApi;
import com.lw.laowuclub.ui.activity.home.ShareActivity;
import com.lw.laowuclub.ui.im.ChatActivity;
import com.lw.laowuclub.utils.SpUtils;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.lw.laowuclub.utils.ToastUtils;

/**
 * 功能：人脉 - 分享弹窗
 */

public class ConnectionPopupWindow extends ScalePopupWindow {

    @BindView(R.id.lin) LinearLayout lin;
    @BindView(R.id.add_friend_tv) TextView addFriendTv;
    @BindView(R.id.line) View line;
    @BindView(R.id.share_tv) TextView shareTv;

    private String userId;
    private MessageApi messageApi;


    @OnClick(R.id.share_tv) public void shareClick() {
        dismiss();
        context.startActivity(new Intent(context, ShareActivity.class)
                .putExtra("type", "user")
                .putExtra("uid", userId));
    }

    @OnClick(R.id.add_friend_tv) public void addFriendClick() {
        dismiss();
        sendFriendRequest();
    }

    public ConnectionPopupWindow(Context context, String userId) {
        super(context, R.layout.pop_connection);
        setWrapWidth();
        this.userId = userId;
        // Binding must follow the super call, which supplies contentView, and must precede the
        // visibility checks that use the bound fields.
        ButterKnife.bind(this, contentView);
        if (context instanceof ChatActivity) {
            shareTv.setVisibility(View.GONE);
            addFriendTv.setVisibility(View.VISIBLE);
        } else if (!SpUtils.get("user_id", "").toString().equals(userId)) {
            line.setVisibility(View.VISIBLE);
            addFriendTv.setVisibility(View.VISIBLE);
        }

        setupScale(lin, null);
        messageApi = new MessageApi(this.context);
    }

    @Override
    public void show(View anchor) {
        // Shifts the popup down by the status bar height.
        showWithOffset(anchor, 0, StatusBarUtils.getStatusBarHeight());
    }

    private void sendFriendRequest() {
        messageApi.showLoading();
        messageApi.postAddFriendApi(userId, new RxView() {
            @Override
            public void onResponse(boolean data, Object o, String message) {
                if (data) {
                    ToastUtils.show("申请已发送，待对方同意");
                }
                // The loading indicator is dismissed whether or not the request succeeded; only
                // success shows the toast.
                messageApi.dismissLoading();
            }
        });
    }
}
