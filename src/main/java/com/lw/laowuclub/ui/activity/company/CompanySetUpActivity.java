/*
 * Shows the company's profile with a completion percentage and lets each field be changed.
 * loadData fetches the detail, which fills entity, puts the company id on body and redraws the
 * views; clicks are ignored until that has happened. Employee count and logo are edited here: a
 * WheelDialog choice arrives through mHandler, a cropped picture is uploaded and its URL stored,
 * and either way the shared body is posted and the detail re-fetched. Name, scope, intro and album
 * are edited in other screens, and a CompanyEditEvent on the EventBus triggers the same re-fetch.
 */
package com.lw.laowuclub.ui.activity.company;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.event.CompanyEditEvent;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.CompanyApi;
import com.lw.laowuclub.net.api.UploadDownFileApi;
import com.lw.laowuclub.net.body.CompanyEditBody;
import com.lw.laowuclub.net.entity.CompanyDetailEntity;
import com.lw.laowuclub.net.entity.IdNameEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.dialog.PictureModeDialog;
import com.lw.laowuclub.ui.dialog.WheelDialog;
import com.lw.laowuclub.ui.view.ConnerProgressBar;
import com.lw.laowuclub.ui.view.ValueAnimatorLinearLayout;
import com.lw.laowuclub.utils.FileUtils;
import com.lw.laowuclub.utils.PermissionConstants;
import com.lw.laowuclub.utils.RoundedCornerTransform;
import com.lw.laowuclub.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 设置企业信息
 */
