/*
 * Requests for the post feed, groups, comments, likes, collections, deletion, reports and
 * precise-contact lists. Each method hands one ApiService call plus the caller's RxView to
 * BaseApi's compose and adds no parameters of its own.
 */
package com.lw.laowuclub.net.api;

import android.content.Context;

import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.base.BaseApi;

public class ConnectionApi extends BaseApi {
    public ConnectionApi(Context context) {
        super(context);
    }

    /**
     * 动态列表
     */
    public void getDynamicListApi(int page, String type, String follow, String label, String latest, RxView rxView) {
        // All five filters go to ApiService exactly as given, including empty or null ones.
        compose(mApiService.getDynamicListApi(page, type, follow, label, latest), rxView);
    }

    /**
     * 圈子列表
     */
    public void getGroupListApi(RxView rxView) {
        compose(mApiService.getGroupListApi(), rxView);
    }

    /**
     * 获取圈子详情
     */
    public void getGroupDetailsApi(String id, RxView rxView) {
        compose(mApiService.getGroupDetailsApi(id), rxView);
    }

    /**
     * 动态详情
     */
    public void getDynamicDetailsApi(String id, RxView rxView) {
        compose(mApiService.getDynamicDetailsApi(id), rxView);
    }

    /**
     * 评论列表
     */
    public void getCommentApi(int page, String id, RxView rxView) {
        // The argument order swaps here: ApiService takes id before page.
        compose(mApiService.getCommentApi(id, page), rxView);
    }

    /**
     * 点赞
     */
    public void supportApi(String id, RxView rxView) {
        // Only the target id is sent. Posts and comments use different ApiService calls: this one
        // and postCommentSupportApi.
        compose(mApiService.postSupportApi(id), rxView);
    }

    /**
     * 点赞评论
     */
    public void postCommentSupportApi(String id, RxView rxView) {
        compose(mApiService.postCommentSupportApi(id), rxView);
    }

    /**
     * 发送评论
     */
    public void postSendComment(String target_id, String content,
                                String parent_id, RxView rxView) {
        // The comment fields go through in the order received; parent_id is passed as given.
        compose(mApiService.postSendComment(target_id, content, parent_id), rxView);
    }

    /**
     * 收藏动态
     */
    public void postCollectionApi(String target_id, RxView rxView) {
        compose(mApiService.postCollectionApi(target_id), rxView);
    }

    /**
     * 删除动态
     */
    public void postDeleteApi(String target_id, RxView rxView) {
        compose(mApiService.postDeleteApi(target_id), rxView);
    }

    /**
     * 举报
     */
    public void postReportApi(String target_id, String content, RxView rxView) {
        // The report text goes through as content, next to the target id.
        compose(mApiService.postReportApi(target_id, content), rxView);
    }

    /**
     * 热门圈子
     */
    public void hotCircleListApi(RxView rxView) {
        compose(mApiService.hotCircleListApi(), rxView);
    }

    /**
     * 精准人脉-用户列表
     */
    public void accurateUserListApi(int page, String position, RxView rxView) {
        // The order swaps again: ApiService takes position first, then page.
        compose(mApiService.accurateUserListApi(position, page), rxView);
    }

    /**
     * 精准人脉-人脉列表
     */
    public void accurateConnectionListApi(RxView rxView) {
        compose(mApiService.accurateConnectionListApi(), rxView);
    }

    /**
     * 精准人脉-关注用户
     */
    public void postFollowApi(String user_id, RxView rxView) {
        compose(mApiService.postFollowApi(user_id), rxView);
    }
}
