/*
 * Starts one ApiServer per test JVM when the class first loads, and publishes its base URL in a
 * system property so the app under test sends its requests there. call builds a request from
 * key/value pairs, sends it synchronously and parses the JSON answer. login and storeSession build
 * on call: they request an SMS code, read that code back from the server, and log in. await drives
 * Robolectric's main looper in a polling loop, so that callbacks posted from background threads
 * reach the UI before a condition is checked.
 */
package com.lw.laowuclub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lw.laowuclub.app.AppConstants;
import com.lw.laowuclub.server.ApiServer;
import com.lw.laowuclub.utils.SpUtils;

import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The API server replacement on 127.0.0.1 for the app under test, and waiting for its answers:
 * requests run on RxJava's IO thread and are delivered on the main looper.
 */
public final class TestServer {
    /**
     * The single server shared by every test in the JVM; its base URL feeds both the system
     * property and every request that call builds.
     */
    public static final ApiServer SERVER;
    /**
     * One shared client for all calls; each request runs synchronously on the calling test thread.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    static {
        try {
            // Started in the static block, so a failure here becomes an
            // ExceptionInInitializerError and every later use of TestServer fails.
            SERVER = ApiServer.start(0);
        } catch (java.io.IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        // Set only after the server is up, so the property always names a live address; the app
        // sees it only once something has loaded TestServer.
        System.setProperty("laowuclub.api.url", SERVER.getBaseUrl());
    }

    private TestServer() {
    }

    /** Idles the main looper until the condition holds, for ten seconds at most. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The deadline is checked after the condition, so a condition that is already true returns
        // at once; each round is idle, check, then a 20 ms sleep.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Queued main-looper tasks run first, so results posted from the IO thread are
            // delivered before the condition reads them.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** Logs a user in through the server's SMS code and gives the token (another user's, say). */
    public static String login(String mobile) throws Exception {
        // This request makes the server issue a code; smsCode reads it back afterwards, so the
        // order of the two steps matters.
        call(null, "POST", "user/smscode", "mobile", mobile);
        return call(null, "POST", "user/login", "mobile", mobile, "code", SERVER.smsCode(mobile))
                .getAsJsonObject("data").get("token").getAsString();
    }

    /** Logs a user in through the server's SMS code and stores the session as the app does. */
    public static String storeSession(String mobile) throws Exception {
        String token = login(mobile);
        // The in-memory token is cleared, so only the newly stored preference token and the
        // again-login flag describe the session.
        AppConstants.token = null;
        SpUtils.put("token", token);
        SpUtils.put(AppConstants.KEY_AGAIN_LOGIN, true);
        return token;
    }

    /** Calls the server as a user (token, or null) would, with form fields or query parameters. */
    public static JsonObject call(String token, String method, String path, String... keyValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        HttpUrl.Builder url = HttpUrl.get(SERVER.getBaseUrl() + path).newBuilder();
        // Pairs are read two at a time; a trailing key without a value is ignored, e.g.
        // ("a","1","b") sends only a=1.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // Only "GET" puts the pairs in the query string; any other method string is sent as a
            // POST with a form body.
            if ("GET".equals(method)) url.addQueryParameter(keyValues[i], keyValues[i + 1]);
            else form.add(keyValues[i], keyValues[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(url.build());
        if (token != null) request.header("token", token);
        if (!"GET".equals(method)) request.post(form.build());
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            // The body is parsed whatever the HTTP status; a body that is not a JSON object makes
            // getAsJsonObject throw. The response is closed by try-with-resources.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
