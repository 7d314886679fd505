/*
 * Shows a single transfer. The launching intent supplies the sender, the other party, the amount,
 * the note and the transfer id, and a server call then fills in the time, recipient nickname, note
 * and payment method. Whether the viewer is the sender is decided by comparing the username extra
 * with the current EMClient user. That choice sets the amount prefix, shows the payment method row
 * and decides whose transfer record the right title opens. The request must start only after the
 * views are bound, since its callback writes to them.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.api.FriendApi;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.TypeRedData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.DateUtils;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.view.CircularImage;

/**
 * 转账详情
 */
public class TransferDetailsActivity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.all_title_right_tv)
    TextView allTitleRightTv;
    @Bind(R.id.header_img)
    CircularImage headerImg;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.money_tv)
    TextView moneyTv;
    @Bind(R.id.transfer_details_tv)
    TextView transferDetailsTv;
    @Bind(R.id.des_tv)
    TextView desTv;
    @Bind(R.id.account_tv)
    TextView accountTv;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.mode_tv)
    TextView modeTv;
    @Bind(R.id.mode_relative)
    RelativeLayout modeRelative;
    /**
     * Chat id of the sender; it is compared with the logged-in user, so it must be present in the
     * intent for the equals calls to work.
     */
    private String username;
    /**
     * The other party, used only when the viewer is the sender, to open the record with that
     * contact.
     */
    private String toUsername;
    private String money;
    private String content;
    private LoadingDialog loadingDialog;
    private String transferId;
    /**
     * Last parsed server reply; it is assigned in the callback and read only there.
     */
    private TypeRedData transferData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_details);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        loadingDialog = new LoadingDialog(this);
        allTitleNameTv.setText("转账详情");
        allTitleRightTv.setText("转账记录");
        username = getIntent().getStringExtra("username");
        toUsername = getIntent().getStringExtra("to_username");
        money = getIntent().getStringExtra("money");
        content = getIntent().getStringExtra("content");
        transferId = getIntent().getStringExtra("id");
        EaseUserUtils.setUserAvatar(this, username, headerImg);
        EaseUserUtils.setUserNick(username, nameTv);
        // The note from the intent shows at once and is overwritten by the server's remarks once
        // the details load.
        desTv.setText(content);
        // Sender view: the payment row is made visible and the amount reads as outgoing, for
        // example money "12.50" shows "-12.50"; otherwise it shows "¥ 12.50".
        if (username.equals(EMClient.getInstance().getCurrentUser())) {
            modeRelative.setVisibility(View.VISIBLE);
            moneyTv.setText("-" + money);
        } else {
            moneyTv.setText("¥ " + money);
        }
        loadTransferDetails();
    }

    @OnClick(R.id.all_title_name_tv)
    public void titleClick() {
        finish();
    }

    @OnClick(R.id.all_title_right_tv)
    public void rightClick() {
        // Always opens the record with the other party: toUsername when the viewer sent the
        // transfer, the sender otherwise.
        if (username.equals(EMClient.getInstance().getCurrentUser())) {
            startActivity(new Intent(this, TransferRecordActivity.class)
                    .putExtra("username", toUsername));
        } else {
            startActivity(new Intent(this, TransferRecordActivity.class)
                    .putExtra("username", username));
        }
    }

    // 转账详情
    private void loadTransferDetails() {
        loadingDialog.show();
        // transferId comes from the id extra, and the reply fills in the rest of the screen.
        FriendApi.getInstance(this).getTransferDetails(transferId, new ResultCallback() {
            @Override
            public void getResult(String results, int status) {
                loadingDialog.dismiss();
                if (status == 200) {
                    // Runs only on status 200; any other status goes to ApiErrorHandler and leaves
                    // the intent values on screen.
                    transferData = GsonUtil.fromJSONData(new Gson(), results, TypeRedData.class);
                    timeTv.setText(DateUtils.getDateToString(transferData.getCreate_time()));
                    accountTv.setText(transferData.getTo_user().getNickname());
                    desTv.setText(transferData.getRemarks());
                    // An empty or unrecognised pay_code leaves modeTv as laid out; only "balance",
                    // "alipay" and "weixin" get a label.
                    if (!TextUtils.isEmpty(transferData.getPay_code())) {
                        if (transferData.getPay_code().equals("balance")) {
                            modeTv.setText("账户余额");
                        } else if (transferData.getPay_code().equals("alipay")) {
                            modeTv.setText("支付宝");
                        } else if (transferData.getPay_code().equals("weixin")) {
                            modeTv.setText("微信支付");
                        }
                    }
                } else {
                    ApiErrorHandler.handleError(TransferDetailsActivity.this, results);
                }
            }
        });
    }
}
