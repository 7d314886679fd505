package com.lw.laowuclub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonParser;
import com.lw.laowuclub.app.AppConstants;
import com.lw.laowuclub.server.ApiServer;
import com.lw.laowuclub.utils.SpUtils;

import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The API server replacement on 127.0.0.1 for the app under test, and waiting for its answers:
 * requests run on RxJava's IO thread and are delivered on the main looper.
 */
public final class TestServer {
    public static final ApiServer SERVER;

    static {
        try {
            SERVER = ApiServer.start(0);
        } catch (java.io.IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("laowuclub.api.url", SERVER.getBaseUrl());
    }

    private TestServer() {
    }

    /** Idles the main looper until the condition holds, for ten seconds at most. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** Logs a new user in through the server's SMS code and stores the session as the app does. */
    public static String storeSession(String mobile) throws Exception {
        OkHttpClient client = new OkHttpClient();
        post(client, "user/smscode", new FormBody.Builder().add("mobile", mobile).build());
        String body = post(client, "user/login", new FormBody.Builder()
                .add("mobile", mobile).add("code", SERVER.smsCode(mobile)).build());
        String token = JsonParser.parseString(body).getAsJsonObject()
                .getAsJsonObject("data").get("token").getAsString();
        AppConstants.token = null;
        SpUtils.put("token", token);
        SpUtils.put(AppConstants.KEY_AGAIN_LOGIN, true);
        return token;
    }

    private static String post(OkHttpClient client, String path, FormBody body) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(SERVER.getBaseUrl() + path).post(body).build()).execute()) {
            return response.body().string();
        }
    }
}
