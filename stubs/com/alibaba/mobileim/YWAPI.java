// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.YWAPI (not served by any registry): only the members this app calls.
package com.alibaba.mobileim;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.util.WxLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the app key given at init and one kit per user id for the whole process.
 */
public class YWAPI {

    private static String sAppKey;
    private static final Map<String, YWIMKit> sKits = new HashMap<>();

    /**
     * Both init methods only store the key here; the application and the prefix go unused, unlike
     * in the SDK.
     */
    public static void init(Application application, String appKey) {
        sAppKey = appKey;
    }

    public static void aliInit(Application application, String appKey, String prefix) {
        sAppKey = appKey;
    }

    /**
     * An empty appKey falls back to the key given at init.
     */
    public static synchronized Object getIMKitInstance(String userId, String appKey) {
        YWIMKit kit = sKits.get(userId);
        if (kit == null) {
            kit = new YWIMKit(userId, TextUtils.isEmpty(appKey) ? sAppKey : appKey);
            sKits.put(userId, kit);
        }
        return kit;
    }

    public static void enableSDKLogOutput(boolean enable) {
        WxLog.enable(enable);
    }
}
