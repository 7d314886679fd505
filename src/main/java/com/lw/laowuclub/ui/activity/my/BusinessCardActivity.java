/*
 * Shows the signed-in user's profile as a card and sends each row to the screen that edits it. The
 * profile is fetched again in onResume, so changes made on those screens show up when the user
 * comes back. The last loaded ProfileEntity is kept in entity, and taps do nothing until one load
 * has succeeded. Changing the avatar runs from a permission check to PictureModeDialog, then
 * through onActivityResult to a crop and an upload. The dialog's file is saved with the instance
 * state so that those results still find it after the screen is recreated.
 */
package com.lw.laowuclub.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.MyApi;
import com.lw.laowuclub.net.entity.ProfileEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.city.CitySingleActivity;
import com.lw.laowuclub.ui.activity.register.IdentityActivity;
import com.lw.laowuclub.ui.dialog.PictureModeDialog;
import com.lw.laowuclub.utils.FileUtils;
import com.lw.laowuclub.utils.PermissionConstants;
import com.lw.laowuclub.utils.RoundedCornerTransform;
import com.lw.laowuclub.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class BusinessCardActivity extends BaseActivity {
    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.avatar_img)
    ImageView avatarImg;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.company_tv)
    TextView companyTv;
    @BindView(R.id.role_tv)
    TextView roleTv;
    @BindView(R.id.identity_tags_tv)
    TextView identityTagsTv;
    @BindView(R.id.in_short_tv)
    TextView inShortTv;
    /**
     * Sends the profile and avatar requests and shows or hides the loading indicator around each
     * one.
     */
    private MyApi myApi;
    /**
     * Profile from the last successful load, and null before that; onViewClicked reads it to fill
     * the extras for the editor screens.
     */
    private ProfileEntity entity;
    /**
     * Created on the first avatar tap or by onRestoreInstanceState, and holds the file that the
     * camera and crop steps write into.
     */
    private PictureModeDialog pictureModeDialog;
    private RxPermissions rxPermissions;

    @Override
    protected void initVariables() {
        rxPermissions = new RxPermissions(this);
        myApi = new MyApi(this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_business_card;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setText("个人资料");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in loadData refreshes the card every time an editor screen
        // closes.
        getProfileApi();
    }

    /**
     * 获取个人资料
     */
    private void getProfileApi() {
        myApi.showLoading();
        myApi.getProfileApi(new RxView<ProfileEntity>() {
            @Override
            public void onResponse(boolean success, ProfileEntity entity, String response) {
                if (success) {
                    // Stored before the views are filled, so the rows become tappable only once
                    // the data is on screen.
                    BusinessCardActivity.this.entity = entity;
                    ImageLoader.with(BusinessCardActivity.this)
                            .load(entity.getAvatar256())
                            .placeholder(R.mipmap.icon_default_user)
                            .noAnimation()
                            .transform(new RoundedCornerTransform())
                            .into(avatarImg);
                    nameTv.setText(entity.getRealname());
                    cityTv.setText(entity.getPos_city());
                    companyTv.setText(entity.getCompany_name());
                    roleTv.setText(entity.getRole());
                    // Joins the tags with commas and then cuts the trailing comma, so ["a","b"]
                    // becomes "a,b," and then "a,b"; an empty list leaves an empty string that is
                    // not trimmed.
                    String tags = "";
                    for (String info : entity.getTags()) {
                        tags += info + ",";
                    }
                    if (!TextUtils.isEmpty(tags))
                        tags = tags.substring(0, tags.length() - 1);
                    identityTagsTv.setText(tags);
                    inShortTv.setText(entity.getSignature());
                }
                // Runs on failure as well, so the indicator never stays up; on failure the old
                // values stay on screen.
                myApi.dismissLoading();
            }
        });
    }

    /**
     * 上传头像
     */
    private void uploadAvatarApi(final String avatarPath) {
        myApi.showLoading();
        myApi.uploadAvatarApi(avatarPath, new RxView() {
            @Override
            public void onResponse(boolean success, Object entity, String response) {
                if (success)
                    ImageLoader.with(BusinessCardActivity.this).load(avatarPath).noAnimation().transform(new RoundedCornerTransform()).into(avatarImg);
                myApi.dismissLoading();
            }
        });
    }

    @OnClick({R.id.avatar_lin, R.id.name_lin, R.id.city_lin, R.id.company_lin, R.id.role_lin, R.id.identity_tags_lin, R.id.in_short_lin})
    public void onViewClicked(final View view) {
        // Blocks every row until a profile has loaded, because most cases read entity.
        if (entity != null) {
            switch (view.getId()) {
                case R.id.avatar_lin://头像
                    // Asks for the whole camera permission group; the single Boolean is true only
                    // when all of them are granted.
                    rxPermissions.request(PermissionConstants.CAMERA_GROUP).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                // The dialog is built once and reused on later taps.
                                if (pictureModeDialog == null)
                                    pictureModeDialog = new PictureModeDialog(BusinessCardActivity.this);
                                pictureModeDialog.show();
                            } else {
                                ToastUtils.show("系统拍照及系统相册需要相关权限，请在应用管理中打开并重试");
                            }
                        }
                    });
                    break;
                case R.id.name_lin://name
                    // The "type" extra tells MyEditActivity which field to edit, and the whole
                    // profile goes along as "data".
                    startActivity(new Intent(this, MyEditActivity.class).putExtra("type", "realname").putExtra("data", entity));
                    break;
                case R.id.city_lin://位置城市
                    // The city picker gets only the field key and no profile.
                    startActivity(new Intent(this, CitySingleActivity.class).putExtra("type", "pos_city"));
                    break;
                case R.id.company_lin://公司
                    startActivity(new Intent(this, MyEditActivity.class).putExtra("type", "company_name").putExtra("data", entity));
                    break;
                case R.id.role_lin://职位
                    startActivity(new Intent(this, MyEditActivity.class).putExtra("type", "role").putExtra("data", entity));
                    break;
                case R.id.identity_tags_lin://身份标签
                // Both rows open the same screen in mode 1, which is given the current tags and
                // signature.
                case R.id.in_short_lin://一句话简介
                    startActivity(new Intent(this, IdentityActivity.class).putExtra("type", 1).putExtra("tags", entity.getTags()).putExtra("signature", entity.getSignature()));
                    break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the dialog's target file so a crop result that arrives after recreation can still
        // find it.
        PictureModeDialog.saveFile(pictureModeDialog, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The returned dialog replaces the field because the activity may have been recreated
        // while the camera or gallery was open.
        pictureModeDialog = PictureModeDialog.restoreFile(pictureModeDialog, this, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks and crops are ignored, so the avatar stays unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureModeDialog.REQUEST_CAMERA://相机
                    // Both picture sources start a crop that writes into the dialog's file with
                    // request REQUEST_CROP, so the crop result always arrives in the last case.
                    startActivityForResult(FileUtils.getInstance().createCropIntent(Uri.fromFile(pictureModeDialog.getFile())), PictureModeDialog.REQUEST_CROP);
                    break;
                case PictureModeDialog.REQUEST_SYSTEM://系统相册
                    // The gallery's content URI is the crop source and the dialog's file is the
                    // crop output.
                    startActivityForResult(FileUtils.getInstance().buildCropIntent(data.getData(), Uri.fromFile(pictureModeDialog.getFile())), PictureModeDialog.REQUEST_CROP);
                    break;
                case PictureModeDialog.REQUEST_CROP://裁切完成
                    // Uploads the cropped image from the dialog's file path; the same path is
                    // shown on success.
                    uploadAvatarApi(pictureModeDialog.getFile().getPath());
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The cache is cleared before super.onDestroy runs.
        // It is kept while the screen is only recreated, as a photo may still be on its way in.
        if (isFinishing()) {
            FileUtils.getInstance().clearCache();
        }
        super.onDestroy();
    }
}
