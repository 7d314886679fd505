// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.conversation.IYWConversationService (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.IYWP2PPushListener;

import java.util.List;

public interface IYWConversationService {
    void addP2PPushListener(IYWP2PPushListener listener);

    void removeP2PPushListener(IYWP2PPushListener listener);

    void addTotalUnreadChangeListener(IYWConversationUnreadChangeListener listener);

    void removeTotalUnreadChangeListener(IYWConversationUnreadChangeListener listener);

    int getAllUnreadCount();

    /**
     * Conversations holding at least one message, the most recently active first.
     */
    List<YWConversation> getConversationList();

    /**
     * Creates the one-to-one conversation on first use.
     */
    YWConversation getConversationByUserId(String userId);

    void markReaded(YWConversation conversation);

    void deleteConversation(YWConversation conversation);

    /**
     * A message from another user arrives (there is no server): it is added to that user's
     * conversation as unread, then the P2P push and unread listeners are told.
     */
    void receiveMessage(String fromUserId, YWMessage message);
}
