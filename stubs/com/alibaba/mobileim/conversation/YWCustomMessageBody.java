// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.conversation.YWCustomMessageBody (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.conversation;

public class YWCustomMessageBody extends YWMessageBody {
    private final int transparentFlag;

    YWCustomMessageBody(String content, int transparentFlag) {
        super(content);
        this.transparentFlag = transparentFlag;
    }

    public int getTransparentFlag() {
        return transparentFlag;
    }
}
