// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.conversation.YWConversationBody (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.conversation;

public interface YWConversationBody {
}
