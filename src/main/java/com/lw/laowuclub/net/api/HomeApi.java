/*
 * Requests for the home screen, city lists, profile, the 汇推 listings and topics, search and
 * personal tailoring. Most methods forward their arguments unchanged to one ApiService call and
 * pass it, with the RxView, to BaseApi's compose. The two 汇推 list methods build a string map of
 * fields instead, and the tailoring post converts its entity with FieldMapUtils.toRequestBodyMap.
 */
package com.lw.laowuclub.net.api;

import android.content.Context;
import android.text.TextUtils;

import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.base.BaseApi;
import com.lw.laowuclub.net.entity.PersonalTailorParamsEntity;
import com.lw.laowuclub.net.entity.ScreenEntity;
import com.lw.laowuclub.utils.FieldMapUtils;

import java.util.HashMap;

public class HomeApi extends BaseApi {
    public HomeApi(Context context) {
        super(context);
    }

    /**
     * 首页banner
     */
    public void getBannerApi(RxView rxView) {
        compose(mApiService.getBannerApi(), rxView);
    }

    /**
     * 首页搜索
     */
    public void postSearchApi(String keywords, RxView rxView) {
        compose(mApiService.postSearchApi(keywords), rxView);
    }

    /**
     * 城市列表
     */
    public void allCityApi(RxView rxView) {
        compose(mApiService.allCityApi(), rxView);
    }

    /**
     * 热门城市
     */
    public void hotCityApi(RxView rxView) {
        compose(mApiService.hotCityApi(), rxView);
    }

    /**
     * 首字母分组城市
     */
    public void initialCityApi(RxView rxView) {
        compose(mApiService.initialCityApi(), rxView);
    }

    /**
     * 提交个人资料
     */
    public void postProfileApi(HashMap<String, String> map, RxView rxView) {
        // The caller's map goes through with no keys added here.
        compose(mApiService.postProfileApi(map), rxView);
    }

    /**
     * 汇推 用户标签
     */
    public void getPublishTagsApi(RxView rxView) {
        compose(mApiService.getPublishTagsApi(), rxView);
    }

