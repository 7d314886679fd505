// Stand-in for the Alibaba OpenIM SDK's com.alibaba.tcms.env.EnvManager (not served by any registry): only the members this app calls.
package com.alibaba.tcms.env;

import android.content.Context;

/**
 * Always the online environment.
 */
public class EnvManager {
    private static final EnvManager INSTANCE = new EnvManager();

    public static EnvManager getInstance() {
        return INSTANCE;
    }

    public TcmsEnvType getCurrentEnvType(Context context) {
        return TcmsEnvType.ONLINE;
    }
}
