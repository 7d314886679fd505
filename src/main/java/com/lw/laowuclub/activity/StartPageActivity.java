/*
 * Shows a splash page that refreshes the server time offset and, after two seconds, routes the
 * user on. A stored "token" leads to the main tabs, once the IM client is either found logged in
 * (its groups and conversations are loaded) or given a login with stored IM credentials. That
 * route also loads the stored uid and token into `MyData` and registers push. Without a token, the
 * user goes to login if "is_firsts" is stored, or to the welcome page if it is not. Missing IM
 * credentials send a token holder to login instead.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient;
import com.lw.laowuclub.application.MyApplication;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.im.LoginHelper;
import com.lw.laowuclub.utils.DateUtils;
import com.lw.laowuclub.utils.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class StartPageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);
        syncTimeDifference();
        jumpToNextPage();
    }

    private void jumpToNextPage() {
        // The Handler is created on the main thread in `onCreate`, so `run` executes on the UI
        // thread after the 2000 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The presence of the "token" key alone decides whether the user is treated as
                // signed in.
                if (SharedPreferencesUtils.contains(StartPageActivity.this, "token")) {
                    if (LoginHelper.getInstance().isLoggedIn()) {
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                    } else {
                        String imId = SharedPreferencesUtils.getParam(StartPageActivity.this, "im_id", "").toString();
                        String imPsw = SharedPreferencesUtils.getParam(StartPageActivity.this, "im_psw", "").toString();
                        // Missing IM credentials open LoginActivity. MainTabActivity is not
                        // started in this branch.
                        if (TextUtils.isEmpty(imId) || TextUtils.isEmpty(imPsw)) {
                            startActivity(new Intent(StartPageActivity.this, LoginActivity.class));
                            StartPageActivity.this.finish();
                            return;
                        } else {
                            // The flow goes on to the main tabs right after this call.
                            LoginHelper.getInstance().loginIm(imId, imPsw);
                        }
                    }

                    // The stored values are cast to String, so they must have been saved as
                    // strings; `MyData` keeps them in static fields.
                    MyData.uid = (String) SharedPreferencesUtils.getParam(StartPageActivity.this, "my_uid", "");
                    MyData.token = (String) SharedPreferencesUtils.getParam(StartPageActivity.this, "token", "");

                    //开始主View
                    startActivity(new Intent(StartPageActivity.this, MainTabActivity.class));
                    //进行推送
                    MyApplication.getApp().addPushAgent(MyData.uid);

                } else {
                    if (SharedPreferencesUtils.contains(StartPageActivity.this, "is_firsts")) {
                        //开始登录
                        startActivity(new Intent(StartPageActivity.this, LoginActivity.class));
                    } else {
                        startActivity(new Intent(StartPageActivity.this, WelcomeActivity.class));
                    }
                }
                // Reached on every route except missing IM credentials, which finishes and returns
                // earlier.
                StartPageActivity.this.finish();
            }
        }, 2000);

    }

    /**
     * The cached offset is loaded first so `MyData.timeDifference` has a value before the server
     * replies. A 200 reply then replaces it with server time minus local time. Example: server
     * 1,000,500 and local 1,000,000 give 500, stored as "500". A non-200 reply or bad JSON leaves
     * the cached value in place.
     */
    private void syncTimeDifference() {
        if (SharedPreferencesUtils.contains(this, "time_difference")) {
            MyData.timeDifference = Long.parseLong(
                    SharedPreferencesUtils.getParam(this, "time_difference", "").toString());
        }
        ApiClient.getInstance(this).getServerTime(new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                if (code == 200) {
                    try {
                        MyData.timeDifference =
                                new JSONObject(result).getLong("data") - DateUtils.getCurrentTimeMillis();
                        SharedPreferencesUtils.setParam(StartPageActivity.this,
                                "time_difference",
                                MyData.timeDifference + "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
