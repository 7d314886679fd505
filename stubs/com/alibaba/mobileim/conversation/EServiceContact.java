// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.conversation.EServiceContact (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.conversation;

public class EServiceContact {
    private final String userId;
    private final int groupId;

    public EServiceContact(String userId, int groupId) {
        this.userId = userId;
        this.groupId = groupId;
    }

    public String getUserId() {
        return userId;
    }
}
