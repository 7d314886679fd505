/*
 * Keeps one process-wide chat kit and manages its lifecycle. init chooses an app key from the SDK
 * environment type and calls YWAPI.init or aliInit, then builds the kit through initKit only when
 * a saved user id and app key both exist. Every path that creates the kit (init, login2, getIMKit)
 * goes through initKit, so each new kit gets the contact callbacks, the P2P push listener and the
 * connection listener. login2 and logout2 sign in and out of the chat server. A successful logout
 * or a kick-off disconnect sets imKit back to null, after which getIMKit rebuilds it from the
 * saved umeng_id.
 */
package com.lw.laowuclub.ui.im;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWCustomMessageBody;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.login.IYWConnectionListener;
import com.alibaba.mobileim.login.YWPwdType;
import com.alibaba.mobileim.utility.IMAutoLoginInfoStoreUtil;
import com.alibaba.tcms.env.EnvManager;
import com.alibaba.tcms.env.TcmsEnvType;
import com.alibaba.wxlib.util.SysUtil;
import com.lw.laowuclub.app.AppConstants;
import com.lw.laowuclub.app.MyApplication;
import com.lw.laowuclub.ui.activity.register.LoginActivity;
import com.lw.laowuclub.ui.method.PushAliasHelper;
import com.lw.laowuclub.utils.ActivityStack;
import com.lw.laowuclub.utils.SpUtils;
import com.lw.laowuclub.utils.ToastUtils;

import java.util.List;

public class ImManager {

    /**
     * Created at most once through the double-checked lock in getInstance.
     */
    private static ImManager instance;

    /**
     * Null until initKit runs, and reset to null after a successful logout or a kick-off. login2
     * and getIMKit test for null to decide whether to rebuild it.
     */
    private YWIMKit imKit;