public class CompanySetUpActivity extends BaseActivity {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv_right)
    TextView titleLayoutTvRight;
    @BindView(R.id.data_rela)
    RelativeLayout dataRela;
    @BindView(R.id.logo_img)
    ImageView logoImg;
    @BindView(R.id.anim_lin)
    ValueAnimatorLinearLayout animLin;
    @BindView(R.id.album_tv)
    TextView albumTv;
    @BindView(R.id.progress_bar)
    ConnerProgressBar progressBar;
    @BindView(R.id.icon_img)
    ImageView iconImg;
    @BindView(R.id.company_name_tv)
    TextView companyNameTv;
    @BindView(R.id.company_scope_tv)
    TextView companyScopeTv;
    @BindView(R.id.company_employees_tv)
    TextView companyEmployeesTv;
    @BindView(R.id.company_des_tv)
    TextView companyDesTv;
    @BindView(R.id.completion_percent_tv)
    TextView completionPercentTv;

    private CompanyApi companyApi;
    private CompanyDetailEntity entity;
    /**
     * One edit request is reused for every save, so values set earlier, such as the logo URL, are
     * sent again with later edits; its company id comes from each successful detail reply.
     */
    private CompanyEditBody body;
    private UploadDownFileApi uploadDownFileApi;

    /**
     * Type code passed to WheelDialog for the employee picker; mHandler acts only on messages
     * whose arg1 equals it.
     */
    public static final int employeesCodeType = 33076;

    private PictureModeDialog pictureModeDialog;
    private RxPermissions rxPermissions;

    /**
     * Receives the picker's choice: msg.obj is the chosen IdNameEntity, whose name is stored as
     * the employee count and saved at once. Messages with any other arg1 are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case employeesCodeType:
                    IdNameEntity idNameEntity = (IdNameEntity) msg.obj;
                    body.setEmployees(idNameEntity.getName());
                    postCompanyEditApi();
                    break;

                default:
                    break;
            }
        }
    };


    @Override
    protected void initVariables() {
        body = new CompanyEditBody();
        companyApi = new CompanyApi(this);
        uploadDownFileApi = new UploadDownFileApi(this);
        pictureModeDialog = new PictureModeDialog(this);
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_company_set_up;
    }


    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy; events in between re-fetch the detail.
        EventBus.getDefault().register(this);
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTvRight.setVisibility(View.VISIBLE);
        titleLayoutTvRight.setText("预览");
        // Deferred with post so the expand animation runs once the view has been laid out.
        animLin.post(new Runnable() {
            @Override
            public void run() {
                animLin.showAnim();
            }
        });
    }

    @Override
    protected void loadData() {
        // The loading shown here is dismissed at the start of the detail callback, on success or
        // failure.
        companyApi.showLoading();
        getCompanyDetailApi();
    }

    @OnClick({R.id.data_rela, R.id.logo_lin, R.id.company_name_lin,
            R.id.company_scope_lin, R.id.company_employees_lin,
            R.id.album_lin, R.id.introduce_lin, R.id.title_layout_tv_right})
    public void onViewClicked(View view) {

        // Every button needs the loaded detail for the id and current values it passes on, so
        // clicks before it arrives do nothing.
        if (entity == null)
            return;

        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.title_layout_tv_right:
                // Preview opens the detail screen with no extras.
                startActivityClass(CompanyDetailActivity.class);
                break;
            case R.id.data_rela:
                // Toggles the collapsible section; the arrow points down while it is hidden and up
                // while it is shown.
                if (animLin.isShow()) {
                    animLin.hiddenAnim();
                    iconImg.setImageResource(R.mipmap.icon_xiangxia);
                } else {
                    animLin.showAnim();
                    iconImg.setImageResource(R.mipmap.icon_xiangshang);
                }
                break;
            case R.id.logo_lin:
                // RxPermissions emits true only when every requested permission is granted; only
                // then does the picture dialog open, otherwise a toast explains how to grant them.
                rxPermissions.request(PermissionConstants.CAMERA_PERMISSIONS).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            pictureModeDialog.show();
                        } else {
                            ToastUtils.show("系统拍照及系统相册需要相关权限，请在应用管理中打开并重试");
                        }
                    }
                });
                break;

            case R.id.introduce_lin:
                bundle = new Bundle();
                bundle.putString("content", entity.getIntro());
                bundle.putString("id", entity.getId());
                startActivityClass(bundle, CompanyIntroduceActivity.class);
                break;

            case R.id.company_employees_lin:
                // The picker starts from body's employee value, which only this picker sets, not
                // the loaded detail.
                new WheelDialog(this, CompanySetUpActivity.employeesCodeType, body.getEmployees(), mHandler).show();
                break;

            case R.id.company_name_lin:
                bundle = new Bundle();
                bundle.putString("content", entity.getName());
                bundle.putString("id", entity.getId());
                // type 1 edits the name and type 2 the scope, both in the same
                // CompanyEditActivity.
                bundle.putInt("type", 1);
                startActivityClass(bundle, CompanyEditActivity.class);
                break;

            case R.id.company_scope_lin:
                bundle = new Bundle();
                bundle.putString("content", entity.getScope());
                bundle.putString("id", entity.getId());
                bundle.putInt("type", 2);
                startActivityClass(bundle, CompanyEditActivity.class);
                break;

            case R.id.album_lin:
                bundle = new Bundle();
                // The album screen gets the whole detail entity as a Serializable extra.
                bundle.putSerializable("data", entity);
                startActivityClass(bundle, CompanyAlbumActivity.class);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the dialog's photo file across recreation; onRestoreInstanceState swaps in the
        // restored dialog so onActivityResult still reads the right file.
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
        // Cancelled results are ignored, so nothing is cropped or uploaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 裁剪对话框生成的图片文件
                case PictureModeDialog.REQUEST_CAMERA:
                    // Every step uses pictureModeDialog.getFile(): REQUEST_CAMERA crops that file in
                    // place, REQUEST_SYSTEM crops the picked image into it, and both crop results
                    // return as REQUEST_CROP.
                    Intent intent = FileUtils.getInstance().createCropIntent(Uri.fromFile(pictureModeDialog.getFile()));
                    startActivityForResult(intent, PictureModeDialog.REQUEST_CROP);
                    break;

                // 裁剪选中的图片，输出到对话框的图片文件
                case PictureModeDialog.REQUEST_SYSTEM:
                    // data.getData() is the picked image's Uri, which is cropped into the dialog's
                    // file.
                    intent = FileUtils.getInstance().buildCropIntent(data.getData(), Uri.fromFile(pictureModeDialog.getFile()));
                    startActivityForResult(intent, PictureModeDialog.REQUEST_CROP);
                    break;

                // 裁剪完成后上传
                case PictureModeDialog.REQUEST_CROP:
                    // The crop output is read back from that same file and uploaded by path.
                    uploadDownFileApi(pictureModeDialog.getFile().getPath());
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 上传Logo
     */
    private void uploadDownFileApi(String url) {
        // This loading is dismissed after the reply; on success postCompanyEditApi shows
        // companyApi's loading first, so the two briefly overlap.
        uploadDownFileApi.showLoading();
        uploadDownFileApi.uploadImageApi(url, new RxView() {
            @Override
            public void onResponse(boolean success, Object o, String message) {
                handleUploadResult(success, (String) o, message);
            }

            /**
             * 处理上传结果
             */
            public void handleUploadResult(boolean success, String url, String message) {
                // Only a successful upload stores the returned URL as the logo and saves it; a
                // failure leaves body unchanged and shows no message.
                if (success) {
                    body.setLogo(url);
                    postCompanyEditApi();
                }
                uploadDownFileApi.dismissLoading();
            }
        });
    }


    /**
     * 企业详情数据
     */
    private void getCompanyDetailApi() {
        // Passes null as the first argument.
        companyApi.getCompanyDetailApi(null, new RxView() {
            @Override
            public void onResponse(boolean success, Object o, String message) {
                showCompanyDetail(success, (CompanyDetailEntity) o, message);
            }

            public void showCompanyDetail(boolean success, CompanyDetailEntity entity, String message) {
                companyApi.dismissLoading();
                if (success) {
                    CompanySetUpActivity.this.entity = entity;
                    // Each successful reply sets the company id on body, so later saves go to the
                    // loaded company.
                    body.setCompanyid(CompanySetUpActivity.this.entity.getId());
                    // Example: a completion of 60 shows "完成程度60%" and fills the bar to 60.
                    completionPercentTv.setText("完成程度" + entity.getCompletion_percent() + "%");
                    progressBar.setProgress(entity.getCompletion_percent());

                    //基本信息
                    companyNameTv.setText(entity.getName());
                    companyEmployeesTv.setText(entity.getEmployees());
                    companyScopeTv.setText(entity.getScope());
                    companyDesTv.setText(entity.getIntro());
                    ImageLoader.with(CompanySetUpActivity.this).load(entity.getLogo()).transform(new RoundedCornerTransform()).into(logoImg);
                    // The album line shows the picture count, e.g. 3 gives "已经上传3张", and is blank
                    // when there are none.
                    int albumNum = entity.getGallery().size();
                    if (albumNum > 0) {
                        albumTv.setText("已经上传" + albumNum + "张");
                    } else {
                        albumTv.setText("");
                    }
                } else {
                    // A failed load closes the screen, including a re-fetch after a save or an
                    // event.
                    finish();
                }
            }
        });
    }

    /**
     * 企业修改
     */
    private void postCompanyEditApi() {
        // On a successful save the detail is re-fetched to redraw everything; the loading shown
        // here is dismissed as soon as the save replies, while that re-fetch may still be running,
        // and a failed save shows no message.
        companyApi.showLoading();
        companyApi.postCompanyEditApi(body, new RxView() {
            @Override
            public void onResponse(boolean success, Object o, String message) {
                if (success) {
                    getCompanyDetailApi();
                }
                companyApi.dismissLoading();
            }
        });
    }

    @Subscribe
    public void onCompanyEditEvent(CompanyEditEvent eventMessage) {
        // Any edit event re-reads the detail without showing loading.
        getCompanyDetailApi();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the FileUtils cache when the screen is destroyed.
        // It is kept while the screen is only recreated, as a photo may still be on its way in.
        if (isFinishing()) {
            FileUtils.getInstance().clearCache();
        }
        EventBus.getDefault().unregister(this);
    }
}
