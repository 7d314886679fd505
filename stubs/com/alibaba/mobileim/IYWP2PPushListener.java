// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.IYWP2PPushListener (not served by any registry): only the members this app calls.
package com.alibaba.mobileim;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWMessage;

import java.util.List;

public interface IYWP2PPushListener {
    void onPushMessage(IYWContact contact, List<YWMessage> messages);
}
