/*
 * Lets the user edit their profile. It shows the avatar and nickname passed in through the 'data'
 * extra, then fetches certificate records to reveal approved company and qualification pictures.
 * Clicks start other screens for avatar picking, nickname editing and verification. Their results
 * come back through onActivityResult, which routes by request code to an avatar upload or a
 * nickname update. Both the upload and the rename then call LoginHelper.initHttpIM with the stored
 * imId.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.l;
import com.google.gson.e;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient2;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.data.MyProfileData;
import com.lw.laowuclub.data.Tab4Data;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.dialog.PhotoPickDialog;
import com.lw.laowuclub.im.LoginHelper;
import com.lw.laowuclub.utils.BitmapUtils;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.MobclickAgentUtil;
import com.lw.laowuclub.utils.SharedPreferencesUtils;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.view.CircularImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ModifyDataActivity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.img)
    CircularImage img;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.sfz_tv)
    TextView sfzTv;
    @Bind(R.id.yy_tv)
    TextView yyTv;
    @Bind(R.id.yy_img)
    ImageView yyImg;
    @Bind(R.id.yy_lin)
    LinearLayout yyLin;
    @Bind(R.id.zg_tv)
    TextView zgTv;
    @Bind(R.id.zg_img)
    ImageView zgImg;
    @Bind(R.id.zg_lin)
    LinearLayout zgLin;

    private LoadingDialog loadingDialog;
    /**
     * Must be supplied as the 'data' extra; initView and nickClick read it and its certificate
     * directly.
     */
    private MyProfileData profile;
    /**
     * The picture fields hold URLs from approved records, set by loadCertificates; while one is
     * empty, clicking its image does nothing. imId comes from the 'im_id' preference, defaulting
     * to empty.
     */
    private String companyPicture, certificatePicture, imId;
    /**
     * The request codes must differ from one another so onActivityResult can route results. Being
     * final and constant-initialised lets them serve as switch case labels.
     */
    private final int cameraRequestCode = 1638, albumRequestCode = 1911, nameRequestCode = 2184;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_data);
        ButterKnife.bind(this);
        initView();
        loadCertificates();
    }

    private void initView() {
        allTitleNameTv.setText("修改资料");
        setLeftVisible(this);
        loadingDialog = new LoadingDialog(this);
        profile = (MyProfileData) getIntent().getSerializableExtra("data");
        if (!TextUtils.isEmpty(profile.getAvatar())) {
            l.a(this).a(profile.getAvatar()).d().a(img);
        }
        nameTv.setText(profile.getNickname());
        imId = SharedPreferencesUtils.getParam(this, "im_id", "").toString();

        // Only a person status of "1" swaps the ID-card label to the verified icon and text; any
        // other value keeps the layout default.
        if (profile.getCertificate().getPerson().equals("1")) {
            DensityUtil.setTextDrawable(this, sfzTv, R.drawable.icon_shenfenzheng_yirenzheng, "身份证已认证", 1);
        }
    }

    public void loadCertificates() {
        loadingDialog.show();
        // On 200, each record is checked by type and status. An approved "company" record hides
        // yyTv and shows yyLin with its picture, and an approved "certificate" record does the
        // same for the zg views. Other records and non-200 responses change nothing beyond closing
        // the dialog.
        ApiClient2.getInstance(this).getCertificates(MyData.uid, new ResultCallback() {
            @Override
            public void getResult(String result, int statusCode) {
                loadingDialog.dismiss();
                if (statusCode == 200) {
                    List<Tab4Data> certificates = GsonUtil.fromJsonList(new e(), result, Tab4Data.class);
                    for (Tab4Data data : certificates) {
                        if (data.getType().equals("company") && data.getStatus().equals("1")) {
                            yyTv.setVisibility(View.GONE);
                            yyLin.setVisibility(View.VISIBLE);
                            companyPicture = data.getPicture();
                            l.a(ModifyDataActivity.this).a(data.getPicture()).a(yyImg);
                        } else if (data.getType().equals("certificate") && data.getStatus().equals("1")) {
                            zgTv.setVisibility(View.GONE);
                            zgLin.setVisibility(View.VISIBLE);
                            certificatePicture = data.getPicture();
                            l.a(ModifyDataActivity.this).a(data.getPicture()).a(zgImg);
                        }
                    }
                }
            }
        });
    }

    @OnClick(R.id.modify_lin)
    public void modifyClick() {
        MobclickAgentUtil.setMobclickAgent(this, "d_1002");
        // Passing both request codes lets onActivityResult tell a camera result from an album
        // result.
        new PhotoPickDialog(this, cameraRequestCode, albumRequestCode, false, -1).show();
    }

    @OnClick(R.id.nick_lin)
    public void nickClick() {
        // The current nickname is handed to the editing screen, whose reply carries the new name
        // in the 'name' extra.
        startActivityForResult(new Intent(this, SettingNameActivity.class).putExtra("name", profile.getNickname()), nameRequestCode);
    }

    @OnClick(R.id.sfz_tv)
    public void sfzClick() {
        startActivity(new Intent(this, AuthenticationGrActivity.class));
    }

    @OnClick(R.id.bottom_lin)
    public void bottomClick() {
        startActivity(new Intent(this, AuthenticationQyActivity.class));
    }

    @OnClick(R.id.yy_img)
    public void yyClick() {
        // Opens the picture viewer with a one-item 'picture' list, but only once an approved
        // company picture is known.
        if (!TextUtils.isEmpty(companyPicture)) {
            ArrayList<String> list = new ArrayList<>();
            list.add(companyPicture);
            startActivity(new Intent(this, BigPictureActivity.class).putStringArrayListExtra("picture", list));
        }
    }

    @OnClick(R.id.zg_img)
    public void zgClick() {
        if (!TextUtils.isEmpty(certificatePicture)) {
            ArrayList<String> list = new ArrayList<>();
            list.add(certificatePicture);
            startActivity(new Intent(this, BigPictureActivity.class).putStringArrayListExtra("picture", list));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Non-OK results are dropped before the intent is read, since a cancelled result can
        // arrive without data.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case cameraRequestCode:
                // The camera photo's path comes from BitmapUtils.getFile(), while an album pick
                // carries its path in the 'path' extra.
                uploadAvatar(BitmapUtils.getFile().getPath());
                break;
            case albumRequestCode:
                uploadAvatar(data.getStringExtra("path"));
                break;
            case nameRequestCode:
                nameTv.setText(data.getStringExtra("name"));
                LoginHelper.getInstance().initHttpIM(imId);
                break;
        }
    }

    /**
     * A path that BitmapUtils.isBitmapNull flags is rejected with an 'image unavailable' toast.
     * Otherwise the dialog is shown and the upload is started from a new thread.
     */
    private void uploadAvatar(final String path) {
        if (BitmapUtils.isBitmapNull(path)) {
            ToastUtil.makeToast(this,"图片不可用");
            return;
        }
        loadingDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ApiClient2.getInstance(ModifyDataActivity.this).uploadAvatar(path, new ResultCallback() {
                    @Override
                    public void getResult(String result, int statusCode) {
                        loadingDialog.dismiss();
                        // On success it calls BitmapUtils.deleteFile on rootPath, shows the
                        // uploaded path in img and calls initHttpIM; on failure ApiErrorHandler
                        // handles the body.
                        if (statusCode == 200) {

                            ToastUtil.makeToast(ModifyDataActivity.this, "头像上传成功");

                            BitmapUtils.deleteFile(new File(BitmapUtils.rootPath));
                            l.a(ModifyDataActivity.this).a(path).d().a(img);
                            LoginHelper.getInstance().initHttpIM(imId);
                        } else {
                            ApiErrorHandler.handleError(ModifyDataActivity.this, result);
                        }
                    }
                });
            }
        }).start();
    }

}
