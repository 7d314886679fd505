/*
 * Collects a withdrawal amount, payee name and card number and submits them to the wallet API. On
 * start it loads the account balance into moneyTv and lists the saved recent cards, read as JSON
 * from preferences; tapping a card fills the name and card fields. The amount is filtered as it is
 * typed to a money format with at most two decimals. withdrawalsClick validates the fields and
 * submitWithdrawal sends them. On success the card list is updated and saved, and the details
 * screen opens with the same three values.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.api.WalletApiClient;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.BankCardData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.DateUtils;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.utils.SharedPreferencesUtils;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.utils.WindowManagerUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalsActivity extends BaseActivity implements TextWatcher {
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.money_edit)
    EditText moneyEdit;
    @Bind(R.id.money_tv)
    TextView moneyTv;
    @Bind(R.id.name_edit)
    EditText nameEdit;
    @Bind(R.id.card_edit)
    EditText cardEdit;
    @Bind(R.id.add_card_lin)
    LinearLayout addCardLin;
    @Bind(R.id.sey_tv)
    TextView seyTv;
    /**
     * True while seyTv is visible. shuomingClick flips this flag together with the view's
     * visibility.
     */
    private boolean isShuoMing = false;
    /**
     * Snapshots of the three inputs, taken in withdrawalsClick. The submit callback reads these
     * rather than the live fields, so the saved record and the details screen get the values that
     * were actually sent.
     */
    private String amount;
    private String payeeName;
    private String cardNumber;
    /**
     * Available balance string from loadBalance. It stays null until a 200 response with a
     * non-empty data field arrives, and overClick does nothing while it is empty.
     */
    private String balance;
    private Gson gson;
    /**
     * Recently used cards, newest first, trimmed to three after each successful submit. Persisted
     * as JSON under the cardRecord key.
     */
    private List<BankCardData> cardRecords;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
        WindowManagerUtil.setViewPaddingTop(R.id.all_title_linear, this);

        ButterKnife.bind(this);

        initViews();

        loadBalance();
    }

    private void initViews() {
        loadingDialog = new LoadingDialog(this);
        allTitleNameTv.setText("提现");

        // The activity itself is the watcher, so afterTextChanged filters every edit to moneyEdit,
        // including text set by code.
        moneyEdit.addTextChangedListener(this);
        cardRecords = new ArrayList<>();
        gson = new Gson();
        if (SharedPreferencesUtils.contains(this, "cardRecord")) {
            String result = SharedPreferencesUtils.getParam(this, "cardRecord", "").toString();
            // Replaces the empty list with the stored one. The element type comes from TypeToken,
            // so Gson builds BankCardData objects rather than maps.
            cardRecords = gson.fromJson(result, new TypeToken<List<BankCardData>>(){}.getType());

            int sidePadding = DensityUtil.dip2px(this, 12);
            int topPadding = DensityUtil.dip2px(this, 8);
            for (int i = 0; i < cardRecords.size(); i++) {
                // The card area is made visible inside the loop, so it keeps its layout default
                // when the stored list is empty.
                addCardLin.setVisibility(View.VISIBLE);
                TextView textView = new TextView(this);
                final BankCardData bankCardData = cardRecords.get(i);
                textView.setText(bankCardData.getName()+"\n"+bankCardData.getCard());
                textView.setPadding(sidePadding, topPadding, sidePadding, topPadding);
                textView.setTextColor(getResources().getColor(R.color.colorText));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                        (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 2, 0, 0);
                textView.setBackgroundResource(R.drawable.selector_list_view);
                textView.setLayoutParams(layoutParams);

                // Each row captures its own record, so a tap copies that card's name and number
                // into the payee fields.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nameEdit.setText(bankCardData.getName());
                        cardEdit.setText(bankCardData.getCard());
                    }
                });
                addCardLin.addView(textView);
            }
        }
    }

    @OnClick(R.id.all_title_name_tv)
    public void titleClick() {
        finish();
    }

    @OnClick(R.id.shuoming_tv)
    public void shuomingClick() {
        if (isShuoMing) {
            seyTv.setVisibility(View.GONE);
            isShuoMing = false;
        } else {
            seyTv.setVisibility(View.VISIBLE);
            isShuoMing = true;
        }
    }

    @OnClick(R.id.over_lin)
    public void overClick() {
        // Fills the amount with the whole balance once it is known. The text then passes through
        // afterTextChanged like typed input.
        if (!TextUtils.isEmpty(balance)) {
            moneyEdit.setText(balance);
        }
    }

    @OnClick(R.id.withdrawals_tv)
    public void withdrawalsClick() {
        amount = moneyEdit.getText().toString();
        payeeName = nameEdit.getText().toString();
        cardNumber = cardEdit.getText().toString();

        // Checks run in order and stop at the first failure, each showing its own toast: amount
        // first, then name, then whether a card number is present, then its length.
        if (!DateUtils.isContainNumber(amount)) {
            ToastUtil.makeToast(this, "请输入提现金额");
        } else if (TextUtils.isEmpty(payeeName)) {
            ToastUtil.makeToast(this, "请输入收款人姓名");
        } else if (TextUtils.isEmpty(cardNumber)) {
            ToastUtil.makeToast(this, "请输入收款人储蓄卡号");
        } else if (cardNumber.length() < 16) {
            ToastUtil.makeToast(this, "收款人储蓄卡号有误");
        } else {
            submitWithdrawal();
        }
    }

    private void submitWithdrawal() {
        // The dialog is shown before the request and dismissed at the start of the callback,
        // whatever the response code.
        loadingDialog.show();
        WalletApiClient.getInstance(this).withdraw(payeeName, cardNumber, amount, new ResultCallback() {
            @Override
            public void getResult(String response, int responseCode) {
                loadingDialog.dismiss();
                if (responseCode == 200) {
                    boolean bol = true;

                    // Records match on card number only, so a card already stored keeps its
                    // position and its old name.
                    for (BankCardData item : cardRecords) {
                        if (item.getCard().equals(cardNumber)) {
                            bol = false;
                            break;
                        }
                    }

                    if (bol) {
                        BankCardData bankCardData = new BankCardData();
                        bankCardData.setCard(cardNumber);
                        bankCardData.setName(payeeName);
                        // New cards go to the front and the list is cut back to three. For
                        // example, [A,B,C] plus D gives [D,A,B,C], then index 3 is removed,
                        // leaving [D,A,B].
                        cardRecords.add(0, bankCardData);
                        if (cardRecords.size() > 3) {
                            cardRecords.remove(3);
                        }
                    }

                    // The list is saved on every success, even when it did not change.
                    SharedPreferencesUtils.setParam(WithdrawalsActivity.this, "cardRecord", gson.toJson(cardRecords));
                    // The extra keys amount, name and card are the ones WithdrawalsDetailsActivity
                    // reads.
                    startActivity(new Intent(WithdrawalsActivity.this, WithdrawalsDetailsActivity.class).putExtra("amount", amount).putExtra("name", payeeName).putExtra("card", cardNumber));
                    finish();
                } else {
                    ApiErrorHandler.handleError(WithdrawalsActivity.this, response);
                }
            }
        });
    }

    /*
       加载账户余额
    */
    private void loadBalance() {
        loadingDialog.show();
        WalletApiClient.getInstance(this).getBalance(new ResultCallback() {
            @Override
            public void getResult(String response, int responseCode) {
                loadingDialog.dismiss();
                if (responseCode == 200) {
                    try {
                        JSONObject json = new JSONObject(response);
                        // getString throws JSONException when data is absent; the catch below only
                        // logs it, leaving balance and moneyTv unchanged. A non-200 response is
                        // likewise ignored apart from dismissing the dialog.
                        String data = json.getString("data");
                        if (!TextUtils.isEmpty(data)) {
                            balance = data;
                            moneyTv.setText("账户可用余额：" + data + "元,");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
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
    public void afterTextChanged(Editable editable) {
        //监听并控制输入小数位数
        String s = editable.toString();
        // Each setText below re-enters this method with the new text. The replacement values pass
        // all checks, so the re-entry changes nothing further. For example, typing '.' gives '0.',
        // typing '05' gives '0.', and '1.2.' loses its last character to become '1.2'.
        if (s.length() > 0) {
            if (s.substring(0, 1).equals(".")) {
                moneyEdit.setText("0.");
            } else if (s.substring(0, 1).equals("0") && s.length() > 1 && !s.substring(1, 2).equals(".")) {
                moneyEdit.setText("0.");
            } else if (s.indexOf(".") != s.lastIndexOf(".")) {
                String str = s.substring(0, s.length() - 1);
                moneyEdit.setText(str);
            }
            // Limits decimals to two by trimming the tail. For '1.234' the part after the point is
            // '234', one character too many, so the text becomes '1.23'. This check uses the
            // original s, not any text set above.
            if (s.contains(".")) {
                if (s.indexOf(".") + 1 < s.length()) {
                    String temp = s.substring(s.indexOf(".") + 1, s.length());
                    if (temp.length() > 2) {
                        String kkString = s.substring(0, s.length() - (temp.length() - 2));
                        moneyEdit.setText(kkString);
                    }
                }
            }
            // setText moves the cursor to the start, so it is put back at the end of whatever text
            // the field now holds.
            moneyEdit.setSelection(moneyEdit.getText().toString().length());
        }
    }
}
