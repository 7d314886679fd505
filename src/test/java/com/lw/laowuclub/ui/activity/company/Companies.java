package com.lw.laowuclub.ui.activity.company;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lw.laowuclub.TestServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Test data for the company screens, put on the server through its own endpoints. */
final class Companies {
    private Companies() {
    }

    /**
     * ButterKnife drops a click while a previous one's re-enabling runnable waits on the main
     * looper; Robolectric drops that runnable between tests, so a click left at the end of any test
     * would switch off every ButterKnife click after it. Call before a test.
     */
    static void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A tap; the looper then runs, as between a user's taps (ButterKnife drops a second click in the same frame). */
    static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets a user's name, company name and role (user/profile/save). */
    static void profile(String token, String realname, String company, String role) throws Exception {
        TestServer.call(token, "POST", "user/profile/save", "realname", realname, "company_name", company, "role", role);
    }

    /** The user's company (company/detail without id). */
    static JsonObject myCompany(String token) throws Exception {
        return TestServer.call(token, "GET", "company/detail").getAsJsonObject("data");
    }

    /** A real PNG file of one colour. */
    static File png(File dir, String name, int rgb) throws Exception {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        File file = new File(dir, name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Uploads a file as upload/image does and gives the URL the server answers. */
    static String upload(String token, File file) throws Exception {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/png"), file)).build();
        Request request = new Request.Builder().url(TestServer.SERVER.getBaseUrl() + "upload/image")
                .header("token", token).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("data").getAsString();
        }
    }

    /** A finger tap on view, a row of list or a view inside one, as the list's touch listeners see it. */
    static void tap(RecyclerView list, View view) {
        int[] at = new int[2];
        int[] listAt = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        float x = at[0] - listAt[0] + view.getWidth() / 2f;
        float y = at[1] - listAt[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }
}
