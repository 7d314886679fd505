/*
 * Lets the user send money to the chat contact named by the username extra, then reports the
 * transfer back to the caller. The amount box is filtered as it is typed, allowing at most two
 * decimals. A chooser dialog picks the pay code, and the send button either asks for a password
 * ("balance") or submits at once. Dialogs reply through one shared Handler. A server reply either
 * finishes the screen right away or hands pay_params to PaymentUtils, after which the static
 * MyData.isPaySuccess flag, read in onResume, finishes it.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.easeui.utils.EaseUserUtils;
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
import com.lw.laowuclub.utils.DateUtils;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.PaymentUtils;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.view.CircularImage;

import org.json.JSONObject;

/**
 * 转账
 */
public class TransferAccountsActivity extends BaseActivity implements TextWatcher {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.all_title_right_tv)
    TextView allTitleRightTv;
    @Bind(R.id.header_img)
    CircularImage headerImg;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.money_edit)
    EditText moneyEdit;
    @Bind(R.id.des_edit)
    EditText desEdit;
    @Bind(R.id.pull_tv)
    TextView pullTv;
    @Bind(R.id.choose_tv)
    TextView chooseTv;
    @Bind(R.id.choose_des_tv)
    TextView chooseDesTv;
    /**
     * Recipient's chat id from the launching intent; it drives the avatar, the nickname, the
     * record screen and the transfer request.
     */
    private String username;
    /**
     * Selected payment method; it starts as "balance" and is replaced only by a PayCodeData
     * message from the chooser dialog.
     */
    private String payCode;
    private LoadingDialog loadingDialog;
    /**
     * Raw amount captured in pullClick, so the request and the result intent use the text as it
     * was when send was tapped, not any later edit.
     */
    private String money;
    private String content;
    /**
     * Server id of the created transfer, set from data.id on a 200 reply and returned to the
     * caller by finishWithResult.
     */
    private String transferId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_accounts);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        loadingDialog = new LoadingDialog(this);
        // Default method, so tapping send without opening the chooser goes down the password
        // dialog path.
        payCode = "balance";
        allTitleNameTv.setText("转账");
        allTitleRightTv.setText("转账记录");
        username = getIntent().getStringExtra("username");
        EaseUserUtils.setUserAvatar(this, username, headerImg);
        EaseUserUtils.setUserNick(username, nameTv);
        // From here on every edit, including the setText calls made inside afterTextChanged
        // itself, re-enters the amount filter.
        moneyEdit.addTextChangedListener(this);
    }

    @OnClick(R.id.all_title_name_tv)
    public void titleClick() {
        finish();
    }

    @OnClick(R.id.all_title_right_tv)
    public void rightClick() {
        startActivity(new Intent(this, TransferRecordActivity.class)
                .putExtra("username", username));
    }

    @OnClick(R.id.choose_tv)
    public void chooseClick() {
        // The amount goes through DateUtils.retainTwoPoint before the dialog sees it; the dialog
        // replies through handler.
        new PayChooseDialog(TransferAccountsActivity.this, 2, handler,
                DateUtils.retainTwoPoint(moneyEdit.getText().toString())).show();
    }

    /**
     * Built as the activity is constructed, before onCreate, so it is ready whenever chooseClick
     * or pullClick hands it to a dialog; it runs on the thread that builds the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 of 1 means obj carries the text to send as the password; the transfer then goes
            // out with the current payCode.
            if (msg.arg1 == 1) {
                submitTransfer(msg.obj.toString());
            } else {
                // Any other message counts only if it carries a PayCodeData; its name updates the
                // label and its code becomes payCode for the next send.
                if (msg.obj instanceof PayCodeData) {
                    PayCodeData payCodeData = (PayCodeData) msg.obj;
                    chooseDesTv.setText("使用" + payCodeData.getName() + "付款");
                    payCode = payCodeData.getCode();
                }
            }
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // temp is the text before any correction; the checks below keep reading it even after
        // setText has replaced the box contents.
        String temp = s.toString();
        if (temp.length() > 0) {
            // A leading dot becomes "0.", for example "." turns into "0.".
            if (temp.substring(0, 1).equals(".")) {
                moneyEdit.setText("0.");
            } else if (temp.substring(0, 1).equals("0") && temp.length() > 1
                    && !temp.substring(1, 2).equals(".")) {
                // A leading zero followed by anything but a dot is reset to "0.", for example
                // typing "05" leaves "0.", while "0.5" passes untouched.
                moneyEdit.setText("0.");
            } else {
                // Different first and last dot positions mean a second dot was typed, and dropping
                // the last character removes it, for example "1.2." becomes "1.2".
                if (temp.indexOf(".") != temp.lastIndexOf(".")) {
                    String moneyStr = temp.substring(0, temp.length() - 1);
                    moneyEdit.setText(moneyStr);
                }
            }
            if (temp.contains(".")) {
                if (temp.indexOf(".") + 1 < temp.length()) {
                    String money = temp.substring(temp.indexOf(".") + 1, temp.length());
                    // Digits after the first dot beyond two are cut from the end, for example
                    // "1.234" has three, so one is removed to give "1.23".
                    if (money.length() > 2) {
                        String moneyStr = temp.substring(0, temp.length() - (money.length() - 2));
                        moneyEdit.setText(moneyStr);
                    }
                }
            }
            // setText moves the cursor to the start, so it is put back at the end of whatever the
            // box now holds.
            moneyEdit.setSelection(moneyEdit.getText().toString().length());
        }
        // The send button is styled active or grey from DateUtils.isContainNumber on the raw text;
        // this only changes its look, and pullClick checks again.
        if (DateUtils.isContainNumber(temp)) {
            pullTv.setBackgroundResource(R.drawable.red_corner_bg3);
            pullTv.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            pullTv.setBackgroundResource(R.drawable.grayish_corner_bg);
            pullTv.setTextColor(getResources().getColor(R.color.colorText));
        }
    }

    @OnClick(R.id.pull_tv)
    public void pullClick() {
        money = moneyEdit.getText().toString();
        content = desEdit.getText().toString();
        // Same check as the button styling, so tapping a grey button still reaches the else branch
        // and shows the enter-amount toast.
        if (DateUtils.isContainNumber(money)) {
            // 付款密码支付
            if (payCode.equals("balance")) {
                // Balance payments need a password; the dialog returns it through handler with
                // arg1 1, which calls submitTransfer.
                new PayPasswordDialog2(this, handler).show();
            } else {
                // Every other method is sent with a null password.
                submitTransfer(null);
            }
        } else {
            ToastUtil.makeToast(this, "请输入金额");
        }
    }

    private void submitTransfer(String passwod) {
        // Shown before the request and dismissed first thing in the callback, whatever the status.
        loadingDialog.show();
        FriendApi.getInstance(this).transfer(username, DateUtils.retainTwoPoint(money),
                content, payCode, passwod, new ResultCallback() {
                    @Override
                    public void getResult(String results, int status) {
                        loadingDialog.dismiss();
                        if (status == 200) {
                            try {
                                JSONObject json = new JSONObject(results);
                                JSONObject data = json.getJSONObject("data");
                                // Read before the method branch, so the result intent can carry
                                // the id whether the screen finishes here or later in onResume.
                                transferId = data.getString("id");
                                PaymentUtils paymentUtils = new PaymentUtils();
                                // "balance" completes on this reply; "alipay" and "weixin" pass
                                // pay_params to PaymentUtils and keep the screen open, and any
                                // other code does nothing further.
                                if (payCode.equals("balance")) {
                                    ToastUtil.makeToast(TransferAccountsActivity.this, "余额支付成功");
                                    finishWithResult();
                                } else if (payCode.equals("alipay")) {
                                    String payParams = data.getString("pay_params");
                                    paymentUtils.ZfbPayment(TransferAccountsActivity.this, payParams);
                                } else if (payCode.equals("weixin")) {
                                    // For "weixin" the whole reply is parsed into PayData instead
                                    // of being read from data.
                                    PayData payData = GsonUtil.fromJSONData(new Gson(), results, PayData.class);
                                    paymentUtils.WxPayment(TransferAccountsActivity.this, payData.getPay_params());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ApiErrorHandler.handleError(TransferAccountsActivity.this, results);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        // MyData.isPaySuccess is static and shared, so it is cleared before finishing to keep a
        // later screen from acting on the same success.
        if (MyData.isPaySuccess) {
            MyData.isPaySuccess = false;
            finishWithResult();
        }
        super.onResume();
    }

    public void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("content", content);
        intent.putExtra("money", DateUtils.retainTwoPoint(money));
        intent.putExtra("id", transferId);
        // -1 is Activity.RESULT_OK; the caller receives the note, the two-decimal amount and the
        // transfer id.
        setResult(-1, intent);
        finish();
    }
}
