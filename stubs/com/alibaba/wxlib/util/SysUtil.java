// Stand-in for the Alibaba OpenIM SDK's com.alibaba.wxlib.util.SysUtil (not served by any registry): only the members this app calls.
package com.alibaba.wxlib.util;

/**
 * The app runs in one process here, so every caller is in the main process.
 */
public class SysUtil {
    private static boolean cnTaobaoInit;

    public static boolean isMainProcess() {
        return true;
    }

    public static void setCnTaobaoInit(boolean init) {
        cnTaobaoInit = init;
    }
}
