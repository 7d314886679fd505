/*
 * Lets the user enter a top-up amount, pick a payment method and start the payment. The method
 * choice comes back from PayChooseDialog as a message to payTypeHandler, which updates payCode and
 * payName, while afterTextChanged keeps the typed amount in a money shape and colors the button.
 * rechargeClick sends the amount to the server and hands the returned pay parameters to the
 * "alipay" or "weixin" path of PaymentUtils. When the activity resumes with MyData.isPaySuccess
 * set, it clears the flag and replaces itself with RechargeDetailsActivity.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import com.google.gson.e;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient2;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.data.PayCodeData;
import com.lw.laowuclub.data.PayData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.dialog.PayChooseDialog;
import com.lw.laowuclub.utils.DateUtils;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.PaymentUtils;
import com.lw.laowuclub.utils.ToastUtil;

import org.json.JSONObject;

/**
 * 充值
 */

public class RechargeActivity extends BaseActivity implements TextWatcher {
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.money_edit)
    EditText moneyEdit;
    @Bind(R.id.choose_tv)
    TextView chooseTv;
    @Bind(R.id.recharge_tv)
    TextView rechargeTv;

    /**
     * Server code of the chosen method; starts as "alipay" in initView and is replaced by the
     * dialog's choice.
     */
    private String payCode;
    private LoadingDialog loadingDialog;
    /**
     * Label passed on to the details screen; its starting value matches the default "alipay" code.
     */
    private String payName="支付宝";

    /**
     * Created on the main thread along with the activity, so the dialog's messages are handled
     * there and may touch views. Messages whose obj is not a PayCodeData are ignored.
     */
    private Handler payTypeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof PayCodeData) {
                PayCodeData data = (PayCodeData) msg.obj;
                chooseTv.setText(data.getName());

                Drawable drawable = getResources().getDrawable(data.getResId());
                // setCompoundDrawables draws each drawable within its own bounds, so both icons
                // are given bounds of their minimum size first; with empty bounds they would not
                // show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                Drawable drawableRight = getResources().getDrawable(R.drawable.icon_xiangyou);
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());

                chooseTv.setCompoundDrawables(drawable, null, drawableRight, null);
                payCode = data.getCode();
                payName=data.getName();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        payCode = "alipay";
        // Cleared on entry so a flag left over from an earlier payment does not send onResume
        // straight to the details screen.
        MyData.isPaySuccess = false;

        allTitleNameTv.setText("充值");
        moneyEdit.addTextChangedListener(this);
        loadingDialog=new LoadingDialog(this);
    }

    @OnClick(R.id.all_title_name_tv)
    public void titleClick() {
        finish();
    }

    @OnClick(R.id.choose_tv)
    public void chooseClick() {
        // The dialog receives the handler to report the choice back, plus the amount already
        // formatted by retainTwoPoint.
        new PayChooseDialog(this, 1, payTypeHandler, DateUtils.retainTwoPoint(moneyEdit.getText().toString())).show();
    }

    @OnClick(R.id.recharge_tv)
    public void rechargeClick(){
        // Submits only when DateUtils.isContainNumber accepts the text; otherwise a prompt to
        // enter an amount is shown.
        if(DateUtils.isContainNumber(moneyEdit.getText().toString())){
            submitRecharge();
        } else {
            ToastUtil.makeToast(this,"请输入金额");
        }
    }

    private void submitRecharge(){
        loadingDialog.show();

        // The loading dialog stays up until the callback runs and is dismissed first in every
        // outcome.
        ApiClient2.getInstance(this).recharge(payCode, DateUtils.retainTwoPoint(moneyEdit.getText().toString()), new ResultCallback() {
            @Override
            public void getResult(String response, int code) {
                loadingDialog.dismiss();
                if (code == 200) {
                    try{
                        PaymentUtils paymentUtils = new PaymentUtils();

                        // For "alipay" only the pay_params string inside data is needed; for
                        // "weixin" the whole response is parsed into PayData instead. Any other
                        // payCode starts no payment.
                        JSONObject jsonObj = new JSONObject(response).getJSONObject("data");

                        if(payCode.equals("alipay")){// 支付宝
                            String data = jsonObj.getString("pay_params");
                            paymentUtils.ZfbPayment(RechargeActivity.this, data);
                        } else  if(payCode.equals("weixin")) {//微信
                            PayData payData = GsonUtil.fromJSONData(new e(), response, PayData.class);
                            paymentUtils.WxPayment(RechargeActivity.this, payData.getPay_params());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    ApiErrorHandler.handleError(RechargeActivity.this, response);
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Rewrites the text into a money shape. "." becomes "0."; "05" becomes "0." because a
        // leading zero must be followed by a dot; "1.2." loses its last character and becomes
        // "1.2". Each setText runs this method again on the new text, while this call carries on
        // with the old str.
        String str = s.toString();
        if (str.length() > 0) {
            if (str.substring(0, 1).equals(".")) {
                moneyEdit.setText("0.");
            } else if (str.substring(0, 1).equals("0") && str.length() > 1 && !str.substring(1, 2).equals(".")) {
                moneyEdit.setText("0.");
            } else if (str.indexOf(".") != str.lastIndexOf(".")) {
                String newText = str.substring(0, str.length() - 1);
                moneyEdit.setText(newText);
            }

            // Decimals are checked on the original str even if a rule above already replaced the
            // text. For "1.234", xiaoshu is "234", so 3 − 2 = 1 character is cut, giving "1.23".
            if (str.contains(".") && (str.indexOf(".") + 1) < str.length()) {
                String xiaoshu = str.substring(str.indexOf(".") + 1, str.length());
                if (xiaoshu.length() > 2) {
                    String newText = str.substring(0, str.length() - (xiaoshu.length() - 2));
                    moneyEdit.setText(newText);
                }
            }

            // setText puts the cursor at the start, so it is moved back to the end of whatever
            // text is now shown.
            moneyEdit.setSelection(moneyEdit.getText().toString().length());
        }

        // The button looks active (red background, white text) whenever the amount contains a
        // number, and gray otherwise; rechargeClick repeats the same check.
        if (DateUtils.isContainNumber(str)) {
            rechargeTv.setBackgroundResource(R.drawable.red_corner_bg3);
            rechargeTv.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            rechargeTv.setBackgroundResource(R.drawable.grayish_corner_bg);
            rechargeTv.setTextColor(getResources().getColor(R.color.colorText));
        }
    }

    @Override
    public void onResume() {
        // The flag is cleared before openDetails, so the jump happens once per successful payment.
        if(MyData.isPaySuccess){
            MyData.isPaySuccess=false;
            openDetails();
        }
        super.onResume();
    }

    /**
     * finish only schedules the close, so the amount can still be read after it. The formatted
     * amount and payName are passed as "money" and "pay_name".
     */
    public void openDetails(){
        finish();
        startActivity(new Intent(this,RechargeDetailsActivity.class).
                putExtra("money",DateUtils.retainTwoPoint(moneyEdit.getText().toString()))
                .putExtra("pay_name",payName));
    }

}
