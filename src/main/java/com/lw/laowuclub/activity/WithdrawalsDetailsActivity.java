/*
 * Shows the result of a withdrawal under a fixed title: the amount, card number and payee name
 * passed by WithdrawalsActivity as the intent extras amount, card and name. Both the title and
 * withdrawals_tv simply close the screen.
 */
package com.lw.laowuclub.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;

public class WithdrawalsDetailsActivity extends BaseActivity {
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.money_tv)
    TextView moneyTv;
    @Bind(R.id.bank_card_tv)
    TextView bankCardTv;
    @Bind(R.id.name_tv)
    TextView nameTv;
    private String amount;
    private String payeeName;
    private String cardNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals_details);

        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        // Values come only from the launching intent; getStringExtra returns null for any extra
        // that is absent.
        cardNumber = getIntent().getStringExtra("card");
        payeeName = getIntent().getStringExtra("name");
        amount = getIntent().getStringExtra("amount");

        // The amount is shown as sent, prefixed with the currency sign. No number formatting is
        // applied here.
        moneyTv.setText("¥ "+amount);
        bankCardTv.setText(cardNumber);
        nameTv.setText(payeeName);
        allTitleNameTv.setText("提现详情");
    }

    @OnClick(R.id.all_title_name_tv)
    public void titleClick() {
        finish();
    }

    @OnClick(R.id.withdrawals_tv)
    public void withdrawalsClick() {
        finish();
    }
}
