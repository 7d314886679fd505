/*
 * Collects an agency's company name and two photos, a business licence and a human resources
 * service permit, and submits them. Each upload area opens a PhotoPickDialog with its own camera
 * and album request codes, and onActivityResult maps the code to slot 0 or 1 of imagePaths and
 * previews the image. okClick checks the name and both slots, copies the paths into validPaths,
 * shows the loading dialog and runs uploadCompanyInfo on a new thread. On success it opens
 * AuthenticationQyShzActivity with type 1 and closes this screen.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient2;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.dialog.PhotoPickDialog;
import com.lw.laowuclub.utils.BitmapUtils;
import com.lw.laowuclub.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 中介信息认证
 */
public class AuthenticationZjActivity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;

    @Bind(R.id.yy_img)
    ImageView yyImg;
    @Bind(R.id.zg_img)
    ImageView zgImg;
    @Bind(R.id.name_edit)
    EditText nameEdit;

    private LoadingDialog loadingDialog;

    /**
     * Four distinct codes let onActivityResult tell which slot (licence or permit) and which
     * source (camera or album) produced a result.
     */
    private final int yyCameraRequest = 0x2222;
    private final int yyAlbumRequest = 0x3333;
    private final int zgCameraRequest = 0x4444;
    private final int zgAlbumRequest = 0x5555;
    /**
     * Slot 0 holds the licence path and slot 1 the permit path; each stays null until a picture
     * comes back.
     */
    private String[] imagePaths;

    /**
     * Rebuilt on every submit from the non-empty slots of imagePaths and handed to the upload
     * request.
     */
    private ArrayList<String> validPaths;
    private String companyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that BaseActivity's onCreate already sees the false value.
        isFlags = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_zj);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setLeftVisible(this);
        allTitleNameTv.setText("中介信息认证");
        loadingDialog = new LoadingDialog(this);
        imagePaths = new String[2];
        validPaths = new ArrayList<>();
    }

    @OnClick(R.id.sl_tv)
    public void slClick() {
        //示例
        startActivity(new Intent(this, WebActivity.class).putExtra("url", "http://www.appserver.example/weibo/statics/examplecompany"));
    }

    @OnClick(R.id.update_yy_relative)
    public void yyClick() {
        new PhotoPickDialog(this, yyCameraRequest, yyAlbumRequest, false, 3).show();
    }

    @OnClick(R.id.update_zg_relative)
    public void zgClick() {
        new PhotoPickDialog(this, zgCameraRequest, zgAlbumRequest, false, 3).show();
    }

    @OnClick(R.id.ok_tv)
    public void okClick() {
        companyName = nameEdit.getText().toString();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.makeToast(this, "请输入企业名称");
            return;
        }
        if (TextUtils.isEmpty(imagePaths[0])) {
            ToastUtil.makeToast(this, "请上传营业执照");
            return;
        }
        if (TextUtils.isEmpty(imagePaths[1])) {
            ToastUtil.makeToast(this, "请上传人力资源服务许可证");
            return;
        }
        // Cleared first so a repeated submit does not send the paths from an earlier attempt
        // twice; because both slots were checked above, this yields exactly two paths.
        validPaths.clear();
        for (int i = 0; i < imagePaths.length; i++) {
            if (!TextUtils.isEmpty(imagePaths[i])) {
                validPaths.add(imagePaths[i]);
            }
        }
        loadingDialog.show();
        // Runs the request on a background thread, while the loading dialog stays shown until the
        // result callback dismisses it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                uploadCompanyInfo();
            }
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves both the slot and its preview unchanged.
        if (resultCode == RESULT_OK) {
            String path;
            switch (requestCode) {
                case yyAlbumRequest:
                    // Album results read the picked file path from the "path" extra of the
                    // returned intent.
                    path = data.getStringExtra("path");
                    Glide.with(this).load(path).into(yyImg);
                    imagePaths[0] = path;
                    break;
                case yyCameraRequest:
                    // Camera results take the path from BitmapUtils.getFile() instead of from the
                    // intent.
                    path = BitmapUtils.getFile().getPath();
                    Glide.with(this).load(path).into(yyImg);
                    imagePaths[0] = path;
                    break;
                case zgAlbumRequest:
                    path = data.getStringExtra("path");
                    Glide.with(this).load(path).into(zgImg);
                    imagePaths[1] = path;
                    break;
                case zgCameraRequest:
                    path = BitmapUtils.getFile().getPath();
                    Glide.with(this).load(path).into(zgImg);
                    imagePaths[1] = path;
                    break;
            }
        }
    }

    public void uploadCompanyInfo() {
        // Sends the company name and the collected paths; the callback dismisses the loading
        // dialog on both success and failure.
        ApiClient2.getInstance(this).submitAgencyAuthentication(companyName, validPaths, new ResultCallback() {
            @Override
            public void getResult(String data, int status) {
                loadingDialog.dismiss();
                // Only status 200 counts as success. The next screen receives the company name and
                // type 1, and finish removes this form from the back stack.
                if (status == 200) {
                    startActivity(new Intent(AuthenticationZjActivity.this, AuthenticationQyShzActivity.class)
                            .putExtra("company_name", companyName).putExtra("type", 1));
                    finish();
                } else {
                    // Any other status passes the response body to ApiErrorHandler, and the form
                    // stays open for another attempt.
                    ApiErrorHandler.handleError(AuthenticationZjActivity.this, data);
                }
            }
        });
    }
}
