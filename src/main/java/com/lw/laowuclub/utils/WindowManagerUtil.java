/*
 * Opens the system's application-details settings page for this app; NEW_TASK lets a non-Activity
 * context, such as the application, start it.
 */
package com.lw.laowuclub.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 系统设置页
 */
public class WindowManagerUtil {

    /**
     * 打开本应用的系统设置页（通知权限在其中开启）
     */
    public static void goToSet(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