    /**
     * 汇推列表（带筛选条件）
     */
    public void getGongqiuListApi(int page, String state, String category, String area, ScreenEntity screenEntity, String keywords, String label, RxView rxView) {
        // Only the fields that were given are sent. page is always put as a decimal string; each
        // optional argument is put only when non-empty.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        if (!TextUtils.isEmpty(category)) {
            params.put("category", category);
        }
        if (!TextUtils.isEmpty(keywords)) {
            params.put("keywords", keywords);
        }
        if (!TextUtils.isEmpty(label)) {
            params.put("label", label);
        }
        // Two arguments change name on the wire: state is sent as tag and area as district.
        if (!TextUtils.isEmpty(state)) {
            params.put("tag", state);
        }
        if (!TextUtils.isEmpty(area)) {
            params.put("district", area);
        }
        // Example: page 2, category "c", state "s" and a null screenEntity give {page="2",
        // category="c", tag="s"}.
        if (screenEntity != null) {
            if (!TextUtils.isEmpty(screenEntity.getSalary_type())) {
                //薪资
                params.put("salary_type", screenEntity.getSalary_type());
                // Only salary_type has to be set. Its min and max are then put as they are, even
                // when empty or null.
                params.put("xinzi_min", screenEntity.getXinzi_min());
                params.put("xinzi_max", screenEntity.getXinzi_max());
            }
            if (!TextUtils.isEmpty(screenEntity.getFanfei_type())) {
                //返费
                params.put("fanfei_type", screenEntity.getFanfei_type());
                // The 返费 filter works the same way: a non-empty fanfei_type also sends lirun_min
                // and lirun_max as they are.
                params.put("lirun_min", screenEntity.getLirun_min());
                params.put("lirun_max", screenEntity.getLirun_max());
            }
            // Sorting is sent only when both the column and the direction are non-empty, never
            // just one of them.
            if (!TextUtils.isEmpty(screenEntity.getSort_column()) && !TextUtils.isEmpty(screenEntity.getSort())) {
                //排序
                params.put("sort_column", screenEntity.getSort_column());
                params.put("sort", screenEntity.getSort());
            }

        }
        // With no filters set the map still holds page, because page is put in every case.
        compose(mApiService.getGongqiuListApi(params), rxView);
    }

    /**
     * 汇推 详情
     */
    public void recruitConfessionDetailApi(String id, RxView rxView) {
        compose(mApiService.recruitConfessionDetailApi(id), rxView);
    }

    /**
     * 汇推 电话收藏
     */
    public void recruitConfessionCollectionApi(String id, String type, RxView rxView) {
        // Calls ApiService.gongqiuCollectionApi and passes type unchanged.
        compose(mApiService.gongqiuCollectionApi(id, type), rxView);
    }

    /**
     * 获取汇推专题列表
     */
    public void getRecruitSpecialListApi(RxView rxView) {
        compose(mApiService.getRecruitSpecialListApi(), rxView);
    }


    /**
     * 汇推专题简介
     */
    public void getRecruitSpecialDetailApi(String id, RxView rxView) {
        compose(mApiService.getRecruitSpecialDetailApi(id), rxView);
    }

    /**
     * 汇推专题列表
     */
    public void getRecruitSpecialDetailListApi(int page, String group_id, RxView rxView) {
        // Reuses the 汇推 list call with a two-key map. group_id is put even when null or empty, and
        // no other filter is sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("group_id", group_id);
        compose(mApiService.getGongqiuListApi(params), rxView);
    }

    /**
     * 首页 大家说
     */
    public void getConfessionIndexApi(RxView rxView) {
        compose(mApiService.getConfessionIndexApi(), rxView);
    }

    /**
     * 首页 客户雷达
     */
    public void getCustomerRadarApi(RxView rxView) {
        compose(mApiService.getCustomerRadarApi(), rxView);
    }

    /**
     * 热门搜索标签
     */
    public void hotSearchApi(RxView rxView) {
        compose(mApiService.hotSearchApi(), rxView);
    }

    /**
     * 搜索招募列表
     */
    public void searchRecruitApi(int page, String keywords, RxView rxView) {
        compose(mApiService.searchRecruitApi(page, keywords), rxView);
    }

    /**
     * 搜索汇推列表
     */
    public void searchConfessionApi(int page, String keywords, RxView rxView) {
        compose(mApiService.searchConfessionApi(page, keywords), rxView);
    }

    /**
     * 搜索动态列表
     */
    public void searchDynamicApi(int page, String keywords, RxView rxView) {
        compose(mApiService.searchDynamicApi(page, keywords), rxView);
    }

    /**
     * 搜索老乌列表
     */
    public void searchUserApi(int page, String keywords, RxView rxView) {
        compose(mApiService.searchUserApi(page, keywords), rxView);
    }

    /**
     * 搜索公司
     */
    public void searchCompanyApi(int page, String keywords, RxView rxView) {
        compose(mApiService.searchCompanyApi(page, keywords), rxView);
    }

    /**
     * app私人定制展示内容
     */
    public void getPersonalTailorApi(RxView rxView) {
        compose(mApiService.getPersonalTailorApi(), rxView);
    }

    /**
     * 提交app私人定制
     */
    public void postPersonalTailorApi(PersonalTailorParamsEntity entity, RxView rxView) {
        // The entity becomes a field map through FieldMapUtils.toRequestBodyMap before it is
        // posted.
        compose(mApiService.postPersonalTailorApi(FieldMapUtils.toRequestBodyMap(entity)), rxView);
    }

    /**
     * 定制列表
     */
    public void getPersonalTailorListApi(int page, RxView rxView) {
        compose(mApiService.getPersonalTailorListApi(page), rxView);
    }
}
