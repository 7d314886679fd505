/*
 * Runs the settings screen: a message-receiving toggle, links to the about and opinion screens,
 * and logout. acceptState holds the value to send on the next toggle tap. initView derives it from
 * the receive_msg extra, and each successful server reply flips it. Logout removes stored session
 * keys and clears the in-memory uid and token. It then opens the login screen, signs out of the
 * Hyphenate chat client and calls KillAll.exitApp.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient2;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.application.MyApplication;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.dialog.ConfirmDialog;
import com.lw.laowuclub.utils.KillAll;
import com.lw.laowuclub.utils.MobclickAgentUtil;
import com.lw.laowuclub.utils.SharedPreferencesUtils;
import com.lw.laowuclub.utils.ToastUtil;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.accept_img)
    ImageView acceptImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * "1" asks the server to turn message receiving on and "0" asks it to turn receiving off; a
     * success reply with "1" shows the on icon and stores "0".
     */
    private String acceptState;
    private LoadingDialog loadingDialog;

    private void initView() {
        allTitleNameTv.setText("设置");
        setLeftVisible(this);
        // Prefixing "" turns a missing extra into the text "null", so any value other than "1",
        // including none, counts as not receiving.
        String receiveMsg = "" + getIntent().getStringExtra("receive_msg");
        loadingDialog = new LoadingDialog(this);
        if (!receiveMsg.equals("1")) {
            //显示不接受图片
            acceptImg.setImageResource(R.drawable.icon_accept_no);
            acceptState="1";
        }else{
            acceptState="0";
        }

    }

    @OnClick(R.id.accept_img)
    public void acceptClick() {
        MobclickAgentUtil.setMobclickAgent(this,"d_1004");
        toggleAccept();
    }

    @OnClick(R.id.about_tv)
    public void aboutClick() {
        Intent aboutIntent = new Intent(this, AboutActivity.class);
        startActivity(aboutIntent);
    }

    @OnClick(R.id.opinion_tv)
    public void opinionClick() {
        MobclickAgentUtil.setMobclickAgent(this,"d_1005");
        Intent opinionIntent = new Intent(this, OpinionActivity.class);
        startActivity(opinionIntent);
    }

    @OnClick(R.id.out_tv)
    public void outClick() {
        //退出登录
        ConfirmDialog confirmDialog = new ConfirmDialog(this).setMessageText("确定退出登录?").setCancelText("取消").setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logout2();
            }
        });
        confirmDialog.show();
    }

    private void logout2() {
        MobclickAgentUtil.setMobclickAgent(this,"d_1025");
        // MyData.uid is read by removePushAgent below, so it may only be nulled after that call.
        SharedPreferencesUtils.remove(this, "my_uid");
        SharedPreferencesUtils.remove(this, "token");
        SharedPreferencesUtils.remove(this, "im_id");
        SharedPreferencesUtils.remove(this, "im_psw");
        SharedPreferencesUtils.remove(this, "phone");
        SharedPreferencesUtils.remove(this, "cardRecord");
        SharedPreferencesUtils.remove(this, "search_data");
        MyApplication.getApp().removePushAgent(MyData.uid);
        MyData.uid = null;
        MyData.token = "";
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // The chat logout reports through the callback; only success is logged, and errors and
        // progress are ignored.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.e("=========", "退出环信账号成功");
            }

            @Override
            public void onProgress(int i, String s) {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
        KillAll.exitApp();
    }


    //切换接受消息
    private void toggleAccept() {
        // The loading dialog stays up until the server answers and is dismissed first in the
        // callback, whatever the state.
        loadingDialog.show();
        ApiClient2.getInstance(this).setReceiveMsg(acceptState, new ResultCallback() {
            @Override
            public void getResult(String data, int state) {
                loadingDialog.dismiss();
                // Only state 200 flips acceptState and the icon; any other state leaves both as
                // they were and passes the data to ApiErrorHandler.
                if (state == 200) {
                    if (acceptState.equals("1")) {
                        //开启接受消息
                        ToastUtil.makeToast(SettingActivity.this, "开启接受消息成功");
                        acceptImg.setImageResource(R.drawable.icon_accept_ok);
                        acceptState = "0";
                    } else {
                        ToastUtil.makeToast(SettingActivity.this, "关闭接受消息成功");
                        acceptImg.setImageResource(R.drawable.icon_accept_no);
                        acceptState = "1";
                    }
                } else {
                    ApiErrorHandler.handleError(SettingActivity.this, data);
                }
            }
        });
    }
}
