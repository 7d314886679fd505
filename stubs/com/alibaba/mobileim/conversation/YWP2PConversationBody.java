// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.conversation.YWP2PConversationBody (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.contact.IYWContact;

public interface YWP2PConversationBody extends YWConversationBody {
    IYWContact getContact();
}
