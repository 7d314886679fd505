// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.aop.custom.YWSDKGlobalConfig (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.Pointcut;

public class YWSDKGlobalConfig {

    public YWSDKGlobalConfig(Pointcut pointcut) {
    }

    public boolean enableTheTribeAtRelatedCharacteristic() {
        return true;
    }

    public boolean enableAutoLogin() {
        return true;
    }

    public boolean enableBlackList() {
        return true;
    }

    public boolean enableCompressContactHead() {
        return false;
    }

    public boolean enableInputStatus() {
        return false;
    }

    public boolean enableMsgReadStatus() {
        return false;
    }

    public boolean enableConversationDraft() {
        return false;
    }

    public long getReadyProfileReUpdateTimeGap() {
        return 0;
    }
}
