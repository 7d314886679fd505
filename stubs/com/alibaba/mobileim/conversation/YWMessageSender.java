// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.conversation.YWMessageSender (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.channel.event.IWxCallback;

public interface YWMessageSender {
    void sendMessage(YWMessage message, long timeout, IWxCallback callback);
}
