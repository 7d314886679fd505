/*
 * Shared helpers for screen tests, built on TestServer and Robolectric's main looper. Users and
 * posts are created through the server's real endpoints, and the preference writes copy what the
 * app stores, so a screen started afterwards finds a logged-in session. The UI helpers either act
 * (click, tap, type) and then idle the main looper, or read views after forcing a layout with
 * laidOut, so that rows bound since the last layout exist. The waiting helpers wrap
 * TestServer.await and also move the looper's clock forward, so delayed posts run. Table is a stub
 * content provider whose static rows a test fills through table().
 */
package com.lw.laowuclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lw.laowuclub.app.AppConstants;
import com.lw.laowuclub.ui.dialog.LoadingDialog;
import com.lw.laowuclub.ui.im.ImManager;
import com.lw.laowuclub.utils.SpUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Test helpers shared by every area: taps and clicks as a user makes them, reading what a screen
 * shows, waiting for the app, and users and posts put on the server through its own endpoints.
 */
public final class Ui {
    private Ui() {
    }

    // ---- users and posts on the server ----

    /** Logs mobile in and stores the session and user_id as LoginActivity does, with a name; gives the token. */
    public static String me(String mobile, String realname) throws Exception {
        // storeSession writes the token and the again-login flag; user_id comes from a separate
        // user/my request, and the profile save gives the screen a name to show.
        String token = TestServer.storeSession(mobile);
        SpUtils.put("user_id", uid(token));
        // The answer to the save is not checked, so a failed save shows up only in later
        // assertions.
        TestServer.call(token, "POST", "user/profile/save", "realname", realname);
        return token;
    }

    /** Another user, with a name; gives the token. */
    public static String other(String mobile, String realname) throws Exception {
        String token = TestServer.login(mobile);
        TestServer.call(token, "POST", "user/profile/save", "realname", realname);
        return token;
    }

    /**
     * Needs a valid token because it asks the server; uid(JsonObject) reads a login answer without
     * making a request.
     */
    public static String uid(String token) throws Exception {
        return TestServer.call(token, "GET", "user/my").getAsJsonObject("data").get("uid").getAsString();
    }

    /** Logs a user in on the server (as on another phone): the login answer (uid, umeng_id, token...). */
    public static JsonObject user(String mobile) throws Exception {
        // The same two-step login as TestServer.login, but it keeps the whole data object rather
        // than only the token.
        TestServer.call(null, "POST", "user/smscode", "mobile", mobile);
        return TestServer.call(null, "POST", "user/login", "mobile", mobile, "code", TestServer.SERVER.smsCode(mobile))
                .getAsJsonObject("data");
    }

    /** Logs a user in on this phone as LoginActivity does: the session stored and the IM logged in. */
    public static JsonObject signIn(String mobile) throws Exception {
        JsonObject me = user(mobile);
        // Unlike storeSession, the token is also set in memory, and the login flag and IM
        // credentials are written alongside it.
        AppConstants.token = me.get("token").getAsString();
        SpUtils.put(AppConstants.loginFlagKey, true);
        SpUtils.put("umeng_id", me.get("umeng_id").getAsString());
        SpUtils.put("umeng_pw", me.get("umeng_pw").getAsString());
        SpUtils.put("user_id", me.get("uid").getAsString());
        SpUtils.put("token", me.get("token").getAsString());
        ImManager.getInstance().logout2();   // the user of an earlier test leaves the IM first
        // await(() -> true) idles the main looper once, so the logout's posted work runs before
        // login2 starts; the second call lets the login's callbacks run before the test goes on.
        TestServer.await(() -> true);
        ImManager.getInstance().login2(me.get("umeng_id").getAsString(), me.get("umeng_pw").getAsString());
        TestServer.await(() -> true);
        return me;
    }

    public static String uid(JsonObject user) {
        return user.get("uid").getAsString();
    }

    public static String token(JsonObject user) {
        return user.get("token").getAsString();
    }

    /** The user's profile as user/profile answers it. */
    public static JsonObject profile(String token) throws Exception {
        return TestServer.call(token, "GET", "user/profile").getAsJsonObject("data");
    }

    /** Publishes a need post as the user with token; gives its id. */
    public static String publishNeed(String token, String title, String tag, String district, String xinzi, String lirun) throws Exception {
        // Only title, tag, district, xinzi and lirun vary, and every other field is fixed, so a
        // test can compare exactly the values it passed.
        return id(TestServer.call(token, "POST", "gongqiu/publish", "category", "need", "title", title, "tag", tag,
                "man", "20", "age", "18~45", "district", district, "duration", "2099-12-31", "salary_type", "month",
                "dixin", "2000.0", "xinzi", xinzi, "fanfei_type", "month", "lirun", lirun, "fanfeishichang", "3个月",
                "phone", "13900000000", "content", "包吃住"));
    }

