/*
 * Quick personal verification by name and ID number, with no photos. The screen shows the stored
 * mobile number with the middle masked. rightClick validates the name and ID number and then calls
 * submitAuthentication. That method posts both through ApiClient2.verifyRealName; on 200 it sets
 * MyData.isAuthentication and replaces this screen with AuthenticationGrDataActivity. bottomClick
 * switches to the photo-based form instead.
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

import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient2;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.IDCardUtil;
import com.lw.laowuclub.utils.ToastUtil;

/**
 * 个人实名认证界面
 */

public class AuthenticationGrActivity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    /**
     * 姓名输入框
     */
    @Bind(R.id.name_edit)
    EditText nameEdit;
    /**
     * 身份证号输入框
     */
    @Bind(R.id.sfz_edit)
    EditText sfzEdit;
    @Bind(R.id.phone_tv)
    TextView phoneTv;

    /**
     * gson解析类
     */
    private Gson gson;
    /**
     * Shown before verifyRealName and dismissed first thing in its callback.
     */
    private LoadingDialog loadingDialog;

    private String realName, idCard;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_gr);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        gson = new Gson();
        loadingDialog = new LoadingDialog(this);
        initViews();
    }

    private void initViews() {
        setLeftVisible(this);
        allTitleNameTv.setText("实名认证（快速认证）");
        // Masking runs only when a number is stored; otherwise phoneTv keeps its layout text.
        if (!TextUtils.isEmpty(MyData.myMobile)) {
            // Keeps the first three characters and everything from index 7 on. For example,
            // 13812345678 becomes 138****5678.
            phoneTv.setText(MyData.myMobile.substring(0, 3) + "****" + MyData.myMobile.substring(7, MyData.myMobile.length()));
        }

    }

    @OnClick(R.id.ok_tv)
    public void rightClick() {
        realName = nameEdit.getText().toString();
        idCard = sfzEdit.getText().toString();
        // Name is checked before the ID number, so only one toast appears per tap.
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.makeToast(this, "请输入姓名");
        } else if (!new IDCardUtil().verify(idCard)) {
            ToastUtil.makeToast(this, "身份证输入有误");
        } else {
            submitAuthentication();
        }

    }

    @OnClick(R.id.bottom_lin)
    public void bottomClick() {
        // Finishes this screen so Back does not return to the quick form.
        startActivity(new Intent(this, AuthenticationGr2Activity.class));
        finish();
    }

    /**
     * 发送个人实名认证信息
     */
    private void submitAuthentication() {
        loadingDialog.show();
        ApiClient2.getInstance(this).verifyRealName(realName, idCard, new ResultCallback() {
            @Override
            public void getResult(String result, int responseCode) {
                loadingDialog.dismiss();
                if (responseCode == 200) {
                    ToastUtil.makeToast(AuthenticationGrActivity.this, "实名认证成功");
                    // This global flag is how other screens learn that verification succeeded.
                    MyData.isAuthentication = true;
                    startActivity(new Intent(AuthenticationGrActivity.this, AuthenticationGrDataActivity.class));
                    finish();
                } else {
                    // A failed verification keeps the user on this form with the inputs intact.
                    ApiErrorHandler.handleError(AuthenticationGrActivity.this, result);
                }
            }
        });
    }
}
