/*
 * Shows the verified name and ID number after fetching them with getAuthenticationInfo. The
 * response is parsed into MyAuthenticationData. It also refreshes the shared MyData flags and the
 * stored mobile number that other verification screens read.
 */
package com.lw.laowuclub.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient2;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.MyAuthenticationData;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.GsonUtil;

/**
 * 个人－已认证
 */

public class AuthenticationGrDataActivity extends BaseActivity {
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.code_number_tv)
    TextView codeNumberTv;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so it already holds false when BaseActivity's onCreate
        // runs.
        isFlags = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_gr_data);
        ButterKnife.bind(this);
        initViews();
        loadAuthenticationData();
    }

    private void initViews() {
        setLeftVisible(this);
        allTitleNameTv.setText("认证信息");
        // The dialog is created here, so initViews must run before loadAuthenticationData.
        loadingDialog = new LoadingDialog(this);
    }

    private void loadAuthenticationData() {
        loadingDialog.show();
        ApiClient2.getInstance(this).getAuthenticationInfo(new ResultCallback() {
            @Override
            public void getResult(String result, int responseCode) {
                // On a non-200 response nothing else happens, and the text views keep their layout
                // defaults.
                loadingDialog.dismiss();
                if (responseCode == 200) {
                    MyAuthenticationData myAuthenticationData = GsonUtil.fromJSONData(new Gson(), result, MyAuthenticationData.class);
                    // Only the exact string "1" sets the flag; any other value leaves
                    // MyData.isAuthentication as it was, without resetting it to false.
                    if (myAuthenticationData.getAuthentication().equals("1")) {
                        MyData.isAuthentication = true;
                    }
                    if (!TextUtils.isEmpty(myAuthenticationData.getPay_password())) {
                        MyData.isPayPassword = true;
                    }
                    // Overwritten even with an empty value; AuthenticationGrActivity masks this
                    // number when it is non-empty.
                    MyData.myMobile = myAuthenticationData.getMobile();
                    // Empty fields are skipped, so the layout placeholder stays instead of showing
                    // blank text.
                    if (!TextUtils.isEmpty(myAuthenticationData.getRealname())) {
                        nameTv.setText(myAuthenticationData.getRealname());
                    }
                    if (!TextUtils.isEmpty(myAuthenticationData.getIdcard())) {
                        codeNumberTv.setText(myAuthenticationData.getIdcard());
                    }

                }
            }
        });
    }
}
