/*
 * Offers three actions on a given Bitmap: share it through ShareHelper, save it to the device
 * gallery, or cancel. Saving first asks for storage permission through RxPermissions and runs
 * preserve() only if it is granted. preserve() writes the bitmap to a new file, inserts it into
 * the media store, triggers a media scan and then deletes the file.
 */
package com.lw.laowuclub.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ui.method.ShareHelper;
import com.lw.laowuclub.utils.FileUtils;
import com.lw.laowuclub.utils.PermissionConstants;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.lw.laowuclub.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;

public class PhotoDialog extends BaseDialog {

    private RxPermissions rxPermissions;
    private Bitmap bitmap;

    @OnClick(R.id.share_tv)
    public void shareClick() {
        // Closes the dialog, then hands the bitmap to the share helper with mContext cast to
        // Activity.
        dismiss();
        ShareHelper.getInstance().shareTextImageToWeixin((Activity) mContext, "分享图片", bitmap);
    }

    @OnClick(R.id.album_tv)
    public void albumClick() {
        // If permission is denied, a toast asks the user to enable it in app settings and nothing
        // is saved.
        rxPermissions.request(PermissionConstants.STORAGE_PERMISSION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            preserve();
                        } else {
                            ToastUtils.show("保存文件需要相关权限，请在应用管理中打开并重试");
                        }
                    }
                });
    }

    @OnClick(R.id.no_tv)
    public void noClick() {
        dismiss();
    }

    public PhotoDialog(Activity activity, Bitmap bitmap) {
        super(activity, R.layout.dialog_photo);
        this.bitmap = bitmap;

        ButterKnife.bind(this);
        setDialogWidth(StatusBarUtils.getScreenWidth());
        setBottomAnimation();

        // Built from the Activity so the album click can request permissions.
        rxPermissions = new RxPermissions(activity);
    }

    private void preserve() {
        File file = FileUtils.getInstance().createImageFile();
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Encodes as JPEG at quality 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // Copies the file into the media store's images. The scan broadcast follows, and then
            // the file is deleted.
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), file.getAbsolutePath(), "劳务圈动态图", "");
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + file.getAbsolutePath())));
            FileUtils.getInstance().deleteRecursively(file);
            ToastUtils.show("保存成功");
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
