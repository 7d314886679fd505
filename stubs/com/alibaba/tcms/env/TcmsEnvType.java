// Stand-in for the Alibaba OpenIM SDK's com.alibaba.tcms.env.TcmsEnvType (not served by any registry): only the members this app calls.
package com.alibaba.tcms.env;

public enum TcmsEnvType {
    ONLINE, PRE, TEST
}
