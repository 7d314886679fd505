/*
 * Sets an activity's window to resize when the soft keyboard opens and, if asked, makes its root
 * content view inset itself away from the system bars.
 */
package com.lw.laowuclub.utils;

import android.app.Activity;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class ActivityUtils {

    /**
     * 输入框页面：键盘弹出时窗口缩小，底部输入栏在键盘之上；
     * fitStatusBar 为 true 时内容不伸到状态栏下面（内容里没有自己的状态栏留白，如 IM 的聊天页）
     */
    public static void setup(Activity activity, boolean fitStatusBar) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (fitStatusBar) {
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            // The first child of android.R.id.content is the layout given to setContentView; it is
            // null before that, and then only the resize mode is applied.
            View root = content.getChildAt(0);
            if (root != null) {
                root.setFitsSystemWindows(true);
                ViewCompat.requestApplyInsets(root);
            }
        }
    }
}
