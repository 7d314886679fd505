/*
 * Keeps a process-wide static list of open activities and finishes them all at once or by exact
 * class.
 */
package com.lw.laowuclub.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的 Activity（BaseActivity 创建时加入、销毁时移除）
 */
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();
    /**
     * Static, so an entry stays for the life of the process until removeActivity is called for
     * that activity.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭全部
     */
    public void finishAll() {
        // Loops over a copy, so a removeActivity during the loop cannot break the iteration;
        // activities that are already finishing are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭某个类的全部实例
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Compares the exact runtime class with ==, so subclasses of cls are left open.
            if (activity.getClass() == cls && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用：关闭全部页面
     */
    public void exitApp() {
        finishAll();
    }
}
