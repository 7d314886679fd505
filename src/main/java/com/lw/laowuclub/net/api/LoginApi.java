/*
 * Login requests: asking for an SMS code for a mobile number, then logging in with that number and
 * the code.
 */
package com.lw.laowuclub.net.api;

import android.content.Context;

import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.base.BaseApi;

public class LoginApi extends BaseApi {

    public LoginApi(Context context) {
        super(context);
    }

    /**
     * 获取验证码
     */
    public void smsCodeApi(String mobile, RxView rxView) {
        compose(mApiService.postSmsCodeApi(mobile), rxView);
    }

    /**
     * 登录
     */
    public void loginApi(String mobile, String code, RxView rxView) {
        compose(mApiService.postLoginApi(mobile, code), rxView);
    }


}
