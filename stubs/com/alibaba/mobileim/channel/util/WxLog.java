// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.channel.util.WxLog (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.channel.util;

import android.util.Log;

/**
 * Writes to logcat once YWAPI.enableSDKLogOutput(true) has been called.
 */
public class WxLog {
    private static boolean enabled;

    public static void enable(boolean enable) {
        enabled = enable;
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}
