/*
 * Uploads an image through the shared compose pipeline and downloads an APK by streaming the
 * response body straight into a local file. The download uses its own observer in place of the
 * standard response handling. Success and failure both end in a single RxView.onResponse call
 * carrying a flag, the file or null, and a message, and failures also show a toast.
 */
package com.lw.laowuclub.net.api;

import android.content.Context;

import com.lw.laowuclub.net.RequestBodyUtil;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.base.BaseApi;
import com.lw.laowuclub.net.error.ExceptionHandler;
import com.lw.laowuclub.utils.FileUtils;
import com.lw.laowuclub.utils.ToastUtils;

import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class UploadDownFileApi extends BaseApi {
    public UploadDownFileApi(Context context) {
        super(context);
    }

    /**
     * 图片上传
     *
     * @param url      图片地址
     * @param rxView rxView
     */
    public void uploadImageApi(String url, RxView rxView) {
        compose(mApiService.uploadImageApi(RequestBodyUtil.imageMultipartBody(url)), rxView);
    }

    /**
     * version only picks the target file through FileUtils.getApkFile; url is the address handed
     * to the service.
     */
    public void downloadApk(final String version, String url, final RxView rxView) {
        compose(mApiService.downloadApk(url), new DisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    File file = FileUtils.getInstance().getApkFile(version);
                    // Copies in 1 KB chunks, so a 2,500-byte body takes three reads of 1024, 1024
                    // and 452 bytes.
                    byte[] bytes = new byte[1024];
                    InputStream inputStream = responseBody.byteStream();
                    FileOutputStream outputStream = new FileOutputStream(file);
                    int len = 0;
                    // read returns -1 at end of stream, which ends the loop; a read of 0 would end
                    // it too.
                    while ((len = inputStream.read(bytes)) > 0) {
                        outputStream.write(bytes, 0, len);
                    }
                    // The callback fires only after the whole body has been written, so the caller
                    // gets a complete file.
                    rxView.onResponse(true, file, "下载完成");
                    outputStream.close();
                    inputStream.close();
                } catch (Exception e) {
                    String msg = ExceptionHandler.handleException(e).getMessage();
                    ToastUtils.show(msg);
                    rxView.onResponse(false, null, msg);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                String msg = ExceptionHandler.handleException(e).getMessage();
                ToastUtils.show(msg);
                rxView.onResponse(false, null, msg);
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
