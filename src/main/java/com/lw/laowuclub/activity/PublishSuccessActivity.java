/*
 * Confirmation screen shown after publishing. It shares the ShareData passed in the "share" extra
 * and asks the server for the user's profile to decide whether to reveal a row that leads to
 * AuthenticationActivity. A loading dialog covers the profile request and is dismissed on any
 * reply.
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

import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient2;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.CertificateData;
import com.lw.laowuclub.data.MyProfileData;
import com.lw.laowuclub.data.ShareData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.ShareUtils;

public class PublishSuccessActivity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.rz_lin)
    LinearLayout rzLin;
    private ShareData shareData;
    private CertificateData certificate;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_success);
        ButterKnife.bind(this);
        initView();
        requestCertificate();
    }

    private void initView() {
        setLeftVisible(this);
        allTitleNameTv.setText("发布成功");
        // getSerializableExtra returns null when the "share" extra is absent; shareClick passes
        // the value on as it is.
        shareData = (ShareData) getIntent().getSerializableExtra("share");
        loadingDialog = new LoadingDialog(this);
    }

    @OnClick(R.id.go_rz_tv)
    public void okClick() {
        startActivity(new Intent(this, AuthenticationActivity.class));
        // Because this screen finishes here, backing out of the authentication screen does not
        // return to it.
        finish();
    }

    @OnClick(R.id.share_tv)
    public void shareClick() {
        ShareUtils.getInstance().openShare(this, shareData);
    }

    // Shows the certification hint unless the user is already certified as company or agency
    private void requestCertificate() {
        loadingDialog.show();
        ApiClient2.getInstance(this).getMyProfile(new ResultCallback() {
            @Override
            public void getResult(String response, int errorCode) {
                loadingDialog.dismiss();
                // Only a 200 reply is parsed; any other reply leaves the row as the layout set it.
                // The row is shown unless a flag is exactly the string "1", e.g. company "0" with
                // zhongjie "1" does not show it.
                if (errorCode == 200) {
                    MyProfileData myProfileData = GsonUtil.fromJSONData(new Gson(), response, MyProfileData.class);
                    certificate = myProfileData.getCertificate();
                    if (!certificate.getCompany().equals("1") && !certificate.getZhongjie().equals("1"))
                        rzLin.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
