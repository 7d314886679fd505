/*
 * Order detail screen: it fetches one order by the id passed in the launching intent, fills the
 * text views, and then builds the top progress area and bottom buttons from the order status and
 * whether the viewer's role is "need". Button clicks are dispatched by their current label text,
 * and they open confirm or payment dialogs, call the order API, or start other screens. Almost
 * every action that changes the order ends by calling loadOrderDetail again, which re-runs the
 * whole binding. Payment flows through payHandler into payOrder; balance payments finish at once,
 * while other payment types report back through MyData.isPaySuccess in onResume.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.l;
import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.OrderScheduleListener;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.data.OrderDetailData;
import com.lw.laowuclub.data.PayCodeData;
import com.lw.laowuclub.data.PayData;
import com.lw.laowuclub.dialog.ConfirmDialogBuilder;
import com.lw.laowuclub.dialog.DateDialog;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.dialog.OrderCancelDialog;
import com.lw.laowuclub.dialog.OrderMoreDialog;
import com.lw.laowuclub.dialog.PayChooseDialog;
import com.lw.laowuclub.dialog.PayPasswordDialog2;
import com.lw.laowuclub.im.activity.ChatActivity;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.PaymentUtils;
import com.lw.laowuclub.utils.SpannableStringUtil;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.view.CircularImage;
import com.lw.laowuclub.view.OrderScheduleLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OrderScheduleListener so the schedule layout can ask this screen to show the top
 * progress strip again through showProgress.
 */
