/*
 * Shows one bill passed in by the list and, for admins, lets it be deleted or edited. initViews
 * reads the admin flag, company id and bill from the intent and fills the header. deleteClick asks
 * for confirmation and then calls deleteBill, while editClick opens the publish screen in edit
 * mode. A successful delete, or an edit that returns RESULT_OK, finishes this screen with
 * RESULT_OK, and the list then reloads.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.l;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient2;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.BusinessBillData;
import com.lw.laowuclub.dialog.ConfirmDialog;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.MobclickAgentUtil;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.view.CircularImage;

public class BusinessDetailActivity extends BaseActivity {
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.img)
    CircularImage img;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.content_tv)
    TextView contentTv;
    @Bind(R.id.bottom_lin)
    LinearLayout bottomLin;
    private BusinessBillData bill;
    private LoadingDialog loadingDialog;
    private String companyId;
    private int isAdmin;//是否是管理员，1是 0不是
    /**
     * This is the request code for the edit launch; onActivityResult reacts only to results that
     * carry it.
     */
    private final int requestCode = 835;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_detail);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        setLeftVisible(this);
        allTitleNameTv.setText("发单详情");

        isAdmin = getIntent().getIntExtra("is_admin", 0);
        companyId = getIntent().getStringExtra("companyid");

        bill = (BusinessBillData) getIntent().getSerializableExtra("data");

        loadingDialog = new LoadingDialog(this);

        // The delete and edit bar is made visible only for admins; for others it keeps the
        // visibility the layout gives it.
        if (isAdmin == 1) {
            bottomLin.setVisibility(View.VISIBLE);
        }
        // Without a bill extra the header stays empty and both buttons do nothing, since
        // deleteClick and editClick check for null too.
        if (bill != null) {
            nameTv.setText(bill.getUser().getNickname());
            timeTv.setText(bill.getCreate_time());
            contentTv.setText(bill.getContent());
            l.a(this).a(bill.getUser().getAvatar()).d().a(img);
        }
    }

    @OnClick(R.id.delete_tv)
    public void deleteClick() {
        MobclickAgentUtil.setMobclickAgent(this, "d_1010");
        if (bill != null) {
            new ConfirmDialog(this)
                    .setMessage("确定删除本次发单？")
                    .setNegativeButton("取消")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteBill();
                        }
                    }).show();
        }
    }

    @OnClick(R.id.edit_tv)
    public void editClick() {
        MobclickAgentUtil.setMobclickAgent(this, "d_1011");
        if (bill != null) {
            // type 1 puts the publish screen in edit mode, where it reads id and content to
            // prefill the text and send the bill id with the request.
            startActivityForResult(new Intent(this, BusinessPublishActivity.class)
                    .putExtra("companyid", companyId)
                    .putExtra("id", bill.getId())
                    .putExtra("content", bill.getContent())
                    .putExtra("type", 1), requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            // Passing RESULT_OK up lets the list screen, which launched this one with its own
            // request code, reload after the edit.
            setResult(RESULT_OK);
            finish();
        }
    }

    private void deleteBill() {
        loadingDialog.show();
        ApiClient2.getInstance(this).deleteBusinessBill(bill.getId(), new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                // The dialog shown at the start of deleteBill is dismissed on every response; only
                // code 200 counts as success.
                loadingDialog.dismiss();
                if (code == 200) {
                    ToastUtil.makeToast(BusinessDetailActivity.this, "删除成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ApiErrorHandler.handleError(BusinessDetailActivity.this, result);
                }
            }
        });
    }
}
