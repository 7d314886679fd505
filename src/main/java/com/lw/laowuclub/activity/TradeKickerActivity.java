/*
 * Lists the user's trade agreements in four tabs, each keyed by a status string, loads them page
 * by page from the server, and turns each item's action buttons into payment, deletion,
 * completion, dispute and evaluation flows. Checking a tab sets currentStatus and reloads from
 * page 1; loadData then replaces or extends dataList depending on page. A tap on an item's button
 * stores that item in currentData, which the payment handler, the confirmation callbacks,
 * onActivityResult and sendAgreementMessage all read later, so they act on the last item tapped.
 * After a payment or a completion succeeds, sendAgreementMessage fetches the agreement's details
 * and sends a chat message to the other party, its attributes chosen by the returned status.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.e;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient2;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.api.FriendApi;
import com.lw.laowuclub.adapter.TradeKickerAdapter;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.AgreementDetailsData;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.data.PayCodeData;
import com.lw.laowuclub.data.PayData;
import com.lw.laowuclub.data.TradeKickerData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.dialog.PayPasswordDialog2;
import com.lw.laowuclub.dialog.PayChooseDialog;
import com.lw.laowuclub.dialog.ConfirmDialog;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.PaymentUtils;
import com.lw.laowuclub.utils.SpacesItemDecoration;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 交易协议
 */
