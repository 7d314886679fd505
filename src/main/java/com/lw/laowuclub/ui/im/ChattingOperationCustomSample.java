/*
 * Customizes the IM kit's chatting page through overridden hooks. URL taps open WebActivity,
 * number taps offer dial, add-contact and copy actions, and reply-bar items are shown or hidden by
 * item id and conversation type. Custom messages with sub-type 66 or 17 carry a JSON body whose
 * "customizeMessageType" field getCustomViewType maps to view types 1 to 3. needHideHead and
 * needHideName then read those types back to drop the avatar and name on calling-card bubbles.
 * Many other hooks return false, 0, null or the superclass result, and short-video availability is
 * probed by reflection once and cached in static fields.
 */
package com.lw.laowuclub.ui.im;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageOperateion;
import com.alibaba.mobileim.aop.model.GoodsInfo;
import com.alibaba.mobileim.aop.model.ReplyBarItem;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.fundamental.widget.WxAlertDialog;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.activity.WebActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChattingOperationCustomSample extends IMChattingPageOperateion {
    private static final String TAG = "ChattingOperationCustomSample";
    /**
     * Private and never assigned elsewhere in the class, so useInCallMode always reports false.
     */
    private static boolean mUserInCallMode = false;// 是否用通话模式进入聊天窗口（扬声器还是耳机）

    private static final int CAMERA_WITH_DATA = 60001; // 拍照
    private static final int PHOTO_PICKED_WITH_DATA = 60002; // 相册
    public static final int IMAGE_CAMERA_WITH_DATA = 60003; // 拍图片
    private static final int IMAGE_PHOTO_PICKED_WITH_DATA = 60004; // 选图

    private static int ITEM_ID_1 = 1;
    private static int ITEM_ID_2 = 2;
    private static int ITEM_ID_3 = 3;


    private static YWConversation mConversation;

    /**
     * 自定义消息类型，便于阅读代码
     */
    public class CustomMessageType {
        /**
         * 查看私密照会话回执
         */
        public static final String PRIVATE_IMAGE_RECV_READ = "PrivateImageRecvRead";
        private static final String GREETING = "Greeting";
        private static final String CALLING_CARD = "CallingCard";
        private static final String PRIVATE_IMAGE = "PrivateImage";
    }

    public ChattingOperationCustomSample(Pointcut pointcut) {
        super(pointcut);
    }

    /**
     * Fetched from the ImManager singleton as each instance is constructed, so it holds whatever
     * kit ImManager has at that moment.
     */
    YWIMKit mIMKit = ImManager.getInstance().getIMKit();

    /**
     * Four view types, numbered 0 to 3. getCustomViewType itself returns only 1, 2 or 3 from this
     * list and otherwise defers to the superclass.
     */
    private final int typeCount = 4;
    private final int type_0 = 0;
    private final int type_1 = type_0 + 1;
    private final int type_2 = type_1 + 1;
    private final int type_3 = type_2 + 1;

    /**
     * 消息中URL点击事件，在WebActivity中打开链接
     */
    @Override
    public boolean onUrlClick(Fragment currentFragment, YWMessage message,
                              String url, YWConversation sourceConversation) {

        String fullUrl = url;
        if (!fullUrl.startsWith("https") && !fullUrl.startsWith("http")) {
            fullUrl = "https://" + fullUrl;
        }

        Intent intent = new Intent(currentFragment.getContext(), WebActivity.class);
        intent.putExtra("url", fullUrl);
        currentFragment.startActivity(intent);

        // Returning true marks the click as handled, so the kit's own URL handling does not also
        // run.
        return true;
    }

    /**
     * 是否显示系统默认添加的底栏 true表示显示，false表示不需要显示
     */
    @Override
    public boolean showDefaultBarItems(YWConversation conversation) {
        return true;
    }

    /**
     * 这是发送Geo消息的最简单的样例
     */
    public static void sendGeoMessage(YWConversation conversation) {
        // Builds a geo message from fixed coordinates and address, not from the device location.
        // It sends the message with 120 as the time argument and no callback, so success or
        // failure is not reported back.
        double latitude = 30.274379;
        double longtiude = 120.142253;
        String address = "浙江省杭州市西湖区";
        // 构造一条地址消息
        YWMessage msgGeo = YWMessageChannel
                .createGeoMessage(latitude, longtiude, address);
        // 发送地址消息
        long time = 120;
        // null的地方可以放一个listener用于回调,成功与否的内容
        conversation.getMessageSender().sendMessage(msgGeo, time, null);
    }

    /**
     * 消息点击事件处理 处理完需要返回true表示消息被处理，如果没有处理，请返回false
     *
     * @param context
     * @param message
     * @return 为false的时候，会走到默认逻辑
     */
    @Override
    public boolean onMessageClick(final Fragment context, YWMessage message) {
        boolean ret = false;
        // The whole condition holds only for sub-types 66 and 17. Values 0, 8 and 1 fail it
        // through the last clause anyway.
        if (message.getSubType() != 0
                && message.getSubType() != 8
                && message.getSubType() != 1
                && (message.getSubType() == 66 || message
                .getSubType() == 17)) {
            String msgType = null;
            // A body that is not JSON, or that lacks "customizeMessageType", leaves msgType null
            // because the exception is swallowed.
            try {
                String content = message.getMessageBody().getContent();
                JSONObject jsonObj = new JSONObject(content);
                msgType = jsonObj.getString("customizeMessageType");
            } catch (Exception e) {
            }

            WxLog.d(TAG, "msgType = " + msgType);

            // Every 66 or 17 message is reported as handled, whatever msgType turned out to be.
            // Tapping such a bubble therefore never reaches the kit's default click logic, and
            // msgType only reaches the log.
            ret = true;
        }
        return ret;
    }

    /**
     * 消息长点击事件处理 处理完需要返回true表示消息被处理
     *
     * @param context
     * @param message
     * @return 为false的时候，会走到默认逻辑
     */
    @Override
    public boolean onMessageLongClick(Fragment context, YWMessage message) {
        // 处理消息长点击事件
        boolean longClickAlreadyProcess = false;

        return longClickAlreadyProcess;
    }

    @Override
    public int getFastReplyResId(YWConversation ywConversation) {
        return R.drawable.aliwx_reply_bar_face_bg;
    }

    @Override
    public boolean onFastReplyClick(Fragment currentFragment,
                                    YWConversation conversation) {
        return false;
    }

    @Override
    public int getRecordResId(YWConversation ywConversation) {
        return 0;
    }

    @Override
    public boolean onRecordItemClick(Fragment currentFragment,
                                     YWConversation conversation) {
        return false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode,
                                    Intent data, List<YWMessage> nextMessages) {
        return false;
    }

    /**
     * 底栏更多Item回调 在后面扩展更多操作项
     */
    @Override
    public List<ReplyBarItem> getCustomReplyBarItemList(Fragment currentFragment, YWConversation conversation,
                                                        List<ReplyBarItem> barItemList) {
        // The result reuses the same item objects, so the changes below also alter the items in
        // barItemList. Order and count are kept.
        List<ReplyBarItem> resultList = new ArrayList<ReplyBarItem>();
        for (ReplyBarItem replyBarItem : barItemList) {
            ReplyBarItem tmpItem = replyBarItem;
            // Items 6001 and 6002 are forced visible and their click listener is set to null.
            if (replyBarItem.getItemId() == 6001) {
                tmpItem.setNeedHide(false);
                tmpItem.setOnClicklistener(null);
            } else if (replyBarItem.getItemId() == 6002) {
                tmpItem.setNeedHide(false);
                tmpItem.setOnClicklistener(null);
            } else if (replyBarItem.getItemId() == 6003) {
                // Item 6003 is hidden when the short-video activity class is absent. When the
                // class is present, the item is shown in tribe chats and left as the kit set it in
                // other chats.
                if (!haveShortVideoLibrary()) {
                    // 没有录小视频的库，隐藏
                    tmpItem.setNeedHide(true);
                } else if (conversation.getConversationType() == YWConversationType.Tribe) {
                    tmpItem.setNeedHide(false);
                }
            }
            resultList.add(tmpItem);
        }
        if (conversation.getConversationType() == YWConversationType.P2P) {
        } else {
            if (conversation.getConversationType() == YWConversationType.Tribe) {
            }
        }

        return resultList;
    }


    /**
     * Process-wide cache for haveShortVideoLibrary. The checked flag makes the class lookup run
     * once; after that the stored result is returned directly.
     */
    private static boolean compiledShortVideoLibrary = false;
    private static boolean haveCheckedShortVideoLibrary = false;

    private boolean haveShortVideoLibrary() {
        if (!haveCheckedShortVideoLibrary) {
            try {
                // Class.forName succeeds only when that activity is on the classpath. Either
                // outcome sets the checked flag, so a missing class is not looked up again.
                Class.forName("com.im.IMRecordVideoActivity");
                compiledShortVideoLibrary = true;
                haveCheckedShortVideoLibrary = true;
            } catch (ClassNotFoundException e) {
                compiledShortVideoLibrary = false;
                haveCheckedShortVideoLibrary = true;
                e.printStackTrace();
            }
        }

        return compiledShortVideoLibrary;
    }

    /**
     * 自定义时间显示
     */
    @Override
    public String getCustomTimeString(Fragment currentFragment, YWConversation conversation, String time) {
        return "";
    }

    /**
     * 获取自定义System消息的内容
     */
    @Override
    public String getSystemMessageContent(Fragment activity,
                                          YWConversation conversation, String content) {
        return "";
    }

    /**
     * 决定返回该消息是位于左边、右边或者中间 0表示左边，1表示右边，其他表示居中
     */
    @Override
    public int getMessageShowAtLeftOrRight(Fragment activity,
                                           YWMessage message, YWConversation conversation,
                                           String customstr) {

        // Returns 0 for every message, which, per the comment above, places it on the left.
        return 0;
    }

    /**
     * 启用自定义气泡，需要重载了getCustomViewTypeCount和getCustomViewType之后有效
     */
    @Override
    public int getCustomViewTypeCount() {
        // Must cover every value getCustomViewType can return from this class: types 0 to 3 give a
        // count of 4.
        return typeCount;
    }

    /**
     * 启用自定义气泡
     */
    @Override
    public int getCustomViewType(YWMessage msg) {
        // Sub-type 8 goes straight to the superclass without parsing the body.
        if (msg.getSubType() == 8) {
            return super.getCustomViewType(msg);
        }

        if (msg.getSubType() == 66 || msg.getSubType() == 17) {
            String msgType = null;
            try {
                String content = msg.getMessageBody().getContent();
                JSONObject jsonObj = new JSONObject(content);
                msgType = jsonObj.getString("customizeMessageType");
            } catch (Exception e) {
            }

            // Example: a body {"customizeMessageType":"CallingCard"} yields type_2, which is 2.
            // "PrivateImageRecvRead" or an unparsable body matches nothing and falls through to
            // the superclass.
            if (!TextUtils.isEmpty(msgType)) {
                if (msgType.equals(CustomMessageType.GREETING)) {
                    return type_1;
                } else if (msgType.equals(CustomMessageType.CALLING_CARD)) {
                    return type_2;
                } else if (msgType.equals(CustomMessageType.PRIVATE_IMAGE)) {
                    return type_3;
                }
            }
        }
        return super.getCustomViewType(msg);
    }

    /**
     * 是否需要隐藏头像，返回true就会隐藏头像。
     *
     * @param viewType
     * @return
     */

    @Override
    public boolean needHideHead(int viewType) {
        // type_2 is the calling-card type assigned in getCustomViewType, so those bubbles drop the
        // avatar. Other types defer to the superclass.
        if (viewType == type_2) {
            // 名片消息不需要显示头像
            return true;
        }
        return super.needHideHead(viewType);
    }

    /**
     * 是否需要隐藏下面的名字，返回true就会隐藏。
     *
     * @param viewType
     * @return
     */
    @Override
    public boolean needHideName(int viewType) {
        // Same rule as needHideHead: calling-card bubbles also drop the sender name.
        if (viewType == type_2) {
            // 名片消息不需要显示名字
            return true;
        }
        return super.needHideName(viewType);
    }

    /**
     * 自定义消息界面
     */
    @Override
    public View getCustomView(Fragment activity, YWMessage message, View view,
                              int viewType, YWContactHeadLoadHelper helper) {
        // All view types, including the custom types 1 to 3, are rendered by the superclass here.
        return super.getCustomView(activity, message, view, viewType, helper);
    }

    /**
     * 点击数字
     *
     */
    @Override
    public boolean onNumberClick(final Activity activity, final String phone, final View view) {
        ArrayList<String> items = new ArrayList<String>();
        items.add("呼叫");
        items.add("添加到手机通讯录");
        items.add("复制到剪贴板");
        // The labels are copied into an array so the click listener can compare itemArray[which]
        // with each label to choose the action.
        final String[] itemArray = new String[items.size()];
        items.toArray(itemArray);
        Dialog dialog = new WxAlertDialog.Builder(activity)
                .setItems(itemArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (TextUtils.equals(itemArray[which], "呼叫")) {
                            // ACTION_DIAL opens the dialer with the number filled in; it does not
                            // place the call itself.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + phone));
                            activity.startActivity(intent);
                        } else if (TextUtils.equals(itemArray[which],
                                "添加到手机通讯录")) {
                            Intent intent = new Intent(
                                    Intent.ACTION_INSERT_OR_EDIT);
                            // Each setType call replaces the previous type, so the intent goes out
                            // with the raw_contact type and the number in the "phone" extra.
                            intent.setType("vnd.android.cursor.item/person");
                            intent.setType("vnd.android.cursor.item/contact");
                            intent.setType("vnd.android.cursor.item/raw_contact");
                            intent.putExtra("phone", phone);
                            activity.startActivity(intent);
                        } else if (TextUtils.equals(itemArray[which],
                                "复制到剪贴板")) {
                            // Uses the text-only android.text.ClipboardManager, whose setText puts
                            // the number on the clipboard.
                            ClipboardManager clipboard = (ClipboardManager) activity
                                    .getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setText(phone);
                        }
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Invalidates the tapped view so it redraws once the menu closes, whether by a selection,
        // back press or outside touch.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                view.invalidate();
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Always returns true, so the kit does not run its own number handling.
        return true;
    }

    @Override
    public YWMessage ywMessageToSendWhenOpenChatting(Fragment activity, YWConversation conversation, boolean phoneNumberCall) {
        return null;
    }

    @Override
    public boolean useInCallMode(Fragment fragment, YWMessage message) {
        return mUserInCallMode;
    }


    /**
     * 获取链接式样
     */
    @Override
    public GoodsInfo getGoodsInfoFromUrl(Fragment currentfragment, YWMessage message,
                                         String text, YWConversation conversation) {
        return null;
    }

    @Override
    public String messageToSendWhenOpenChatting(Fragment fragment, YWConversation conversation) {

        YWConversationType conversationType = conversation.getConversationType();
        if(conversationType.getValue() == YWConversationType.P2P.getValue()) {
        } else if(conversationType.getValue() == YWConversationType.SHOP.getValue()) {
        }

        return null;
    }

    @Override
    public View getCustomUrlView(Fragment activity, YWMessage message, String text,
                                 YWConversation conversation) {
        return null;
    }

    @Override
    public boolean enableDoubleClickEnlargeMessageText(Fragment activity) {
        return false;
    }

}
