// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.utility.IMAutoLoginInfoStoreUtil (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.utility;

/**
 * The last user who logged in, and the app key of that kit; null before any login in this process.
 */
public class IMAutoLoginInfoStoreUtil {
    private static String loginUserId;
    private static String appkey;

    public static void save(String userId, String appKey) {
        loginUserId = userId;
        appkey = appKey;
    }

    public static String getLoginUserId() {
        return loginUserId;
    }

    public static String getAppkey() {
        return appkey;
    }
}
