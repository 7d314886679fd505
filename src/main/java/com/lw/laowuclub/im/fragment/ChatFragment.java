/*
 * A chat screen built on EaseUI's chat fragment that adds calls, red packets, transfers,
 * trade-protection agreements and job-order messages on top of plain chat. Each custom message is
 * a text message marked by a boolean attribute such as is_money_msg, and the same attribute
 * decides three things: the bubble-click action, the row type number and the row view. Screens
 * started for a result return their extras to onActivityResult, which builds and sends the
 * matching message. agreementId and agreementNumber are shared between a payment-bubble click, the
 * server calls and paySuccess, so they must be set before a payment starts.
 */
package com.lw.laowuclub.im.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.bumptech.glide.l;
import com.bumptech.glide.load.resource.bitmap.e;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.utils.GlideCircleTransform;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.exceptions.HyphenateException;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.api.FriendApi;
import com.lw.laowuclub.activity.AgreementActivity;
import com.lw.laowuclub.activity.AuthenticationGrActivity;
import com.lw.laowuclub.activity.DataActivity;
import com.lw.laowuclub.activity.DetailActivity;
import com.lw.laowuclub.activity.HairRedActivity;
import com.lw.laowuclub.activity.ReceiveRedActivity;
import com.lw.laowuclub.activity.SetUpPasswordActivity;
import com.lw.laowuclub.activity.TradeKickerActivity;
import com.lw.laowuclub.activity.TransferAccountsActivity;
import com.lw.laowuclub.activity.TransferDetailsActivity;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.AgreementDetailsData;
import com.lw.laowuclub.data.DetailData;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.data.PayCodeData;
import com.lw.laowuclub.data.PayData;
import com.lw.laowuclub.data.TypeRedData;
import com.lw.laowuclub.dialog.ChatLongDialog;
import com.lw.laowuclub.dialog.ConfirmDialog;
import com.lw.laowuclub.dialog.IdentitySelectDialog;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.dialog.PayChooseDialog;
import com.lw.laowuclub.dialog.PayPasswordDialog2;
import com.lw.laowuclub.dialog.RedPacketDialog;
import com.lw.laowuclub.dialog.UserInfoPopupWindow;
import com.lw.laowuclub.im.ChatRowAgreement;
import com.lw.laowuclub.im.ChatRowAgreementAck;
import com.lw.laowuclub.im.ChatRowAgreementPayment;
import com.lw.laowuclub.im.ChatRowAgreementPaymentBoth;
import com.lw.laowuclub.im.ChatRowAgreementTrankAck;
import com.lw.laowuclub.im.ChatRowOrder;
import com.lw.laowuclub.im.ChatRowOrderAck;
import com.lw.laowuclub.im.ChatRowRedPacket;
import com.lw.laowuclub.im.ChatRowRedPacketAck;
import com.lw.laowuclub.im.ChatRowTransfer;
import com.lw.laowuclub.im.activity.VideoCallActivity;
import com.lw.laowuclub.im.activity.VoiceCallActivity;
import com.lw.laowuclub.utils.DateUtils;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.PaymentUtils;
import com.lw.laowuclub.utils.ToastUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 聊天
 */
