// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.appmonitor.tiptool.DensityUtil (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.appmonitor.tiptool;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
