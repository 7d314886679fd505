/*
 * Keeps one shared OkHttp client and Retrofit ApiService, both built in the constructor when
 * getInstance first runs. Each request passes headInterceptor, which adds the timestamp and sign
 * query parameters and the token and version headers, and then a body-level logger. The token
 * comes from AppData.token or, when that is empty, from SpUtils, and is then copied into
 * AppData.token. addWebHttpHeaders repeats that token lookup for WebView requests.
 */
package com.lw.laowuclub.net;

import android.text.TextUtils;
import android.util.Log;

import com.lw.laowuclub.app.AppData;
import com.lw.laowuclub.app.MyApplication;
import com.lw.laowuclub.utils.JsonUtils;
import com.lw.laowuclub.utils.SignUtils;
import com.lw.laowuclub.utils.SpUtils;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.lw.laowuclub.utils.TimeUtil;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * retrofit 网络请求管理者
 * 单例模式
 */
public class RetrofitClientManager {

    private static RetrofitClientManager retrofitClient;

    private ApiService apiService;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes of on-disk HTTP cache.
     */
    private final int cacheSize = 10 * 1024 * 1024;
    /**
     * Seconds; used for the connect, read and write timeouts alike.
     */
    private final long TIMEOUT = 15;

    private OkHttpClient okHttpClient;
    private Cache cache;
    private File cacheFile;
    private String versionName;//版本号名

    public RetrofitClientManager() {
        // The cache sits in an lw_cache folder under the external cache directory; every field
        // initHttp reads is set before it runs.
        cacheFile = new File(MyApplication.getContext().getExternalCacheDir().toString(), "lw_cache");
        cache = new Cache(cacheFile, cacheSize);
        versionName = StatusBarUtils.getVersionInfo(MyApplication.getContext())[1];
        //初始化http
        initHttp();
    }


    //获取RetrofitClientManager单例
    public static RetrofitClientManager getInstance() {
        // The lock is taken only while no instance exists, and the second check stops two threads
        // that both saw null from each building a manager.
        if (retrofitClient == null) {
            synchronized (RetrofitClientManager.class) {
                if (retrofitClient == null) {
                    retrofitClient = new RetrofitClientManager();
                }
            }
        }
        return retrofitClient;
    }


    /**
     * 这里可以添加一些公共请求参数
     * 建议请求参数放在body里，一些公共的放在header里
     */
    private Interceptor headInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            // Signing happens only once time_difference is stored. The stored string is parsed as
            // a long and added to the local time, e.g. local 1000 with "-5" stored gives timestamp
            // 995, and sign is computed over the fixed prefix followed by "995".
            if (SpUtils.contains("time_difference")) {
                long time = TimeUtil.getCurrentTime() + Long.parseLong((String) SpUtils.get("time_difference", "0"));
                HttpUrl url = request.url();
                builder.url(url.newBuilder().addQueryParameter("timestamp", time + "")
                        .addQueryParameter("sign", SignUtils.md5Lower("YOUR_SIGN_SALT" + time))
                        .build());
            }

            // With neither an in-memory nor a stored token, the request goes out without a token
            // header.
            if (!TextUtils.isEmpty(AppData.token)) {
                builder.addHeader("token", AppData.token);
            } else {
                if (SpUtils.contains("token")) {
                    AppData.token = (String) SpUtils.get("token", "");
                    builder.addHeader("token", AppData.token);
                }
            }

            if (!TextUtils.isEmpty(versionName)) {
                builder.addHeader("version", versionName);
            }
            return chain.proceed(builder.build());
        }
    };

    /**
     * 日志拦截器：JSON 内容交给 logger 打印，其余走 Log.d
     */
    private HttpLoggingInterceptor httpLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                if (JsonUtils.isJsonValid(message)) {
                    Logger.d((Object) message);
                    Logger.json(message);
                } else {
                    Log.d("#API#==========", message);
                }
            }
        });
        // BODY level passes the headers and full bodies of each request and response to the logger
        // above.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

    private void initHttp() {
        // Application interceptors run in the order added, so the body logger sees the request
        // after headInterceptor has changed it.
        okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS))
                .retryOnConnectionFailure(true)//自动重试
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(headInterceptor)
                .addInterceptor(httpLoggingInterceptor())
                .cache(cache)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                // The API host is a setting (system property "laowuclub.api.url"); the default is the app server.
                .baseUrl(System.getProperty("laowuclub.api.url", "https://www.appserver.example/api/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        apiService = retrofit.create(ApiService.class);
    }


    /**
     * 获取Webview请求的头
     */
    public HashMap<String, String> addWebHttpHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // Only the token is supplied here; with no token in memory or storage the map comes back
        // empty.
        if (!TextUtils.isEmpty(AppData.token)) {
            headers.put("token", AppData.token);
        } else {
            if (SpUtils.contains("token")) {
                AppData.token = (String) SpUtils.get("token", "");
                headers.put("token", AppData.token);
            }
        }
        return headers;
    }


    public ApiService getApiService() {
        return apiService;
    }

}
