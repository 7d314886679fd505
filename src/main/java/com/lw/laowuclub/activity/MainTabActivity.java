/*
 * Hosts the app's four bottom tabs and connects them to chat, push, update and screenshot events.
 * onCreate binds the views and builds the tabs through initTabs, which also registers the contact,
 * push and screenshot listeners. It then adds the chat message listener and, when on Wi-Fi, checks
 * for a newer version. Incoming chat and command messages update preference flags and the red dot
 * on the "me" tab, and refreshMessages recalculates the unread badge and refreshes the messages
 * tab on the UI thread. An update check may start DownloadThread, whose installHandler marks the
 * package as downloaded and shows the install dialog; onDestroy stops the screenshot listener and
 * removes the chat listeners.
 */
package com.lw.laowuclub.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient;
import com.lw.laowuclub.api.ApiClient2;
import com.lw.laowuclub.application.MyApplication;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.MyAuthenticationData;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.data.VersionData;
import com.lw.laowuclub.dialog.NotNotifiDialog;
import com.lw.laowuclub.dialog.ScreenShotDialog;
import com.lw.laowuclub.dialog.UpdateDialog2;
import com.lw.laowuclub.fragment.Tab1Fragment;
import com.lw.laowuclub.fragment.Tab2Fragment;
import com.lw.laowuclub.fragment.Tab3Fragment;
import com.lw.laowuclub.fragment.Tab4Fragment;
import com.lw.laowuclub.im.LoginHelper;
import com.lw.laowuclub.im.activity.ChatActivity;
import com.lw.laowuclub.utils.DateUtils;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.KillAll;
import com.lw.laowuclub.utils.RxPermissionsUtils;
import com.lw.laowuclub.utils.ScreenShotListenManager;
import com.lw.laowuclub.utils.SharedPreferencesUtils;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.utils.WindowManagerUtil;
import com.lw.laowuclub.view.TabFragmentHost;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 主页面底部导航栏
 */
