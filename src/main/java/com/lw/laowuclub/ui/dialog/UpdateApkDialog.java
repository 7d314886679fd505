/*
 * Update prompt that shows a new version's name and HTML description. On install it asks for
 * storage permission, starts a background download of the package and hands the finished file to
 * the installer. The dialog closes as soon as the permission answer arrives, and the download
 * callback keeps working after that because it only uses the activity. Outside taps are ignored,
 * so only the two buttons close it.
 */
package com.lw.laowuclub.ui.dialog;

import android.app.Activity;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.UploadDownFileApi;
import com.lw.laowuclub.net.entity.VersionEntity;
import com.lw.laowuclub.utils.PermissionConstants;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.lw.laowuclub.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * 更新apk对话框
 */
public class UpdateApkDialog extends BaseDialog {
    @BindView(R.id.version_name_tv)
    TextView versionNameTv;
    @BindView(R.id.content_tv)
    TextView contentTv;

    private VersionEntity versionEntity;
    /**
     * Held as an Activity because both the permission helper and the download API are built from
     * it.
     */
    private Activity mActivity;
    private RxPermissions rxPermissions;
    private UploadDownFileApi uploadDownFileApi;

    public UpdateApkDialog(Activity context, VersionEntity entity) {
        super(context, R.layout.dialog_update_apk);
        mActivity = context;
        this.versionEntity = entity;
        ButterKnife.bind(this);
        this.setCanceledOnTouchOutside(false);
        setDialogWidth((int) (StatusBarUtils.getScreenWidth() * 0.85f));
        versionNameTv.setText(entity.getVersion_name());
        // The description is parsed as HTML so that tags in it render as formatting.
        contentTv.setText(Html.fromHtml(entity.getDescription()));
        rxPermissions = new RxPermissions(mActivity);
        uploadDownFileApi = new UploadDownFileApi(mActivity);
    }

    @OnClick(R.id.install_tv)
    public void installClick() {
        // The subscriber receives true only when the storage permission set is granted.
        rxPermissions.request(PermissionConstants.STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {//权限申请成功
                            downloadApk();
                        } else {
                            ToastUtils.show("下载更新需要相关权限，请在应用管理中打开并重试");
                        }
                        // The dialog is dismissed for both outcomes, so after a refused permission
                        // the user must open it again to retry.
                        dismiss();
                    }

                });
    }

    @OnClick(R.id.close_img)
    public void closeClick() {
        dismiss();
    }

    /**
     * 下载apk文件
     */
    private void downloadApk() {
        // The toast is shown before the request starts because the dialog gives no progress
        // display.
        ToastUtils.show("正在后台下载...");
        uploadDownFileApi.downloadApk(versionEntity.getVersion_name(), versionEntity.getUrl(), new RxView<File>() {
            @Override
            public void onResponse(boolean isSuccess, File file, String msg) {
                handleDownloadResult(isSuccess, file, msg);
            }

            public void handleDownloadResult(boolean isSuccess, File file, String msg) {
                // A failed download shows nothing here; only a success leads to installing the
                // returned file.
                if (isSuccess) {
                    StatusBarUtils.installApk(mActivity, file);
                }
            }

        });
    }

}
