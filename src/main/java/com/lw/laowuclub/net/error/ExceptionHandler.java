/*
 * Turns any Throwable from a network call into a ResponseThrowable whose message is a user-facing
 * prompt, keeping the original error as its cause. The checks run in order, so the first matching
 * type decides the message.
 */
package com.lw.laowuclub.net.error;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把网络请求中的异常转成给用户看的提示
 */
public class ExceptionHandler {

    public static ResponseThrowable handleException(Throwable e) {
        String message;
        // Both mean the server was never reached: either the host name did not resolve or the
        // connection was refused.
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            message = "网络连接失败，请检查网络";
        } else if (e instanceof InterruptedIOException) {      // SocketTimeoutException and OkHttp's call timeout
            message = "网络连接超时，请稍后重试";
        } else if (e instanceof HttpException) {
            message = "服务器异常(" + ((HttpException) e).code() + ")，请稍后重试";
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            message = "数据解析错误";
        } else {
            // Anything not matched above, including a null-free but unexpected type, gets the
            // generic retry prompt.
            message = "未知错误，请稍后重试";
        }
        return new ResponseThrowable(message, e);
    }

    /**
     * The original error with a user-facing message.
     */
    public static class ResponseThrowable extends Exception {

        public ResponseThrowable(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
