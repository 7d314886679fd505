/*
 * App-wide requests for red-dot status, server time and version info. Each passes one ApiService
 * call, with the caller's RxView, to BaseApi's compose.
 */
package com.lw.laowuclub.net.api;

import android.content.Context;

import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.base.BaseApi;

public class MainApi extends BaseApi {
    public MainApi(Context context) {
        super(context);
    }

    /**
     * 获取小红点
     */
    public void getRedDotApi(RxView rxView) {
        compose(mApiService.getRedDotApi(), rxView);
    }

    /**
     * 获取服务器时间
     */
    public void getServerTimeApi(RxView rxView) {
        compose(mApiService.getServerTimeApi(), rxView);
    }

    /**
     * 版本更新
     */
    public void getVersionApi(RxView rxView) {
        compose(mApiService.getVersionApi(), rxView);
    }
}
