/*
 * Creates a new bill or edits an existing one on the same screen, chosen by the type extra. In
 * edit mode (type 1) initViews prefills the text and keeps the bill id; otherwise billId stays
 * null. rightClick rejects empty input. publishBill then sends billId, company id and text in one
 * request and finishes with RESULT_OK on code 200.
 */
package com.lw.laowuclub.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient2;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.MobclickAgentUtil;
import com.lw.laowuclub.utils.ToastUtil;

/**
 * 企业发布
 */
public class BusinessPublishActivity extends BaseActivity {
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.all_title_right_tv)
    TextView allTitleRightTv;
    @Bind(R.id.edit_text)
    EditText editText;
    private LoadingDialog loadingDialog;
    private String companyId;
    private String billId;//编辑时的id
    /**
     * A value of 1 means edit mode; the default 0 from a missing extra means a new bill.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_publish);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        allTitleRightTv.setText("确定");
        setLeftVisible(this);

        companyId = getIntent().getStringExtra("companyid");
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            allTitleNameTv.setText("编辑");
            billId = getIntent().getStringExtra("id");
            String content = getIntent().getStringExtra("content");
            editText.setText(content);
            editText.setSelection(content.length());
        } else {
            allTitleNameTv.setText("发单");
        }
        loadingDialog = new LoadingDialog(this);
    }

    @OnClick(R.id.all_title_right_tv)
    public void rightClick() {
        String content = editText.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.makeToast(this, "请输入内容");
        } else {
            // The event id is recorded only after the input passes the empty check.
            MobclickAgentUtil.setMobclickAgent(this, "d_1012");
            publishBill(content);
        }
    }

    private void publishBill(String content) {
        loadingDialog.show();
        // billId is null for a new bill and holds the existing id in edit mode, so the same call
        // serves both cases.
        ApiClient2.getInstance(this).publishBusinessBill(billId, companyId, content, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                loadingDialog.dismiss();

                if (code == 200) {
                    // type changes only the toast text; both cases set RESULT_OK and finish, so
                    // the calling screen reloads.
                    if (type == 1) {
                        ToastUtil.makeToast(BusinessPublishActivity.this, "编辑成功");
                    } else {
                        ToastUtil.makeToast(BusinessPublishActivity.this, "发布成功");
                    }
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ApiErrorHandler.handleError(BusinessPublishActivity.this, result);
                }
            }
        });
    }
}
