/*
 * Callback getting a success flag, the response data (null on failure) and a message.
 */
package com.lw.laowuclub.net;

/**
 * 网络请求结果回调接口
 */
public interface RxView<T> {

    void onResponse(boolean isSuccess, T t, String message);
}
