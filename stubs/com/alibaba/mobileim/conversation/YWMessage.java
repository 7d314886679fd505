// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.conversation.YWMessage (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.conversation;

/**
 * Sub types as the SDK numbers them: 0 text, 8 geo, 66 custom.
 */
public class YWMessage {
    private final int subType;
    private final YWMessageBody body;
    String authorUserId;

    YWMessage(int subType, YWMessageBody body) {
        this.subType = subType;
        this.body = body;
    }

    public YWMessageBody getMessageBody() {
        return body;
    }

    public int getSubType() {
        return subType;
    }

    /**
     * Set when the message enters a conversation, by sending or by receiving it.
     */
    public String getAuthorUserId() {
        return authorUserId;
    }
}
