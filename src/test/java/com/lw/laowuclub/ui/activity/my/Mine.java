package com.lw.laowuclub.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.my.fragment.MyFragment;
import com.lw.laowuclub.ui.dialog.LoadingDialog;

import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.utils.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Test helpers for the My screens: a user logged in as the app stores it, and following the
 * screen a tap started.
 */
public final class Mine {
    private Mine() {
    }

    /** Logs mobile in and stores the session and user_id as LoginActivity does; gives the token. */
    public static String me(String mobile, String realname) throws Exception {
        String token = TestServer.storeSession(mobile);
        SpUtils.put("user_id", uid(token));
        TestServer.call(token, "POST", "user/profile/save", "realname", realname);
        return token;
    }

    /** Another user, with a name. */
    public static String other(String mobile, String realname) throws Exception {
        String token = TestServer.login(mobile);
        TestServer.call(token, "POST", "user/profile/save", "realname", realname);
        return token;
    }

    /** My data as MyFragment passes it on. */
    public static com.lw.laowuclub.net.entity.MyEntity myEntity(String token) throws Exception {
        return new com.google.gson.Gson().fromJson(TestServer.call(token, "GET", "user/my").get("data"),
                com.lw.laowuclub.net.entity.MyEntity.class);
    }

    /** Uploads a file as a multipart part to path, as the app's single-picture uploads do. */
    public static com.google.gson.JsonObject upload(String token, String path, String part) throws Exception {
        okhttp3.RequestBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart(part, "p.png", okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), new byte[]{1, 2, 3}))
                .build();
        okhttp3.Request request = new okhttp3.Request.Builder().url(TestServer.SERVER.getBaseUrl() + path)
                .header("token", token).post(body).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    public static String uid(String token) throws Exception {
        return TestServer.call(token, "GET", "user/my").getAsJsonObject("data").get("uid").getAsString();
    }

    /** Starts the screen from's last tap opened (it must be a cls) and gives it, set up. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Waits until no loading dialog shows (the answers the screen waits for have arrived), letting
     * the delayed dismissals and refresh ends run.
     */
    public static void settle() throws Exception {
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof LoadingDialog && dialog.isShowing()) return false;
            }
            return true;
        });
    }

    /** Opens the main screen's 我的 tab and gives its view once my data has loaded. */
    public static View myTab(MainActivity main, String realname) throws Exception {
        click(main, R.id.my_tab_tv);
        View view = null;
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) view = fragment.getView();
        }
        final View my = view;
        TestServer.await(() -> realname.equals(text(my, R.id.head_name_tv)));
        return my;
    }

    /**
     * Taps a view and lets the main looper run. ButterKnife's click debouncer turns itself back on
     * in a main-looper task, which a test that ended right after a tap leaves undone; it is turned
     * on first.
     */
    public static void click(View view) throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) throws Exception {
        click(activity.findViewById(id));
    }

    public static String text(View parent, int id) {
        return ((android.widget.TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** A small picture file, as a camera or album gives. */
    public static File picture(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
