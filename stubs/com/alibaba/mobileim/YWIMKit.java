// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.YWIMKit (not served by any registry): only the members this app calls.
package com.alibaba.mobileim;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactHeadClickListener;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversationManager;
import com.alibaba.mobileim.kit.chat.ChattingFragment;
import com.alibaba.mobileim.login.IYWConnectionListener;
import com.alibaba.mobileim.utility.IMAutoLoginInfoStoreUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One user's IM session: login, contacts, in-memory conversations and the chat page. There is no
 * server, so every call is answered locally; callbacks arrive on the main thread.
 */
public class YWIMKit {

    private final String userId;
    private final String appKey;
    private final ContactService contactService = new ContactService();
    private final IMCore imCore = new IMCore();
    private final LoginService loginService = new LoginService();
    private final YWConversationManager conversationService;

    YWIMKit(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
        conversationService = new YWConversationManager(userId, appKey, contactService);
    }

    public Fragment getChattingFragment(String targetId) {
        return ChattingFragment.newInstance(userId, appKey, targetId);
    }

    /**
     * The contact's group id is dropped here and only its user id reaches the chat page, whereas
     * the SDK's customer-service chat uses the group.
     */
    public Fragment getChattingFragment(EServiceContact contact) {
        return ChattingFragment.newInstance(userId, appKey, contact.getUserId());
    }

    public IYWContactService getContactService() {
        return contactService;
    }

    public IYWConversationService getConversationService() {
        return conversationService;
    }

    public IYWIMCore getIMCore() {
        return imCore;
    }

    public IYWLoginService getLoginService() {
        return loginService;
    }

    /**
     * Stand-in only (there is no IM server): what the server does when this account logs in on
     * another device. The connection listeners hear code -3 on the main thread.
     */
    public void loginElsewhere() {
        imCore.disconnect(-3, "账号在其他设备登录");
    }

    private class LoginService implements IYWLoginService {
        @Override
        public void login(final YWLoginParam param, final IWxCallback callback) {
            // Only empty credentials fail here; any non-empty password is accepted, unlike the
            // SDK, which checks it with the IM server.
            if (param == null || TextUtils.isEmpty(param.getUserId()) || TextUtils.isEmpty(param.getPassword())) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(1, "用户名或密码为空");
                    }
                });
                return;
            }
            IMAutoLoginInfoStoreUtil.save(param.getUserId(), appKey);
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(param.getUserId());
                }
            });
        }

        @Override
        public void logout(final IWxCallback callback) {
            // Logout only reports success here and ends no session, unlike the SDK, which
            // disconnects from the IM server.
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    private static class IMCore implements IYWIMCore {
        private final List<IYWConnectionListener> listeners = new CopyOnWriteArrayList<>();

        @Override
        public void addConnectionListener(IYWConnectionListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeConnectionListener(IYWConnectionListener listener) {
            listeners.remove(listener);
        }

        void disconnect(final int code, final String info) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    for (IYWConnectionListener listener : listeners) {
                        listener.onDisconnect(code, info);
                    }
                }
            });
        }

        @Override
        public long getServerTime() {
            // The device clock stands in for the IM server's time that the SDK reports.
            return System.currentTimeMillis();
        }
    }

    private static class ContactService implements IYWContactService {
        private IYWContactHeadClickListener headClickListener;
        private IYWCrossContactProfileCallback profileCallback;

        @Override
        public void setContactHeadClickListener(IYWContactHeadClickListener listener) {
            headClickListener = listener;
        }

        @Override
        public IYWContactHeadClickListener getContactHeadClickListener() {
            return headClickListener;
        }

        @Override
        public void setCrossContactProfileCallback(IYWCrossContactProfileCallback callback) {
            profileCallback = callback;
        }

        /**
         * The app's profile callback answers first; without an answer the contact shows its id.
         */
        @Override
        public IYWContact getContactProfileInfo(String userId, String appKey) {
            IYWContact contact = profileCallback == null ? null : profileCallback.onFetchContactInfo(userId, appKey);
            return contact != null ? contact : new Contact(userId, appKey);
        }
    }

    private static class Contact implements IYWContact {
        private final String userId;
        private final String appKey;

        Contact(String userId, String appKey) {
            this.userId = userId;
            this.appKey = appKey;
        }

        @Override
        public String getUserId() {
            return userId;
        }

        @Override
        public String getAppKey() {
            return appKey;
        }

        @Override
        public String getShowName() {
            return userId;
        }

        @Override
        public String getAvatarPath() {
            return null;
        }
    }

    private static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
