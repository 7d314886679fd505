/*
 * Collects three ID photos, a name and an ID number for personal verification, then uploads them.
 * Each photo area opens a picker dialog with its own camera and album request codes.
 * onActivityResult maps the returned code to a slot in imagePaths and shows the picture in that
 * slot's ImageView. rightClick checks the slots, the name and the ID number in that order. It
 * shows the loading dialog and runs uploadAuthentication on a new thread. A 200 response opens
 * AuthenticationGrShz2Activity with the name and ID; any other response goes to ApiErrorHandler.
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

import com.bumptech.glide.l;
import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient2;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.dialog.PhotoPickBottomDialog;
import com.lw.laowuclub.utils.BitmapUtils;
import com.lw.laowuclub.utils.IDCardUtil;
import com.lw.laowuclub.utils.ToastUtil;

public class AuthenticationGr2Activity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    /**
     * 身份证正面照
     */
    @Bind(R.id.yy_img)
    ImageView yyImg;
    /**
     * 身份证反面照
     */
    @Bind(R.id.zg_img)
    ImageView zgImg;
    /**
     * 姓名输入框
     */
    @Bind(R.id.name_edit)
    EditText nameEdit;
    /**
     * 手持身份证上传
     */
    @Bind(R.id.sc_img)
    ImageView scImg;
    /**
     * 身份证号输入框
     */
    @Bind(R.id.sfz_edit)
    EditText sfzEdit;

    /**
     * gson解析类
     */
    private Gson gson;
    /**
     * Shown before the upload starts and dismissed in the callback whatever the response code.
     */
    private LoadingDialog loadingDialog;

    /**
     * Copies of the two inputs taken in rightClick; uploadAuthentication sends them and forwards
     * them as the "name" and "id" extras.
     */
    private String realName, idCard;
    /**
     * Slot 0 is the front photo, 1 the back and 2 the handheld photo; a slot stays null until a
     * picture returns for it.
     */
    private String[] imagePaths;
    /**
     * Each slot has one camera and one album code. onActivityResult uses them as case labels, so
     * they must stay final and distinct.
     */
    private final int frontCameraRequest = 1638, frontAlbumRequest = 1911, backCameraRequest = 2184, backAlbumRequest = 2457, handheldCameraRequest = 34948, handheldAlbumRequest = 39316;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_gr2);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because initViews writes to the bound title view.
        initData();
    }

    private void initData() {
        gson = new Gson();
        loadingDialog = new LoadingDialog(this);
        // Allocated before any click can happen; both onActivityResult and rightClick index into
        // it.
        imagePaths = new String[3];
        initViews();
    }

    private void initViews() {
        setLeftVisible(this);
        allTitleNameTv.setText("个人信息认证");
    }

    @OnClick(R.id.ok_tv)
    public void rightClick() {
        // Read again on every tap, so a failed submit followed by an edit always sends the current
        // text.
        realName = nameEdit.getText().toString();
        idCard = sfzEdit.getText().toString();
        // Checks stop at the first failure. If the front and back photos are set but the handheld
        // one is missing, only the handheld toast appears, even when the name is also empty.
        if (TextUtils.isEmpty(imagePaths[0])) {
            ToastUtil.makeToast(this, "请上传身份证正面照");
        } else if (TextUtils.isEmpty(imagePaths[1])) {
            ToastUtil.makeToast(this, "请上传身份证反面照");
        } else if (TextUtils.isEmpty(imagePaths[2])) {
            ToastUtil.makeToast(this, "请上传手持身份证照");
        } else if (TextUtils.isEmpty(realName)) {
            ToastUtil.makeToast(this, "请输入姓名");
        } else if (!new IDCardUtil().verify(idCard)) {
            ToastUtil.makeToast(this, "身份证输入有误");
        } else {
            loadingDialog.show();
            // The upload runs off the main thread, so the UI keeps drawing the loading dialog
            // while the request is in progress.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    uploadAuthentication();
                }
            }).start();
        }
    }

    @OnClick(R.id.bottom_lin)
    public void bottomClick() {
        // Finishing here means the two verification forms never stack, and Back does not return to
        // this one.
        startActivity(new Intent(this, AuthenticationGrActivity.class));
        finish();
    }

    /**
     * 说明
     */
    @OnClick(R.id.sl_tv)
    public void slClick() {
        startActivity(new Intent(this, WebActivity.class).putExtra("url", "http://www.service.example/weibo/statics/exampleperson"));
    }

    /**
     * 身份证正面上传
     */
    @OnClick(R.id.update_yy_relative)
    public void sfzZmClick() {
        // The dialog gets this slot's camera and album codes. The last two arguments are passed
        // through unchanged and differ per slot (1, 2, -1).
        PhotoPickBottomDialog photoPickBottomDialog = new PhotoPickBottomDialog(this, frontCameraRequest, frontAlbumRequest, false, 1);
        photoPickBottomDialog.show();
    }

    /**
     * 身份证反面上传
     */
    @OnClick(R.id.update_zg_relative)
    public void sfzFmClick() {
        PhotoPickBottomDialog photoPickBottomDialog = new PhotoPickBottomDialog(this, backCameraRequest, backAlbumRequest, false, 2);
        photoPickBottomDialog.show();
    }

    /**
     * 手持身份证上传
     */
    @OnClick(R.id.update_sc_relative)
    public void sfzScClick() {
        PhotoPickBottomDialog photoPickBottomDialog = new PhotoPickBottomDialog(this, handheldCameraRequest, handheldAlbumRequest, false, -1);
        photoPickBottomDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the slot and its preview unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case frontCameraRequest:
                // Camera results don't read the intent; the path comes from BitmapUtils.getFile(),
                // the same call for all three camera codes.
                imagePaths[0] = BitmapUtils.getFile().getPath();
                l.a(this).a(imagePaths[0]).j().f().a(yyImg);
                break;
            case frontAlbumRequest:
                // Album results must carry the "path" extra, so data is dereferenced only on these
                // branches.
                imagePaths[0] = data.getStringExtra("path");
                l.a(this).a(imagePaths[0]).j().f().a(yyImg);
                break;
            case backCameraRequest:
                imagePaths[1] = BitmapUtils.getFile().getPath();
                l.a(this).a(imagePaths[1]).j().f().a(zgImg);
                break;
            case backAlbumRequest:
                imagePaths[1] = data.getStringExtra("path");
                l.a(this).a(imagePaths[1]).j().f().a(zgImg);
                break;
            case handheldCameraRequest:
                imagePaths[2] = BitmapUtils.getFile().getPath();
                l.a(this).a(imagePaths[2]).j().f().a(scImg);
                break;
            case handheldAlbumRequest:
                imagePaths[2] = data.getStringExtra("path");
                l.a(this).a(imagePaths[2]).j().f().a(scImg);
                // Codes not listed here fall through and change nothing.
                break;
        }
    }

    /**
     * 发送个人信息认证
     */
    private void uploadAuthentication() {
        // Sends the fields captured in rightClick together with the three-slot path array.
        ApiClient2.getInstance(this).uploadPersonalAuthentication(realName, idCard, imagePaths, new ResultCallback() {
            @Override
            public void getResult(String result, int responseCode) {
                loadingDialog.dismiss();
                // Only 200 counts as success; every other code, including other 2xx codes, takes
                // the error path.
                if (responseCode == 200) {
                    startActivity(new Intent(AuthenticationGr2Activity.this, AuthenticationGrShz2Activity.class).putExtra("name", realName).putExtra("id", idCard));
                    finish();
                } else {
                    ApiErrorHandler.handleError(AuthenticationGr2Activity.this, result);
                }
            }
        });
    }

}
