// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.conversation.YWConversationManager (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.conversation;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The conversation service of one kit: conversations live in memory, one per contact. Listeners
 * and send callbacks are called on the main thread.
 */
public class YWConversationManager implements IYWConversationService {

    /** The conversation services of this process's kits, by their user id: a message sent to one of them is delivered. */
    private static final Map<String, YWConversationManager> MANAGERS = new ConcurrentHashMap<>();

    private final String selfId;
    private final String appKey;
    private final IYWContactService contactService;
    /** Most recently active first. */
    private final List<YWConversation> conversations = new ArrayList<>();
    private final List<IYWP2PPushListener> pushListeners = new CopyOnWriteArrayList<>();
    private final List<IYWConversationUnreadChangeListener> unreadListeners = new CopyOnWriteArrayList<>();

    public YWConversationManager(String selfId, String appKey, IYWContactService contactService) {
        this.selfId = selfId;
        this.appKey = appKey;
        this.contactService = contactService;
        // This in-process registry by user id is how a sent message reaches another kit in this
        // stub; the OpenIM SDK's conversation service exchanges messages through its server, so
        // here nothing crosses processes or devices.
        MANAGERS.put(selfId, this);
    }

    @Override
    public void addP2PPushListener(IYWP2PPushListener listener) {
        pushListeners.add(listener);
    }

    @Override
    public void removeP2PPushListener(IYWP2PPushListener listener) {
        pushListeners.remove(listener);
    }

    @Override
    public void addTotalUnreadChangeListener(IYWConversationUnreadChangeListener listener) {
        unreadListeners.add(listener);
    }

    @Override
    public void removeTotalUnreadChangeListener(IYWConversationUnreadChangeListener listener) {
        unreadListeners.remove(listener);
    }

    @Override
    public synchronized int getAllUnreadCount() {
        int count = 0;
        for (YWConversation conversation : conversations) {
            count += conversation.unreadCount;
        }
        return count;
    }

    @Override
    public synchronized List<YWConversation> getConversationList() {
        List<YWConversation> list = new ArrayList<>();
        for (YWConversation conversation : conversations) {
            if (!conversation.isEmpty()) {
                list.add(conversation);
            }
        }
        return list;
    }

    @Override
    public synchronized YWConversation getConversationByUserId(String userId) {
        for (YWConversation conversation : conversations) {
            if (TextUtils.equals(conversation.getTargetId(), userId)) {
                return conversation;
            }
        }
        YWConversation conversation = new YWConversation(this, userId);
        conversations.add(conversation);
        return conversation;
    }

    @Override
    public void markReaded(YWConversation conversation) {
        synchronized (this) {
            if (conversation.unreadCount == 0) {
                return;
            }
            conversation.unreadCount = 0;
        }
        notifyUnreadChange();
    }

    @Override
    public void deleteConversation(YWConversation conversation) {
        synchronized (this) {
            conversations.remove(conversation);
        }
        notifyUnreadChange();
    }

    @Override
    public void receiveMessage(String fromUserId, final YWMessage message) {
        synchronized (this) {
            YWConversation conversation = getConversationByUserId(fromUserId);
            conversation.add(message, fromUserId);
            conversation.unreadCount++;
            moveToFront(conversation);
        }
        final IYWContact contact = getContact(fromUserId);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (IYWP2PPushListener listener : pushListeners) {
                    listener.onPushMessage(contact, Collections.singletonList(message));
                }
            }
        });
        notifyUnreadChange();
    }

    /**
     * In this stub a send always succeeds: the message is stored, a copy goes to the target's kit
     * only if one was created in this process, and the callback only ever gets onSuccess, whereas
     * the SDK can report a failed send through onError.
     */
    void send(YWConversation conversation, final YWMessage message, final IWxCallback callback) {
        synchronized (this) {
            conversation.add(message, selfId);
            moveToFront(conversation);
        }
        YWConversationManager target = MANAGERS.get(conversation.getTargetId());
        if (target != null && target != this) {
            target.receiveMessage(selfId, new YWMessage(message.getSubType(), message.getMessageBody()));
        }
        if (callback != null) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(message);
                }
            });
        }
    }

    IYWContact getContact(String userId) {
        return contactService.getContactProfileInfo(userId, appKey);
    }

    private void moveToFront(YWConversation conversation) {
        conversations.remove(conversation);
        conversations.add(0, conversation);
    }

    private void notifyUnreadChange() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (IYWConversationUnreadChangeListener listener : unreadListeners) {
                    listener.onUnreadChange();
                }
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
