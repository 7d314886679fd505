/*
 * Edits a company's photo album and saves it as a comma-joined list of image ids. The gallery
 * passed in the intent is copied into a working list shown by the grid; the add cell asks for
 * picture permissions and then opens a camera or album picker limited to the free slots. Each
 * picked picture is compressed off the main thread and uploaded on its own. Successful uploads
 * join the list, and pendingUploads counts the uploads still waiting for an answer. Saving is
 * refused while any upload is pending; otherwise the current ids are posted, an update event is
 * broadcast, and the screen closes.
 */
package com.lw.laowuclub.ui.activity.company;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.event.CompanyUpdateEvent;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.CompanyApi;
import com.lw.laowuclub.net.api.UploadDownFileApi;
import com.lw.laowuclub.net.body.CompanyEditBody;
import com.lw.laowuclub.net.entity.CompanyDetailEntity;
import com.lw.laowuclub.net.entity.CompanyGalleryEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.PictureActivity;
import com.lw.laowuclub.ui.activity.company.adapter.CompanyAlbumAdapter;
import com.lw.laowuclub.ui.dialog.PictureModeDialog;
import com.lw.laowuclub.ui.view.MyGridView;
import com.lw.laowuclub.utils.BitmapUtils;
import com.lw.laowuclub.utils.PermissionConstants;
import com.lw.laowuclub.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 企业相册
 */
