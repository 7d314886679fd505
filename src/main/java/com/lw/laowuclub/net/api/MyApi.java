/*
 * Exposes one method per server call, each taking an Observable from the shared mApiService and
 * handing it, with the caller's RxView, to the inherited compose, which schedules it, subscribes a
 * response observer and tracks the subscription for later disposal. Most methods pass their
 * arguments straight through. The image uploads first turn local file paths into multipart parts
 * through RequestBodyUtil, and getGongqiuListApi builds a parameter map from only the filters that
 * are set. Results reach the caller only through the RxView callback; no method returns data.
 */
package com.lw.laowuclub.net.api;

import android.content.Context;
import android.text.TextUtils;

import com.lw.laowuclub.net.RequestBodyUtil;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.base.BaseApi;
import com.lw.laowuclub.net.entity.ScreenEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class MyApi extends BaseApi {
    public MyApi(Context context) {
        super(context);
    }

    public void getMyApi(RxView rxView) {
        compose(mApiService.getMyApi(), rxView);
    }

    public void getMyCollectionApi(int page, RxView rxView) {
        compose(mApiService.getMyCollectionApi(page), rxView);
    }

    public void getNoticeApi(int page, RxView rxView) {
        compose(mApiService.getNoticeApi(page), rxView);
    }

    /**
     * The single path becomes one multipart part through RequestBodyUtil.imageMultipartBody;
     * uploadProveCompanyApi and uploadAvatarApi build their parts the same way.
     */
    public void uploadProveIdApi(String path, RxView rxView) {
        compose(mApiService.uploadProveIdApi(RequestBodyUtil.imageMultipartBody(path)), rxView);
    }

    public void uploadProveCompanyApi(String path, RxView rxView) {
        compose(mApiService.uploadProveCompanyApi(RequestBodyUtil.imageMultipartBody(path)), rxView);
    }

    public void proveIdStatusApi(RxView rxView) {
        compose(mApiService.proveIdStatusApi(), rxView);
    }

    public void proveCompanyStatusApi(RxView rxView) {
        compose(mApiService.proveCompanyStatusApi(), rxView);
    }

    public void proveStatusApi(RxView rxView) {
        compose(mApiService.proveStatusApi(), rxView);
    }

    public void getUserBalanceApi(RxView rxView) {
        compose(mApiService.getUserBalanceApi(), rxView);
    }

    public void getBalanceLogListApi(int page, RxView rxView) {
        compose(mApiService.getBalanceLogListApi(page), rxView);
    }

    public void getProfileApi(RxView rxView) {
        compose(mApiService.getProfileApi(), rxView);
    }

    public void postProfileApi(HashMap<String, String> map, RxView rxView) {
        compose(mApiService.postProfileApi(map), rxView);
    }

    public void uploadAvatarApi(String url, RxView rxView) {
        compose(mApiService.uploadAvatarApi(RequestBodyUtil.imageMultipartBody(url)), rxView);
    }

    public void getConnectionDataApi(String userId, RxView rxView) {
        compose(mApiService.getConnectionDataApi(userId), rxView);
    }

    public void postFollowApi(String userId, RxView rxView) {
        compose(mApiService.postFollowApi(userId), rxView);
    }

    public void getViewApi(int page, String userId, RxView rxView) {
        compose(mApiService.getViewApi(page, userId), rxView);
    }

    public void getFansApi(int page, String userId, RxView rxView) {
        compose(mApiService.getFansApi(page, userId), rxView);
    }

    public void getFollowingApi(int page, String userId, RxView rxView) {
        compose(mApiService.getFollowingApi(page, userId), rxView);
    }

    public void postFeedbackApi(String content, List<String> paths, RxView rxView) {
        // Stays null when paths is null, so the service call then receives a null list; an empty
        // paths list instead gives an empty, non-null list.
        List<MultipartBody.Part> part = null;
        if (paths != null) {
            part = new ArrayList<>();
            for (String path : paths) {
                // Each path becomes its own part through imageMultipartBodys, not the
                // imageMultipartBody used by the single-image uploads, and parts keep the order of
                // the list.
                MultipartBody.Part part2 = RequestBodyUtil.imageMultipartBodys(path);
                part.add(part2);
            }
        }
        // content is wrapped as a text request body so it goes in the same multipart request as
        // the images.
        compose(mApiService.postFeedbackApi(RequestBodyUtil.textRequestBody(content), part), rxView);
    }

    /**
     * 切换用户类型
     */
    public void postSwitchApi(String type, RxView rxView) {
        compose(mApiService.postSwitchApi(type), rxView);

    }

    /**
     * 获取标签库
     */
    public void getPublishTagsApi(RxView rxView) {
        compose(mApiService.getPublishTagsApi(), rxView);
    }

    /**
     * 用户工作记录列表
     */
    public void getGonqiuHistoryApi(int page, String is_valid, String type, RxView rxView) {
        compose(mApiService.getGonqiuHistoryApi(page, is_valid, type), rxView);
    }

    /**
     * 用户工作记录列表status标记
     */
    public void getGongqiuHistoryNumberApi(String type, RxView rxView) {
        compose(mApiService.getGongqiuHistoryNumberApi(type), rxView);
    }

    /**
     * 删除招聘需求
     */
    public void deleteGongqiuApi(String id, RxView rxView) {
        compose(mApiService.deleteGongqiuApi(id), rxView);
    }

    /**
     * 重新生效
     */
    public void repeatGongqiuApi(String id, RxView rxView) {
        compose(mApiService.repeatGongqiuApi(id), rxView);
    }

    /**
     * 公共收藏或取消收藏
     */
    public void gongqiuCollectionApi(String recruitment_id, String status, RxView rxView) {
        compose(mApiService.gongqiuCollectionApi(recruitment_id, status), rxView);
    }

    public void getGongqiuCollectionListApi(int id, String tag, RxView rxView) {
        compose(mApiService.getGongqiuCollectionListApi(id, tag), rxView);
    }

    public void getCollectionNumberApi(RxView rxView) {
        compose(mApiService.getCollectionNumberApi(), rxView);
    }

    /**
     * Sends only the filters that are set. page is always present, each string filter is added
     * only when TextUtils.isEmpty finds it neither null nor empty, and the entity's fields are
     * added in groups. Example: page 2, category "A", empty keywords and null entity give the map
     * {page=2, category=A}.
     */
    public void getGongqiuListApi(int id, String tag, String category, String district, ScreenEntity entity, String keywords, String label, RxView rxView) {
        HashMap<String, String> param = new HashMap<>();
        // page is sent as its decimal string, so 1 becomes "1".
        param.put("page", id + "");
        if (!TextUtils.isEmpty(category)) {
            param.put("category", category);
        }
        if (!TextUtils.isEmpty(keywords)) {
            param.put("keywords", keywords);
        }
        if (!TextUtils.isEmpty(label)) {
            param.put("label", label);
        }
        if (!TextUtils.isEmpty(tag)) {
            param.put("tag", tag);
        }
        if (!TextUtils.isEmpty(district)) {
            param.put("district", district);
        }
        if (entity != null) {
            // The min and max bounds depend only on salary_type. They are sent whenever a type is
            // set, even if the bounds themselves are null or empty, and never when it is not.
            if (!TextUtils.isEmpty(entity.getSalary_type())) {
                param.put("salary_type", entity.getSalary_type());
                param.put("xinzi_min", entity.getXinzi_min());
                param.put("xinzi_max", entity.getXinzi_max());
            }
            // Same rule as the salary group: lirun_min and lirun_max travel only with a non-empty
            // fanfei_type.
            if (!TextUtils.isEmpty(entity.getFanfei_type())) {
                param.put("fanfei_type", entity.getFanfei_type());
                param.put("lirun_min", entity.getLirun_min());
                param.put("lirun_max", entity.getLirun_max());
            }
            // Sorting needs both a column and a direction; if only one is set, neither key is
            // sent.
            if (!TextUtils.isEmpty(entity.getSort_column()) && !TextUtils.isEmpty(entity.getSort()) ) {
                param.put("sort_column", entity.getSort_column());
                param.put("sort", entity.getSort());
            }
        }
        // The whole map goes to one service call, so unset filters are absent keys rather than
        // empty values.
        compose(mApiService.getGongqiuListApi(param), rxView);
    }

    public void getIdentityTagsApi(RxView rxView) {
        compose(mApiService.getIdentityTagsApi(), rxView);
    }
}
