/*
 * Company requests: each method passes the matching ApiService call and the caller's RxView to
 * BaseApi's compose.
 */
package com.lw.laowuclub.net.api;

import android.content.Context;

import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.base.BaseApi;
import com.lw.laowuclub.net.body.CompanyEditBody;
import com.lw.laowuclub.utils.FieldMapUtils;

public class CompanyApi extends BaseApi {
    public CompanyApi(Context context) {
        super(context);
    }


    /**
     * 公司详情
     */
    public void getCompanyDetailApi(String id, RxView rxView) {
        compose(mApiService.getCompanyDetailApi(id), rxView);
    }

    /**
     * 编辑公司
     */
    public void postCompanyEditApi(CompanyEditBody params, RxView rxView) {
        // The edit form is turned into a field map by FieldMapUtils.toRequestBodyMap before
        // sending.
        compose(mApiService.postCompanyEditApi(FieldMapUtils.toRequestBodyMap(params)), rxView);
    }

    /**
     * 公司列表
     */
    public void getCompanyListApi(int page, RxView rxView) {
        compose(mApiService.getCompanyListApi(page), rxView);
    }
}
