/*
 * Collects written feedback and up to three picked or photographed images, then submits them
 * through MyApi. Picker and camera results come back in onActivityResult and are appended to
 * imgList. add() then rebuilds the thumbnail row from that list, followed by an add tile while
 * fewer than three images are held. On submit the text is required; images, if any, are first
 * compressed off the UI thread, imgList is swapped for the compressed paths, and postFeedbackApi
 * sends text and list together. The picture dialog is passed through saveFile/restoreFile across
 * recreation, and the file cache is cleared only when the screen finishes.
 */
package com.lw.laowuclub.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.MyApi;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.PhotoActivity;
import com.lw.laowuclub.ui.activity.PictureActivity;
import com.lw.laowuclub.ui.dialog.PictureModeDialog;
import com.lw.laowuclub.utils.BitmapUtils;
import com.lw.laowuclub.utils.FileUtils;
import com.lw.laowuclub.utils.PermissionConstants;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.lw.laowuclub.utils.ToastUtils;
import com.lw.laowuclub.ImageLoader;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.title_layout_tv_right)
    TextView titleLayoutTvRight;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.add_lin)
    LinearLayout addLin;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;

    /**
     * Image limit; the room left (maxSize - imgList.size()) is written into
     * PictureActivity.maxSize each time the picker is opened.
     */
    private int maxSize = 3;
    /**
     * Side length of every tile in pixels, a 4.5th of the screen width: on a 1080px screen that is
     * 240px, so three thumbnails plus the add tile take 4 × (240 + 16 margin) = 1024px and fit in
     * one row.
     */
    private int imgWidth;
    /**
     * Paths of the chosen images in display order; a path's index here is also the id given to its
     * thumbnail and the "index" sent to PhotoActivity. After compression it holds the compressed
     * paths.
     */
    private ArrayList<String> imgList;
    private PictureModeDialog pictureModeDialog;
    private MyApi myApi;
    private RxPermissions rxPermissions;

    @Override
    protected void initVariables() {
        rxPermissions = new RxPermissions(this);
        imgWidth = (int) (StatusBarUtils.getScreenWidth() / 4.5);
        imgList = new ArrayList<>();
        myApi = new MyApi(this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.fitTitleLayout(titleLayout, this);
        setLeftBackClick(titleLayoutLeftImg);

        titleLayoutTv.setText("意见反馈");

        titleLayoutTvRight.setVisibility(View.VISIBLE);
        titleLayoutTvRight.setText("提交");
        // imgList is still empty here, so the row starts with only the add tile.
        addAddImg();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Inflates one thumbnail tile for path img at row position i, with a delete button and a tap
     * that opens the full-screen viewer over the whole list.
     */
    private void addImageView(final String img, int i) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_publish, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imgWidth, imgWidth);
        layoutParams.setMargins(8, 0, 8, 0);
        view.setLayoutParams(layoutParams);
        view.setTag(img);
        ImageView imageView = view.findViewById(R.id.item_img);
        View deleteImg = view.findViewById(R.id.delete_img);
        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the first entry equal to this path, then rebuilds the whole row so the
                // remaining thumbnails get contiguous ids again.
                imgList.remove(img);
                add();
            }
        });
        ImageLoader.with(this).load(img).centerCrop().into(imageView);
        // The position is stored as the view id so the tap handler can read it back; e.g. the
        // second thumbnail gets id 1 and opens PhotoActivity at pictures[1].
        imageView.setId(i);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FeedbackActivity.this, PhotoActivity.class)
                        .putExtra("pictures", imgList)
                        .putExtra("index", view.getId());
                startActivity(intent);
            }
        });
        addLin.addView(view);
    }

    /**
     * Appends the add tile; tapping it asks for camera and storage permissions and opens the
     * picture mode dialog only when they are granted.
     */
    private void addAddImg() {
        View view = LayoutInflater.from(this).inflate(R.layout.add_img_layout, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imgWidth, imgWidth);
        layoutParams.setMargins(8, 0, 8, 0);
        view.setLayoutParams(layoutParams);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rxPermissions.request(PermissionConstants.CAMERA_AND_STORAGE)
                        .subscribe(new Consumer<Boolean>() {

                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    if (pictureModeDialog == null) {
                                        // Created once and reused; onRestoreInstanceState may also
                                        // supply it.
                                        pictureModeDialog = new PictureModeDialog(FeedbackActivity.this);
                                    }
                                    // PictureActivity.maxSize is static, so the picker sees the
                                    // remaining slots; e.g. with one image held it gets 2.
                                    PictureActivity.maxSize = maxSize - imgList.size();
                                    pictureModeDialog.setMyStartPicture(true);
                                    pictureModeDialog.show();
                                } else {
                                    ToastUtils.show("系统拍照及系统相册需要相关权限，请在应用管理中打开并重试");
                                }
                            }
                        });
            }
        });
        addLin.addView(view);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the dialog's state in the bundle so a camera result arriving after recreation can
        // still be read through pictureModeDialog.getFile().
        PictureModeDialog.saveFile(pictureModeDialog, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Takes the dialog returned by restoreFile, which may be a different instance from the one
        // held before.
        pictureModeDialog = PictureModeDialog.restoreFile(pictureModeDialog, this, savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the list and row unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 选择照片
                case PictureModeDialog.REQUEST_CUSTOM:
                    ArrayList<String> strings = data.getStringArrayListExtra("data");
                    // Picked paths go after the ones already held, and the row is rebuilt to show
                    // them.
                    imgList.addAll(strings);
                    add();
                    break;
                    // 调用相机拍照
                case PictureModeDialog.REQUEST_CAMERA:
                    // The camera writes into the dialog's file, so its path is what gets recorded.
                    imgList.add(pictureModeDialog.getFile().getPath());
                    add();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Rebuilds the row from scratch: clears it, adds one tile per path using its index as id, then
     * the add tile only while fewer than three images are held.
     */
    private void add() {
        addLin.removeAllViews();
        for (int i = 0; i < imgList.size(); i++) {
            addImageView(imgList.get(i), i);
        }
        if (imgList.size() < 3) {
            addAddImg();
        }
    }

    /**
     * Submit handler, wired by the view binding through a debouncing listener.
     */
    @OnClick(R.id.title_layout_tv_right)
    public void rightClick() {
        String content = editText.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入您的反馈意见");
        } else {
            // Compression runs only when there are images; text-only feedback is posted straight
            // away.
            if (imgList.size() > 0) {
                compress(content);
            } else {
                postFeedbackApi(content);
            }
        }
    }

    /**
     * Shows the loading overlay and compresses each image with BitmapUtils, collecting the results
     * in the order they are emitted. On completion imgList is replaced by the compressed paths
     * before posting. On error loading is dismissed and imgList keeps the uncompressed paths, so
     * another submit compresses again from those.
     */
    private void compress(final String content) {
        myApi.showLoading();
        final ArrayList<String> compressed = new ArrayList<>();
        BitmapUtils.compressListAsync(imgList, 1080, 1920,
                200, new DisposableObserver<String>() {

                    @Override
                    public void onNext(String s) {
                        compressed.add(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        myApi.dismissLoading();
                        ToastUtils.show("图片处理失败，请重试");
                    }

                    @Override
                    public void onComplete() {
                        imgList.clear();
                        imgList.addAll(compressed);
                        postFeedbackApi(content);
                    }
                });
    }

    /**
     * Posts text and current imgList. Success thanks the user and finishes, which lets onDestroy
     * clear the cache. Failure only dismisses loading, so text and images stay for another try.
     */
    private void postFeedbackApi(String content) {
        myApi.showLoading();
        myApi.postFeedbackApi(content, imgList, new RxView() {
            @Override
            public void onResponse(boolean success, Object data, String msg) {
                myApi.dismissLoading();
                if (success) {
                    ToastUtils.show("感谢您的反馈，平台将继续改进");
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The cache is cleared on every exit, whether or not feedback was sent.
        // It is kept while the screen is only recreated, as a photo may still be on its way in.
        if (isFinishing()) {
            FileUtils.getInstance().clearCache();
        }
        super.onDestroy();
    }
}
