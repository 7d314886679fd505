/*
 * Keeps the single Application instance in a static field so code without a Context can reach it,
 * and starts the IM SDK at launch.
 */
package com.lw.laowuclub.app;

import android.app.Application;
import android.content.Context;

import com.lw.laowuclub.ui.im.ImSdkInitializer;

public class MyApplication extends Application {

    private static MyApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the IM init runs; until onCreate reaches here, app is null and getContext
        // fails.
        app = this;
        //IM SDK初始化
        ImSdkInitializer.initialize(this);
    }

    public static MyApplication getApp() {
        return app;
    }

    public static Context getContext() {
        return app.getApplicationContext();
    }
}
