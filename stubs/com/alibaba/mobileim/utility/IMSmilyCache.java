// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.utility.IMSmilyCache (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.utility;

import android.content.Context;

/**
 * No smiley images here: the text is returned as it is.
 */
public class IMSmilyCache {
    private static final IMSmilyCache INSTANCE = new IMSmilyCache();

    public static IMSmilyCache getInstance() {
        return INSTANCE;
    }

    public CharSequence getSmilySpan(Context context, String content, int size, boolean flag) {
        return content;
    }
}
