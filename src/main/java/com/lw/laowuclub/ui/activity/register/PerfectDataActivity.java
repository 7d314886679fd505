/*
 * Collects the real name, company, role, city and an optional avatar for a newly registered user,
 * posts them with postProfileApi, and on success opens IdentityActivity with the LoginEntity
 * received under "data". That entity prefills the three text fields. Watchers copy each edit into
 * nameStr, companyStr and positionStr and call textChanged, which keeps isEditOk and the next
 * button's background in step. The city comes back from CitySingleActivity through
 * onActivityResult into cityId. The avatar goes through a permission request, PictureModeDialog, a
 * camera or album result, a crop and then uploadAvatarApi, with the dialog's file carried across
 * recreation by the save and restore hooks.
 */
package com.lw.laowuclub.ui.activity.register;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.interfaces.TextWatcherListener;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.MyApi;
import com.lw.laowuclub.net.entity.LoginEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.city.CitySingleActivity;
import com.lw.laowuclub.ui.dialog.PictureModeDialog;
import com.lw.laowuclub.ui.method.TextWatcherAdapter;
import com.lw.laowuclub.utils.ActivityStack;
import com.lw.laowuclub.utils.FileUtils;
import com.lw.laowuclub.utils.PermissionConstants;
import com.lw.laowuclub.utils.RoundedCornerTransform;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.lw.laowuclub.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class PerfectDataActivity extends BaseActivity {

    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.avatar_img)
    ImageView avatarImg;
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.company_edit)
    EditText companyEdit;
    @BindView(R.id.position_edit)
    EditText positionEdit;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.next_tv)
    TextView nextTv;

    /**
     * Created on the first granted avatar tap and reused after that. The crop and upload branches
     * of onActivityResult and the save/restore hooks all read its file.
     */
    private PictureModeDialog pictureModeDialog;
    private RxPermissions rxPermissions;
    private MyApi myApi;
    private LoginEntity loginEntity;
    /**
     * Request code for CitySingleActivity, matched in onActivityResult to pick up the chosen
     * city's name and id.
     */
    private static final int CITY_SINGLE_REQUEST = 0x291;
    /**
     * Current text of the three fields, kept up to date by the watchers. cityId stays null until a
     * city result arrives, and next_tv refuses to submit while it is empty.
     */
    private String nameStr, companyStr, positionStr, cityId;
    /**
     * True only when all three text fields are non-empty, as set by textChanged. It does not cover
     * the city, which next_tv checks separately.
     */
    private boolean isEditOk;

    @Override
    protected void initVariables() {
        myApi = new MyApi(this);
        // initViews calls this entity's getters without a null check, so every launch of this
        // screen must supply the "data" extra.
        loginEntity = (LoginEntity) getIntent().getSerializableExtra("data");
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_perfect_data;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.fitTitleLayout(titleLayout, this);
        titleLayoutTv.setText("完善资料");
        ImageLoader.with(this).load(loginEntity.getAvatar())
                .placeholder(R.mipmap.icon_default_user)
                .centerCrop()
                .transform(new RoundedCornerTransform())
                .into(avatarImg);
        // The texts are set before any watcher is attached, so no afterTextChanged fires for them.
        // That is why the strings are copied by hand below and textChanged is run once, so the
        // button matches the prefilled values.
        nameEdit.setText(loginEntity.getRealname());
        companyEdit.setText(loginEntity.getCompany_name());
        positionEdit.setText(loginEntity.getRole());

        nameStr = loginEntity.getRealname();
        companyStr = loginEntity.getCompany_name();
        positionStr = loginEntity.getRole();
        textChanged();

        // From here on, each edit copies the field's text into its string and re-evaluates the
        // button state.
        nameEdit.addTextChangedListener(new TextWatcherAdapter(new TextWatcherListener() {
            @Override
            public void afterTextChanged(String s) {
                nameStr = s;
                textChanged();
            }
        }));

        companyEdit.addTextChangedListener(new TextWatcherAdapter(new TextWatcherListener() {
            @Override
            public void afterTextChanged(String s) {
                companyStr = s;
                textChanged();
            }
        }));

        positionEdit.addTextChangedListener(new TextWatcherAdapter(new TextWatcherListener() {
            @Override
            public void afterTextChanged(String s) {
                positionStr = s;
                textChanged();
            }
        }));

    }

    private void textChanged() {
        // Example: name "A", company empty and role "B" give the light background and isEditOk
        // false; filling in the company flips both.
        if (TextUtils.isEmpty(nameStr) || TextUtils.isEmpty(companyStr) || TextUtils.isEmpty(positionStr)) {
            nextTv.setBackgroundResource(R.drawable.corners_light_blue_bg);
            isEditOk = false;
        } else {
            nextTv.setBackgroundResource(R.drawable.corners_blue_bg);
            isEditOk = true;
        }
    }

    /**
     * 上传头像
     *
     * @param path
     */
    private void uploadAvatarApi(final String path) {
        // The loading indicator is dismissed in the callback whether or not the upload succeeds.
        myApi.showLoading();
        myApi.uploadAvatarApi(path, new RxView() {
            @Override
            public void onResponse(boolean isSuccess, Object t, String error) {
                // On success the local file path is loaded into the avatar. On failure the
                // previous image stays and the error text is not used.
                if (isSuccess) {
                    ImageLoader.with(PerfectDataActivity.this).load(path)
                            .centerCrop()
                            .transform(new RoundedCornerTransform())
                            .into(avatarImg);
                }
                myApi.dismissLoading();
            }
        });


    }

    /**
     * 完善资料
     * @param map
     */
    private void postProfileApi(HashMap map) {
        myApi.showLoading();
        myApi.postProfileApi(map, new RxView() {
            @Override
            public void onResponse(boolean isSuccess, Object t, String error) {
                // Loading is dismissed before navigating. On failure nothing else happens and the
                // user stays on this screen.
                myApi.dismissLoading();
                if (isSuccess) {
                    Bundle bundle = new Bundle();
                    // The LoginEntity received from the intent is forwarded unchanged under
                    // "data".
                    bundle.putSerializable("data", loginEntity);
                    startActivityClass(bundle, IdentityActivity.class);
                }
            }
        });
    }

    @OnClick({R.id.avatar_img, R.id.city_lin, R.id.next_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.avatar_img:
                // The picture dialog is shown only once the camera/read/write permission group is
                // granted. A denial shows a toast and leaves the avatar as it was.
                rxPermissions.request(PermissionConstants.CAMERA_READ_WRITE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    if (pictureModeDialog == null) {
                                        pictureModeDialog = new PictureModeDialog(PerfectDataActivity.this);
                                    }
                                    pictureModeDialog.show();
                                } else {
                                    ToastUtils.show("系统拍照及系统相册需要相关权限，请在应用管理中打开并重试");
                                }
                            }
                        });

                break;
            case R.id.city_lin:
                startActivityClass(CitySingleActivity.class, CITY_SINGLE_REQUEST);
                break;
            case R.id.next_tv:
                //跳转身份
                if (isEditOk && !TextUtils.isEmpty(cityId)) {
                    HashMap map = new HashMap();
                    map.put("realname", nameStr);
                    map.put("company_name", companyStr);
                    map.put("role", positionStr);
                    map.put("pos_city", cityId);
                    postProfileApi(map);
                } else {
                    ToastUtils.show("请输入完整的资料");
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // pictureModeDialog may still be null here if the avatar was never tapped. It is handed to
        // the static helper as it is.
        PictureModeDialog.saveFile(pictureModeDialog, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The returned dialog replaces the field because the crop and upload branches below call
        // getFile on it after recreation.
        pictureModeDialog = PictureModeDialog.restoreFile(pictureModeDialog, this, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the city and avatar keep their previous values.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CITY_SINGLE_REQUEST://选择城市
                    cityTv.setText(data.getStringExtra("city"));
                    cityId = data.getStringExtra("id");
                    break;
                // This branch and the next both launch with request code REQUEST_CROP on the dialog's
                // file. The REQUEST_CROP result then uploads that file's path.
                case PictureModeDialog.REQUEST_CAMERA:
                    startActivityForResult(FileUtils.getInstance().createCropIntent(Uri.fromFile(pictureModeDialog.getFile())), PictureModeDialog.REQUEST_CROP);
                    break;
                case PictureModeDialog.REQUEST_SYSTEM:
                    // For the album, the picked image's Uri from data is passed together with the
                    // dialog's file Uri, whereas the camera branch uses only the file.
                    Intent intent = FileUtils.getInstance().buildCropIntent(data.getData(), Uri.fromFile(pictureModeDialog.getFile()));
                    startActivityForResult(intent, PictureModeDialog.REQUEST_CROP);
                    break;
                case PictureModeDialog.REQUEST_CROP:
                    // Uploads the path of the same file that both crop launches were given.
                    uploadAvatarApi(pictureModeDialog.getFile().getPath());
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        // The FileUtils cache is cleared when this screen is destroyed, before the superclass
        // teardown.
        // It is kept while the screen is only recreated, as a photo may still be on its way in.
        if (isFinishing()) {
            FileUtils.getInstance().clearCache();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the whole app through ActivityStack instead of returning to the previous
        // registration step.
        ActivityStack.getInstance().exitApp();
    }
}
