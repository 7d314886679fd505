/*
 * Runs a login screen where the user enters a phone number, requests a verification code, then
 * submits the number and the code. timeClick validates the number, starts a 60-second countdown on
 * the main-thread Handler and requests the code, while canSendCode blocks repeat requests until
 * the countdown ends. okClick validates both inputs and calls login. On success, login stores the
 * uid and token, saves the IM credentials and the phone, registers push and the IM session, then
 * opens MainTabActivity and finishes. onDestroy removes any pending countdown tick.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient2;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.application.MyApplication;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.LoginData;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.im.LoginHelper;
import com.lw.laowuclub.utils.DateUtils;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.SharedPreferencesUtils;
import com.lw.laowuclub.utils.ToastUtil;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {


    @Bind(R.id.phone_edit)
    EditText phoneEdit;
    @Bind(R.id.code_edit)
    EditText codeEdit;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.ok_tv)
    TextView okTv;
    /**
     * Shown before each network request and dismissed first in each callback, whatever the result
     * code.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set false when a code is requested and only set back to true when the countdown reaches
     * zero.
     */
    private boolean canSendCode = true;
    /**
     * Seconds left; the runnable resets it to 60 at the end so the next request starts a full
     * countdown.
     */
    private int countdown = 60;
    private Handler handler = new Handler();
    /**
     * Reschedules itself every 1000 ms while countdown is positive. Example: the first run
     * decrements 60 to 59 and shows 59, and the 60th run shows 0. The 61st run, one second later,
     * takes the else branch, re-enables sending and restores the label.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countdown > 0) {
                countdown--;
                handler.postDelayed(this, 1000);
                timeTv.setText("重新发送(" + countdown + ")");
            } else {
                canSendCode = true;
                // No postDelayed happens in this branch, so the chain of ticks stops here.
                handler.removeCallbacks(this);
                countdown = 60;
                timeTv.setText("获取验证码");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must come after setContentView because the views are looked up in the inflated layout.
        ButterKnife.bind(this);
        initDialog();
    }

    private void initDialog() {
        loadingDialog = new LoadingDialog(this);
    }

    @OnClick(R.id.time_tv)
    public void timeClick() {
        String phone = phoneEdit.getText().toString();
        // The number must be non-empty, pass DateUtils.isMobileNO and be exactly 11 characters;
        // otherwise a toast appears and nothing is sent.
        if (TextUtils.isEmpty(phone) || !DateUtils.isMobileNO(phone) || phone.length() != 11) {
            ToastUtil.makeToast(LoginActivity.this, "请输入正确手机号");
            return;
        }
        if (canSendCode) {
            canSendCode = false;
            // post runs the first tick at once, so the label switches to the countdown without
            // waiting a second.
            handler.post(countdownTask);
            // The countdown does not depend on the request result; canSendCode stays false until
            // the countdown ends either way.
            requestVerifyCode();
        }

    }

    @OnClick(R.id.phone_lin)
    public void phoneClick() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in, so it needs no call
        // permission.
        Uri data = Uri.parse("tel:" + "4000000000");
        intent.setData(data);
        startActivity(intent);
    }

    @OnClick(R.id.ok_tv)
    public void okClick() {
        String phone = phoneEdit.getText().toString();
        String code = codeEdit.getText().toString();
        // Same phone rules as timeClick, checked again because the field may have been edited
        // after the code was sent.
        if (TextUtils.isEmpty(phone) || !DateUtils.isMobileNO(phone) || phone.length() != 11) {
            ToastUtil.makeToast(LoginActivity.this, "请输入正确手机号");
            return;
        }
        // The code must be at least 4 characters; longer values also pass this check.
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            ToastUtil.makeToast(LoginActivity.this, "请输入正确验证码");
            return;
        }
        login(phone,code);
    }

    private void requestVerifyCode() {
        loadingDialog.show();
        ApiClient2.getInstance(LoginActivity.this).getVerifyCode(phoneEdit.getText().toString(), new ResultCallback() {
            @Override
            public void getResult(String jobj, int code) {
                loadingDialog.dismiss();
                if (code == 200) {
                    ToastUtil.makeToast(LoginActivity.this, "获取验证码成功");
                    // On success the submit button's background changes; okClick itself does not
                    // check whether this happened.
                    okTv.setBackgroundResource(R.drawable.red_corners_bg2);
                } else {
                    ApiErrorHandler.handleError(LoginActivity.this, jobj);
                }
            }
        });
    }

    private void login(final String phone, String code) {
        loadingDialog.show();
        ApiClient2.getInstance(LoginActivity.this).login(phone, code, new ResultCallback() {
            @Override
            public void getResult(String jobj, int code) {
                loadingDialog.dismiss();
                if (code == 200) {
                    ToastUtil.makeToast(LoginActivity.this, "登录成功");
                    // The uid, token and IM credentials used below all come from this parsed
                    // response.
                    LoginData loginData=GsonUtil.fromJSONData(new Gson(),jobj,LoginData.class);
                    //保存uid和token
                    MyData.uid=loginData.getUid();
                    MyData.token=loginData.getToken();
                    // Each value is kept in memory in MyData and also persisted under the keys
                    // token and my_uid.
                    SharedPreferencesUtils.setParam(LoginActivity.this, "token",MyData.token);
                    SharedPreferencesUtils.setParam(LoginActivity.this,"my_uid",MyData.uid);

                    //保存IM账号密码,并登录
                    SharedPreferencesUtils.setParam(LoginActivity.this,"im_id",loginData.getUmeng_id());
                    SharedPreferencesUtils.setParam(LoginActivity.this,"im_psw",loginData.getUmeng_pw());
                    //保存手机号
                    SharedPreferencesUtils.setParam(LoginActivity.this,"phone",phone);

                    //推送
                    MyApplication.getApp().addPushAgent(MyData.uid);
                    //初始化HttpIm
                    LoginHelper.getInstance().initHttpIM(loginData.getUmeng_id());
                    //登录IM
                    LoginHelper.getInstance().loginIm(loginData.getUmeng_id(),loginData.getUmeng_pw());

                    //进入首页
                    Intent intent=new Intent(LoginActivity.this, MainTabActivity.class);
                    startActivity(intent);
                    // finish removes the login screen, so pressing back in MainTabActivity does
                    // not return here.
                    finish();

            }else {
                // Non-200 responses hand the raw body to ApiErrorHandler.
                ApiErrorHandler.handleError(LoginActivity.this,jobj);
            }
        }
    });
}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown from touching timeTv after the activity is destroyed.
        handler.removeCallbacks(countdownTask);
    }
}