public class OrderDetailActivity extends BaseActivity implements OrderScheduleListener {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.all_title_right_img)
    ImageView allTitleRightImg;
    @Bind(R.id.top_progress_lin)
    LinearLayout topProgressLin;
    @Bind(R.id.order_schedule_layout)
    OrderScheduleLayout orderScheduleLayout;
    @Bind(R.id.lr_tv)
    TextView lrTv;
    @Bind(R.id.zr_dbj_tv)
    TextView zrDbjTv;
    @Bind(R.id.gr_dbj_tv)
    TextView grDbjTv;
    @Bind(R.id.zr_dbj_ze_tv)
    TextView zrDbjZeTv;
    @Bind(R.id.gr_dbj_ze_tv)
    TextView grDbjZeTv;
    @Bind(R.id.top_tip_tv)
    TextView topTipTv;
    @Bind(R.id.top_tip_detail_tv)
    TextView topTipDetailTv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.tag_tv)
    TextView tagTv;
    @Bind(R.id.center_type_tv)
    TextView centerTypeTv;
    @Bind(R.id.center_name_tv)
    TextView centerNameTv;
    @Bind(R.id.center_number_tv)
    TextView centerNumberTv;
    @Bind(R.id.zr_dbj_state_tv)
    TextView zrDbjStateTv;
    @Bind(R.id.gr_dbj_state_tv)
    TextView grDbjStateTv;
    @Bind(R.id.order_number_tv)
    TextView orderNumberTv;
    @Bind(R.id.order_time_tv)
    TextView orderTimeTv;
    @Bind(R.id.order_end_time_tv)
    TextView orderEndTimeTv;
    @Bind(R.id.top_progress)
    View topProgressView;
    @Bind(R.id.top_over_tv)
    TextView topOverTv;
    @Bind(R.id.bottom_data)
    View bottomDataView;
    @Bind(R.id.bottom_function)
    View bottomFunctionView;
    @Bind(R.id.center_gr_detail)
    View centerGrDetailView;
    @Bind(R.id.bottom_data_img)
    CircularImage bottomDataImg;
    @Bind(R.id.bottom_data_name_tv)
    TextView bottomDataNameTv;
    @Bind(R.id.bottom_data_phone_tv)
    TextView bottomDataPhoneTv;
    @Bind(R.id.bottom_function_left_tv)
    TextView bottomFunctionLeftTv;
    @Bind(R.id.bottom_function_right_tv)
    TextView bottomFunctionRightTv;
    @Bind(R.id.center_sd)
    View centerSdView;
    @Bind(R.id.center_sd_edit)
    EditText centerSdEdit;
    @Bind(R.id.center_sd_time_tv)
    TextView centerSdTimeTv;
    @Bind(R.id.center_sd_detail_place_tv)
    TextView centerSdDetailPlaceTv;
    @Bind(R.id.center_sd_detail_time_tv)
    TextView centerSdDetailTimeTv;
    @Bind(R.id.center_sd_detail_box)
    CheckBox centerSdDetailBox;
    @Bind(R.id.bottom_vertical_top)
    TextView bottomVerticalTop;
    @Bind(R.id.bottom_vertical_bottom)
    TextView bottomVerticalBottom;
    @Bind(R.id.bottom_vertical)
    View bottomVerticalView;
    @Bind(R.id.bottom_only_tv)
    TextView bottomOnlyTv;
    @Bind(R.id.top_over_img)
    ImageView topOverImg;
    @Bind(R.id.top_over_lin)
    RelativeLayout topOverLin;

    /**
     * Shared by every network call on this screen: shown before a request and dismissed first
     * thing in each callback, on success or error alike.
     */
    private LoadingDialog loadingDialog;
    private Gson gson;
    /**
     * Public and read from the "id" intent extra in initViews; every detail request uses it, while
     * later order actions use the id returned in orderDetail.
     */
    public String orderId;
    /**
     * Null until the first detail response arrives; the click handlers that can run earlier check
     * it before use, and each reload replaces it.
     */
    private OrderDetailData orderDetail;
    /**
     * Request codes for onActivityResult; they are final with constant initialisers, which is what
     * lets them serve as switch case labels there.
     */
    private final int cancelRequestCode = 2457;
    private final int evaluateRequestCode = 8753;
    private final int deliveryRequestCode = 17188;
    /**
     * remark and arriveTime are read from the input views only when a "need" user taps pay, then
     * sent with payOrder; otherwise they keep their last value, or null if never set.
     */
    private String remark;
    private String arriveTime;
    /**
     * Message text from getPayInfo, shown after a successful payment by a non-"need" user; it
     * stays null until that request succeeds.
     */
    private String payTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate so the flag already holds false while the base class's
        // onCreate runs.
        isFlags = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);

        // Views must be set up, and orderId read, before the detail request starts, because
        // loadOrderDetail shows loadingDialog and sends orderId.
        initViews();
        loadOrderDetail();
        loadPayInfo();
    }

    private void initViews() {
        setLeftVisible(this);

        allTitleNameTv.setText("订单详情");
        allTitleRightImg.setImageResource(R.drawable.icon_ash_move);

        orderId = getIntent().getStringExtra("id");
        gson = new Gson();

        loadingDialog = new LoadingDialog(this);

        // Registers this activity as the listener so the schedule layout can call showProgress.
        orderScheduleLayout.setOrderScheduleListener(this);
    }

    @OnClick(R.id.all_title_right_img)
    public void rightClick(){
        new OrderMoreDialog(OrderDetailActivity.this).showAt(allTitleRightImg);
    }

    @OnClick(R.id.top_progress_lin)
    public void topClick() {
        // Hands the top text over to the schedule layout and hides the strip; showProgress makes
        // the strip visible again.
        orderScheduleLayout.showTopText();
        topProgressLin.setVisibility(View.GONE);
    }

    @OnClick(R.id.order_detail_center_title_lin)
    public void titleLinClick() {
        // The detail arrives asynchronously, so taps before the first response do nothing instead
        // of reading a null orderDetail.
        if(orderDetail!=null){
            startActivity(new Intent(this,DetailActivity.class)
                    .putExtra("id",orderDetail.getGongqiu_id()));
        }
    }

    public void phoneClick(View view){
        // Same null guard as titleLinClick; the dial intent only fills in the number and leaves
        // the user to place the call.
        if(orderDetail!=null){
            Intent intent=new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:"+orderDetail.getOther_user().getMobile()));
            startActivity(intent);
        }
    }

    public void messageClick(View view){
        if(orderDetail!=null){
            Intent intent=new Intent(this, ChatActivity.class);
            intent.putExtra("userId",orderDetail.getOther_user().getUmeng_id());
            startActivity(intent);
        }
    }

    @OnClick(R.id.center_sd_time_tv)
    public void centerSdTimeClick(){
        // The date dialog reports the picked value through this Handler, which writes msg.obj as a
        // String into the time view; payment later requires that text to be non-empty for "need"
        // users.
        new DateDialog(this,new Handler(){

            @Override
            public void handleMessage(Message msg) {
                centerSdTimeTv.setText((String)msg.obj);
            }
        }).show();
    }

    @OnClick(R.id.order_phone_lin)
    public void orderPhoneClick(){
        startActivity(new Intent(this,OrderOverActivity.class));
    }

    /**
     * Callback from OrderScheduleListener; the reverse of topClick.
     */
    @Override
    public void showProgress() {
        topProgressLin.setVisibility(View.VISIBLE);
    }

    //--------------------------------------------------接口请求及数据绑定-------------------------------------------------

    public void loadOrderDetail() {
        // The dialog is dismissed on both outcomes in the callback, so a failed request does not
        // leave it on screen.
        loadingDialog.show();
        ApiClient.getInstance(this).getOrderDetail(orderId, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                loadingDialog.dismiss();
                if (code == 200) {
                    // On success the parsed detail replaces orderDetail and the full binding runs
                    // again, so every refresh rebuilds buttons and texts from scratch.
                    orderDetail = GsonUtil.fromJSONData(gson, result, OrderDetailData.class);
                    bindOrderData();
                } else {
                    ApiErrorHandler.handleError(OrderDetailActivity.this, result);
                }
            }
        });
    }


    private void bindOrderData() {
        // Buttons are rebuilt first; the text fields below do not depend on them.
        updateButtons(orderDetail.getStatus());

        titleTv.setText(orderDetail.getTitle());
        // Tag and the getMan value are joined with full-width brackets, for example tag "A" and
        // man "30" give "A（30）".
        tagTv.setText(orderDetail.getTag() + "（" + orderDetail.getMan() + "）");
        lrTv.setText(orderDetail.getLirun());

        // Only the "need" role changes this label; for other roles the view keeps whatever text it
        // already has.
        if (orderDetail.getRole().equals("need")) {
            centerTypeTv.setText("供人方");
        }
        centerNameTv.setText(orderDetail.getOther_user().getNickname());

        // Each money line is a fixed grey label followed by an appended span that colours the
        // amount red across its full length, for example price 50 gives the red part "50元/人".
        zrDbjTv.setText("招人方需缴纳担保金    ");
        String money1 = orderDetail.getNeed().getPrice() + "元/人";
        zrDbjTv.append(SpannableStringUtil.spannableStringColorSize(this, money1, R.color.colorRed, 0, 0, money1.length()));

        grDbjTv.setText("供人方需缴纳担保金    ");
        String money2 = orderDetail.getSupply().getPrice() + "元/人";
        grDbjTv.append(SpannableStringUtil.spannableStringColorSize(this, money2, R.color.colorRed, 0, 0, money2.length()));

        centerNumberTv.setText(orderDetail.getPeople_num() + "人");

        zrDbjZeTv.setText("招人方担保金总额    ");
        String money3 = "¥ " + orderDetail.getNeed().getMoney();
        zrDbjZeTv.append(SpannableStringUtil.spannableStringColorSize(this, money3, R.color.colorRed, 0, 0, money3.length()));

        grDbjZeTv.setText("供人方担保金总额    ");
        String money4 = "¥ " + orderDetail.getSupply().getMoney();
        grDbjZeTv.append(SpannableStringUtil.spannableStringColorSize(this, money4, R.color.colorRed, 0, 0, money4.length()));

        // Both paid flags go through setPaidState, which treats only the string "1" as paid.
        setPaidState(zrDbjStateTv, orderDetail.getNeed().getIs_paid());
        setPaidState(grDbjStateTv, orderDetail.getSupply().getIs_paid());

        orderNumberTv.setText("订单号：" + orderDetail.getSerial_number());
        orderTimeTv.setText("创建时间：" + orderDetail.getCreate_time());
        // The end-time line is shown only when the order has an end time, and it is re-shown on
        // later refreshes if one appears.
        if (TextUtils.isEmpty(orderDetail.getEnd_time())) {
            orderEndTimeTv.setVisibility(View.GONE);
        } else {
            orderEndTimeTv.setVisibility(View.VISIBLE);
            orderEndTimeTv.setText("结束时间：" + orderDetail.getEnd_time());
        }
    }

    /**
     * Maps the numeric status to the visible sections and button labels; resetBottomViews first
     * hides everything, so each branch turns on only what it needs. A status with no branch here
     * leaves the views as reset.
     */
    private void updateButtons(int status) {
        resetBottomViews();
        boolean isNeed = orderDetail.getRole().equals("need");

        if (status == 0) {
            showProgressBar();
            // Status 0: the "need" side gets the delivery input block plus cancel and pay buttons,
            // while the other side only sees the counterpart's contact card.
            if (isNeed) {
                centerSdView.setVisibility(View.VISIBLE);
                showBottomButtons("取消订单", "立即付款\n", isNeed);
            } else {
                showOtherUserInfo();
            }
        } else if (status == 1) {
            showProgressBar();
            if (isNeed) {
                showBottomButtons("取消订单", " 着急戳一下", isNeed);
            } else {
                showDeliveryDetail(true);
                showBottomButtons("取消订单", "立即付款\n", isNeed);
            }
        } else if (status == 2) {
            showProgressBar();
            showDeliveryDetail(false);
            if (isNeed) {
                // The grey colours are set before showBottomButtons, which does not touch colours,
                // so they stay until the next resetBottomViews.
                bottomFunctionRightTv.setBackgroundColor(getResources().getColor(R.color.colorE7));
                bottomFunctionRightTv.setTextColor(getResources().getColor(R.color.colorGrayishText));
                showBottomButtons("权益维护", "确认收人", isNeed);
            } else {
                showBottomButtons("申请取消", "确认送达", isNeed);
            }
        } else if (status == 3) {
            showProgressBar();
            showDeliveryDetail(false);
            if (isNeed) {
                showBottomButtons("权益维护", "确认收人", isNeed);
            } else {
                bottomFunctionRightTv.setBackgroundColor(getResources().getColor(R.color.colorE7));
                bottomFunctionRightTv.setTextColor(getResources().getColor(R.color.colorGrayishText));
                showBottomButtons("权益维护", "待收人", isNeed);
            }
        } else if (status == 5) {
            showOverStatus(true);
            showDeliveryDetail(false);

            if ((isNeed && orderDetail.getNeed().getIs_remarked().equals("1")) ||
                    (!isNeed && orderDetail.getSupply().getIs_remarked().equals("1"))) {
                showVerticalButtons(null, "删除订单");
            } else {
                showVerticalButtons("评价", "删除订单");
            }
        } else if (status == 11 || status == 12 || status == 13 || status == 14 || status == 18) {
            showOverStatus(false);
            showDeliveryDetail(false);
            showVerticalButtons(null, "删除订单");
        } else if (status == 16) {
            showProgressBar();
            showDeliveryDetail(false);
            if (isNeed) {
                showVerticalButtons("同意", "拒绝");
            } else {
                showOnlyButton("查看退款单");
            }
        } else if (status == 20) {
            showProgressBar();
            showDeliveryDetail(false);
            if (isNeed) {
                bottomFunctionRightTv.setBackgroundColor(getResources().getColor(R.color.colorE7));
                bottomFunctionRightTv.setTextColor(getResources().getColor(R.color.colorGrayishText));
                showBottomButtons("权益维护", "确认收人", isNeed);
            } else {
                showOnlyButton("确认送达");
            }
        }
    }

    /**
     * Restores the red pay-button colours and the top vertical button's visibility, because
     * earlier passes may have greyed the button or hidden the top button.
     */
    private void resetBottomViews() {
        bottomFunctionRightTv.setBackgroundColor(getResources().getColor(R.color.colorRed));
        bottomFunctionRightTv.setTextColor(getResources().getColor(R.color.colorWhite));
        topProgressView.setVisibility(View.GONE);
        bottomDataView.setVisibility(View.GONE);
        bottomFunctionView.setVisibility(View.GONE);
        centerSdView.setVisibility(View.GONE);
        centerGrDetailView.setVisibility(View.GONE);
        centerSdDetailBox.setVisibility(View.GONE);
        bottomVerticalView.setVisibility(View.GONE);
        topOverLin.setVisibility(View.GONE);
        bottomVerticalTop.setVisibility(View.VISIBLE);
        bottomOnlyTv.setVisibility(View.GONE);
    }

    /**
     * Passes the progress list to the schedule layout and copies the tip of the step whose state
     * is 2; if several match, the last one wins, and if none match the tip views keep their
     * earlier text.
     */
    private void showProgressBar() {
        topProgressView.setVisibility(View.VISIBLE);
        orderScheduleLayout.setOrderProgressData(orderDetail.getProgress_bar());
        for (OrderDetailData.OrderProgressData orderProgressData : orderDetail.getProgress_bar()) {
            if (orderProgressData.getState() == 2) {
                topTipTv.setText(orderProgressData.getTip());
                topTipDetailTv.setText(orderProgressData.getTip_detail());
            }
        }
    }

    /**
     * The banner shows the completed text and icon for status 5; cancelled statuses show the
     * cancel prefix followed by getCancel_reason.
     */
    private void showOverStatus(boolean isOver) {
        topOverLin.setVisibility(View.VISIBLE);
        if (isOver) {
            topOverTv.setText(getResources().getString(R.string.string_order_over_top));
            topOverImg.setImageResource(R.drawable.icon_order_complete);
        } else {
            topOverTv.setText(getResources().getString(R.string.string_order_cancel_top) + orderDetail.getCancel_reason());
            topOverImg.setImageResource(R.drawable.icon_order_cancel);
        }
    }

    /**
     * Stacked two-button layout; a null or empty top label hides the top button, which
     * resetBottomViews shows again on the next refresh.
     */
    private void showVerticalButtons(String top, String bottom) {
        bottomVerticalView.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(top)) {
            bottomVerticalTop.setVisibility(View.GONE);
        } else {
            bottomVerticalTop.setText(top);
            bottomVerticalTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action is chosen from the label text at click time, not from the status,
                    // so the same listener serves evaluate and agree.
                    String topText = bottomVerticalTop.getText().toString();
                    if (topText.contains("评价")) {
                        startActivityForResult(new Intent(OrderDetailActivity.this, OrderEvaluateActivity.class)
                                .putExtra("id", orderDetail.getId())
                                .putExtra("other_user", orderDetail.getOther_user()), evaluateRequestCode);
                    } else if (topText.contains("同意")) {
                        // Agreeing is confirmed in a dialog and then sent as operateOrder("1");
                        // refusing below sends "0".
                        new ConfirmDialogBuilder(OrderDetailActivity.this).setTitle("提示").setMessage("确定同意取消本次订单").setLeftButton("取消")
                                .setRightButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        operateOrder("1");
                                    }
                                }).show();
                    }
                }
            });
        }
        // The bottom button always exists in this layout; delete removes the order and closes the
        // screen, while refuse keeps the screen and reloads.
        bottomVerticalBottom.setText(bottom);
        bottomVerticalBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bottomText = bottomVerticalBottom.getText().toString();
                if (bottomText.contains("删除订单")) {
                    new ConfirmDialogBuilder(OrderDetailActivity.this).setTitle("提示").setMessage("确定删除本次订单记录").setLeftButton("取消")
                            .setRightButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deleteOrder();
                                }
                            }).show();
                } else if (bottomText.contains("拒绝")) {
                    new ConfirmDialogBuilder(OrderDetailActivity.this).setTitle("提示").setMessage("确定拒绝取消本次订单").setLeftButton("取消")
                            .setRightButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    operateOrder("0");
                                }
                            }).show();
                }
            }
        });
    }

    /**
     * Single full-width button; like the others, its click action is chosen by label, and any
     * other label does nothing.
     */
    private void showOnlyButton(String onlyText) {
        bottomOnlyTv.setVisibility(View.VISIBLE);
        bottomOnlyTv.setText(onlyText);
        bottomOnlyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String onlyText = bottomOnlyTv.getText().toString();
                if (onlyText.contains("确认送达")) {
                    // The delivery voucher screen reports back through deliveryRequestCode, and
                    // onActivityResult reloads the detail when it returns RESULT_OK.
                    startActivityForResult(new Intent(OrderDetailActivity.this, DeliveryVoucherActivity.class)
                            .putExtra("id", orderDetail.getId()), deliveryRequestCode);
                } else if (onlyText.contains("查看退款单")) {
                    startActivity(new Intent(OrderDetailActivity.this, OrderRefundActivity.class)
                            .putExtra("data", orderDetail));
                }
            }
        });
    }

    private void showDeliveryDetail(boolean isVisible) {
        // The block appears only when both arrival place and arrival time are non-empty; otherwise
        // it stays hidden from resetBottomViews.
        if (!TextUtils.isEmpty(orderDetail.getArrive_place()) && !TextUtils.isEmpty(orderDetail.getArrive_time())) {
            centerGrDetailView.setVisibility(View.VISIBLE);
            centerSdDetailPlaceTv.setText("送达地点：" + orderDetail.getArrive_place());
            centerSdDetailTimeTv.setText("送达时间：" + orderDetail.getArrive_time());

            // The checkbox is shown only for status 1 on the non-"need" side; its checked state is
            // what the pay button checks for that role.
            if (isVisible) {
                centerSdDetailBox.setVisibility(View.VISIBLE);
                centerSdDetailBox.setText(" 待同意");
                // The listener only swaps the label between " 待同意" and "同意"; it sends nothing to
                // the server.
                centerSdDetailBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            centerSdDetailBox.setText("同意");
                        } else {
                            centerSdDetailBox.setText(" 待同意");
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows the counterpart's avatar, nickname and phone number on the contact card, used for
     * status 0 on the non-"need" side.
     */
    private void showOtherUserInfo() {
        bottomDataView.setVisibility(View.VISIBLE);

        l.a(this).a(orderDetail.getOther_user().getAvatar()).d().a(bottomDataImg);
        bottomDataNameTv.setText(orderDetail.getOther_user().getNickname());
        bottomDataPhoneTv.setText(orderDetail.getOther_user().getMobile());
    }

    /**
     * Horizontal two-button layout; isNeed picks which side's amount the pay button shows and
     * which input check runs before payment.
     */
    private void showBottomButtons(String left, String right, boolean isNeed) {
        bottomFunctionView.setVisibility(View.VISIBLE);
        bottomFunctionLeftTv.setText(left);
        bottomFunctionLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As elsewhere, the action is chosen from the current label; a label matching none
                // of the three cases does nothing.
                String leftText = bottomFunctionLeftTv.getText().toString();

                if (leftText.contains("取消订单")) {
                   // The cancel dialog gets refreshHandler so it can trigger a reload after
                   // cancelling.
                   new OrderCancelDialog(OrderDetailActivity.this, orderDetail.getId(), loadingDialog, refreshHandler).show();
                } else if (leftText.contains("权益维护")) {
                    Intent intent = new Intent(OrderDetailActivity.this, ChatActivity.class);
                    intent.putExtra("userId", orderDetail.getService_umeng_id());
                    startActivity(intent);
                } else if (leftText.contains("申请取消")) {
                    // Requesting cancellation passes the supply-side money to the cancel screen,
                    // which reports back through cancelRequestCode.
                    startActivityForResult(new Intent(OrderDetailActivity.this, OrderCancelActivity.class)
                            .putExtra("id", orderDetail.getId()).putExtra("money", orderDetail.getSupply().getMoney()), cancelRequestCode);
                }
            }
        });

        bottomFunctionRightTv.setText(right);
        // For a pay label the side's amount is appended at text size 12, for example money "200"
        // makes "立即付款\n¥ 200" with the amount on its own line.
        if (right.contains("立即付款")) {
            String content;
            if (isNeed) {
                content = "¥ " + orderDetail.getNeed().getMoney();
                // The amount is also kept in the view's tag, and the pay click passes
                // tag.toString() to PayChooseDialog as the amount.
                bottomFunctionRightTv.setTag(orderDetail.getNeed().getMoney());
            } else {
                content = "¥ " + orderDetail.getSupply().getMoney();
                bottomFunctionRightTv.setTag(orderDetail.getSupply().getMoney());
            }
            bottomFunctionRightTv.append(SpannableStringUtil.spannableStringSize(this, content, 12, 0, content.length()));
        } else if (right.contains("着急戳一下")) {
            // The poke label gets an image span in place of its plain text; contains() on the
            // label still matches it at click time.
            bottomFunctionRightTv.setText(SpannableStringUtil.setImageSpan(this, bottomFunctionRightTv.getText().toString(),
                    R.drawable.icon_hiring_stamp, bottomFunctionRightTv.getTextSize()));
        }

        bottomFunctionRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String rightText = bottomFunctionRightTv.getText().toString();
                if (rightText.contains("立即付款")) {
                    if (isNeed) {
                        // For "need" users the note and arrival time are read into fields only
                        // here, and both must be non-empty before the payment chooser opens.
                        remark = centerSdEdit.getText().toString();
                        arriveTime = centerSdTimeTv.getText().toString();
                        if (!TextUtils.isEmpty(remark) && !TextUtils.isEmpty(arriveTime)) {
                            new PayChooseDialog(OrderDetailActivity.this, 4, payHandler, bottomFunctionRightTv.getTag().toString()).show();
                        } else {
                            ToastUtil.makeToast(OrderDetailActivity.this, "请补充送达时间、地点");
                        }
                    } else {
                        // The non-"need" side must tick the delivery checkbox from
                        // showDeliveryDetail(true) before paying.
                        if (centerSdDetailBox.isChecked()) {
                            new PayChooseDialog(OrderDetailActivity.this, 4, payHandler, bottomFunctionRightTv.getTag().toString()).show();
                        } else {
                            ToastUtil.makeToast(OrderDetailActivity.this, "请同意送达时间、地点");
                        }
                    }
                } else if (rightText.contains("确认收人")) {
                    // The label text becomes part of the confirm message; confirming calls
                    // confirmReceipt, which reloads the order on success.
                    new ConfirmDialogBuilder(OrderDetailActivity.this).setTitle("提示").setMessage("本次订单" + rightText).setLeftButton("取消")
                            .setRightButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    confirmReceipt();
                                }
                            }).show();
                } else if (rightText.contains("确认送达")) {
                    startActivityForResult(new Intent(OrderDetailActivity.this, DeliveryVoucherActivity.class)
                            .putExtra("id", orderDetail.getId()), deliveryRequestCode);
                } else if (rightText.contains("着急戳一下")) {
                    pokeOther();
                }
            }
        });
    }

    /**
     * Any value other than "1" counts as unpaid; value must not be null, since equals is called on
     * it.
     */
    private void setPaidState(TextView tv, String value) {
        if (value.equals("1")) {
            tv.setText("已缴纳");
            tv.setTextColor(getResources().getColor(R.color.colorText));
        } else {
            tv.setText("未缴纳");
            tv.setTextColor(getResources().getColor(R.color.colorOrange));
        }
    }

    //--------------------------------------------------支付--------------------------------------------------------------------
    private Handler payHandler = new Handler() {
        // Receives replies from the payment chooser and from the password dialog; a message with
        // arg1 of 1 is treated as a balance payment whose obj is the password.
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1) {
                payOrder("balance", msg.obj.toString());
            } else {
                // Otherwise only a PayCodeData message is handled, and other object types are
                // ignored.
                if (msg.obj instanceof PayCodeData) {
                    PayCodeData msgObj = (PayCodeData) msg.obj;
                    if (msgObj.getCode().equals("balance")) {
                        // Choosing balance opens the password dialog with this same handler, so
                        // the password comes back here as the arg1 == 1 case; other payment codes
                        // go straight to payOrder with no password.
                        new PayPasswordDialog2(OrderDetailActivity.this, this).show();
                    } else {
                        payOrder(msgObj.getCode(), null);
                    }

                }
            }
        }
    };

    /**
     * Sends the payment together with the remark and arriveTime fields saved at the pay click;
     * payType is final because the callback reads it after the request returns.
     */
    private void payOrder(final String payType, String payPassWord) {
        loadingDialog.show();
        ApiClient.getInstance(this).payOrder(orderDetail.getId(), payType, payPassWord, remark, arriveTime, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                loadingDialog.dismiss();
                if (code == 200) {
                    // A balance payment is complete once the server returns 200; other types still
                    // have to open the external payment step.
                    if (payType.equals("balance")) {
                        handlePaySuccess();
                    } else {
                        try {
                            // For "alipay" the data object's pay_params string is handed to
                            // PaymentUtils; "weixin" parses the whole response into PayData
                            // instead. Any other type opens nothing.
                            JSONObject data = new JSONObject(result).getJSONObject("data");
                            PaymentUtils paymentUtils = new PaymentUtils();
                            if (payType.equals("alipay")) {
                                String zfbInfo = data.getString("pay_params");
                                paymentUtils.ZfbPayment(OrderDetailActivity.this, zfbInfo);
                            } else if (payType.equals("weixin")) {
                                PayData wxData = GsonUtil.fromJSONData(new Gson(), result, PayData.class);
                                paymentUtils.WxPayment(OrderDetailActivity.this, wxData.getPay_params());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    ApiErrorHandler.handleError(OrderDetailActivity.this, result);
                }
            }
        });
    }

    @Override
    public void onResume() {
        // The static flag is cleared before handlePaySuccess so one payment result triggers the
        // success handling only once, even across later resumes.
        if (MyData.isPaySuccess) {
            MyData.isPaySuccess = false;
            handlePaySuccess();
        }
        super.onResume();
    }

    /**
     * Runs once from onCreate with no loading dialog; on success it stores the response's "data"
     * string in payTip, and on any failure payTip keeps its previous value.
     */
    private void loadPayInfo() {
        ApiClient.getInstance(this).getPayInfo(new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                if (code == 200) {
                    try {
                        JSONObject object = new JSONObject(result);
                        payTip = object.getString("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void handlePaySuccess() {
        // Only the non-"need" role sees the tip dialog; every role gets the toast and a fresh
        // detail load so the new status shows.
        if (!orderDetail.getRole().equals("need")) {
            new ConfirmDialogBuilder(this).setTitle("提示").setMessage(payTip).setLeftButton("完成").show();
        }

        ToastUtil.makeToast(OrderDetailActivity.this, "支付成功");
        loadOrderDetail();
    }

    //-----------------------------------------------------取消订单弹窗的刷新回调--------------------------------------------------
    private Handler refreshHandler = new Handler() {
        // Any message from the cancel dialog triggers a reload; the message content is not read.
        @Override
        public void handleMessage(Message msg) {
            loadOrderDetail();
            super.handleMessage(msg);
        }
    };



    //--------------------------------------------------确认收人----------------------------------------------
    private void confirmReceipt() {
        loadingDialog.show();
        ApiClient.getInstance(this).confirmReceipt(orderDetail.getId(), new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                loadingDialog.dismiss();
                if (code == 200) {
                    ToastUtil.makeToast(OrderDetailActivity.this, "确认成功");
                    loadOrderDetail();
                } else {
                    ApiErrorHandler.handleError(OrderDetailActivity.this, result);
                }
            }
        });
    }

    //-----------------------------------------------------着急戳一下-----------------------------------
    private void pokeOther() {
        // Poking only shows a toast on success and does not reload the order.
        loadingDialog.show();
        ApiClient.getInstance(this).pokeOther(orderDetail.getId(), new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                loadingDialog.dismiss();
                if (code == 200) {
                    ToastUtil.makeToast(OrderDetailActivity.this, "戳了对方一下");
                } else {
                    ApiErrorHandler.handleError(OrderDetailActivity.this, result);
                }
            }
        });
    }

    //---------------------------------------------------删除订单--------------------------------------------
    private void deleteOrder() {
        loadingDialog.show();
        ApiClient.getInstance(this).deleteOrder(orderDetail.getId(), new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                loadingDialog.dismiss();
                if (code == 200) {
                    ToastUtil.makeToast(OrderDetailActivity.this, "删除订单成功");
                    // A deleted order has nothing left to show, so the screen closes instead of
                    // reloading.
                    finish();
                } else {
                    ApiErrorHandler.handleError(OrderDetailActivity.this, result);
                }
            }
        });
    }


    //-------------------------------------------------同意/拒绝取消--------------------------------------------
    private void operateOrder(String type) {
        // type is "1" to agree to a cancellation and "0" to refuse it, as sent by the vertical
        // buttons; both reload on success.
        loadingDialog.show();
        ApiClient.getInstance(this).operateOrder(orderDetail.getId(), type, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                loadingDialog.dismiss();
                if (code == 200) {
                    ToastUtil.makeToast(OrderDetailActivity.this, "订单操作成功");
                    loadOrderDetail();
                } else {
                    ApiErrorHandler.handleError(OrderDetailActivity.this, result);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so backing out of those screens leaves the
        // current data unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // All three request codes lead to the same reload; unknown codes fall through the
                // switch and do nothing.
                case cancelRequestCode:
                    loadOrderDetail();
                    break;
                case evaluateRequestCode:
                    loadOrderDetail();
                    break;
                case deliveryRequestCode:
                    loadOrderDetail();
                    break;
            }
        }
    }
}
