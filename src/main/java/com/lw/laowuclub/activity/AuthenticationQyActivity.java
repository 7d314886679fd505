/*
 * Collects a company name and two document images, then submits them. Each image area opens
 * PhotoPickDialog with its own camera and gallery request codes. onActivityResult uses the request
 * code to pick the slot in licensePaths and previews the image with Glide. okClick validates the
 * name and both slots, copies the paths into uploadPaths, shows the loading dialog and runs
 * submitCompanyInfo on a new thread. The callback dismisses the dialog and either opens
 * AuthenticationQyShzActivity or passes the response to ApiErrorHandler.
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
 * 企业派遣资质认证
 */
public class AuthenticationQyActivity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.yy_img)
    ImageView yyImg;
    @Bind(R.id.zg_img)
    ImageView zgImg;
    @Bind(R.id.name_edit)
    EditText nameEdit;
    /**
     * The four codes must stay distinct, because onActivityResult tells the source (camera or
     * gallery) and the target slot apart only by these values.
     */
    private final int requestYyCamera = 0x2222;
    private final int requestYyGallery = 0x3333;
    private final int requestZgCamera = 0x4444;
    private final int requestZgGallery = 0x5555;

    private LoadingDialog loadingDialog;

    //进件信息
    private String companyName;//公司名字
    /**
     * Slot 0 holds the image picked for yyImg and slot 1 the image picked for zgImg; a null entry
     * means nothing has been picked yet.
     */
    private String[] licensePaths;//营业执照上传路径和劳务派遣经营许可证上传路径
    /**
     * Rebuilt from licensePaths on every okClick, so its order follows the array: slot 0 first,
     * then slot 1.
     */
    private ArrayList<String> uploadPaths;//需要上传的文件路径集合，上面的图片1和图片2是必传项

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isFlags = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_qy);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setLeftVisible(this);
        allTitleNameTv.setText("企业派遣资质认证");
        loadingDialog = new LoadingDialog(this);

        licensePaths = new String[2];
        uploadPaths = new ArrayList<>();
    }


    /**
     * 示例
     */
    @OnClick(R.id.sl_tv)
    public void slClick() {
        startActivity(new Intent(this, WebActivity.class)
                .putExtra("url", "http://www.app-host.example/weibo/statics/examplecompany"));
    }


    /**
     * 营业执照
     */
    @OnClick(R.id.update_yy_relative)
    public void yyClick() {
        // Results for requestYyCamera and requestYyGallery come back to onActivityResult, which
        // stores the picked path in slot 0 and shows it in yyImg.
        new PhotoPickDialog(this, requestYyCamera, requestYyGallery, false, 3).show();
    }

    @OnClick(R.id.update_zg_relative)
    public void zgClick() {
        // Same dialog with the zg request codes; their results are stored in slot 1 and shown in
        // zgImg.
        new PhotoPickDialog(this, requestZgCamera, requestZgGallery, false, 3).show();
    }

    /**
     * 下一步
     */
    @OnClick(R.id.ok_tv)
    public void okClick() {
        // Checks run in the order name, slot 0, slot 1. The first failure shows its toast and
        // returns, so a tap shows at most one message.
        companyName = nameEdit.getText().toString();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.makeToast(this, "请输入企业名称");
            return;
        } else if (TextUtils.isEmpty(licensePaths[0])) {
            ToastUtil.makeToast(this, "请上传营业执照");
            return;
        } else if (TextUtils.isEmpty(licensePaths[1])) {
            ToastUtil.makeToast(this, "请上传劳务派遣经营许可证");
            return;
        }
        //记录需要上传的文件路径
        uploadPaths.clear();
        // After validation both slots are non-empty, so uploadPaths always ends up with exactly
        // two entries, for example [slot0Path, slot1Path].
        for (int i = 0; i < licensePaths.length; i++) {
            if (!TextUtils.isEmpty(licensePaths[i])) {
                uploadPaths.add(licensePaths[i]);
            }
        }
        loadingDialog.show();
        // The request starts on a plain background thread, so the click handler returns at once
        // while the loading dialog is shown.
        new Thread(new Runnable() {
            @Override
            public void run() {
                submitCompanyInfo();
            }
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the previous path and preview as they were.
        if (resultCode == RESULT_OK) {
            String path;//图片路径
            switch (requestCode) {
                case requestYyCamera:  //营业执照的拍摄
                    // Camera results take their path from BitmapUtils.getFile() rather than from
                    // the returned intent.
                    path = BitmapUtils.getFile().getPath();
                    Glide.with(this).load(path).into(yyImg);
                    licensePaths[0] = path;
                    break;
                case requestYyGallery:  //营业执照的相册
                    // Gallery results carry the chosen file's path in the "path" extra.
                    path = data.getStringExtra("path");
                    Glide.with(this).load(path).into(yyImg);
                    licensePaths[0] = path;
                    break;
                case requestZgCamera: //证照的拍摄
                    path = BitmapUtils.getFile().getPath();
                    Glide.with(this).load(path).into(zgImg);
                    licensePaths[1] = path;
                    break;
                case requestZgGallery: //证照的相册
                    path = data.getStringExtra("path");
                    Glide.with(this).load(path).into(zgImg);
                    licensePaths[1] = path;
                    break;
            }
        }
    }

    //提交企业信息
    public void submitCompanyInfo() {
        // Reads companyName and uploadPaths as okClick left them, so it must run only after
        // okClick has validated and filled them.
        ApiClient2.getInstance(this).submitCompanyAuthentication(companyName, uploadPaths, new ResultCallback() {
            @Override
            public void getResult(String content, int code) {
                loadingDialog.dismiss();
                // Code 200 passes the company name to the next screen and finishes this one, so
                // going back skips the form. Any other code leaves the form open with its entries
                // intact.
                if (code == 200) {
                    startActivity(new Intent(AuthenticationQyActivity.this, AuthenticationQyShzActivity.class)
                            .putExtra("company_name", companyName));
                    finish();
                } else {
                    ApiErrorHandler.handleError(AuthenticationQyActivity.this, content);
                }
            }
        });
    }

}