public class MainTabActivity extends FragmentActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and set back to null by ButterKnife.unbind in
     * onDestroy.
     */
    @Bind(R.id.fragment_tab_host)
    public TabFragmentHost fragmentTabHost;
    private LayoutInflater inflater;
    @Bind(R.id.main_linear_layout)
    public LinearLayout mainLinearLayout;
    /**
     * Assigned in createTabView for tab position 3, so it stays null until initTabs has run.
     */
    public View redDotView;
    /**
     * Each title is both the tab label and the tab tag. refreshContactList and refreshMessages
     * find the messages fragment with getFragment(tabTitles[2]), so the order here must match
     * tabIcons and fragmentClasses.
     */
    private String[] tabTitles = new String[]{"招人", "资讯", "消息", "我的"};
    private int[] tabIcons = new int[]{R.drawable.selector_tab1_img,
            R.drawable.selector_tab2_img, R.drawable.selector_tab3_img, R.drawable.selector_tab4_img};
    /**
     * Static and assigned in createTabView for tab position 2. updateUnreadBadge uses it directly,
     * so that method may only run after initTabs has created the tab views.
     */
    public static TextView unreadCountView;      //消息底部角标
    private Class fragmentClasses[];

    /**
     * Written later by a Runnable posted in initTabs, so it reads 0 until the layout has been
     * measured.
     */
    public int mainHeight;      //主界面高度
    /**
     * Read once in onResume and reset there, so each request switches the tab only once.
     */
    private boolean shouldSwitchTab = false;    //是否切换到招人

    //软件更新相关
    private String downloadDir, newVersionName, newVersionDesc, downloadUrl, apkFileName;
    /**
     * Started in initTabs and stopped in onDestroy.
     */
    private ScreenShotListenManager screenShotManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WindowManagerUtil.setWindowFlags(MainTabActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        KillAll.addActivity(this);
        // Must come before initTabs, because initTabs uses fragmentTabHost and mainLinearLayout.
        ButterKnife.bind(this);
        WindowManagerUtil.getHeightWidth(MainTabActivity.this);
        MyData.scrollingX = MyData.width - 50;

        //判断是否显示公告
        String cur_date = (String) SharedPreferencesUtils.getParam(MainTabActivity.this, "cur_date", "");
        // Shows the announcement when no date is stored or the stored date differs from today's
        // date string; for example, a value saved yesterday sets the flag. The flag is only ever
        // set to true here.
        if (TextUtils.isEmpty(cur_date) || !cur_date.equals(DateUtils.getSimpleDateString())) {
            MyData.isCnnounce = true;
        }

        initTabs();
        // The version check and any automatic download happen only while Wi-Fi is connected.
        if (isWifiConnected())
            checkAppVersion();

        //注册消息监听
        EMClient.getInstance().chatManager().addMessageListener(messageListener);

        loadAuthentication();

        //我的界面有未查看的通知时显示小红点
        boolean isCheckMy = (boolean) SharedPreferencesUtils.getParam(MainTabActivity.this, "is_check_my", true);
        // is_check_my defaults to true. showRedDot writes false, so the dot comes back on every
        // launch until some other code sets the flag back to true.
        if (!isCheckMy)
            redDotView.setVisibility(View.VISIBLE);     //显示我的界面小红点

        //请求ALERT权限
        RxPermissionsUtils.getRxPermissions(MainTabActivity.this).c(RxPermissionsUtils.ALERT).g(alertResult);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Recounts unread messages each time the activity returns to the foreground.
        updateUnreadBadge();
        if (shouldSwitchTab) {
            shouldSwitchTab = false;
            fragmentTabHost.setCurrentTab(0);
        }
    }

    /**
     * 设置跳转到招人
     */
    public void setShouldSwitchTab(boolean shouldSwitchTab) {
        // Only stores the request; the switch to tab 0 happens at the next onResume.
        this.shouldSwitchTab = shouldSwitchTab;
    }

    @Override
    public void onPause() {
        super.onPause();
        ToastUtil.cancelToast();
        MobclickAgent.onPause(this);
    }

    //初始化底部导航栏
    private void initTabs() {
        // Index i is shared with tabTitles and tabIcons, so all three arrays must keep the same
        // order and length.
        fragmentClasses = new Class[]{Tab1Fragment.class, Tab2Fragment.class, Tab3Fragment.class, Tab4Fragment.class};

        inflater = LayoutInflater.from(this);
        // setup must run before any addTab call; R.id.frame_layout is the container for the tab
        // fragments.
        fragmentTabHost.setup(this, getSupportFragmentManager(), R.id.frame_layout);
        int count = tabTitles.length;
        for (int i = 0; i < count; i++) {
            //为每一个Tab按钮设置图标、文字和内容
            TabHost.TabSpec tabSpec = fragmentTabHost.newTabSpec(tabTitles[i]).setIndicator(createTabView(i));
            fragmentTabHost.addTab(tabSpec, fragmentClasses[i], null);
        }
        fragmentTabHost.getTabWidget().setDividerDrawable(null);
        //注册联系人变化listener
        EMClient.getInstance().contactManager().setContactListener(contactListener);

        //计算主界面高度
        mainLinearLayout.post(new Runnable() {
            public void run() {
                // Posting delays the read until after layout, when the measured height is no
                // longer 0.
                mainHeight = mainLinearLayout.getMeasuredHeight();
            }
        });
        //注册消息到达监听
        PushAgent.getInstance(MainTabActivity.this).setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                //调用super会展示通知
                refreshMessages();
                // Counts and the message list are refreshed first, then super shows the
                // notification as usual.
                super.dealWithNotificationMessage(context, uMessage);
            }
        });
        //使用代码判断通知栏的状态是否开启
        boolean isOpened = WindowManagerUtil.isNotificationEnabled(MainTabActivity.this);
        // The counter is read before it is incremented, so the dialog appears when the stored
        // value is 0, 50, 100 and so on. That means the first launch with notifications off, then
        // every 50th launch. The counter grows only while notifications are off.
        int number = (int) SharedPreferencesUtils.getParam(MainTabActivity.this, "notify_number", 0);
        if (!isOpened) {
            SharedPreferencesUtils.setParam(MainTabActivity.this, "notify_number", number + 1);
            if (number % 50 == 0) {
                new NotNotifiDialog(MainTabActivity.this).show();        //显示通知栏没开启提示
            }
        }

        screenShotManager = ScreenShotListenManager.newInstance(this);
        screenShotManager.setListener(new ScreenShotListenManager.OnScreenShotListener() {
            @Override
            public void onShot(String imagePath) {
                // Empty paths are ignored. The dialog is attached to MyApplication's
                // runningActivity rather than to this activity, and is skipped when that is null.
                if (!TextUtils.isEmpty(imagePath)) {
                    if (MyApplication.getApp().runningActivity != null)
                        new ScreenShotDialog(MyApplication.getApp().runningActivity, imagePath).show();
                }
            }
        });
        screenShotManager.startListen();

    }

    /**
     * 加载用户认证信息
     */
    private void loadAuthentication() {
        // Results go into static MyData fields. Any code other than 200 leaves those fields
        // unchanged.
        ApiClient2.getInstance(MainTabActivity.this).getAuthentication(new ResultCallback() {
            @Override
            public void getResult(String data, int code) {
                if (code == 200) {
                    MyAuthenticationData resultData = GsonUtil.fromJSONData(new Gson(), data, MyAuthenticationData.class);
                    // Only the value "1" counts as authenticated; any other value sets the flag to
                    // false.
                    if (resultData.getAuthentication().equals("1"))
                        MyData.isAuthentication = true;     //已认证
                    else        //未提交认证或者未通过认证
                        MyData.isAuthentication = false;

                    // A null or empty pay password sets isPayPassword to false.
                    if (!TextUtils.isEmpty(resultData.getPay_password()))
                        MyData.isPayPassword = true;    //设置了支付密码
                    else        //未设置支付密码
                        MyData.isPayPassword = false;
                    MyData.myMobile = resultData.getMobile();
                }
            }
        });
    }

    //给Tab按钮设置图标和文字
    private View createTabView(int pos) {
        // Inflated with no parent; the tab widget attaches the view when the tab is added.
        View view = inflater.inflate(R.layout.item_tab_layout, null);

        // Keeps references to the badge on the messages tab and the dot on the "me" tab, for later
        // updates.
        if (pos == 2)       //底部消息未读数量小红点
            unreadCountView = (TextView) view.findViewById(R.id.number_tv);

        if (pos == 3)   //需要把我的tab的小红点显示或者隐藏
            redDotView = view.findViewById(R.id.red_view);

        TextView textView = (TextView) view.findViewById(R.id.item_tab_name);
        textView.setText(tabTitles[pos]);

        ImageView imageView = (ImageView) view.findViewById(R.id.item_tab_img);
        imageView.setImageResource(tabIcons[pos]);

        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK with this request code. It switches to the messages tab, then
        // opens the chat screen, passing the returned "username" extra as "userId".
        if (resultCode == RESULT_OK) {      //切换到消息页并打开聊天界面
            if (requestCode == 10000 + 7172) {
                fragmentTabHost.setCurrentTab(2);
                String name = data.getStringExtra("username");
                Intent intent = new Intent(MainTabActivity.this, ChatActivity.class);
                intent.putExtra("userId", name);
                startActivity(intent);
            }
        }
    }

    //联系人变化时刷新联系人列表
    private EMContactListener contactListener = new EMContactListener() {

        // Only additions and deletions refresh the list; the invite, agree and refuse callbacks do
        // nothing.
        @Override
        public void onContactAdded(String username) {
            refreshContactList();
        }

        @Override
        public void onContactDeleted(String username) {
            refreshContactList();
        }

        @Override
        public void onContactInvited(String username, String reason) {
            //收到好友邀请
        }

        @Override
        public void onContactAgreed(String username) {
            //好友请求被同意
        }

        @Override
        public void onContactRefused(String username) {
            //好友请求被拒绝
        }
    };

    /**
     * Listener callbacks may arrive off the main thread, so the UI work is posted with
     * runOnUiThread. The fragment is null when the messages tab has not been created yet, and
     * nothing is refreshed then.
     */
    public void refreshContactList() {
        runOnUiThread(new Runnable() {
            public void run() {
                Tab3Fragment tab3Fragment = (Tab3Fragment) fragmentTabHost.getFragment(tabTitles[2]);
                if (tab3Fragment != null)
                    tab3Fragment.getContactList().refresh();
            }
        });
    }

    //接收消息监听器
    EMMessageListener messageListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //遍历接收到的消息
            for (EMMessage message : messages) {
                EaseUser easeUser = LoginHelper.getInstance().getUserInfo(message.getUserName());
                // Falls back to an empty nickname when LoginHelper has no local info for the
                // sender.
                String toChatUsername = "";
                if (easeUser != null) {
                    toChatUsername = easeUser.getNickname();
                }
                //自定义的通知方式
                LoginHelper.getInstance().getNotifier().onNewMsg(message, toChatUsername);
            }
            // Refreshes once per batch, after every message has been passed to the notifier.
            refreshMessages();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
            for (EMMessage message : messages) {
                EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
                // Each known action clears its own preference flags and shows the "me" red dot.
                // Unknown actions change nothing, but the refresh at the end still runs.
                if (cmdMsgBody.action().equals("new_book")) {
                    SharedPreferencesUtils.setParam(MainTabActivity.this, "is_check_my_order", false);
                    showRedDot();
                } else if (cmdMsgBody.action().equals("new_renzheng_person")) {
                    SharedPreferencesUtils.setParam(MainTabActivity.this, "is_check_my_renzheng", false);
                    SharedPreferencesUtils.setParam(MainTabActivity.this, "is_check_my_person", false);
                    showRedDot();
                } else if (cmdMsgBody.action().equals("new_renzheng_company")) {
                    SharedPreferencesUtils.setParam(MainTabActivity.this, "is_check_my_renzheng", false);
                    SharedPreferencesUtils.setParam(MainTabActivity.this, "is_check_my_company", false);
                    showRedDot();
                } else if (cmdMsgBody.action().equals("new_renzheng_zhongjie")) {
                    SharedPreferencesUtils.setParam(MainTabActivity.this, "is_check_my_renzheng", false);
                    SharedPreferencesUtils.setParam(MainTabActivity.this, "is_check_my_zhongjie", false);
                    showRedDot();
                }
            }
            refreshMessages();
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息的状态改变
        }

        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> message) {
            //发送消息送达的回执
        }

        @Override
        public void onMessageReadAckReceived(List<EMMessage> messages) {
            //发送消息已读的回执
        }
    };

    //显示我的界面小红点
    private void showRedDot() {
        // The flag is written before the view update, so the dot survives a restart; the view
        // change is posted because callers may run off the main thread.
        SharedPreferencesUtils.setParam(MainTabActivity.this, "is_check_my", false);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Guards against a call made before createTabView has created the dot view.
                if (redDotView != null)
                    redDotView.setVisibility(View.VISIBLE);     //显示我的界面小红点
            }
        });
    }

    //刷新消息列表未读消息数量
    private void refreshMessages() {
        runOnUiThread(new Runnable() {
            public void run() {
                updateUnreadBadge();
                Tab3Fragment tab3Fragment = (Tab3Fragment) fragmentTabHost.getFragment(tabTitles[2]);
                if (tab3Fragment != null)
                    tab3Fragment.getRefreshListener().onRefresh();
            }
        });
    }

    /**
     * 更新底部消息未读数量圆点
     */
    public void updateUnreadBadge() {
        // Uses getUnreadCount, so chat-room messages never appear on the badge, and the badge is
        // hidden when the count is 0 or less.
        int unreadMsgCountTotal = getUnreadCount();
        if (unreadMsgCountTotal > 0) {
            unreadCountView.setText(String.valueOf(unreadMsgCountTotal));
            unreadCountView.setVisibility(View.VISIBLE);
        } else {
            unreadCountView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Subtracts chat-room unread messages from the SDK total. For example, a total of 12 with 5
     * unread in chat rooms gives 7.
     */
    public int getUnreadCount() {
        int unreadMsgCountTotal = 0;
        int chatroomUnreadMsgCount = 0;
        unreadMsgCountTotal = EMClient.getInstance().chatManager().getUnreadMsgsCount();
        for (Map.Entry<String, EMConversation> entry : EMClient.getInstance().chatManager().getAllConversations().entrySet()) {
            if (entry.getValue().getType() == EMConversation.EMConversationType.ChatRoom)
                chatroomUnreadMsgCount = chatroomUnreadMsgCount + entry.getValue().getUnreadMsgCount();
        }
        return unreadMsgCountTotal - chatroomUnreadMsgCount;
    }

    //检测App是否需要更新
    private void checkAppVersion() {
        // On 200 it parses the server version, then requests storage permission before comparing
        // versions or touching files.
        ApiClient.getInstance(MainTabActivity.this).checkVersion(new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                if (code == 200) {
                    VersionData versionData = GsonUtil.fromJSONData(new Gson(), result, VersionData.class);
                    String[] version_arr = WindowManagerUtil.getVersionInfo(MainTabActivity.this);
                    // version_arr[0] is parsed as an integer version code and compared with the
                    // server code; version_arr[1] is compared with the server version name.
                    String versionCode = version_arr[0];
                    final String versionName = version_arr[1];
                    //判断今天是否有安装更新过
                    RxPermissionsUtils.getRxPermissions(MainTabActivity.this).c(RxPermissionsUtils.EXTERNAL).g(new Action1() {
                        @Override
                        public void call(Object aBoolean) {
                            handlePermission((boolean) aBoolean);
                        }

                        public void handlePermission(boolean aBoolean) {
                            if (aBoolean) {
                                String now_install_day = SharedPreferencesUtils.getParam(MainTabActivity.this, "now_install_day", "").toString();
                                // An update needs both a different name and a lower local code.
                                // Local 5/"1.4" against server 6/"1.5" updates; a matching name
                                // skips the update even if the server code is higher.
                                if (!versionName.equals(versionData.getVersion_name()) && Integer.parseInt(versionCode) < versionData.getVersion_code()) {
                                    // Skips everything when the stored now_install_day equals
                                    // today's date string.
                                    if (!now_install_day.equals(DateUtils.getDateDayString())) {
                                        downloadDir = Environment.getExternalStorageDirectory() + "/download";
                                        newVersionName = versionData.getVersion_name();
                                        newVersionDesc = versionData.getDescription();
                                        downloadUrl = versionData.getUrl();
                                        // The file name is the part of the download URL after the
                                        // last slash, as worked out by getFileName.
                                        apkFileName = getFileName(downloadUrl);

                                        File downloadFile = new File(downloadDir, apkFileName);     //安装包存储的文件路径
                                        //此处存在一种情况，当版本更新时对应安装包已经下载完毕，但是却没有安装
                                        boolean is_install_success = (boolean) SharedPreferencesUtils.getParam(MainTabActivity.this, "is_install_success", false);
                                        // A file already on disk is reused only if installHandler
                                        // has marked it as complete; otherwise a new download
                                        // writes to the same path.
                                        if (downloadFile.exists() && is_install_success)
                                            new UpdateDialog2(MainTabActivity.this, downloadDir, apkFileName, newVersionName, newVersionDesc).show();
                                        else {
                                            ToastUtil.makeToast(MainTabActivity.this, "发现新版本,WI-FI下自动更新中...");
                                            //在子线程中下载新版本
                                            new DownloadThread().start();
                                        }
                                    }
                                } else {
                                    // When no newer version exists, the completion flag is
                                    // dropped, so a later update starts with a fresh download.
                                    if (SharedPreferencesUtils.contains(MainTabActivity.this, "is_install_success"))
                                        SharedPreferencesUtils.remove(MainTabActivity.this, "is_install_success");
                                }
                            } else
                                ToastUtil.makeToast(MainTabActivity.this, "读写文件需要相关权限，请在应用管理中打开并重试");
                        }
                    });
                }
            }
        });
    }

    /**
     * 判断是否连接了WIFI
     */
    public boolean isWifiConnected() {
        // Scans every network and returns true at the first one whose type name is "WIFI" and is
        // connected; false when there is no service or no such network.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();

            if (networkInfo != null) {
                for (int i = 0; i < networkInfo.length; i++) {
                    if (networkInfo[i].getTypeName().equals("WIFI") && networkInfo[i].isConnected()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    //在子线程中下载安装包
    private class DownloadThread extends Thread {
        @Override
        public void run() {
            try {
                //判断存储卡是否已挂载
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    URL url = new URL(downloadUrl); //获取下载的资源位置
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    File file = new File(downloadDir);
                    // mkdir creates only the last directory level, inside the external storage
                    // root.
                    if (!file.exists())
                        file.mkdir();
                    File downloadFile = new File(downloadDir, apkFileName);     //安装包存储的文件路径
                    FileOutputStream fos = new FileOutputStream(downloadFile);
                    byte[] buffer = new byte[1024];
                    int count = 0;
                    // Copies in 1024-byte chunks until read returns a value of 0 or less.
                    while ((count = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                    // Reached only when the copy loop finishes. An exception skips it, so a failed
                    // download never shows the install dialog.
                    installHandler.sendEmptyMessage(1);

                    fos.close();
                    is.close();
                }
            } catch (MalformedURLException e) {
                // Errors are only printed; the user is not told that the download failed.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //安装包下载完成后设置标记并显示安装提示
    private Handler installHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This flag lets the next checkAppVersion reuse the downloaded file instead of
            // downloading it again.
            SharedPreferencesUtils.setParam(MainTabActivity.this, "is_install_success", true);
            if (MyApplication.getApp().runningActivity != null)
                new UpdateDialog2(MyApplication.getApp().runningActivity, downloadDir, apkFileName, newVersionName, newVersionDesc).show();
        }
    };

    /**
     * 从下载路径中获取文件名
     */
    private String getFileName(String url) {
        // Returns the text after the last slash: "a/b/app.apk" gives "app.apk", and a string with
        // no slash is returned unchanged.
        String filename = url;
        int i = url.lastIndexOf("/");
        if (i >= 0) {
            filename = url.substring(i + 1, url.length());
        }
        return filename;
    }

    @Override
    public void onBackPressed() {
        KillAll.exitBy2Click(MainTabActivity.this);
    }

    //ALERT权限请求结果，不做处理
    private Action1 alertResult = new Action1() {
        @Override
        public void call(Object aBoolean) {
            handlePermission((Boolean) aBoolean);
        }

        public void handlePermission(Boolean aBoolean) {
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //结束截屏监听器
        screenShotManager.stopListen();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        EMClient.getInstance().contactManager().removeContactListener(contactListener);
        ButterKnife.unbind(this);
    }
}