    /**
     * The outer null test skips locking once the instance exists. The inner test stops two threads
     * that both saw null from each creating an instance.
     */
    public static ImManager getInstance() {
        if (instance == null) {
            synchronized (ImManager.class) {
                if (instance == null) {
                    instance = new ImManager();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the kit for this user and key, then registers listeners on it. Each register step
     * removes the listener before adding it, so calling initKit again does not attach the same
     * listener twice to a kit.
     */
    public void initKit(String userId, String appKey) {
        imKit = (YWIMKit) YWAPI.getIMKitInstance(userId, appKey);
        UserProfileSampleHelper.setupContactCallbacks();
        registerP2PPushListener();
        registerConnectionListener();
    }

    /**
     * SDK初始化，判断是否使用默认的appkey初始化
     */
    public void init(Application application) {
        // These are the user id and app key the SDK saved for auto-login. If either is empty, the
        // kit is not built here and is created later by login2 or getIMKit.
        String userid = IMAutoLoginInfoStoreUtil.getLoginUserId();
        String appkey = IMAutoLoginInfoStoreUtil.getAppkey();

        TcmsEnvType tcmsEnvType = EnvManager.getInstance().getCurrentEnvType(application);
        // Online and pre-release environments use the saved app key when there is one, and the
        // default key otherwise.
        if (tcmsEnvType == TcmsEnvType.ONLINE || tcmsEnvType == TcmsEnvType.PRE) {
            if (TextUtils.isEmpty(appkey)) {
                YWAPI.init(application, "YOUR_IM_APP_KEY");
            } else {//使用自定义的appkey初始化
                YWAPI.init(application, appkey);
            }
        } else if (tcmsEnvType == TcmsEnvType.TEST) {
            // The test environment reads an app key stored under "app_key" in the default shared
            // preferences, and initialises through aliInit instead of init.
            SharedPreferences preferences = PreferenceManager
                    .getDefaultSharedPreferences(application);
            String test_appkey = preferences.getString("app_key", "");
            if (!TextUtils.isEmpty(test_appkey)) {
                //使用自定义的appkey初始化
                YWAPI.aliInit(application, test_appkey, "cnalichn");
            } else {
                YWAPI.aliInit(application, "YOUR_TEST_IM_APP_KEY", "cnalichn");
            }

        }
        if (!TextUtils.isEmpty(userid) && !TextUtils.isEmpty(appkey)) {
            initKit(userid, appkey);
        }
    }

    /**
     * p2p消息推送监听
     */
    private IYWP2PPushListener p2pPushListener = new IYWP2PPushListener() {
        @Override
        public void onPushMessage(IYWContact contact, List<YWMessage> messages) {
            // Looks at each pushed message, and reads the content only from custom messages (sub
            // type 66) whose body is a YWCustomMessageBody with transparent flag 1. All other
            // messages are passed over.
            for (YWMessage message : messages) {
                if (message.getSubType() == 66) { //自定义消息
                    if (message.getMessageBody() instanceof YWCustomMessageBody) {
                        YWCustomMessageBody body = (YWCustomMessageBody) message.getMessageBody();
                        if (body.getTransparentFlag() == 1) {
                            String messageBody = body.getContent();
                        }
                    }
                }
            }
        }
    };

    /**
     * 注册消息的推送
     */
    private void registerP2PPushListener() {
        // Does nothing when no kit exists yet. Removing before adding keeps a single registration
        // if this runs again.
        if (imKit != null) {
            IYWConversationService conversationService = imKit.getConversationService();
            conversationService.removeP2PPushListener(p2pPushListener);
            conversationService.addP2PPushListener(p2pPushListener);
        }
    }

    /**
     * Only the disconnect event is acted on; the reconnecting and reconnected events are empty.
     */
    private IYWConnectionListener connectionListener = new IYWConnectionListener() {
        @Override
        public void onReConnecting() {

        }

        @Override
        public void onReConnected() {

        }

        @Override
        public void onDisconnect(int code, String info) {
            // On code -3 this clears the push alias, the saved umeng credentials, token and user
            // id, and the in-memory kit, then opens the login screen and finishes the tracked
            // activities. The alias is removed before user_id is deleted because the alias value
            // is read from that same stored user_id.
            if (code == -3) {   //被踢下线
                ToastUtils.show("被踢下线，请重新登录");
                PushAliasHelper.removeAlias((String) SpUtils.get("user_id", ""));//取消推送
                SpUtils.remove("umeng_id");
                SpUtils.remove("umeng_pw");
                SpUtils.remove("token");
                SpUtils.remove("user_id");
                AppConstants.lastTag = null;
                imKit = null;
                Intent intent = new Intent(MyApplication.getContext(), LoginActivity.class);
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getContext().startActivity(intent);
                ActivityStack.getInstance().finishAll();
            }
        }
    };

    private void registerConnectionListener() {
        // Same remove-then-add pattern as the push listener, applied on the kit's IM core.
        imKit.getIMCore().removeConnectionListener(connectionListener);
        imKit.getIMCore().addConnectionListener(connectionListener);
    }

    /**
     * 聊天服务器的登录
     */
    public void login2(String userId, String password) {
        //如果为空的话，就做一次初始化
        if (imKit == null) {
            // Builds a kit with the default app key when none exists, which also registers all
            // listeners on it.
            initKit(userId, "YOUR_IM_APP_KEY");
        }

        SysUtil.setCnTaobaoInit(true);
        // loginParam stays null unless both the user id and the password are non-empty.
        YWLoginParam loginParam = null;
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(password)) {
            loginParam = YWLoginParam.createLoginParam(userId, password);
        }

        if ("YOUR_IM_APP_KEY".equals("cntaobao")
                || "YOUR_IM_APP_KEY".equals("cnhhupan")) {
            loginParam.setServerType(0);
            loginParam.setPwdType(YWPwdType.pwd);
        }
        // Success and error are only written to the log; nothing is reported back to the caller of
        // login2.
        imKit.getLoginService().login(loginParam, new IWxCallback() {
            @Override
            public void onSuccess(Object... arg0) {
                Log.d("onSuccess====", "登录聊天服务器成功！");
            }

            @Override
            public void onError(int arg0, String arg1) {
                Log.e("onError=====", "登录聊天服务器错误======" + arg1);
            }

            @Override
            public void onProgress(int arg0) {

            }
        });
    }

    /**
     * Logs out only when a kit exists. imKit is cleared only in the success callback, so after a
     * failed logout the old kit stays in place.
     */
    public void logout2() {
        if (imKit != null) {
            imKit.getLoginService().logout(new IWxCallback() {
                @Override
                public void onSuccess(Object... arg0) {
                    imKit = null;
                    Log.d("onSuccess====", "登出聊天服务器成功");
                }

                @Override
                public void onError(int arg0, String arg1) {
                    Log.e("onError====", "登出聊天服务器失败" + arg1);
                }

                @Override
                public void onProgress(int arg0) {

                }
            });
        }
    }

    /**
     * Rebuilds the kit lazily from the saved umeng_id with the default app key when it has been
     * cleared. Returns null when there is no kit and no saved id.
     */
    public YWIMKit getIMKit() {
        if (imKit == null && SpUtils.contains("umeng_id")) {
            initKit((String) SpUtils.get("umeng_id", ""), "YOUR_IM_APP_KEY");
        }
        return imKit;
    }
}
