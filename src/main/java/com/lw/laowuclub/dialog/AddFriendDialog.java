/*
 * Shows a contact's avatar, nickname and two verification badges, and lets the user send a friend
 * request. The constructor stores the MailData, binds the views, sizes the dialog to MyData.width
 * and then fills every view in updateView. That order matters because updateView writes to the
 * bound fields. Tapping start_no_tv, which updateView makes visible when is_friend is not 1,
 * closes the dialog and posts the request. A loading dialog covers the network call until its
 * callback returns.
 */
package com.lw.laowuclub.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.api.FriendApi;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.MailData;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.view.CircularImage;

public class AddFriendDialog extends BaseDialog {
    @Bind(R.id.header_img)
    CircularImage headerImg;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.gr_rz_tv)
    TextView grRzTv;
    @Bind(R.id.qy_rz_tv)
    TextView qyRzTv;
    @Bind(R.id.start_ok_tv)
    TextView startOkTv;
    @Bind(R.id.start_no_tv)
    TextView startNoTv;
    /**
     * Supplies every displayed value, and its mobile number is the key for the friend request.
     */
    private MailData mailData;
    private Resources resources;
    /**
     * Created in updateView and shown during addFriend. It is a separate dialog, so the callback
     * can still dismiss it after this dialog has closed.
     */
    private LoadingDialog loadingDialog;

    public AddFriendDialog(Activity activity, MailData mailData) {
        super(activity, R.layout.dialog_add_friend);
        this.mailData = mailData;
        ButterKnife.bind(this);
        setDialogWidth(MyData.width);
        updateView();
    }

    private void updateView() {
        // Both fields are prepared here, so updateView must run before addFriend can show the
        // loading dialog.
        resources = context.getResources();
        loadingDialog = new LoadingDialog(context);
        // 设置显示头像
        com.bumptech.glide.l.a(context).a(mailData.getAvatar()).d().a(headerImg);

        nameTv.setText(mailData.getNickname());
        // 设置好友开启
        if (mailData.getIs_friend() == 1) {
            startOkTv.setVisibility(View.VISIBLE);
        } else {
            startNoTv.setVisibility(View.VISIBLE);
        }
        // 个人认证
        if (mailData.getCertificate().getPerson().equals("1")) {
            grRzTv.setBackgroundResource(R.drawable.red_line_corners_bg);
            grRzTv.setTextColor(resources.getColor(R.color.colorRed));
            DensityUtil.setTextDrawable(context, grRzTv, R.drawable.icon_gr_rz, "个人认证", 0);
        } else {
            grRzTv.setBackgroundResource(R.drawable.grayish_line_corners_bg);
            grRzTv.setTextColor(resources.getColor(R.color.colorGrayishText));
            DensityUtil.setTextDrawable(context, grRzTv, R.drawable.icon_gr_rz_no, "个人未认证", 0);
        }
        // 企业认证
        if (mailData.getCertificate().getCompany().equals("1")) {
            qyRzTv.setBackgroundResource(R.drawable.red_line_corners_bg);
            qyRzTv.setTextColor(resources.getColor(R.color.colorRed));
            DensityUtil.setTextDrawable(context, qyRzTv, R.drawable.icon_qy_rz, "企业认证", 0);
        } else {
            qyRzTv.setBackgroundResource(R.drawable.grayish_line_corners_bg);
            qyRzTv.setTextColor(resources.getColor(R.color.colorGrayishText));
            DensityUtil.setTextDrawable(context, qyRzTv, R.drawable.icon_qy_rz_no, "企业未认证", 0);
        }
    }

    @OnClick(R.id.start_no_tv)
    public void addClick() {
        // The dialog closes before the request starts, so the result is reported by a toast or by
        // the error handler, not inside this dialog.
        dismiss();
        addFriend(mailData.getMobile());
    }

    private void addFriend(String key) {
        loadingDialog.show();
        // The first argument is passed as null, and the contact's mobile number serves as the key.
        FriendApi.getInstance(context).addFriend(null, key, new ResultCallback() {
            @Override
            public void getResult(String result, int status) {
                loadingDialog.dismiss();
                // Only status 200 counts as success. Any other status passes the raw response body
                // to ApiErrorHandler.
                if (status == 200) {
                    ToastUtil.makeToast(context, "添加好友成功");
                } else {
                    ApiErrorHandler.handleError(context, result);
                }
            }
        });
    }
}
