/*
 * Runs a capture screen for identity documents: the intent's type picks the title and guide
 * overlay, the camera surface takes one picture, and the user then retakes or confirms. The
 * capturing flag blocks a second takePicture until noClick restarts the preview. photoData keeps
 * the captured bytes until confirm. Confirm then hands those bytes and the target path to the
 * surface view on a background thread, which reports back through resultHandler.
 */
package com.lw.laowuclub.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.view.CameraCenterView;
import com.lw.laowuclub.view.CameraSurfaceView;

public class CameraActivity extends BaseActivity {
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.surface_view)
    CameraSurfaceView surfaceView;
    @Bind(R.id.camera_img)
    ImageView cameraImg;
    @Bind(R.id.no_tv)
    TextView noTv;
    @Bind(R.id.ok_tv)
    TextView okTv;
    @Bind(R.id.center_view)
    CameraCenterView centerView;


    /**
     * Type 1 means the ID front, 2 the ID back and 3 a certificate photo; any other value,
     * including the default 0 when the extra is absent, keeps the layout's default title and
     * overlay.
     */
    private int type;
    private String photoPath;
    private boolean capturing;
    private byte[] photoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        setLeftVisible(CameraActivity.this);

        type = getIntent().getIntExtra("type", 0);
        photoPath = getIntent().getStringExtra("path");

        if (type == 1) {
            allTitleNameTv.setText("拍摄身份证");
            centerView.setDrawableRes(R.drawable.icon_camera_touxiang);
            centerView.setTextStr("将身份证正面置于此区域，拍摄身份证");
        } else if (type == 2) {
            allTitleNameTv.setText("拍摄身份证");
            centerView.setDrawableRes(R.drawable.icon_camera_guohui);
            centerView.setTextStr("将身份证反面置于此区域，拍摄身份证");
        } else if (type == 3) {
            allTitleNameTv.setText("拍摄证件照");
            // Only type 3 switches the overlay to landscape and sets no drawable.
            centerView.setCrosswise(true);
            centerView.setTextStr("请将证件对齐放入到方框中");
        }


        surfaceView.setActivity(CameraActivity.this);
    }

    @OnClick(R.id.camera_img)
    public void cameraClick() {
        if (!capturing) {
            // Set before takePicture, so a tap while a picture is still being taken is ignored.
            capturing = true;
            // The third callback receives the compressed image. The camera stops its preview after
            // the picture, which is why noClick restarts it.
            surfaceView.getCamera().takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    photoData = data;


                    // Hides the shutter and shows retake and confirm, so the user must choose one
                    // before another capture.
                    cameraImg.setVisibility(View.INVISIBLE);
                    noTv.setVisibility(View.VISIBLE);
                    okTv.setVisibility(View.VISIBLE);
                    centerView.setTextVis(false);
                }
            });
        }
    }

    // arg1 == 1 means the photo was saved successfully
    private Handler resultHandler = new Handler() {
        // The handler is created with the activity on the main thread, so setResult and finish run
        // there even though saveBitmap posts from a worker thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.arg1 == 1) {
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtil.makeToast(CameraActivity.this, "照片出错，请重拍");
            }
        }
    };

    @OnClick(R.id.no_tv)
    public void noClick() {
        // Restarts the preview, because taking the picture stopped it.
        surfaceView.getCamera().startPreview();
        cameraImg.setVisibility(View.VISIBLE);
        noTv.setVisibility(View.INVISIBLE);
        okTv.setVisibility(View.INVISIBLE);
        centerView.setTextVis(true);
        // Cleared last, so the shutter accepts a new capture only once the preview and buttons are
        // back.
        capturing = false;
    }


    @OnClick(R.id.ok_tv)
    public void okClick() {
        // Saving runs off the UI thread; the outcome returns only through resultHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                surfaceView.saveBitmap(photoData, photoPath, resultHandler);
            }
        }).start();
    }


}
