// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.conversation.YWConversationType (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.conversation;

public enum YWConversationType {
    P2P, Tribe, SHOP;

    public int getValue() {
        return ordinal();
    }
}
