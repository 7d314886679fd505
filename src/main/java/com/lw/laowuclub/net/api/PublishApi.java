/*
 * Sends publish requests through the shared BaseApi pipeline. publishApi packs each text field as
 * a text request body and each image path as a multipart part. postGongqiuApi turns a
 * PublishApiBody into a request-body map through FieldMapUtils. Outcomes are delivered to the
 * given RxView by compose.
 */
package com.lw.laowuclub.net.api;

import android.content.Context;

import com.lw.laowuclub.net.RequestBodyUtil;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.base.BaseApi;
import com.lw.laowuclub.net.body.PublishApiBody;
import com.lw.laowuclub.utils.FieldMapUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class PublishApi extends BaseApi {
    public PublishApi(Context context) {
        super(context);
    }

    public void publishApi(String title, String desc, String category, String district, String uids, List<String> paths, RxView rxView) {
        // Remains null when paths is null, so no image parts are passed; an empty list is passed
        // as an empty list.
        List<MultipartBody.Part> file = null;
        if (paths != null) {
            file = new ArrayList<>();
            for (String url : paths) {
                MultipartBody.Part one = RequestBodyUtil.imageMultipartBodys(url);
                file.add(one);
            }
        }
        compose(mApiService.postPublishApi(RequestBodyUtil.textRequestBody(title), RequestBodyUtil.textRequestBody(desc),
                RequestBodyUtil.textRequestBody(category), RequestBodyUtil.textRequestBody(district), RequestBodyUtil.textRequestBody(uids), file), rxView);
    }

    public void getPublishTagsApi(RxView rxView) {
        compose(mApiService.getPublishTagsApi(), rxView);
    }

    /**
     * 招聘需求发布
     *
     * @param publishApiBody publishApiBody
     * @param rxView         rxView
     */
    public void postGongqiuApi(PublishApiBody publishApiBody, RxView rxView) {
        // Every field mapping is left to FieldMapUtils.toRequestBodyMap, so a field added to
        // PublishApiBody changes what is sent without any edit here.
        compose(mApiService.postGongqiuApi(FieldMapUtils.toRequestBodyMap(publishApiBody)), rxView);
    }
}