public class TradeKickerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RadioGroup.OnCheckedChangeListener, BaseQuickAdapter.b {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.radio1)
    RadioButton radio1;
    @Bind(R.id.radio2)
    RadioButton radio2;
    @Bind(R.id.radio3)
    RadioButton radio3;
    @Bind(R.id.radio4)
    RadioButton radio4;

    /**
     * Initial tab from the "index" extra; only 0 to 3 check a radio button, and that check is what
     * triggers the first load.
     */
    private int tabIndex;

    private LoadingDialog loadingDialog;

    /**
     * Status filter sent with every list request; onCheckedChanged maps the four radio buttons to
     * waitpay, valid, finished and dispute.
     */
    private String currentStatus = "waitpay";
    private TradeKickerAdapter tradeAdapter;
    private List<TradeKickerData> dataList;
    /**
     * One-based page number: onRefresh resets it to 1, a() advances it, and a failed request
     * beyond page 1 steps it back.
     */
    private int page = 1;

    /**
     * Item whose button was tapped last; stays null until the first button tap on an item.
     */
    private TradeKickerData currentData;

    /**
     * Request codes that onActivityResult uses to tell the evaluate, dispute and
     * dispute-application screens apart.
     */
    private final int REQUEST_EVALUATE = 50;
    private final int REQUEST_DISPUTE = 51;
    private final int REQUEST_PULL_DISPUTE = 68;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_kicker);
        // Binding must come before initView, which reads the bound views at once.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        tabIndex = getIntent().getIntExtra("index", 0);

        loadingDialog = new LoadingDialog(this);
        allTitleNameTv.setText("交易协议");
        radioGroup.setOnCheckedChangeListener(this);
        dataList = new ArrayList<>();
        // The adapter is built over dataList, and loadData changes that list in place instead of
        // replacing it.
        tradeAdapter = new TradeKickerAdapter(getResources(), dataList);
        tradeAdapter.a(this);
        tradeAdapter.z();
        tradeAdapter.a(new CustomLoadMoreView());
        tradeAdapter.f(getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.a(new SpacesItemDecoration(18, 1, 0, 0));
        recyclerView.setAdapter(tradeAdapter);
        // A tap on the whole item opens the agreement screen; a tap on one of the item's buttons
        // is handled in the second override.
        recyclerView.a(new OnItemClickListener() {
            @Override
            public void e(BaseQuickAdapter adapter, View view, int position) {
                // position indexes dataList directly, so the list and the adapter must hold the
                // same items.
                startActivity(new Intent(TradeKickerActivity.this, AgreementActivity.class).putExtra("id", dataList.get(position).getId()));
            }

            @Override
            public void c(BaseQuickAdapter adapter, View view, int position) {
                super.c(adapter, view, position);
                currentData = dataList.get(position);
                TradeKickerData.UserData umUser;
                // umUser is the counterparty: when the current user's uid equals the need user's
                // uid, the counterparty is the supply user, otherwise it is the need user.
                if (currentData.getNeed_user().getUid().equals(MyData.uid))
                    umUser = currentData.getSupply_user();
                else
                    umUser = currentData.getNeed_user();
                switch (view.getId()) {
                    case R.id.payment_tv:
                        String paidAmount;//应付金额
                        // Picks the amount owed by the current user's side: need_money when they
                        // are the need user, supply_money when they are not.
                        if (currentData.getNeed_user().getUid().equals(MyData.uid))
                            paidAmount = currentData.getNeed_money();
                        else
                            paidAmount = currentData.getSupply_money();
                        // The dialog gets the handler field, whose handleMessage turns PayCodeData
                        // messages into pay calls for currentData.
                        new PayChooseDialog(TradeKickerActivity.this, 3, handler, paidAmount).show();
                        break;
                    case R.id.remove_tv:
                        new ConfirmDialog(TradeKickerActivity.this).setTitleText("温馨提示").setMessageText("您确认要删除本交易？").setCancelText("取消").setConfirmButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteTrade(currentData.getId());
                            }
                        }).show();
                        break;
                    // Both the consult button and the bottom area open the dispute screen with the
                    // same extras.
                    case R.id.consult_tv:  //协商
                    case R.id.bottom_lin:
                        startActivityForResult(new Intent(TradeKickerActivity.this, DisputeActivity.class)
                                .putExtra("status", currentData.getStatus())
                                .putExtra("id", currentData.getId())
                                .putExtra("data", umUser)
                                .putExtra("serial_number", currentData.getSerial_number()), REQUEST_DISPUTE);
                        break;
                    case R.id.ok_over_tv:
                        // Completion is confirmed only after the user accepts the warning dialog.
                        new ConfirmDialog(TradeKickerActivity.this).setTitleText("警告").setMessageText(getResources().getString(R.string.trade_kicker_str1)).setLongMessage().setCancelText("取消").setConfirmButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                confirmComplete(currentData.getId());
                            }
                        }).show();
                        break;
                    case R.id.evaluate_tv:
                        startActivityForResult(new Intent(TradeKickerActivity.this, EvaluateActivity.class)
                                .putExtra("id", currentData.getId())
                                .putExtra("data", umUser), REQUEST_EVALUATE);
                        break;
                    case R.id.money_go_tv:
                        startActivity(new Intent(TradeKickerActivity.this, MoneyGoActivity.class).
                                putExtra("id", currentData.getId()));
                        break;
                    case R.id.apply_tv: //申请纠纷
                        new ConfirmDialog(TradeKickerActivity.this).setTitleText("温馨提示").setMessageText(getResources().getString(R.string.trade_kicker_str2))
                                .setLongMessage().setCancelText("取消").setConfirmButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // On RESULT_OK, onActivityResult reloads the list and then opens
                                // the dispute screen for the same item.
                                startActivityForResult(new Intent(TradeKickerActivity.this, PullDisputeActivity.class)
                                        .putExtra("id", currentData.getId())
                                        .putExtra("um_username", umUser.getUmeng_id())
                                        .putExtra("serial_number", currentData.getSerial_number()), REQUEST_PULL_DISPUTE);
                            }
                        }).show();
                        break;
                }
            }
        });

        swipeRefresh.setColorSchemeResources(R.color.colorRed);
        swipeRefresh.setOnRefreshListener(this);
        // setChecked fires onCheckedChanged, which shows the loading dialog and runs the first
        // load; a tabIndex outside 0 to 3 checks nothing, so no load starts here.
        if (tabIndex == 0) {
            radio1.setChecked(true);
        } else if (tabIndex == 1) {
            radio2.setChecked(true);
        } else if (tabIndex == 2) {
            radio3.setChecked(true);
        } else if (tabIndex == 3) {
            radio4.setChecked(true);
        }
    }

    @OnClick(R.id.all_title_name_tv)
    public void titleClick() {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id outside the four radio buttons leaves currentStatus unchanged, but the reload
        // below still runs.
        switch (checkedId) {
            case R.id.radio1:
                currentStatus = "waitpay";
                break;
            case R.id.radio2:
                currentStatus = "valid";
                break;
            case R.id.radio3:
                currentStatus = "finished";
                break;
            case R.id.radio4:
                currentStatus = "dispute";
                break;
        }
        tradeAdapter.setTabType(currentStatus);
        loadingDialog.show();
        recyclerView.b(0);
        // Going through onRefresh resets page to 1, so switching tabs always starts from the first
        // page.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting page makes loadData clear dataList before adding the new results.
        page = 1;
        loadData();
    }

    //加载更多
    @Override
    public void a() {
        // page is incremented before the request; if that request fails, loadData steps it back,
        // so the next call asks for the same page again.
        page++;
        loadData();
    }

    //获取交易列表
    private void loadData() {
        ApiClient2.getInstance(this).getAgreementList(page, currentStatus, new ResultCallback() {
            @Override
            public void getResult(String result, int statusCode) {
                // Whatever the status code, the refresh spinner and the loading dialog are closed
                // first.
                swipeRefresh.setRefreshing(false);
                if (!tradeAdapter.n())
                    tradeAdapter.d(true);
                loadingDialog.dismiss();
                if (statusCode == 200) {
                    // The response body is parsed as a list of TradeKickerData.
                    List<TradeKickerData> list = GsonUtil.fromJsonList(new e(), result, TradeKickerData.class);
                    // Page 1 replaces the list, which happens on a refresh or a tab switch; later
                    // pages append to it.
                    if (page == 1)
                        dataList.clear();
                    // The page size threshold is 10: a batch of 10 items takes the first branch,
                    // while a batch of 7 takes the second, which also passes false to the adapter.
                    if (list.size() >= 10) {
                        tradeAdapter.l();
                    } else {
                        tradeAdapter.k();
                        tradeAdapter.d(false);
                    }
                    // The new items are added only after the optional clear, so a refresh never
                    // shows old and new rows together.
                    dataList.addAll(list);
                    tradeAdapter.f();
                } else {
                    // Example: page 3 fails, page returns to 2, and the next a() asks for page 3
                    // again. A failed page 1 has nothing to step back to.
                    if (page > 1) {
                        page--;
                        tradeAdapter.l();
                    }
                    ApiErrorHandler.handle(TradeKickerActivity.this, result);
                }
            }
        });
    }

    //删除协议
    private void deleteTrade(String id) {
        loadingDialog.show();
        // On success the list reloads from page 1, so the deleted item disappears.
        ApiClient2.getInstance(this).deleteAgreement(id, new ResultCallback() {
            @Override
            public void getResult(String result, int statusCode) {
                loadingDialog.dismiss();
                if (statusCode == 200) {
                    ToastUtil.makeToast(TradeKickerActivity.this, "本交易删除成功");
                    onRefresh();
                } else
                    ApiErrorHandler.handle(TradeKickerActivity.this, result);
            }
        });
    }

    /**
     * payType is "balance", "alipay" or "weixin"; money is passed through from the handler for a
     * balance payment and is null for the other types. The payment is made for currentData.
     */
    private void pay(final String payType, final String money) {
        loadingDialog.show();
        FriendApi.getInstance(this).payAgreement(currentData.getId(), payType, money, new ResultCallback() {
            @Override
            public void getResult(String result, int statusCode) {
                loadingDialog.dismiss();
                if (statusCode == 200) {
                    // A balance payment is settled by this response, so the follow-up runs at
                    // once. Other types only receive pay parameters here, and onResume follows up
                    // through MyData.isPaySuccess.
                    if (payType.equals("balance")) {
                        onDepositPaid();
                    } else {
                        try {
                            // For alipay the order string is read from data.pay_params in the
                            // response.
                            JSONObject data = new JSONObject(result).getJSONObject("data");
                            PaymentUtils paymentUtils = new PaymentUtils();
                            if (payType.equals("alipay")) {
                                String order = data.getString("pay_params");
                                paymentUtils.ZfbPayment(TradeKickerActivity.this, order);
                            } else if (payType.equals("weixin")) {
                                // For weixin the whole response is parsed into PayData, and its
                                // pay_params go to the payment call.
                                PayData payData = GsonUtil.fromJSONData(new e(), result, PayData.class);
                                paymentUtils.WxPayment(TradeKickerActivity.this, payData.getPay_params());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else
                    ApiErrorHandler.handle(TradeKickerActivity.this, result);
            }
        });
    }


    //确认完成
    private void confirmComplete(String id) {
        loadingDialog.show();
        ApiClient2.getInstance(this).confirmFinish(id, new ResultCallback() {
            @Override
            public void getResult(String result, int statusCode) {
                loadingDialog.dismiss();
                if (statusCode == 200) {
                    ToastUtil.makeToast(TradeKickerActivity.this, "确认完成成功");
                    // The completion message is sent for currentData before the list reloads; both
                    // run asynchronously.
                    sendAgreementMessage(1);
                    onRefresh();
                } else
                    ApiErrorHandler.handle(TradeKickerActivity.this, result);
            }
        });
    }

    /**
     * arg1 equal to 1 means obj holds the amount for a balance payment. Otherwise, a PayCodeData
     * with code "balance" opens the password dialog, which gets this same handler, while any other
     * code pays at once with a null amount. Messages of other types are ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1) {
                pay("balance", msg.obj.toString());
            } else {
                if (msg.obj instanceof PayCodeData) {
                    PayCodeData data = (PayCodeData) msg.obj;
                    if (data.getCode().equals("balance")) { //余额密码弹窗
                        new PayPasswordDialog2(TradeKickerActivity.this, this).show();
                    } else {
                        pay(data.getCode(), null);
                    }
                }
            }
        }
    };

    @Override
    public void onResume() {
        // The flag is cleared before the follow-up so one successful payment is handled only once.
        if (MyData.isPaySuccess) {
            MyData.isPaySuccess = false;
            onDepositPaid();
        }
        super.onResume();
    }

    public void onDepositPaid() {
        ToastUtil.makeToast(this, "交易保证金支付成功");
        onRefresh();
        // Both the reload and the chat message run asynchronously, in no set order between them.
        sendAgreementMessage(0);
    }

    private void sendAgreementMessage(final int type) {
        loadingDialog.show();
        // currentData must be non-null here, since both its id and its users are read.
        FriendApi.getInstance(this).getAgreementDetails(currentData.getId(),
                new ResultCallback() {
                    @Override
                    public void getResult(String result, int statusCode) {
                        loadingDialog.dismiss();
                        // On a non-200 response the dialog closes and no message is sent.
                        if (statusCode == 200) {
                            AgreementDetailsData agreementData =
                                    GsonUtil.fromJSONData(new e(), result, AgreementDetailsData.class);
                            //            0为支付，1为确认完成
                            String umUsername;
                            // The recipient is the counterparty's chat id, chosen by the same uid
                            // comparison used for umUser.
                            if (currentData.getNeed_user().getUid().equals(MyData.uid))
                                umUsername = currentData.getSupply_user().getUmeng_id();
                            else
                                umUsername = currentData.getNeed_user().getUmeng_id();
                            // type 0 follows a payment: status "2" sends a message marked
                            // is_agreement_payment_both_msg, status "1" sends one marked
                            // is_agreement_payment_simple_msg, and any other status sends nothing.
                            if (type == 0) {
                                if (agreementData.getStatus().equals("2")) {
                                    EMMessage shortMessage =
                                            EMMessage.createTxtSendMessage("[劳务圈交易保护协议]",
                                                    umUsername);
                                    shortMessage.setAttribute
                                            ("msg_agreement_id", currentData.getId());
                                    shortMessage.setAttribute
                                            ("msg_agreement_number",
                                                    currentData.getSerial_number());
                                    shortMessage.setAttribute
                                            ("is_agreement_payment_both_msg", true);
                                    EMClient.getInstance().
                                            chatManager().sendMessage(shortMessage);
                                } else if (agreementData.getStatus().equals("1")) {
                                    EMMessage shortMessage =
                                            EMMessage.createTxtSendMessage("[劳务圈交易保护协议]",
                                                    umUsername);
                                    shortMessage.setAttribute
                                            ("msg_agreement_id", currentData.getId());
                                    shortMessage.setAttribute
                                            ("msg_agreement_number",
                                                    currentData.getSerial_number());
                                    shortMessage.setAttribute
                                            ("is_agreement_payment_simple_msg", true);
                                    EMClient.getInstance().
                                            chatManager().sendMessage(shortMessage);
                                }
                            } else {
                                // type 1 follows a completion: status "3" sends warning type
                                // "finished", and any other status sends "finish".
                                if (agreementData.getStatus().equals("3")) {
                                    EMMessage shortMessage =
                                            EMMessage.createTxtSendMessage("[劳务圈交易保护协议]",
                                                    umUsername);
                                    shortMessage.setAttribute("is_agreement_warning_type",
                                            "finished");
                                    shortMessage.setAttribute("msg_agreement_number",
                                            currentData.getSerial_number());
                                    shortMessage.setAttribute("is_agreement_warning_msg", true);
                                    EMClient.getInstance().
                                            chatManager().sendMessage(shortMessage);
                                } else {
                                    EMMessage shortMessage =
                                            EMMessage.createTxtSendMessage("[劳务圈交易保护协议]",
                                                    umUsername);
                                    shortMessage.setAttribute("is_agreement_warning_type",
                                            "finish");
                                    shortMessage.setAttribute("msg_agreement_number",
                                            currentData.getSerial_number());
                                    shortMessage.setAttribute("is_agreement_warning_msg", true);
                                    EMClient.getInstance().
                                            chatManager().sendMessage(shortMessage);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, including a cancel, leave the list as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_EVALUATE || requestCode == REQUEST_DISPUTE) {
                onRefresh();
            } else if (requestCode == REQUEST_PULL_DISPUTE) {
                // The dispute screen opens from currentData as it was before the reload, so its
                // status extra is the value held before the dispute was applied.
                onRefresh();
                TradeKickerData.UserData umUser;
                if (currentData.getNeed_user().getUid().equals(MyData.uid))
                    umUser = currentData.getSupply_user();
                else
                    umUser = currentData.getNeed_user();
                startActivityForResult(new Intent(TradeKickerActivity.this, DisputeActivity.class)
                        .putExtra("id", currentData.getId()).putExtra("data", umUser).
                                putExtra("serial_number", currentData.getSerial_number()).
                                putExtra("status", currentData.getStatus()), REQUEST_DISPUTE);
            }
        }
    }
}
