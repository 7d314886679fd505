/*
 * Screen for sending a red packet to one contact: the user types an amount, capped at 200 with at
 * most two decimals, adds an optional message, picks a payment type and taps pull. payHandler
 * joins the two dialogs to this screen: a password message triggers sendRedPacket, and a
 * PayCodeData message changes payType and its label. Balance payments finish as soon as the server
 * accepts. For alipay and weixin the server's pay_params go to PaymentUtils, and the screen closes
 * only on a resume that finds MyData.isPaySuccess set. finishWithResult returns the description,
 * amount and trade number to the caller with RESULT_OK.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.api.FriendApi;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.data.PayCodeData;
import com.lw.laowuclub.data.PayData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.dialog.PayPasswordDialog2;
import com.lw.laowuclub.dialog.PayChooseDialog;
import com.lw.laowuclub.im.DBManager;
import com.lw.laowuclub.utils.DateUtils;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.PaymentUtils;
import com.lw.laowuclub.utils.ToastUtil;

import org.json.JSONObject;

/**
 * 发红包
 */

public class HairRedActivity extends BaseActivity implements TextWatcher {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.money_edit)
    EditText moneyEdit;
    @Bind(R.id.des_tv)
    EditText desTv;
    @Bind(R.id.money_tv)
    TextView moneyTv;
    @Bind(R.id.pull_tv)
    TextView pullTv;
    @Bind(R.id.choose_tv)
    TextView chooseTv;
    @Bind(R.id.type_tv)
    TextView typeTv;

    /**
     * Username from the launching intent's "username" extra, used for the nickname lookup and as
     * the packet's recipient.
     */
    private String targetUsername;

    private LoadingDialog loadingDialog;

    /**
     * One of "balance", "alipay" or "weixin" as compared in pullClick and sendRedPacket; starts as
     * balance and is replaced from a PayCodeData message in payHandler.
     */
    private String payType;
    /**
     * money and description are captured in pullClick and reused by sendRedPacket and
     * finishWithResult, so the values used are those at the tap, not later edits.
     */
    private String money;
    private String description;
    private String tradeNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hair_red);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        payType = "balance";
        // Reset the shared flag so a value left from an earlier payment cannot make onResume close
        // this screen at once.
        MyData.isPaySuccess = false;
        loadingDialog = new LoadingDialog(this);
        allTitleNameTv.setText("");

        targetUsername = this.getIntent().getStringExtra("username");

        String name = "" + DBManager.getInstance().getContactData(targetUsername).getNickname();

        DensityUtil.spannableString2(this, nameTv, name, R.color.colorRed, 3, name.length());

        moneyEdit.addTextChangedListener(this);

    }

    @OnClick(R.id.all_title_name_tv)
    public void titleClick() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Normalises the amount in place; every setText below re-enters this watcher with the new
     * text, so each correction is checked again. Examples: "." and "05" both become "0."; "250" is
     * replaced by "200"; "1.234" is cut to "1.23".
     */
    @Override
    public void afterTextChanged(Editable editable) {
        String moneyStr = editable.toString();
        if (moneyStr.length() > 0) {
            // 开头输入小数点，自动补0
            if (moneyStr.substring(0, 1).equals(".")) {
                moneyEdit.setText("0.");
                moneyTv.setText("");
                // 首位为0且第二位不是小数点
            } else if (moneyStr.substring(0, 1).equals("0")
                    && moneyStr.length() > 1
                    && !moneyStr.substring(1, 2).equals(".")) {
                moneyEdit.setText("0.");
                moneyTv.setText("");
                // 输入包含两个（两个或两个以上）小数点
            } else if (moneyStr.indexOf(".") != moneyStr.lastIndexOf(".")) {
                // Drops only the last character; the re-entered call repeats this until one dot
                // remains, e.g. "1..2" becomes "1.." and then "1.".
                String substring = moneyStr.substring(0, moneyStr.length() - 1);
                moneyEdit.setText(substring);
                moneyTv.setText("" + substring);
                // 限制最大输入
            } else {
                if (Float.parseFloat(moneyStr) > 200) {
                    moneyStr = "";
                    moneyEdit.setText("200");
                }
                moneyTv.setText("" + moneyStr);
            }
            // 限制小数点保留两位小数
            if (moneyStr.contains(".") && moneyStr.indexOf(".") + 1 < moneyStr.length()) {
                String str = moneyStr.substring(moneyStr.indexOf(".") + 1, moneyStr.length());
                if (str.length() > 2) {
                    // Keeps two fraction digits: for "1.234" the length 5 minus (3 - 2) leaves
                    // "1.23".
                    String substring = moneyStr.substring(0, moneyStr.length() - (str.length() - 2));
                    moneyEdit.setText(substring);
                    moneyTv.setText("" + substring);
                }
            }
            // 输入框光标移至最后面
            moneyEdit.setSelection(moneyEdit.getText().toString().length());
        } else {
            moneyTv.setText("");
        }
        // The pull button looks active or grey by the same DateUtils.isContainNumber test that
        // pullClick applies before sending.
        if (DateUtils.isContainNumber(moneyStr)) {
            pullTv.setBackgroundResource(R.drawable.red_corner_bg3);
            pullTv.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            pullTv.setBackgroundResource(R.drawable.grayish_corner_bg);
            pullTv.setTextColor(getResources().getColor(R.color.colorText));
        }

    }

    @OnClick(R.id.choose_tv)
    public void chooseClick() {
        // The dialog gets payHandler; a PayCodeData message on it switches payType and typeTv.
        PayChooseDialog payChooseDialog = new PayChooseDialog(this,
                0, payHandler, DateUtils.retainTwoPoint(moneyEdit.getText().toString()));
        payChooseDialog.show();
    }

    @OnClick(R.id.pull_tv)
    public void pullClick() {
        money = moneyEdit.getText().toString();
        description = desTv.getText().toString();
        // An empty description falls back to the field's hint. Balance needs a password first: the
        // send happens when payHandler gets a message with arg1 == 1 carrying it, while other
        // types send at once with no password.
        if (DateUtils.isContainNumber(money)) {
            if (TextUtils.isEmpty(description)) {
                description = desTv.getHint().toString();
            }
            if (payType.equals("balance")) {
                PayPasswordDialog2 dialog3 = new PayPasswordDialog2(this, payHandler);
                dialog3.show();
            }else{
                sendRedPacket(null);
            }
        } else {
            ToastUtil.makeToast(this, "");
        }
    }

    private void sendRedPacket(String payPassword) {
        loadingDialog.show();
        FriendApi.getInstance(this).sendRedPacket(targetUsername, DateUtils.retainTwoPoint(money), description, payType, payPassword, new ResultCallback() {
            @Override
            public void getResult(String result, int state) {
                loadingDialog.dismiss();
                // A JSON or field error in the success body is only printed; the loading dialog is
                // already dismissed and the screen stays open.
                if (state == 200) {
                    try {
                        JSONObject object = new JSONObject(result);
                        JSONObject data = object.getJSONObject("data");
                        tradeNo = data.getString("");
                        PaymentUtils paymentUtils = new PaymentUtils();
                        if (payType.equals("balance")) {
                            ToastUtil.makeToast(HairRedActivity.this, "余额支付成功");
                            finishWithResult();
                        } else if (payType.equals("alipay")) {
                            String info = data.getString("pay_params");
                            paymentUtils.ZfbPayment(HairRedActivity.this, info);
                        } else if (payType.equals("weixin")) {
                            Gson gson = new Gson();
                            // Unlike alipay, which reads pay_params as a string from data, weixin
                            // parses the whole response into PayData.
                            PayData rpd = GsonUtil.fromJSONData(gson, result, PayData.class);
                            paymentUtils.WxPayment(HairRedActivity.this, rpd.getPay_params());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ApiErrorHandler.handleError(HairRedActivity.this, result);
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Cleared first so the shared flag does not carry over to a later screen.
        if (MyData.isPaySuccess) {
            MyData.isPaySuccess = false;
            finishWithResult();
        }
        super.onResume();
    }

    public void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("content", description);
        intent.putExtra("money", DateUtils.retainTwoPoint(money));
        intent.putExtra("", tradeNo);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Created on the UI thread during construction, so messages are handled there and may touch
     * views. When arg1 == 1, msg.obj holds the pay password; otherwise only a PayCodeData object
     * is acted on, and any other message is ignored.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1) {
                String payPwd = msg.obj.toString();
                sendRedPacket(payPwd);
            } else if (msg.obj instanceof PayCodeData) {
                PayCodeData data = (PayCodeData) msg.obj;
                typeTv.setText("" + data.getName() + "");
                payType = data.getCode();
            }
        }
    };
}
