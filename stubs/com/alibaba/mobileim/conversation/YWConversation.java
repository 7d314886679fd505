// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.conversation.YWConversation (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-to-one conversation held in memory by YWConversationManager.
 */
public class YWConversation {
    private final YWConversationManager manager;
    private final String targetId;
    private final List<YWMessage> messages = new ArrayList<>();
    private String latestContent;
    private long latestTime;
    int unreadCount;

    YWConversation(YWConversationManager manager, String targetId) {
        this.manager = manager;
        this.targetId = targetId;
    }

    public YWConversationBody getConversationBody() {
        return new YWP2PConversationBody() {
            @Override
            public IYWContact getContact() {
                return manager.getContact(targetId);
            }
        };
    }

    /**
     * This stub always returns P2P, while the SDK also has tribe and other conversation types.
     */
    public YWConversationType getConversationType() {
        return YWConversationType.P2P;
    }

    public String getLatestContent() {
        return latestContent;
    }

    /**
     * In seconds.
     */
    public long getLatestTime() {
        return latestTime;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public YWMessageSender getMessageSender() {
        return new YWMessageSender() {
            @Override
            public void sendMessage(YWMessage message, long timeout, IWxCallback callback) {
                manager.send(YWConversation.this, message, callback);
            }
        };
    }

    /**
     * Oldest first.
     */
    public synchronized List<YWMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    synchronized void add(YWMessage message, String authorUserId) {
        message.authorUserId = authorUserId;
        messages.add(message);
        latestContent = message.getMessageBody().getContent();
        latestTime = System.currentTimeMillis() / 1000;
    }

    synchronized boolean isEmpty() {
        return messages.isEmpty();
    }

    String getTargetId() {
        return targetId;
    }
}
