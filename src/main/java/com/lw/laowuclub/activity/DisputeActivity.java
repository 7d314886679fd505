/*
 * Shows the dispute records for one trade agreement and lets the user request a delay, file a new
 * dispute entry, or accept the arbitration result. onCreate binds the views, reads the intent
 * extras (id, serial_number, status, data) and shows the loading dialog; loadDisputes then fetches
 * records into the list the adapter displays. Each successful server action calls
 * setResult(RESULT_OK) so the caller can refresh. The delay and accept actions also send a flagged
 * chat text message to the other party's umeng id. Filing a new entry goes through
 * PullDisputeActivity, and an OK result from it triggers a reload here.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.lw.laowuclub.R;
import com.lw.laowuclub.adapter.DisputeAdapter;
import com.lw.laowuclub.api.ApiClient2;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.DisputeData;
import com.lw.laowuclub.data.TradeKickerData;
import com.lw.laowuclub.dialog.ConfirmDialog;
import com.lw.laowuclub.dialog.ContactMenuPopup;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.utils.WindowManagerUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 违约协商页面
 */
public class DisputeActivity extends BaseActivity {

    @Bind(R.id.all_title_right_img)
    ImageView allTitleRightImg;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.bottom_relative)
    RelativeLayout bottomRelative;


    /**
     * Request code used when launching PullDisputeActivity; onActivityResult compares against it
     * so results from other launches are ignored.
     */
    private final static int requestCode = 119;

    private LoadingDialog loadingDialog;

    private String disputeId;
    private String serialNumber;
    /**
     * Created in initData and handed to the adapter, so loadDisputes must refill this same list in
     * place rather than replace it, or the adapter would keep showing the old list.
     */
    private List<DisputeData> disputeList;
    private DisputeAdapter disputeAdapter;
    private String status;
    private TradeKickerData.UserData userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispute);
        WindowManagerUtil.setViewPaddingTop(findViewById(R.id.all_title_linear), this);
        // Binding must come after setContentView and before initData, which writes to the bound
        // views.
        ButterKnife.bind(this);

        // initData shows the loading dialog and the loadDisputes callback dismisses it, so this
        // order keeps the dialog visible until the first response arrives.
        initData();
        loadDisputes();
    }

    public void initData() {
        disputeList = new ArrayList<>();
        serialNumber = getIntent().getStringExtra("serial_number");
        status = getIntent().getStringExtra("status");
        // A null or empty status keeps the bottom bar visible; only status "5" hides it.
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("5")) {
                bottomRelative.setVisibility(View.GONE);
            }
        }
        disputeId = getIntent().getStringExtra("id");
        userData = (TradeKickerData.UserData) getIntent().getSerializableExtra("data");

        loadingDialog = new LoadingDialog(this);

        allTitleNameTv.setText("违约协商");
        disputeAdapter = new DisputeAdapter(this, disputeList, serialNumber);
        listView.setAdapter(disputeAdapter);

        loadingDialog.show();
    }

    @OnClick(R.id.all_title_name_tv)
    public void titleClick() {
        this.finish();
    }

    @OnClick(R.id.all_title_right_img)
    public void rightImgClick() {
        // The popup takes the other party's umeng id and mobile from the serialized data extra and
        // drops down from the title's right image.
        ContactMenuPopup popup = new ContactMenuPopup(DisputeActivity.this, userData.getUmeng_id(), userData.getMobile());
        popup.showAsMenu(allTitleRightImg);
    }

    @OnClick(R.id.apply_tv)
    public void applyClick() {
        applyPostpone();
    }

    @OnClick(R.id.submit_tv)
    public void submitClick() {
        // Passes the dispute id and serial number on; the result comes back through
        // onActivityResult under requestCode.
        startActivityForResult(new Intent(DisputeActivity.this, PullDisputeActivity.class)
                .putExtra("id", disputeId)
                .putExtra("serial_number", serialNumber), requestCode);
    }

    @OnClick(R.id.revoke_tv)
    public void revokeClick() {
        // Nothing is sent until the user presses confirm, and cancel just closes the dialog.
        // Confirm calls approveDispute.
        new ConfirmDialog(DisputeActivity.this)
                .title("温馨提示")
                .message("您是否同意将您的保证金按照本次维权记录中的显示的最终仲裁结果的资金处理方式进行处理？")
                .cancelText("取消")
                .confirm("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        approveDispute();
                    }
                })
                .show();
    }

    //获取维权记录
    private void loadDisputes() {
        ApiClient2.getInstance(DisputeActivity.this)
                .getDisputeList(disputeId, new ResultCallback() {
                    @Override
                    public void getResult(String result, int code) {
                        loadingDialog.dismiss();
                        if (code == 200) {
                            disputeList.clear();
                            // Parsed records are reversed before display, and the list then
                            // scrolls to its last position. For example, a response of [A, B, C]
                            // is shown as C, B, A with A in view.
                            disputeList.addAll(GsonUtil.fromJsonList(new Gson(), result, DisputeData.class));
                            Collections.reverse(disputeList);
                            disputeAdapter.notifyDataSetChanged();
                            listView.setSelection(disputeAdapter.getCount());
                        } else {
                            ApiErrorHandler.handleError(DisputeActivity.this, result);
                        }

                    }
                });
    }

    //申请延时
    private void applyPostpone() {
        loadingDialog.show();
        ApiClient2.getInstance(DisputeActivity.this)
                .applyPostpone(disputeId, new ResultCallback() {
                    @Override
                    public void getResult(String result, int code) {
                        loadingDialog.dismiss();
                        if (code == 200) {
                            ToastUtil.makeToast(DisputeActivity.this, "申请延时成功");
                            // Marks the result OK before reloading, so the caller learns of the
                            // change even if the user leaves before the reload finishes.
                            setResult(RESULT_OK);
                            loadDisputes();

                            // The message text is fixed. The postpone type, the agreement serial
                            // number and a true warning flag are carried as message attributes.
                            EMMessage message = EMMessage.createTxtSendMessage("[劳务圈交易保护协议]",userData.getUmeng_id());
                            message.setAttribute("is_agreement_warning_type","postpone");
                            message.setAttribute("msg_agreement_number",serialNumber);
                            message.setAttribute("is_agreement_warning_msg",true);
                            EMClient.getInstance().chatManager().sendMessage(message);
                        } else {
                            ApiErrorHandler.handleError(DisputeActivity.this, result);
                        }
                    }
                });
    }

    //同意仲裁
    private void approveDispute() {
        loadingDialog.show();
        ApiClient2.getInstance(this)
                .approveDispute(disputeId, new ResultCallback() {
                    @Override
                    public void getResult(String result, int code) {
                        loadingDialog.dismiss();
                        if (code == 200) {
                            ToastUtil.makeToast(DisputeActivity.this, "同意仲裁成功");
                            // Same agreement message as in applyPostpone but with the
                            // approve_dispute type. This screen then returns OK and closes instead
                            // of reloading.
                            EMMessage message = EMMessage.createTxtSendMessage("[劳务圈交易保护协议]",userData.getUmeng_id());
                            message.setAttribute("is_agreement_warning_type","approve_dispute");
                            message.setAttribute("msg_agreement_number",serialNumber);
                            message.setAttribute("is_agreement_warning_msg",true);
                            EMClient.getInstance().chatManager().sendMessage(message);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ApiErrorHandler.handleError(DisputeActivity.this, result);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this screen's own request reloads the records.
        // DisputeActivity.requestCode is written in full because the parameter shadows the field.
        if (resultCode == RESULT_OK && requestCode == DisputeActivity.requestCode) {
            loadDisputes();
            setResult(RESULT_OK);
        }
    }
}
