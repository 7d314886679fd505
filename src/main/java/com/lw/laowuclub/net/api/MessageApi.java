/*
 * Friend and contact requests: listing, adding, handling and recommending friends. Each passes a
 * single ApiService call, with the RxView, to BaseApi's compose.
 */
package com.lw.laowuclub.net.api;

import android.content.Context;

import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.base.BaseApi;

public class MessageApi extends BaseApi {
    public MessageApi(Context context) {
        super(context);
    }

    /**
     * 好友列表
     */
    public void getFriendsApi(RxView rxView) {
        compose(mApiService.getFriendsApi(), rxView);
    }

    /**
     * 添加好友
     */
    public void postAddFriendApi(String user_id, RxView rxView) {
        compose(mApiService.postAddFriendApi(user_id), rxView);
    }

    /**
     * 处理好友
     */
    public void postHandleFriendApi(String user_id, String status, RxView rxView) {
        // status goes through as the given string; nothing here checks its value.
        compose(mApiService.postHandleFriendApi(user_id, status), rxView);
    }

    /**
     * 新朋友列表
     */
    public void getNewFriendsApi(RxView rxView) {
        compose(mApiService.getNewFriendsApi(), rxView);
    }

    /**
     * 推荐列表
     */
    public void getRecommendApi(RxView rxView) {
        compose(mApiService.getRecommendApi(), rxView);
    }

    /**
     * 手机列表添加好友
     */
    public void postMailListApi(String mobiles, RxView rxView) {
        // All phone numbers travel as one string, so the caller must join several numbers itself.
        compose(mApiService.postMailListApi(mobiles), rxView);
    }

    /**
     * 获取小红点
     */
    public void getRedDotApi(RxView rxView) {
        // Same ApiService call as MainApi.getRedDotApi.
        compose(mApiService.getRedDotApi(), rxView);
    }

}
