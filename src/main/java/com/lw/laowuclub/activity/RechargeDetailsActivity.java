/*
 * Shows the result of a top-up: the amount and payment method name passed in by the launching
 * intent, under a fixed title. Both the title and recharge_tv simply close the screen.
 */
package com.lw.laowuclub.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;

/**
 * 充值详情
 */

public class RechargeDetailsActivity extends BaseActivity {
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.img_tv)
    ImageView imgTv;
    @Bind(R.id.money_tv)
    TextView moneyTv;
    @Bind(R.id.data_tv)
    TextView dataTv;

    private String money;
    private String payName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_details);
        ButterKnife.bind(this);

        showDetails();
    }

    private void showDetails() {
        // The keys must match those set by RechargeActivity.openDetails; a missing extra reads as
        // null.
        money = getIntent().getStringExtra("money");
        payName = getIntent().getStringExtra("pay_name");

        // For example, money "12.50" shows as "¥ 12.50".
        moneyTv.setText("¥ "+ money);
        dataTv.setText(payName);

        allTitleNameTv.setText("充值详情");
    }

    @OnClick(R.id.all_title_name_tv)
    public void titleClick(){
        finish();
    }

    @OnClick(R.id.recharge_tv)
    public void rechargeClick(){
        finish();
    }
}
