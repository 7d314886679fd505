package com.lw.laowuclub.ui.activity.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lw.laowuclub.TestServer;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Test helpers for need and supply posts: publishing through the server's own endpoint, and
 * waiting while the main looper's clock moves on (the lists start through delayed auto-refreshes).
 */
public final class Gongqiu {
    private Gongqiu() {
    }

    /** Publishes a need post as the user with token; gives its id. */
    public static String publishNeed(String token, String title, String tag, String district, String xinzi, String lirun) throws Exception {
        return id(TestServer.call(token, "POST", "gongqiu/publish", "category", "need", "title", title, "tag", tag,
                "man", "20", "age", "18~45", "district", district, "duration", "2099-12-31", "salary_type", "month",
                "dixin", "2000.0", "xinzi", xinzi, "fanfei_type", "month", "lirun", lirun, "fanfeishichang", "3个月",
                "phone", "13900000000", "content", "包吃住"));
    }

    /** Publishes a supply post as the user with token; gives its id. */
    public static String publishSupply(String token, String tag, String man, String district, String xinzi, String duration) throws Exception {
        return id(TestServer.call(token, "POST", "gongqiu/publish", "category", "supply", "tag", tag, "man", man,
                "woman", "5", "age", "20~40", "nation", "汉族", "man_location", "510100", "district", district,
                "duration", duration, "salary_type", "day", "xinzi", xinzi, "lirun", "20", "phone", "13900000000",
                "content", "可长期"));
    }

    private static String id(JsonObject answer) {
        return answer.getAsJsonObject("data").get("id").getAsString();
    }

    /** TestServer.await, moving the main looper's clock on by 100 ms a round. */
    public static void await(Callable<Boolean> condition) throws Exception {
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    /** The text of a row's view; null for a row without it (the load-more footer, say). */
    public static String text(RecyclerView list, int row, int id) {
        View view = list.getChildAt(row);
        TextView text = view == null ? null : (TextView) view.findViewById(id);
        return text == null ? null : text.getText().toString();
    }

    /** The texts of that view in every row that has it. */
    public static java.util.List<String> texts(RecyclerView list, int id) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < laidOut(list).getChildCount(); i++) {
            if (text(list, i, id) != null) {
                texts.add(text(list, i, id));
            }
        }
        return texts;
    }

    /**
     * True once the list shows its load-more end row or its empty view: every page is in, no
     * request is pending. The clock then moves on a second, so the refresh header has closed and a
     * next refresh can start.
     */
    public static boolean ended(RecyclerView list) {
        if (settled(laidOut(list))) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return settled(laidOut(list));
        }
        return false;
    }

    private static boolean settled(RecyclerView list) {
        com.chad.library.adapter.base.BaseQuickAdapter adapter = (com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter();
        if (adapter.getData().isEmpty() && adapter.getEmptyView() != null && adapter.getEmptyView().getVisibility() == View.VISIBLE) {
            return true;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View end = list.getChildAt(i).findViewById(com.lw.laowuclub.R.id.load_more_load_end_view);
            if (end != null && end.getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /** Taps a list row as a finger would (down and up at its centre), apart from the last tap. */
    public static void tap(RecyclerView list, int row) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));   // no double tap
        View view = list.getChildAt(row);
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into a form row's edit box as the user does (the row keeps what it hears while focused). */
    public static void type(RecyclerView list, int row, String text) {
        android.widget.EditText edit = (android.widget.EditText) laidOut(list).getChildAt(row).findViewById(com.lw.laowuclub.R.id.edit_text);
        edit.requestFocus();
        edit.setText(text);
    }

    /** Taps a form row that opens a picker dialog, and confirms the picker's first choice. */
    public static void pick(RecyclerView list, int row) {
        tap(laidOut(list), row);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(com.lw.laowuclub.R.id.ok_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view and lets the main looper run what the click posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest toast, once the main looper has shown it. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view with that id inside a list row. */
    public static void tapChild(RecyclerView list, int row, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View rowView = laidOut(list).getChildAt(row);
        View child = rowView.findViewById(id);
        float x = rowView.getLeft() + 1, y = rowView.getTop() + 1;
        for (View v = child; v != rowView; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out again, so rows bound since the last layout are there. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list;
    }
}