public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {

    /**
     * Ids for the extend-menu items, handed to registerExtendMenuItem and matched in
     * onExtendMenuItemClick. They share numbers with some message types, but the two sets are used
     * in separate places and never compared with each other.
     */
    private static final int ITEM_VOICE_CALL = 11;
    private static final int ITEM_VIDEO_CALL = 12;
    private static final int ITEM_RED_PACKET = 13;//红包
    private static final int ITEM_TRANSFER_PACKET = 14;//转账

    private static final int ITEM_BZJ = 15;//保证金

    /**
     * Row type numbers from getCustomChatRowType, paired as receive and send for each marker
     * attribute. The highest is 24, the value getCustomChatRowTypeCount reports.
     */
    private static final int MESSAGE_TYPE_RECV_RED_PACKET = 5;//收到的红包
    private static final int MESSAGE_TYPE_SEND_RED_PACKET = 6;//发送的红包

    private static final int MESSAGE_TYPE_RECV_RED_PACKET_ACK = 8;//收到的拆开红包
    private static final int MESSAGE_TYPE_SEND_RED_PACKET_ACK = 7;//发送的拆开红包

    private static final int MESSAGE_TYPE_RECV_TRANSFER_PACKET = 9;//收到的转账
    private static final int MESSAGE_TYPE_SEND_TRANSFER_PACKET = 10;//发送的转账

    private static final int MESSAGE_TYPE_RECV_AGREEMENT = 11;//收到的协议
    private static final int MESSAGE_TYPE_SEND_AGREEMENT = 12;//发送的协议

    private static final int MESSAGE_TYPE_RECV_AGREEMENT_PAYMENT = 13;//收到的支付协议
    private static final int MESSAGE_TYPE_SEND_AGREEMENT_PAYMENT = 14;//发送的支付协议

    private static final int MESSAGE_TYPE_RECV_AGREEMENT_PAYMENT_SIMPLE = 15;//收到的支付协议
    private static final int MESSAGE_TYPE_SEND_AGREEMENT_PAYMENT_SIMPLE = 16;//发送的支付协议

    private static final int MESSAGE_TYPE_RECV_AGREEMENT_PAYMENT_BOTH = 17;//收到的支付协议
    private static final int MESSAGE_TYPE_SEND_AGREEMENT_PAYMENT_BOTH = 18;//发送的支付协议

    private static final int MESSAGE_TYPE_RECV_AGREEMENT_TRANK_ACK = 19;//收到的交易到期或者打回
    private static final int MESSAGE_TYPE_SEND_AGREEMENT_TRANK_ACK = 20;//发送的交易到期或者打回

    private static final int MESSAGE_TYPE_RECV_ORDER_ACK = 21;//收到的赏金猎人申请
    private static final int MESSAGE_TYPE_SEND_ORDER_ACK = 22;//发送的赏金猎人申请

    private static final int MESSAGE_TYPE_RECV_WORK_ACK = 23;//收到的工作袋订单
    private static final int MESSAGE_TYPE_SEND_WORK_ACK = 24;//发送的工作袋订单

    /**
     * Request codes for startActivityForResult. They are distinct, so onActivityResult can tell
     * which screen has returned.
     */
    public static final int VOICE_REQUEST_CODE = 291;
    public static final int VIDEO_REQUEST_CODE = 292;
    public static final int RED_REQUEST_CODE = 293;//红包
    public static final int TRANSFER_REQUEST_CODE = 294;//转账
    public static final int AGREEMENT_REQUEST_CODE = 295;//协议

    /**
     * User popup anchored to the title bar's right image. It is built in initView for the peer
     * toChatUsername.
     */
    private UserInfoPopupWindow dataPopupWindow;

    private LoadingDialog loadingDialog;

    /**
     * Agreement picked by the last payment-bubble click. agreementDetailsHttp and
     * agreementPaymentHttp read it, and so does paySuccess when it runs from onResume.
     */
    private String agreementId;//协议id
    private String agreementNumber;//协议编号

    @Override
    protected void initView() {
        // The base setup runs first so getActivity and toChatUsername are ready before the dialog
        // and popup are built.
        super.initView();
        loadingDialog = new LoadingDialog(getActivity());
        dataPopupWindow = new UserInfoPopupWindow(getActivity(), toChatUsername);
    }

    @Override
    protected void registerExtendMenuItem() {
        // The base menu items are kept, and four items are added, each with an id that
        // onExtendMenuItemClick routes.
        super.registerExtendMenuItem();

        inputMenu.registerExtendMenuItem(R.string.attach_voice_call, R.drawable.message_chat_add_icon_phone, ITEM_VOICE_CALL, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem(R.string.attach_video_call, R.drawable.message_chat_add_icon_video, ITEM_VIDEO_CALL, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem(R.string.attach_red_packet, R.drawable.message_chat_add_icon_red, ITEM_RED_PACKET, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem(R.string.attach_transfer_money, R.drawable.message_chat_add_icon_zz, ITEM_TRANSFER_PACKET, extendMenuItemClickListener);

    }

    @Override
    protected void setUpView() {
        // This fragment is set as the chat helper before the base setup runs, so its click and
        // custom-row callbacks are in place from the start.
        setChatFragmentListener(this);
        super.setUpView();
        getTitleBar().setLeftImageResource(R.drawable.icon_gray_back);
        getTitleBar().setRightImageResource(R.drawable.icon_ash_move);
        getTitleBar().setRightLayoutVisibility(View.VISIBLE);
        getTitleBar().setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataPopupWindow.show(getTitleBar().getRightImage());
            }
        });

        // The peer's avatar is loaded only when user info is found, and GlideCircleTransform crops
        // it to a circle in the title image.
        EaseUser user = EaseUserUtils.getUserInfo(toChatUsername);
        if (user != null) {
            l.a(this).a(user.getAvatar()).d().a(new e[]{new GlideCircleTransform(getContext())}).a(getTitleBar().getTitleImg());
        }

        // Both arguments are needed to rebuild a job-order message. Either one may be missing when
        // the chat is opened without a job.
        String order_id = getArguments().getString("order_id");
        DetailData.BookData order_data = (DetailData.BookData) getArguments().getSerializable("order_data");

        //删掉没发送的赏金猎人申请
        removeOrderMessage();

        // Old unsent job-order messages are removed first, so at most the one inserted next is
        // left. The re-insert needs both a non-empty order id and its data.
        if (!TextUtils.isEmpty(order_id) && order_data != null) {
            //重新发送赏金猎人申请
            resendOrderMessage(order_id, order_data);
        }
    }

    //重新发送赏金猎人申请
    private void resendOrderMessage(String id, DetailData.BookData data) {
        // The job card is built as a text message with the job fields stored as attributes. It is
        // only inserted into the local conversation and never sent, so it waits until the user
        // taps it.
        EMMessage message = EMMessage.createTxtSendMessage("[劳务圈工作详情]", toChatUsername);

        //自定义消息属性
        message.setAttribute("is_send_order_msg", true);
        message.setAttribute("msg_work_title", data.getTitle());
        message.setAttribute("msg_work_tag", data.getTag());
        message.setAttribute("msg_work_lirun", data.getLirun());
        message.setAttribute("msg_work_man", data.getMan());
        message.setAttribute("msg_work_id", id);//工作id

        // Chat type is set to ChatRoom, and the helper may add extra attributes before the message
        // is stored.
        message.setChatType(EMMessage.ChatType.ChatRoom);
        if (chatFragmentHelper != null) {
            //设置扩展属性
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        // The message is stored first and then the list is refreshed and scrolled to the end, so
        // the new card is visible at once.
        conversation.insertMessage(message);//数据库
        messageList.refreshSelectLast();//UI
    }

    private void removeOrderMessage() {
        // Searches stored messages before the current time, up to 20 of them, from the current
        // user, matching the is_send_order_msg keyword. Each match is removed by id, and a null
        // result is skipped.
        ArrayList<EMMessage> messages = (ArrayList<EMMessage>) conversation.searchMsgFromDB("is_send_order_msg",
                DateUtils.getCurrentTimeMillis(), 20, EMClient.getInstance().getCurrentUser(),
                EMConversation.EMSearchDirection.UP);
        if (messages != null) {
            for (EMMessage message : messages) {
                conversation.removeMessage(message.getMsgId());
            }
        }
    }


    @Override
    protected void startEaseBaiduMap() {
        super.startEaseBaiduMap();
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
    }

    @Override
    public void onEnterToChatDetails() {
    }

    @Override
    public void onAvatarClick(String username) {
        //头像点击事件
        //跳转到个人主页
        startActivity(new Intent(getActivity(), DataActivity.class).putExtra("to_uid", username));
    }

    @Override
    public void onAvatarLongClick(String username) {
        //头像长按事件
    }


    /**
     * Picks an action from the first marker attribute found, in the same order as below. Red
     * packets, transfers and new agreements first pass isAuthentication, which may open a setup
     * screen instead. A HyphenateException from a missing string attribute is only printed.
     * Returns true for a handled bubble, false for a payment bubble or an unmarked one.
     */
    @Override
    public boolean onMessageBubbleClick(final EMMessage message) {
        //消息框点击事件
        //判断是否为红包消息
        if (message.getBooleanAttribute("is_money_msg", false)) {
            try {
                // The red-packet id from the message is passed to typeRedPacket, which decides
                // between the open dialog and the details screen.
                if (isAuthentication()) {
                    typeRedPacket(message.getStringAttribute("msg_red_id"));
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            return true;
        } else if (message.getBooleanAttribute("is_transfer_msg", false)) {
            try {
                if (isAuthentication()) {
                    //转账详情界面
                    startActivity(new Intent(getActivity(), TransferDetailsActivity.class)
                            .putExtra("money", message.getStringAttribute("money"))
                            .putExtra("content", message.getStringAttribute("content"))
                            .putExtra("username", message.getFrom())
                            .putExtra("to_username", message.getTo())
                            .putExtra("id", message.getStringAttribute("msg_transfer_id"))
                    );
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            return true;
        } else if (message.getBooleanAttribute("is_agreement_msg", false)) {
            try {
                if (isAuthentication()) {
                    startActivityForResult(new Intent(getActivity(), AgreementActivity.class)
                            .putExtra("id", message.getStringAttribute("msg_agreement_id"))
                            .putExtra("serial_number", message.getStringAttribute("msg_agreement_number")), AGREEMENT_REQUEST_CODE);
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            return true;
        } else if (message.getBooleanAttribute("is_agreement_payment_msg", false)) {
            try {
                // Both values are saved in fields and not passed as arguments, because the async
                // details call, the payment call and a later paySuccess all read them.
                // agreementDetailsHttp(0) means the click path.
                agreementId = message.getStringAttribute("msg_agreement_id");
                agreementNumber = message.getStringAttribute("msg_agreement_number");
                agreementDetailsHttp(0);
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            // Unlike the other handled branches, this one reports false even though the details
            // request has started.
            return false;
        } else if (message.getBooleanAttribute("is_agreement_payment_both_msg", false)) {
            try {
                // A both-paid agreement opens the agreement screen directly, without the
                // isAuthentication check.
                startActivityForResult(new Intent(getActivity(), AgreementActivity.class)
                        .putExtra("id", message.getStringAttribute("msg_agreement_id"))
                        .putExtra("serial_number", message.getStringAttribute("msg_agreement_number")), AGREEMENT_REQUEST_CODE);
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            return true;
        } else if (message.getBooleanAttribute("is_agreement_warning_msg", false)) {
            try {
                // Maps the warning type to a tab index: finish gives 1, finished gives 2, dispute,
                // postpone or approve_dispute give 3, and any other value keeps 0. A null type
                // throws NullPointerException, which this catch does not handle.
                int msg_index = 0;
                String types = message.getStringAttribute("is_agreement_warning_type");

                if (types.equals("finish")) {
                    msg_index = 1;
                } else if (types.equals("finished")) {
                    msg_index = 2;
                } else if (types.equals("dispute") || types.equals("postpone") || types.equals("approve_dispute")) {
                    msg_index = 3;
                }
                startActivity(new Intent(getActivity(), TradeKickerActivity.class)
                        .putExtra("index", msg_index));
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            return true;
        } else if (message.getBooleanAttribute("is_send_order_msg", false)) {
            //赏金猎人申请
            conversation.removeMessage(message.getMsgId());
            // Tapping the stored job card replaces it. The local copy is removed and a new message
            // with is_work_msg and the same job fields, defaulting to empty strings, is sent for
            // real.
            EMMessage msg = EMMessage.createTxtSendMessage("[劳务圈工作详情]", toChatUsername);
            msg.setAttribute("is_work_msg", true);
            msg.setAttribute("msg_work_title", message.getStringAttribute("msg_work_title", ""));
            msg.setAttribute("msg_work_tag", message.getStringAttribute("msg_work_tag", ""));
            msg.setAttribute("msg_work_lirun", message.getStringAttribute("msg_work_lirun", ""));
            msg.setAttribute("msg_work_man", message.getStringAttribute("msg_work_man", ""));
            msg.setAttribute("msg_work_id", message.getStringAttribute("msg_work_id", ""));
            // Sent with is_work_msg and not is_send_order_msg, so the row provider now shows it as
            // a work-order row, and a later tap opens DetailActivity.
            sendMessage(msg);
            return true;
        } else if (message.getBooleanAttribute("is_work_msg", false)) {
            //工作袋订单
            startActivity(new Intent(getActivity(), DetailActivity.class)
                    .putExtra("id", message.getStringAttribute("msg_work_id", "")));
            return true;
        }
        // Bubbles with none of the marker attributes fall through here unhandled.
        return false;
    }

    /**
     * Receives both the payment-method choice and the entered password. arg1 1 means obj is the
     * password for a balance payment. Otherwise obj should be a PayCodeData; balance then asks for
     * the password, and any other code pays at once with no password.
     */
    private Handler paymentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Example: arg1 1 with obj "123456" calls agreementPaymentHttp("balance", "123456").
            if (msg.arg1 == 1) {
                //直接调用支付接口
                agreementPaymentHttp("balance", msg.obj.toString());
            } else {
                if (msg.obj instanceof PayCodeData) {
                    PayCodeData data = (PayCodeData) msg.obj;
                    // This handler is passed to the password dialog, so the password reaches the
                    // arg1 1 branch above.
                    if (data.getCode().equals("balance")) {
                        //输入支付密码
                        new PayPasswordDialog2(getActivity(), this).show();
                    } else {
                        agreementPaymentHttp(data.getCode(), null);
                    }
                }
            }
        }
    };

    /**
     * Loads agreementId from the server. types 0 is a bubble click and opens the agreement or a
     * payment dialog. Any other value is used after a payment and sends a status message. The
     * loading dialog is shown before the request and closed on every response.
     */
    private void agreementDetailsHttp(final int types) {
        loadingDialog.show();
        FriendApi.getInstance(getContext()).getAgreementDetails(agreementId, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                loadingDialog.dismiss();
                if (code == 200) {
                    AgreementDetailsData data = GsonUtil.fromJSONData(new com.google.gson.e(), result, AgreementDetailsData.class);
                    // Status "2" opens the agreement screen. Any other status looks for the
                    // current user's unpaid share.
                    if (types == 0) {
                        if (data.getStatus().equals("2")) {
                            startActivityForResult(new Intent(getActivity(), AgreementActivity.class)
                                    .putExtra("id", agreementId)
                                    .putExtra("serial_number", agreementNumber), AGREEMENT_REQUEST_CODE);
                        } else {
                            String money = "";
                            // Example: if the current uid is the need user and need_is_paid is
                            // "0", money becomes need_money. The need side is checked first, so a
                            // user on both sides with both unpaid is charged the need amount.
                            if (data.getNeed_user().getUid().equals(MyData.uid) && data.getNeed_is_paid().equals("0")) {
                                //需方未付款
                                money = data.getNeed_money();
                            } else if (data.getSupply_user().getUid().equals(MyData.uid) && data.getSupply_is_paid().equals("0")) {
                                //供方未付款
                                money = data.getSupply_money();
                            }
                            // An empty amount means this user has nothing left to pay, so the
                            // agreement opens. Otherwise PayChooseDialog is shown in mode 3, and
                            // its choice goes back through paymentHandler.
                            if (TextUtils.isEmpty(money)) {
                                startActivityForResult(new Intent(getActivity(), AgreementActivity.class)
                                        .putExtra("id", agreementId)
                                        .putExtra("serial_number", agreementNumber), AGREEMENT_REQUEST_CODE);
                            } else {
                                //支付
                                new PayChooseDialog(getActivity(), 3, paymentHandler, money).show();
                            }
                        }
                    } else {
                        // After a payment, status "2" sends a both-paid message and status "1"
                        // sends a one-side-paid message. Any other status sends nothing.
                        if (data.getStatus().equals("2")) {
                            //双方都已经付款，发送《交易保护协议》双方都已付款消息
                            EMMessage msg = EMMessage.createTxtSendMessage("[劳务圈交易保护协议]", toChatUsername);
                            msg.setAttribute("msg_agreement_id", agreementId);
                            msg.setAttribute("msg_agreement_number", agreementNumber);
                            msg.setAttribute("is_agreement_payment_both_msg", true);
                            sendMessage(msg);
                        } else if (data.getStatus().equals("1")) {
                            //有一个付款,发送《交易保护协议》未付款消息
                            EMMessage msg = EMMessage.createTxtSendMessage("[劳务圈交易保护协议]", toChatUsername);
                            msg.setAttribute("msg_agreement_id", agreementId);
                            msg.setAttribute("msg_agreement_number", agreementNumber);
                            msg.setAttribute("is_agreement_payment_simple_msg", true);
                            sendMessage(msg);
                        }
                    }
                } else {
                    // Non-200 responses go to the shared API error handler, and the loading dialog
                    // has already been dismissed.
                    ApiErrorHandler.handleError(getActivity(), result);
                }
            }
        });
    }

    //协议付款-支付
    private void agreementPaymentHttp(final String pay_code, String password) {
        // Pays for agreementId with the chosen method. A balance payment finishes here and calls
        // paySuccess directly. Alipay and WeChat hand off to PaymentUtils, and an unknown code
        // does nothing after a 200.
        loadingDialog.show();
        FriendApi.getInstance(getContext()).payAgreement(agreementId, pay_code, password, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                loadingDialog.dismiss();
                if (code == 200) {

                    // Only balance payments are confirmed at once. The other methods complete
                    // outside this screen.
                    if (pay_code.equals("balance")) {
                        ToastUtil.makeToast(getActivity(), "余额支付成功");
                        paySuccess();
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            JSONObject data = jsonObject.getJSONObject("data");
                            PaymentUtils utils = new PaymentUtils();
                            // Alipay parameters are read from data.pay_params in the raw JSON, and
                            // this fragment is passed along to PaymentUtils.ZfbPayment.
                            if (pay_code.equals("alipay")) {
                                String pay_params = data.getString("pay_params");
                                utils.ZfbPayment(getActivity(), pay_params, ChatFragment.this);
                            } else if (pay_code.equals("weixin")) {
                                // For WeChat the whole response is parsed into PayData. Any parse
                                // or lookup error in either branch is printed and the payment is
                                // not started.
                                PayData payData = GsonUtil.fromJSONData(new com.google.gson.e(), result, PayData.class);
                                utils.WxPayment(getActivity(), payData.getPay_params());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    ApiErrorHandler.handleError(getContext(), result);
                }
            }
        });
    }

    /**
     * An external payment sets the static MyData.isPaySuccess flag. It is cleared before
     * paySuccess runs, so one payment triggers the follow-up only once, even over repeated
     * resumes.
     */
    @Override
    public void onResume() {
        if (MyData.isPaySuccess) {
            MyData.isPaySuccess = false;
            paySuccess();
        }
        super.onResume();
    }

    //支付成功
    public void paySuccess() {
        // Asks for the agreement again with types 1, so the status message sent reflects whether
        // one side or both sides have now paid.
        agreementDetailsHttp(1);
    }

    //查看红包详情
    private void typeRedPacket(String id) {
        // Fetches the red packet by id and chooses a view from its sender and status. The loading
        // dialog covers the request.
        loadingDialog.show();
        FriendApi.getInstance(getActivity()).getRedPacketDetails(id, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                loadingDialog.dismiss();
                if (code == 200) {
                    TypeRedData data = GsonUtil.fromJSONData(new com.google.gson.e(), result, TypeRedData.class);
                    // Example: a packet from another user with status "1" opens the open-packet
                    // dialog. The user's own packets, and any other status, open
                    // ReceiveRedActivity with the data as a serializable extra.
                    if (!data.getFrom_user().getUid().equals(MyData.uid) && data.getStatus().equals("1")) {
                        //收到的未领取红包，弹出领取对话框
                        new RedPacketDialog(getActivity(), data, toChatUsername).show();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", data);
                        startActivity(new Intent(getActivity(), ReceiveRedActivity.class)
                                .putExtras(bundle));
                    }
                } else {
                    ApiErrorHandler.handleError(getActivity(), result);
                }
            }
        });
    }

    /**
     * Only text messages get the long-press dialog, and custom messages are text too, so they
     * qualify. The dialog reports the choice through arg1.
     */
    @Override
    public void onMessageBubbleLongClick(final EMMessage message) {
        //消息框长按
        if (message.getType() == EMMessage.Type.TXT) {
            ChatLongDialog dialog = new ChatLongDialog(getActivity(), new Handler() {
                @Override
                public void handleMessage(final Message msg) {
                    super.handleMessage(msg);
                    // arg1 0 copies the text with its emoji spans to the clipboard. arg1 1 removes
                    // the message from the conversation and refreshes the list. Other values do
                    // nothing.
                    if (msg.arg1 == 0) {
                        //复制
                        EMTextMessageBody body = (EMTextMessageBody) message.getBody();
                        Spannable span = EaseSmileUtils.getSmiledText(getActivity(), body.getMessage());
                        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("text", span);
                        clipboard.setPrimaryClip(clip);
                    } else if (msg.arg1 == 1) {
                        //删除
                        conversation.removeMessage(message.getMsgId());
                        messageList.refreshSelectLast();
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Routes the menu ids registered above to their starters, and an unknown id does nothing. It
     * always returns false.
     */
    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        switch (itemId) {
            case ITEM_VOICE_CALL:
                startVoiceCall();
                break;
            case ITEM_VIDEO_CALL:
                startVideoCall();
                break;
            case ITEM_RED_PACKET:
                startHairRed();
                break;
            case ITEM_TRANSFER_PACKET:
                startTransferAccounts();
                break;
            case ITEM_BZJ://保证金
                startAgreement();
                break;
        }
        return false;
    }

    /**
     * The call and payment starters each check the server connection first and only toast if
     * offline. When online they start the screen and then hide the extend menu.
     */
    protected void startVoiceCall() {
        if (!EMClient.getInstance().isConnected())
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        else {
            startActivityForResult(
                    new Intent(getActivity(), VoiceCallActivity.class).putExtra("username", toChatUsername)
                            .putExtra("isComingCall", false), VOICE_REQUEST_CODE);
            inputMenu.hideExtendMenuContainer();
        }
    }

    protected void startVideoCall() {
        if (!EMClient.getInstance().isConnected())
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        else {
            startActivityForResult(
                    new Intent(getActivity(), VideoCallActivity.class).putExtra("username", toChatUsername)
                            .putExtra("isComingCall", false), VIDEO_REQUEST_CODE);
            inputMenu.hideExtendMenuContainer();
        }
    }

    //	发红包
    protected void startHairRed() {
        // Offline, it only shows a toast. Online, the menu is hidden even if isAuthentication
        // fails and opens a setup screen instead of HairRedActivity.
        if (!EMClient.getInstance().isConnected())
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        else {
            if (isAuthentication()) {
                startActivityForResult(new Intent(getActivity(), HairRedActivity.class).putExtra("username", toChatUsername), RED_REQUEST_CODE);
            }
            inputMenu.hideExtendMenuContainer();
        }
    }

    //转账
    protected void startTransferAccounts() {
        if (!EMClient.getInstance().isConnected())
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        else {
            if (isAuthentication()) {
                startActivityForResult(new Intent(getActivity(), TransferAccountsActivity.class)
                        .putExtra("username", toChatUsername), TRANSFER_REQUEST_CODE);
            }
            inputMenu.hideExtendMenuContainer();
        }
    }

    //协议
    protected void startAgreement() {
        if (!EMClient.getInstance().isConnected())
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        else {
            if (isAuthentication()) {
                new IdentitySelectDialog(getActivity(), identityHandler).show();
            }
            inputMenu.hideExtendMenuContainer();
        }
    }

    /**
     * Both real-name authentication and a pay password are needed. When one is missing, only the
     * first missing step's setup screen opens, authentication before password, and false is
     * returned.
     */
    private boolean isAuthentication() {
        if (MyData.isAuthentication && MyData.isPayPassword) {
            return true;
        } else {
            if (!MyData.isAuthentication)
                startActivity(new Intent(getActivity(), AuthenticationGrActivity.class));
            else if (!MyData.isPayPassword)
                startActivity(new Intent(getActivity(), SetUpPasswordActivity.class));
            return false;
        }
    }

    /**
     * Sets the roles from the identity choice. arg1 1 makes the current user the need side and the
     * peer the supply side. Any other value swaps them. The agreement screen opens with type 1.
     */
    private Handler identityHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String need_user = toChatUsername;
            String supply_user = MyData.uid;
            if (msg.arg1 == 1) {
                need_user = MyData.uid;
                supply_user = toChatUsername;
            }
            startActivityForResult(new Intent(getActivity(), AgreementActivity.class)
                    .putExtra("need_user", need_user)
                    .putExtra("supply_user", supply_user)
                    .putExtra("type", 1), AGREEMENT_REQUEST_CODE);
        }
    };

    /**
     * Only RESULT_OK results are acted on, and each request code builds its own message from the
     * returned extras. For a cancelled result data may be null, and the base class still sees
     * every result first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == VIDEO_REQUEST_CODE || requestCode == VOICE_REQUEST_CODE) {
                // The call screens return OK with an error_str, and that text is shown in a
                // confirm dialog.
                new ConfirmDialog(getActivity())
                        .setTitleText("温馨提示")
                        .setMessageText(data.getStringExtra("error_str"))
                        .setPositiveButton("确定", null)
                        .show();
            } else if (requestCode == RED_REQUEST_CODE) {
                // The red-packet id is stored as msg_red_id. typeRedPacket later reads it when the
                // bubble is tapped.
                EMMessage message = EMMessage.createTxtSendMessage("[劳务圈红包]", toChatUsername);
                //自定义消息属性
                message.setAttribute("content", data.getStringExtra("content"));
                message.setAttribute("money", data.getStringExtra("money"));
                message.setAttribute("msg_red_id", data.getStringExtra("id"));
                message.setAttribute("is_money_msg", true);
                sendMessage(message);
            } else if (requestCode == TRANSFER_REQUEST_CODE) {
                EMMessage message = EMMessage.createTxtSendMessage("[劳务圈转账]", toChatUsername);
                //自定义消息属性
                message.setAttribute("content", data.getStringExtra("content"));
                message.setAttribute("money", data.getStringExtra("money"));
                message.setAttribute("msg_transfer_id", data.getStringExtra("id"));
                message.setAttribute("is_transfer_msg", true);
                sendMessage(message);
            } else if (requestCode == AGREEMENT_REQUEST_CODE) {
                //交易保护协议编辑或者生成
                if (data.getBooleanExtra("is_ok", false)) {
                    //协议支付
                    EMMessage message = EMMessage.createTxtSendMessage("[劳务圈交易保护协议付款]", toChatUsername);
                    // is_ok marks an agreement that is ready for payment. It becomes a payment
                    // message, and tapping it starts the payment flow through
                    // agreementDetailsHttp(0).
                    message.setAttribute("msg_agreement_id", data.getStringExtra("id"));
                    message.setAttribute("msg_agreement_number", data.getStringExtra("serial_number"));
                    message.setAttribute("is_agreement_payment_msg", true);
                    sendMessage(message);
                } else {
                    //交易保护协议
                    EMMessage message = EMMessage.createTxtSendMessage("[劳务圈交易保护协议]", toChatUsername);
                    // Otherwise a plain agreement message is sent, and the is_edit flag is stored
                    // with it.
                    message.setAttribute("msg_agreement_id", data.getStringExtra("id"));
                    message.setAttribute("msg_agreement_number", data.getStringExtra("serial_number"));
                    message.setAttribute("msg_agreement_is_edit", data.getBooleanExtra("is_edit", false));
                    message.setAttribute("is_agreement_msg", true);
                    sendMessage(message);
                }
            }
        }
    }

    /**
     * A new provider is returned on each call, and it holds no state.
     */
    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        //设置自定义的ChatRow，这个可以是按照EaseChatRow的格式自己定义
        return new CustomChatRowProvider();
    }

    //自定义消息
    private final class CustomChatRowProvider implements EaseCustomChatRowProvider {
        /**
         * Reports 24 because the type numbers go up to MESSAGE_TYPE_SEND_WORK_ACK, which is 24.
         */
        @Override
        public int getCustomChatRowTypeCount() {
            //红包:红包、转账、赏金猎人、拆开红包、工作袋订单
            return 24;
        }

        /**
         * Checks the marker attributes in a fixed order and returns on the first match, so a
         * message with two flags takes the earlier one. Example: an is_money_msg message received
         * from the peer gives 5, and one sent by the user gives 6.
         */
        @Override
        public int getCustomChatRowType(EMMessage message) {
            if (message.getType() == EMMessage.Type.TXT) {
                // 红包消息
                if (message.getBooleanAttribute("is_money_msg", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_RED_PACKET : MESSAGE_TYPE_SEND_RED_PACKET;
                }
                // 拆开红包消息
                else if (message.getBooleanAttribute("is_open_money_msg", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_RED_PACKET_ACK : MESSAGE_TYPE_SEND_RED_PACKET_ACK;
                }
                // 转账消息
                else if (message.getBooleanAttribute("is_transfer_msg", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_TRANSFER_PACKET : MESSAGE_TYPE_SEND_TRANSFER_PACKET;
                }
                // 交易保护协议消息
                else if (message.getBooleanAttribute("is_agreement_msg", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_AGREEMENT : MESSAGE_TYPE_SEND_AGREEMENT;
                }
                // 交易保护协议支付消息
                else if (message.getBooleanAttribute("is_agreement_payment_msg", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_AGREEMENT_PAYMENT : MESSAGE_TYPE_SEND_AGREEMENT_PAYMENT;
                }
                // 交易保护协议支付一人消息
                else if (message.getBooleanAttribute("is_agreement_payment_simple_msg", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_AGREEMENT_PAYMENT_SIMPLE : MESSAGE_TYPE_SEND_AGREEMENT_PAYMENT_SIMPLE;
                }
                // 交易保护协议支付双方消息
                else if (message.getBooleanAttribute("is_agreement_payment_both_msg", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_AGREEMENT_PAYMENT_BOTH : MESSAGE_TYPE_SEND_AGREEMENT_PAYMENT_BOTH;
                }
                // 交易保护协议警告消息
                else if (message.getBooleanAttribute("is_agreement_warning_msg", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_AGREEMENT_TRANK_ACK : MESSAGE_TYPE_SEND_AGREEMENT_TRANK_ACK;
                }
                // 赏金猎人消息
                else if (message.getBooleanAttribute("is_send_order_msg", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_ORDER_ACK : MESSAGE_TYPE_SEND_ORDER_ACK;
                }
                // 工作袋订单消息
                else if (message.getBooleanAttribute("is_work_msg", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_WORK_ACK : MESSAGE_TYPE_SEND_WORK_ACK;
                }
            }
            // Non-text messages and text messages with no marker get 0.
            return 0;
        }

        /**
         * Uses the same flag order as getCustomChatRowType, so a message's type number and row
         * class always come from the same attribute.
         */
        @Override
        public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            if (message.getType() == EMMessage.Type.TXT) {
                // 红包消息
                if (message.getBooleanAttribute("is_money_msg", false)) {
                    return new ChatRowRedPacket(getActivity(), message, position, adapter);
                }
                // 拆开红包消息
                else if (message.getBooleanAttribute("is_open_money_msg", false)) {
                    return new ChatRowRedPacketAck(getActivity(), message, position, adapter);
                }
                // 转账消息
                else if (message.getBooleanAttribute("is_transfer_msg", false)) {
                    return new ChatRowTransfer(getActivity(), message, position, adapter);
                }
                // 交易保护协议消息
                else if (message.getBooleanAttribute("is_agreement_msg", false)) {
                    return new ChatRowAgreement(getActivity(), message, position, adapter);
                }
                // 交易保护协议支付消息
                else if (message.getBooleanAttribute("is_agreement_payment_msg", false)) {
                    return new ChatRowAgreementPayment(getActivity(), message, position, adapter);
                }
                // 交易保护协议支付一人消息
                else if (message.getBooleanAttribute("is_agreement_payment_simple_msg", false)) {
                    return new ChatRowAgreementAck(getActivity(), message, position, adapter);
                }
                // 交易保护协议支付双方消息
                else if (message.getBooleanAttribute("is_agreement_payment_both_msg", false)) {
                    return new ChatRowAgreementPaymentBoth(getActivity(), message, position, adapter);
                }
                // 交易保护协议警告消息
                else if (message.getBooleanAttribute("is_agreement_warning_msg", false)) {
                    return new ChatRowAgreementTrankAck(getActivity(), message, position, adapter);
                }
                // 赏金猎人消息
                else if (message.getBooleanAttribute("is_send_order_msg", false)) {
                    return new ChatRowOrderAck(getActivity(), message, position, adapter);
                }
                // 工作袋订单消息
                else if (message.getBooleanAttribute("is_work_msg", false)) {
                    return new ChatRowOrder(getActivity(), message, position, adapter);
                }
            }
            // Returns null when no marker matches, so no custom row is supplied for that message.
            return null;
        }
    }

}