    /** Publishes a supply post as the user with token; gives its id. */
    public static String publishSupply(String token, String tag, String man, String district, String xinzi, String duration) throws Exception {
        // Unlike publishNeed, duration and man come from the caller here, and there is no title
        // field.
        return id(TestServer.call(token, "POST", "gongqiu/publish", "category", "supply", "tag", tag, "man", man,
                "woman", "5", "age", "20~40", "nation", "汉族", "man_location", "510100", "district", district,
                "duration", duration, "salary_type", "day", "xinzi", xinzi, "lirun", "20", "phone", "13900000000",
                "content", "可长期"));
    }

    /** Publishes a text dynamic as the user with token; gives its id. */
    public static String publishDynamic(String token, String content) throws Exception {
        return id(TestServer.call(token, "POST", "weibo/publish", "type", "feed", "content", content));
    }

    /**
     * A failed publish answer without data or id makes this throw a NullPointerException, so the
     * test fails here.
     */
    private static String id(JsonObject answer) {
        return answer.getAsJsonObject("data").get("id").getAsString();
    }

    /** A real PNG file of one colour, width x height. */
    public static File png(File dir, String name, int width, int height, int rgb) throws Exception {
        // TYPE_INT_RGB keeps no alpha, so any alpha byte in rgb is dropped.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Every pixel is set one by one; a 30 x 20 image takes 600 setRGB calls.
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        File file = new File(dir, name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** A black PNG file, width x height, in the temporary folder. */
    public static File png(int width, int height) throws Exception {
        // The pixels of a new BufferedImage start at zero, which is why this image is black with
        // no fill; createTempFile gives every call its own file.
        File file = File.createTempFile("picture", ".png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Uploads a file (a PNG, or else any bytes) as a multipart part "file" to path, as the app's single-file uploads do. */
    public static JsonObject upload(String token, String path, File file) throws Exception {
        // The extension alone decides the type, and endsWith is case-sensitive, so "a.PNG" is sent
        // as octet-stream.
        MediaType type = MediaType.parse(file.getName().endsWith(".png") ? "image/png" : "application/octet-stream");
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(type, file)).build();
        // The token header is always set, so token must not be null, since OkHttp rejects a null
        // header value.
        Request request = new Request.Builder().url(TestServer.SERVER.getBaseUrl() + path)
                .header("token", token).post(body).build();
        // Each upload gets a new client, unlike the shared one in TestServer.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Uploads a file as upload/image does and gives the URL the server answers. */
    public static String upload(String token, File file) throws Exception {
        // data is read as a plain string, so this works only when the answer puts the URL directly
        // in data; an error answer without data throws.
        return upload(token, "upload/image", file).get("data").getAsString();
    }

    // ---- taps and clicks ----

    /** A tap; the looper then runs, as between a user's taps (ButterKnife drops a second click in the same frame). */
    public static void click(View view) {
        // performClick returns false when no click listener ran, which fails the assertion; the
        // idle afterwards lets posted work run.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * A finger tap on view, a row of list or a view inside one, as the list's item touch listeners
     * see it: a moment after the last tap (else a double tap), down and up at its centre; the main
     * looper then runs.
     */
    public static void tap(RecyclerView list, View view) {
        // The clock moves first, so that 400 ms separate this tap from the previous one.
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
        // Starts at the view's centre in its own coordinates, then adds each ancestor's offset up
        // to the list.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // view must sit inside list, otherwise the walk runs past the list and fails on a parent
        // that is not a View.
        for (View v = view; v != list; v = (View) v.getParent()) {
            // Example: a child with left 20 in a row with left 0, inside an unscrolled list, gives
            // x = width/2 + 20.
            x += v.getLeft() + v.getTranslationX() - ((View) v.getParent()).getScrollX();
            y += v.getTop() + v.getTranslationY() - ((View) v.getParent()).getScrollY();
        }
        long now = SystemClock.uptimeMillis();
        // Down and up share one point and are 50 ms apart, so the touch reads as a short tap, not
        // a drag.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        // The events go to the list, not to the view, so the list's item touch listeners see them
        // as they would a real touch.
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at that child index. */
    public static void tap(RecyclerView list, int row) {
        // row is a child index among the laid-out views, not an adapter position.
        tap(list, list.getChildAt(row));
    }

    /** Taps the view with that id inside a list row. */
    public static void tapChild(RecyclerView list, int row, int id) {
        // laidOut runs first, so rows bound since the last layout are children before the lookup.
        tap(list, laidOut(list).getChildAt(row).findViewById(id));
    }

    /** Scrolls the row holding a view with this text into view and taps that view. */
    public static void tap(RecyclerView list, String text) {
        View row = null;
        // Scrolls each adapter position to the top in turn and lays the list out at its current
        // size, stopping at the first pass where the text shows anywhere in the list.
        for (int p = 0; p < list.getAdapter().getItemCount() && row == null; p++) {
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(p, 0);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            // find searches every child, so the match may be in a row other than p.
            row = find(list, text);
        }
        if (row == null) throw new AssertionError("no row " + text);
        // The matching TextView itself is tapped, not its whole row.
        tap(list, row);
    }

    private static View find(View view, String text) {
        // Depth-first, and the first match wins; only the whole text counts, so a partial text
        // never matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types into a text box as the user does. */
    public static void type(View parent, int id, String text) {
        ((TextView) parent.findViewById(id)).setText(text);
    }

    public static void type(Activity activity, int id, String text) {
        // The id is looked up in the whole decor view, so a view in any part of the window is
        // found.
        type(activity.getWindow().getDecorView(), id, text);
    }

    // ---- what a screen shows ----

    /** The view's top edge in its window. */
    public static int y(View view) {
        // Window coordinates include every ancestor's offset and scroll.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    public static String text(View parent, int id) {
        // Throws if no view has the id, or if that view is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** The text of a row's view; null for a row without it (the load-more footer, say). */
    public static String text(RecyclerView list, int row, int id) {
        // A row index past the children gives null as well.
        View view = list.getChildAt(row);
        TextView text = view == null ? null : (TextView) view.findViewById(id);
        return text == null ? null : text.getText().toString();
    }

    /** The texts of that view in every row that has it. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // The list is laid out again on every check of the loop condition; rows without the id are
        // skipped, so an index in the result need not match a child index.
        for (int i = 0; i < laidOut(list).getChildCount(); i++) {
            if (text(list, i, id) != null) {
                texts.add(text(list, i, id));
            }
        }
        return texts;
    }

    /** The texts of a group's children (the chips of a flexbox, say). */
    public static List<String> childTexts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every child must be a TextView, otherwise the cast throws.
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** The row of the list (laid out again) whose view with that id shows text, or null. */
    public static View row(RecyclerView list, int id, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row without that id gives null and is skipped.
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The latest toast, once the main looper has shown it. */
    public static String toast() {
        // The looper is idled first, because showing a toast is posted.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lays the list out again on a tall screen, so rows bound since the last layout are there. */
    public static RecyclerView laidOut(RecyclerView list) {
        // A list taller than 40000 px at a width of 1080 still leaves rows out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list;
    }

    /** The intent from's last tap started, which must be for a cls. */
    public static Intent started(Activity from, Class<?> cls) {
        // getNextStartedActivity consumes the intent, so a second call gives the next one; if
        // nothing was started, intent is null and the assertion line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the screen from's last tap opened (it must be a cls) and gives it, set up. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        shadowOf(Looper.getMainLooper()).idle();   // a dialog's tap starts it once the dialog has gone
        // setup takes the activity through create, start and resume with the started intent.
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    /**
     * A content provider of the device (contacts, the gallery...) for a test: it answers every
     * query with the rows the test puts in, under the columns given or else the ones asked for.
     */
    public static class Table extends ContentProvider {
        /**
         * Static, so every provider instance and every later test share these until table() resets
         * them.
         */
        static String[] columns;
        static final List<Object[]> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // With no columns set and a null projection, MatrixCursor has no column names and
            // fails.
            MatrixCursor cursor = new MatrixCursor(columns != null ? columns : projection);
            for (Object[] row : ROWS) {
                // Each row's length must match the column count, otherwise addRow throws
                // IllegalArgumentException.
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Serves a Table at authority (with those columns, or none for the ones a query asks); gives its rows to fill. */
    public static List<Object[]> table(String authority, String... columns) {
        // No columns means each query's own projection is used.
        Table.columns = columns.length == 0 ? null : columns;
        Table.ROWS.clear();
        Robolectric.setupContentProvider(Table.class, authority);
        // The live list is returned, and query reads it every time, so rows added after this call
        // still appear.
        return Table.ROWS;
    }

    // ---- waiting ----

    /** TestServer.await, moving the main looper's clock on by 100 ms a round (for delayed refreshes). */
    public static void await(Callable<Boolean> condition) throws Exception {
        TestServer.await(() -> {
            // On top of TestServer.await's idle, each round moves the clock 100 ms, so a post
            // delayed by one second runs within about ten rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    /**
     * Waits until no loading dialog shows (the answers the screen waits for have arrived), letting
     * the delayed dismissals and refresh ends run.
     */
    public static void settle() throws Exception {
        TestServer.await(() -> {
            // Each round moves the clock 300 ms, enough for delayed dismissals to run between
            // checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // The list also keeps dialogs shown earlier, so only one that is still showing counts
            // as loading.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof LoadingDialog && dialog.isShowing()) return false;
            }
            // This is also true when no loading dialog has been shown yet, so settle can return in
            // its first round.
            return true;
        });
    }

    /**
     * True once the list shows its load-more end row or its empty view: every page is in, no
     * request is pending. The clock then moves on a second, so the refresh header has closed and a
     * next refresh can start.
     */
    public static boolean ended(RecyclerView list) {
        // The check runs twice, before and after a second of clock, so a request that starts in
        // that second makes the result false.
        if (settled(laidOut(list))) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return settled(laidOut(list));
        }
        return false;
    }

    private static boolean settled(RecyclerView list) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The empty view counts only when the data is empty and the view is visible.
        if (adapter.getData().isEmpty() && adapter.getEmptyView() != null && adapter.getEmptyView().getVisibility() == View.VISIBLE) {
            return true;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            // Any row holding a visible footer view with this id counts as the end.
            View end = list.getChildAt(i).findViewById(R.id.load_more_load_end_view);
            if (end != null && end.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }
}
