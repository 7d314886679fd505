/*
 * Lets the user edit a nickname and submit it to the server. rightClick checks the text, and
 * saveName sends it through ApiClient2. On success the new name is returned to the caller as the
 * "name" extra with RESULT_OK.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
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
 * 设置昵称
 */
public class SettingNameActivity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.edit_text)
    EditText editText;
    @Bind(R.id.all_title_right_tv)
    TextView allTitleRightTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_name);
        ButterKnife.bind(this);
        initView();
    }

    private LoadingDialog loadingDialog;

    private void initView() {
        allTitleNameTv.setText("设置昵称");
        setLeftVisible(this);
        allTitleRightTv.setText("提交");
        loadingDialog = new LoadingDialog(this);
        String name = getIntent().getStringExtra("name");
        editText.setText(name);
        // Places the cursor after the prefilled name; this is skipped when there is none, so
        // setSelection never gets a length from a null string.
        if (!TextUtils.isEmpty(name)) {
            editText.setSelection(name.length());
        }

    }

    @OnClick(R.id.all_title_right_tv)
    public void rightClick() {
        //保存昵称
        final String name = editText.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.makeToast(this, "请输入昵称");
        } else if (name.length() > 8) {
            ToastUtil.makeToast(this, "昵称长度需1-8个字");
        } else {
            saveName(name);
        }
    }

    /**
     * The name is final so the callback can put it into the result intent.
     */
    private void saveName(final String name) {
        loadingDialog.show();
        ApiClient2.getInstance(this).setNickname(name, new ResultCallback() {
            @Override
            public void getResult(String data, int state) {
                loadingDialog.dismiss();
                // Any state other than 200 keeps the screen open and passes the response data to
                // ApiErrorHandler.
                if (state == 200) {
                    ToastUtil.makeToast(SettingNameActivity.this, "设置昵称成功");
                    Intent intent = new Intent();
                    intent.putExtra("name", name);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ApiErrorHandler.handleError(SettingNameActivity.this, data);
                }
            }
        });

    }
}
