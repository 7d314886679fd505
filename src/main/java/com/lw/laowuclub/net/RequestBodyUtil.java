/*
 * Builds OkHttp request parts: plain-text fields, and image-file parts whose form field name
 * depends on which public method is called.
 */
package com.lw.laowuclub.net;

import android.text.TextUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestBodyUtil {

    /**
     * 字符串
     */
    public static RequestBody textRequestBody(String str) {
        // A null string is sent as an empty text part, so callers always get a body back.
        if (str == null) {
            str = "";
        }
        return RequestBody.create(MediaType.parse("text/plain"), str);
    }

    /**
     * 图片（多张，字段名 image[]）
     */
    public static MultipartBody.Part imageMultipartBodys(String image) {
        return imageMultipartBody("image[]", image);
    }

    /**
     * 图片（字段名 file）
     */
    public static MultipartBody.Part imageMultipartBody(String image) {
        return imageMultipartBody("file", image);
    }

    private static MultipartBody.Part imageMultipartBody(String name, String image) {
        MultipartBody.Part body = null;
        // A null or empty path leaves the part null. Otherwise the file is labelled image/png
        // whatever its real type, and named by its last path element, e.g. "/x/y/a.jpg" gives
        // "a.jpg".
        if (!TextUtils.isEmpty(image)) {
            File file = new File(image);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
            body = MultipartBody.Part.createFormData(name, file.getName(), requestFile);
        }
        return body;
    }
}
