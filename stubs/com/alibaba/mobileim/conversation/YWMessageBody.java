// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.conversation.YWMessageBody (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.conversation;

public class YWMessageBody {
    private final String content;

    YWMessageBody(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
