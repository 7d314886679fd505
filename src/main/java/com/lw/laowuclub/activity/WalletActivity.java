/*
 * Shows the account balance and opens BillActivity, RechargeActivity or WithdrawalsActivity from
 * its buttons. The balance is fetched in onResume rather than onCreate, so it is requested again
 * each time the screen comes back, for example after RechargeActivity finishes. On code 200 the
 * response's "data" value goes straight into moneyTv, and other codes go to ApiErrorHandler.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.api.UserApi;
import com.lw.laowuclub.callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletActivity extends BaseActivity {
    @Bind(R.id.money_tv)
    TextView moneyTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        loadBalance();
    }

    @OnClick(R.id.all_title_name_tv)
    public void titleClick() {
        finish();
    }

    @OnClick(R.id.all_title_right_tv)
    public void rightClick() {
        startActivity(new Intent(this, BillActivity.class));
    }

    @OnClick(R.id.recharge_tv)
    public void rechargeClick() {
        startActivity(new Intent(this, RechargeActivity.class));
    }

    @OnClick(R.id.withdrawals_tv)
    public void withdrawalsClick() {
        startActivity(new Intent(this, WithdrawalsActivity.class));
    }

    private void loadBalance() {
        UserApi.getInstance(this).getBalance(new ResultCallback() {
            @Override
            public void getResult(String response, int code) {
                if (code == 200) {
                    try {
                        // A malformed body or a missing "data" key throws JSONException, which is
                        // only printed, so moneyTv keeps its previous text.
                        moneyTv.setText(new JSONObject(response).getString("data"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ApiErrorHandler.handleError(WalletActivity.this, response);
                }
            }
        });
    }
}
