/*
 * Lets the user submit or resubmit a business licence photo for company verification and shows the
 * current review state. The header is filled from the user record in the "data" extra; the status
 * query stores its result, which gates whether the licence tile accepts taps. A permitted tap asks
 * for picture permissions, shows the picture dialog, and the photo comes back through
 * onActivityResult, is compressed off the main thread and then uploaded. The dialog's file is
 * saved and restored with the instance state so a camera result can still be found after the
 * screen is recreated.
 */
package com.lw.laowuclub.ui.activity.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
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
import com.lw.laowuclub.net.entity.ProveCompanyStatusEntity;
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

/*
 * 企业认证
 * */
public class AuthenticationCompanyActivity extends BaseActivity {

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

    private MyApi myApi;
    private MyEntity entity;
    /**
     * Null until the first successful status query; relativeClick ignores taps while it is null.
     */
    private ProveCompanyStatusEntity proveStatusEntity;
    /**
     * Created lazily on the first permitted tap, or rebuilt by restoreFile after recreation.
     */
    private PictureModeDialog pictureModeDialog;
    private RxPermissions rxPermissions;

    @Override
    protected void initVariables() {
        entity = (MyEntity) getIntent().getSerializableExtra("data");
        rxPermissions = new RxPermissions(this);
        myApi = new MyApi(this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_authentication_company;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setText("企业认证");

        // Requires the "data" extra: entity is dereferenced here without a check.
        ImageLoader.with(this).load(entity.getAvatar128()).placeholder(R.mipmap.icon_default_user).transform(new RoundedCornerTransform()).into(headImg);
        headNameTv.setText(entity.getRealname());
        headDesTv.setText(entity.getCompany_name() + entity.getRole());
        initBadgesItemView(entity.getBadges());
    }

    @Override
    protected void loadData() {
        proveStatusApi();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the dialog's output file so getFile() in onActivityResult still yields the camera
        // path after recreation.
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
        // Cancelled or failed results are ignored; only the camera and gallery request codes lead
        // to compress.
        if (resultCode == RESULT_OK) {//成功
            String filePath = "";
            switch (requestCode) {
                case PictureModeDialog.REQUEST_CAMERA://相机
                    // The camera writes to the dialog's own file, while the gallery returns a Uri
                    // that FileUtils turns into a file path.
                    filePath = pictureModeDialog.getFile().getPath();
                    compress(filePath);
                    break;
                case PictureModeDialog.REQUEST_SYSTEM://相册
                    filePath = FileUtils.getInstance().getPathFromUri(data.getData());
                    compress(filePath);
                    break;
            }
        }
    }

    //获取企业认证的信息
    private void proveStatusApi() {
        // Shown here and dismissed in the callback whether or not the query succeeded.
        myApi.showLoading();
        myApi.proveCompanyStatusApi(new RxView() {
            @Override
            public void onResponse(boolean isSuccess, Object e, String msg) {
                applyCompanyProveStatus(isSuccess, (ProveCompanyStatusEntity) e, msg);
            }

            public void applyCompanyProveStatus(boolean isSuccess, ProveCompanyStatusEntity e, String msg) {
                if (isSuccess) {
                    proveStatusEntity = e;
                    // For "-2" the licence image and status badge are left as laid out; any other
                    // status shows the stored licence image and a badge.
                    if (!e.getStatus().equals("-2")) {
                        //执照图片
                        img.setVisibility(View.VISIBLE);

                        ImageLoader.with(AuthenticationCompanyActivity.this).load(e.getYingyezhizhao())
                                .applyDefaultOptions().into(img);
                        //显示状态
                        statusImg.setVisibility(View.VISIBLE);
                        // A status other than "0", "1" or "-1" (and not "-2") shows the badge
                        // without setting its image.
                        if (e.getStatus().equals("0")) {//审核中
                            statusImg.setImageResource(R.mipmap.yxl_ing);
                        } else if (e.getStatus().equals("1")) {//审核通过
                            statusImg.setImageResource(R.mipmap.yxl_pass);
                        } else if (e.getStatus().equals("-1")) {//审核失败
                            errorTv.setVisibility(View.VISIBLE);
                            // The server's handle_result is shown as the failure reason after the
                            // fixed prompt.
                            errorTv.setText("认证失败，请点击图片重新上传\n失败原因：" + e.getHandle_result());
                            statusImg.setImageResource(R.mipmap.yxl_failed);
                        }
                    }
                }
                myApi.dismissLoading();
            }

        });
    }

    @OnClick(R.id.relative_layout)
    public void relativeClick() {
        // Uploading is offered only for "-1" or "-2"; while the status is "0" or "1", or not yet
        // loaded, taps do nothing.
        if (proveStatusEntity != null) {
            if (proveStatusEntity.getStatus().equals("-1") || proveStatusEntity.getStatus().equals("-2")) {
                // RxPermissions emits a single true only if every requested permission is granted,
                // otherwise false.
                rxPermissions.request(PermissionConstants.PICTURE_PERMISSIONS).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                        if (b) {
                            if (pictureModeDialog == null) {
                                pictureModeDialog = new PictureModeDialog(AuthenticationCompanyActivity.this);
                            }
                            pictureModeDialog.show();
                        } else {
                            ToastUtils.show("系统拍照及系统相册需要相关权限，请在应用管理中打开并重试");
                        }
                    }
                });
            }
        }
    }

    private void compress(String filePath) {
        myApi.showLoading();
        // The Handler is created on the main thread, so the compressed path in msg.obj is
        // delivered there; the loading indicator stays up until the upload callback.
        BitmapUtils.compressFileAsync(this, filePath, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                String path = (String) msg.obj;
                uploadProveCompanyApi(path);
            }
        });
    }

    //上传企业认证图片
    private void uploadProveCompanyApi(final String filePath) {
        myApi.uploadProveCompanyApi(filePath, new RxView() {
            @Override
            public void onResponse(boolean isSuccess, Object e, String msg) {
                if (isSuccess) {
                    img.setVisibility(View.VISIBLE);
                    // Shows the local compressed file rather than reloading from the server,
                    // switches the badge to under review and hides any earlier error.
                    ImageLoader.with(AuthenticationCompanyActivity.this).load(filePath).applyDefaultOptions().into(img);
                    //显示状态
                    statusImg.setVisibility(View.VISIBLE);
                    errorTv.setVisibility(View.GONE);
                    statusImg.setImageResource(R.mipmap.yxl_ing);

                    // proveStatusEntity is not updated here, so the tile keeps accepting taps
                    // until the status is fetched again.
                    ToastUtils.show("上传证明成功，请等待审核...");
                }
                // Dismissed on both outcomes; a failed upload leaves the screen as it was.
                myApi.dismissLoading();
            }
        });
    }

    //展示徽章
    private void initBadgesItemView(ArrayList<String> badges) {
        // With null badges the container keeps its layout contents; otherwise it is cleared first
        // so a repeat call does not add duplicates.
        if (badges != null) {
            badgesLin.removeAllViews();

            int size = badges.size();
            // Each badge is dp_15 tall with a dp_5 left margin, both converted to whole pixels;
            // its width follows the loaded image.
            int dp5 = getResources().getDimensionPixelOffset(R.dimen.dp_5);
            int dp15 = getResources().getDimensionPixelOffset(R.dimen.dp_15);
            for (int i = 0; i < size; i++) {
                ImageView img = new ImageView(this);
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        dp15);
                llp.leftMargin = dp5;
                badgesLin.addView(img, llp);
                ImageLoader.with(this).load(badges.get(i)).into(img);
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
