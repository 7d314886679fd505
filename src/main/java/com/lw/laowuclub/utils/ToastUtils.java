/*
 * Shows toasts from the application context and keeps the latest one in a static field, so each
 * new toast cancels the previous one. show and cancel hop to the main thread when needed, while
 * inflate runs on the calling thread. Every toast reads the shared gravity and offsets last set by
 * setGravity.
 */
package com.lw.laowuclub.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.lw.laowuclub.app.MyApplication;

/**
 * Toast，任意线程调用都在主线程显示；同一时刻只保留一个
 */
public class ToastUtils {

    /**
     * Written on the main thread through runOnMain, and by inflate on its caller's thread.
     */
    private static Toast toast;
    /**
     * The position is skipped only when all three fields are -1; a single -1 together with other
     * values is passed to setGravity as given.
     */
    private static int gravity = -1;
    private static int xOffset = -1;
    private static int yOffset = -1;

    /**
     * 之后的 Toast 位置；传 -1, -1, -1 恢复默认
     */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void cancel() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                    toast = null;
                }
            }
        });
    }

    /**
     * 以布局为内容显示一个 Toast，返回该布局供调用方填内容（需在主线程调用）
     */
    public static View inflate(int layoutId) {
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(layoutId, null);
        // The previous toast is cancelled before it is replaced, so only one stays on screen.
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(MyApplication.getContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        applyGravity(toast);
        toast.show();
        return view;
    }

    public static void show(final CharSequence text) {
        // Null or empty text returns at once, so no blank toast is shown.
        if (text == null || text.length() == 0) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT);
                applyGravity(toast);
                toast.show();
            }
        });
    }

    private static void applyGravity(Toast t) {
        if (gravity != -1 || xOffset != -1 || yOffset != -1) {
            t.setGravity(gravity, xOffset, yOffset);
        }
    }

    private static void runOnMain(Runnable runnable) {
        // Runs inline on the main thread; from other threads it is posted to the main looper, so
        // the call returns before the toast appears.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