public class CompanyAlbumActivity extends BaseActivity {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv_right)
    TextView titleLayoutTvRight;
    @BindView(R.id.grid_view)
    MyGridView gridView;

    /**
     * Edit request body: the company id is set at start, and the gallery string is set just before
     * saving.
     */
    private CompanyEditBody body;
    private UploadDownFileApi uploadDownFileApi;
    private PictureModeDialog pictureModeDialog;
    private RxPermissions rxPermissions;
    /**
     * Uploads sent and not yet answered; saving waits until none is left.
     */
    private int pendingUploads;

    /**
     * Company details from the "data" extra; the album is seeded from its gallery.
     */
    private CompanyDetailEntity entity;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_company_album;
    }

    /**
     * Upper limit on album size; the free slots passed to the picker are this minus the current
     * count.
     */
    private int maxSize = 9;
    private ArrayList<CompanyGalleryEntity> imgList;
    private CompanyAlbumAdapter adapter;
    private CompanyApi companyApi;

    @Override
    protected void initVariables() {
        entity = (CompanyDetailEntity) getIntent().getSerializableExtra("data");
        body = new CompanyEditBody();
        body.setCompanyid(entity.getId());
        companyApi = new CompanyApi(this);
        uploadDownFileApi = new UploadDownFileApi(this);
        rxPermissions = new RxPermissions(this);
        pictureModeDialog = new PictureModeDialog(this);

        imgList = new ArrayList<>();
        // Copies the gallery into a separate list, so additions and removals here only change the
        // screen's working list until saved.
        for (CompanyGalleryEntity galleryEntity : entity.getGallery()) {
            imgList.add(galleryEntity);
        }

        adapter = new CompanyAlbumAdapter(this, imgList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //照片墙点击添加
                onAddClick();
            }
        });
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTvRight.setVisibility(View.VISIBLE);
        titleLayoutTvRight.setText("保存");

        gridView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {

    }

    private void onAddClick() {
        rxPermissions.request(PermissionConstants.PICTURE_PERMISSIONS).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                onPermissionResult(aBoolean);
            }

            public void onPermissionResult(Boolean granted) throws Exception {
                if (granted) {
                    // Tells the picker how many more it may select; for example, with 4 photos it
                    // gets 9 - 4 = 5.
                    PictureActivity.maxSize = maxSize - imgList.size();
                    // When the album is already full the dialog is not shown and a toast gives the
                    // limit instead.
                    if (imgList.size() < maxSize) {
                        pictureModeDialog.setMyStartPicture(true);
                        pictureModeDialog.show();
                    } else {
                        ToastUtils.show("最多可选" + maxSize + "张");
                    }
                } else {
                    ToastUtils.show("系统拍照及系统相册需要相关权限，请在应用管理中打开并重试");
                }
            }
        });
    }

    @OnClick(R.id.title_layout_tv_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_layout_tv_right:
                //保存
                if (pendingUploads > 0) {
                    ToastUtils.show("正在上传图片，请稍候点击保存");
                    return;
                }

                // Builds ",id1,id2" by prefixing each id with a comma; the leading comma is cut
                // below, giving "id1,id2".
                String tag = "";
                for (CompanyGalleryEntity entity : imgList) {
                    tag = tag + "," + entity.getId();
                }
                // An empty album leaves tag empty, so no cut is made and an empty gallery string
                // is saved.
                if (!TextUtils.isEmpty(tag)) {
                    tag = tag.substring(1, tag.length());
                }
                body.setGallery(tag);

                postCompanyEditApi();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the dialog's camera file across recreation, since the camera result needs it in
        // onActivityResult.
        PictureModeDialog.saveFile(pictureModeDialog, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Puts the saved file back into the dialog, so the camera result below can still find its
        // path after the activity is recreated.
        pictureModeDialog = PictureModeDialog.restoreFile(pictureModeDialog, this, savedInstanceState);
    }

    @Override
    protected void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);
        // Cancelled or failed pickers are ignored; no upload starts and the count of pending
        // uploads stays unchanged.
        if (i1 == RESULT_OK) {
            // REQUEST_CAMERA handles the single file held by pictureModeDialog; REQUEST_CUSTOM
            // handles the list of paths in the "data" extra.
            switch (i) {
                case PictureModeDialog.REQUEST_CAMERA:
                    // Compression runs asynchronously and returns the new path in msg.obj on the
                    // Handler, which is bound to this thread's looper.
                    BitmapUtils.compressFileAsync(CompanyAlbumActivity.this, pictureModeDialog.getFile().getPath(), new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            String picPath = (String) msg.obj;
                            // This single upload ends the loading state once no other upload
                            // is pending.
                            uploadDownFileApi(picPath);
                        }
                    });
                    break;
                case PictureModeDialog.REQUEST_CUSTOM:
                    ArrayList<String> data = intent.getStringArrayListExtra("data");
                    // The batch variant returns every compressed path at once as a list in
                    // msg.obj, and each path is then uploaded separately.
                    BitmapUtils.compressFilesAsync(CompanyAlbumActivity.this, data, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            ArrayList<String> datas = (ArrayList<String>) msg.obj;
                            // Loading clears once every pending upload has responded.
                            for (String picPath : datas) {
                                uploadDownFileApi(picPath);
                            }
                        }
                    });

                    break;
            }
        }
    }

    /**
     * Failed uploads are not added to the album but still count as finished pending uploads.
     */
    private void uploadDownFileApi(final String path) {

        // Loading is shown on every call, but it is dismissed only when the last pending upload
        // answers, so overlapping uploads share one loading state.
        uploadDownFileApi.showLoading();
        // Incremented before the request is sent, so a save tap made while the request is in
        // flight is refused.
        pendingUploads++;
        uploadDownFileApi.uploadImageApi(path, new RxView() {
            @Override
            public void onResponse(boolean isSuccess, Object o, String msg) {
                onUploadResult(isSuccess, (String) o, msg);
            }

            public void onUploadResult(boolean isSuccess, String o, String msg) {
                if (isSuccess) {
                    CompanyGalleryEntity entity = new CompanyGalleryEntity();
                    // The server's returned value becomes the gallery id saved later, while the
                    // local path serves as both image and thumbnail.
                    entity.setId(o);
                    entity.setImage(path);
                    entity.setThumb(path);
                    imgList.add(entity);
                    adapter.notifyDataSetChanged();
                }
                // Decrements for success and failure alike; for example, with three uploads in
                // flight, loading stays up until the third answer arrives.
                if (--pendingUploads == 0) {//所有图片上传结束
                    uploadDownFileApi.dismissLoading();
                }
            }
        });

    }

    /**
     * Posts the edit body, which carries the company id and the gallery ids set by the save click.
     */
    private void postCompanyEditApi() {
        companyApi.showLoading();
        companyApi.postCompanyEditApi(body, new RxView() {
            @Override
            public void onResponse(boolean isSuccess, Object o, String msg) {
                // Only a successful save broadcasts CompanyUpdateEvent and closes the screen; on
                // failure the screen stays open with its current list.
                if (isSuccess) {
                    EventBus.getDefault().post(new CompanyUpdateEvent());
                    CompanyAlbumActivity.this.finish();
                }
                // Dismissed in both outcomes, so a failed save leaves the screen usable for
                // another try.
                companyApi.dismissLoading();
            }
        });
    }
}
