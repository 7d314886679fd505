/*
 * Shows a user's identity-proof screen and lets them upload a new proof picture. The header comes
 * from the MyEntity passed in the "data" extra, and the picture and its review state come from the
 * server. loadData fetches the status into proveStatusEntity, which gates relativeClick. A
 * permitted tap opens PictureModeDialog, the taken or picked photo returns through
 * onActivityResult, and it is compressed off the main thread, uploaded, and shown on success. Each
 * request shows a loading indicator that its own callback dismisses.
 */
package com.lw.laowuclub.ui.activity.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.MyApi;
import com.lw.laowuclub.net.entity.MyEntity;
import com.lw.laowuclub.net.entity.ProveIdStatusEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.dialog.PictureModeDialog;
import com.lw.laowuclub.utils.BitmapUtils;
import com.lw.laowuclub.utils.FileUtils;
import com.lw.laowuclub.utils.PermissionConstants;
import com.lw.laowuclub.utils.RoundedCornerTransform;
import com.lw.laowuclub.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class AuthenticationIdActivity extends BaseActivity {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.head_name_tv)
    TextView headNameTv;
    @BindView(R.id.head_des_tv)
    TextView headDesTv;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.status_img)
    ImageView statusImg;
    @BindView(R.id.error_tv)
    TextView errorTv;
    @BindView(R.id.badges_lin)
    LinearLayout badgesLin;
    /**
     * initViews reads this without a null check, so the "data" extra must be set when the screen
     * opens.
     */
    private MyEntity entity;
    private RxPermissions rxPermissions;
    private PictureModeDialog pictureModeDialog;
    private MyApi myApi;
    /**
     * Latest status from the server; it stays null until the status request succeeds, and
     * relativeClick ignores taps while it is null.
     */
    private ProveIdStatusEntity proveStatusEntity;

    @Override
    protected void initVariables() {
        entity = (MyEntity) getIntent().getSerializableExtra("data");
        rxPermissions = new RxPermissions(this);
        myApi = new MyApi(this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_authentication_id;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setText("身份认证");
        ImageLoader.with(this).load(entity.getAvatar128())
                .placeholder(R.mipmap.icon_default_user).transform(new RoundedCornerTransform()).into(headImg);
        headNameTv.setText(entity.getRealname());
        headDesTv.setText(entity.getCompany_name() + entity.getRole());
        initBadgesItemView(entity.getBadges());
    }

    @Override
    protected void loadData() {
        proveStatusApi();
    }

    @OnClick(R.id.relative_layout)
    public void relativeClick() {
        // Uploading is offered only when the review failed ("-1") or no picture has been sent yet
        // ("-2"); pending and approved states ignore the tap.
        if (proveStatusEntity != null && (proveStatusEntity.getStatus().equals("-1")
                || proveStatusEntity.getStatus().equals("-2"))) {
            // The request emits true only if every permission is granted; a refusal shows a hint
            // to enable them in app settings.
            rxPermissions.request(PermissionConstants.PICTURE_PERMISSIONS).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        if (pictureModeDialog == null) {
                            pictureModeDialog = new PictureModeDialog(AuthenticationIdActivity.this);
                        }
                        pictureModeDialog.show();
                    } else {
                        ToastUtils.show("系统拍照及系统相册需要相关权限，请在应用管理中打开并重试");
                    }
                }
            });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets PictureModeDialog keep its state in the bundle, so after recreation
        // onRestoreInstanceState can rebuild it and getFile in onActivityResult still resolves.
        PictureModeDialog.saveFile(pictureModeDialog, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        pictureModeDialog = PictureModeDialog.restoreFile(pictureModeDialog, this, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. A camera result takes its path from the dialog's file,
        // while a gallery result turns the returned content Uri into a file path.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureModeDialog.REQUEST_CAMERA://拍照
                    compress(pictureModeDialog.getFile().getPath());
                    break;
                case PictureModeDialog.REQUEST_SYSTEM:
                    compress(FileUtils.getInstance().getPathFromUri(data.getData()));
                    break;
            }
        }
    }

    private void proveStatusApi() {
        myApi.showLoading();
        myApi.proveIdStatusApi(new RxView() {
            @Override
            public void onResponse(boolean result, Object data, String msg) {
                showProveStatus(result, (ProveIdStatusEntity) data, msg);
            }
        });
    }

    /**
     * Any status other than "-2" shows the stored picture plus a pending, approved or failed
     * badge, and a failure also shows the server's reason. On an unsuccessful response nothing is
     * drawn and the status stays unset. The loading indicator is dismissed either way.
     */
    private void showProveStatus(boolean result, ProveIdStatusEntity proveIdStatusEntity, String msg) {
        if (result) {
            proveStatusEntity = proveIdStatusEntity;
            if (!proveIdStatusEntity.getStatus().equals("-2")) {//-2未上传图片
                img.setVisibility(View.VISIBLE);
                ImageLoader.with(AuthenticationIdActivity.this).load(proveIdStatusEntity.getPicture()).applyDefaultOptions().into(img);
                statusImg.setVisibility(View.VISIBLE);
                if (proveIdStatusEntity.getStatus().equals("0")) {//待审核
                    statusImg.setImageResource(R.mipmap.yxl_ing);
                } else if (proveIdStatusEntity.getStatus().equals("1")) {//已审核
                    statusImg.setImageResource(R.mipmap.yxl_pass);
                } else if (proveIdStatusEntity.getStatus().equals("-1")) {//审核失败
                    errorTv.setVisibility(View.VISIBLE);
                    errorTv.setText("认证失败，请点击图片重新上传\n失败原因：" + proveIdStatusEntity.getHandle_result());
                    statusImg.setImageResource(R.mipmap.yxl_failed);
                }
            }
        }
        myApi.dismissLoading();
    }

    private void compress(String path) {
        myApi.showLoading();
        // The Handler is created here on the main thread, so the upload starts there, with msg.obj
        // carrying the compressed file's path. The loading shown here stays up until the upload
        // callback dismisses it.
        BitmapUtils.compressFileAsync(this, path, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                uploadProveIdApi((String) msg.obj);
            }
        });
    }

    /**
     * On success, shows the local compressed file as the proof, switches the badge to pending and
     * hides any earlier failure text. On failure, only the loading indicator is removed.
     */
    private void uploadProveIdApi(final String filePath) {
        myApi.uploadProveIdApi(filePath, new RxView() {
            @Override
            public void onResponse(boolean result, Object data, String msg) {
                if (result) {
                    img.setVisibility(View.VISIBLE);
                    ImageLoader.with(AuthenticationIdActivity.this).load(filePath).applyDefaultOptions().into(img);
                    statusImg.setVisibility(View.VISIBLE);
                    errorTv.setVisibility(View.GONE);
                    statusImg.setImageResource(R.mipmap.yxl_ing);
                    ToastUtils.show("上传证明成功，请等待审核...");
                }
                myApi.dismissLoading();
            }
        });
    }

    /**
     * Rebuilds the badge row with one ImageView per badge URL: 15dp tall, width from the image,
     * 5dp left margin. For example, three URLs give three icons. A null list leaves the row
     * untouched.
     */
    private void initBadgesItemView(ArrayList<String> badges) {
        if (badges != null) {
            badgesLin.removeAllViews();
            int childCount = badges.size();
            int dp5 = getResources().getDimensionPixelOffset(R.dimen.dp_5);
            int dp15 = getResources().getDimensionPixelOffset(R.dimen.dp_15);
            for (int i = 0; i < childCount; i++) {
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp15);
                layoutParams.leftMargin = dp5;
                badgesLin.addView(imageView, layoutParams);
                ImageLoader.with(this).load(badges.get(i)).into(imageView);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The picture cache is kept while the screen is only recreated, as a photo may still
        // be on its way in.
        if (isFinishing()) {
            FileUtils.getInstance().clearCache();
        }
        super.onDestroy();
    }
}
