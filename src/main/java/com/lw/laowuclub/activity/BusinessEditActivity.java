/*
 * Lets the company introduction be edited and saved. initViews prefills the input with the intro
 * extra. rightClick rejects empty text and otherwise calls updateIntro, which sends the company id
 * and new text and finishes with RESULT_OK on code 200.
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
import com.lw.laowuclub.utils.ToastUtil;

/**
 * 企业介绍编辑页
 */

public class BusinessEditActivity extends BaseActivity {
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.all_title_right_tv)
    TextView allTitleRightTv;
    @Bind(R.id.edit_text)
    EditText editText;
    private LoadingDialog loadingDialog;
    private String intro;
    private String companyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_edit);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        allTitleNameTv.setText("企业介绍");
        allTitleRightTv.setText("确定");
        setLeftVisible(this);

        companyId = getIntent().getStringExtra("id");
        intro = getIntent().getStringExtra("intro");

        editText.setText(intro);
        // The cursor goes after the prefilled text; this is skipped when intro is null or empty,
        // since there is nothing to move past.
        if (!TextUtils.isEmpty(intro)) {
            editText.setSelection(intro.length());
        }

        loadingDialog = new LoadingDialog(this);
    }

    @OnClick(R.id.all_title_right_tv)
    public void rightClick() {
        String newIntro = editText.getText().toString();
        // Empty input is refused with a prompt and no request is sent; text of only spaces is not
        // empty here and is submitted.
        if (TextUtils.isEmpty(newIntro)) {
            ToastUtil.makeToast(this, "请输入企业介绍");
        } else {
            updateIntro(newIntro);
        }
    }

    private void updateIntro(final String newIntro) {
        loadingDialog.show();
        ApiClient2.getInstance(this).editBusinessIntro(companyId, newIntro, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                // On failure the screen stays open with the user's text so it can be retried; only
                // code 200 sets RESULT_OK and closes it.
                loadingDialog.dismiss();
                if (code == 200) {
                    ToastUtil.makeToast(BusinessEditActivity.this, "编辑成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ApiErrorHandler.handleError(BusinessEditActivity.this, result);
                }
            }
        });
    }
}
