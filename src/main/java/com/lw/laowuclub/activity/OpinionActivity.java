/*
 * Collects written feedback plus attached pictures and uploads them together. Picture paths live
 * in the static MyData.pictureList, which this screen shares with the picker flow,
 * BigPictureActivity and the upload call. Each path gets one thumbnail in addLin, tagged with the
 * path so it can be found again for de-duplication and removal, and the add button is hidden once
 * three or more are attached. okClick validates the text and starts the upload off the main
 * thread; the upload callback and onDestroy clear the shared list and delete files under
 * BitmapUtils.rootPath.
 */
package com.lw.laowuclub.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.l;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient2;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.dialog.PhotoPickDialog;
import com.lw.laowuclub.utils.BitmapUtils;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.utils.MobclickAgentUtil;
import com.lw.laowuclub.utils.ToastUtil;

import java.io.File;

public class OpinionActivity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.all_title_right_img)
    ImageView allTitleRightImg;
    @Bind(R.id.edit_text)
    EditText editText;
    @Bind(R.id.add_lin)
    LinearLayout addLin;
    @Bind(R.id.add_img)
    ImageView addImg;

    private LayoutInflater inflater;
    /**
     * Side in pixels of each square thumbnail and of the add button, computed once in initView.
     */
    private int imageSize;
    private LoadingDialog loadingDialog;

    /**
     * Passed to PhotoPickDialog and matched against requestCode in onActivityResult to tell camera
     * results from gallery ones.
     */
    private final int cameraRequestCode = 273, galleryRequestCode = 546;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        allTitleNameTv.setText("意见反馈");
        allTitleRightImg.setImageResource(R.drawable.icon_phone_left);
        setLeftVisible(this);
        // Fits four thumbnails per row after 12dp of margin on each side, less 10px each; e.g. a
        // width of 1080 with 12dp at 36px gives (1080 - 72) / 4 - 10 = 242.
        imageSize = (MyData.width - DensityUtil.dip2px(this, 12) * 2) / 4 - 10;
        addImg.getLayoutParams().width = imageSize;
        addImg.getLayoutParams().height = imageSize;
        loadingDialog = new LoadingDialog(this);
        String path = getIntent().getStringExtra("path");
        inflater = LayoutInflater.from(this);
        // A path passed in by the caller becomes the first attachment, at index 0 in both the list
        // and the row.
        if (!TextUtils.isEmpty(path)) {
            MyData.pictureList.add(path);
            addPictureView(path, 0);
        }
    }

    @OnClick(R.id.all_title_right_img)
    public void rightClick() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:4000000000"));
        startActivity(intent);
    }

    @OnClick(R.id.add_img)
    public void addClick() {
        PictureActivity.type = 3;
        new PhotoPickDialog(OpinionActivity.this, cameraRequestCode, galleryRequestCode, true, -1).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String path;
            // A camera result is read back from BitmapUtils.getFile() and appended here; for other
            // request codes this method adds nothing to the list itself.
            if (requestCode == cameraRequestCode) {
                path = BitmapUtils.getFile().getPath();
                MyData.pictureList.add(path);
            }
            // Walks the whole list and adds a view only for paths with no tagged child yet, so
            // earlier pictures are not duplicated and entries appended elsewhere also appear.
            for (int i = 0; i < MyData.pictureList.size(); i++) {
                path = MyData.pictureList.get(i);
                if (addLin.findViewWithTag(path) == null) {
                    addPictureView(path, i);
                }
            }
            // Hides the add button at three pictures; the remove listener in addPictureView shows
            // it again.
            if (MyData.pictureList.size() >= 3) {
                addImg.setVisibility(View.GONE);
            }
        }
    }

    private void addPictureView(final String path, int i) {
        View view = inflater.inflate(R.layout.item_picture, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize, imageSize);
        params.setMargins(5, 0, 5, 0);
        view.setLayoutParams(params);
        // The tag is the path string that the duplicate check in onActivityResult and the remove
        // listener look up with findViewWithTag.
        view.setTag(path);
        ImageView imageView = (ImageView) view.findViewById(R.id.item_img);
        ImageView chooseImg = (ImageView) view.findViewById(R.id.choose_img);
        chooseImg.setImageResource(R.drawable.remove_img_icon);
        chooseImg.setVisibility(View.VISIBLE);
        chooseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the first matching entry from the shared list, then the thumbnail tagged
                // with this path.
                MyData.pictureList.remove(path);
                addLin.removeView(addLin.findViewWithTag(path));
                if (addImg.getVisibility() == View.GONE) {
                    addImg.setVisibility(View.VISIBLE);
                }
            }
        });
        l.a(this).a(path).d().a(imageView);
        // The view id carries the index at creation; the path's current list index is passed to
        // BigPictureActivity as "index".
        imageView.setId(i);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // e.g. after removing the first of three pictures, tapping the former third sends
                // index 1, its position at click time.
                startActivity(new Intent(OpinionActivity.this, BigPictureActivity.class).putStringArrayListExtra("picture", MyData.pictureList).putExtra("index", MyData.pictureList.indexOf(path)));
            }
        });
        addLin.addView(view);
    }

    @OnClick(R.id.ok_tv)
    public void okClick() {
        // Read on the main thread before the worker starts, so the thread only receives the
        // captured string.
        final String feedback = editText.getText().toString();
        if (TextUtils.isEmpty(feedback)) {
            ToastUtil.makeToast(this, "反馈内容不能为空");
        } else {
            loadingDialog.show();
            MobclickAgentUtil.setMobclickAgent(this, "d_1006");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    submitFeedback(feedback);
                }
            }).start();
        }
    }

    private void submitFeedback(String feedback) {
        ApiClient2.getInstance(this).uploadFeedback(feedback, MyData.pictureList, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                loadingDialog.dismiss();
                // The shared list is emptied on both outcomes of the upload.
                MyData.pictureList.clear();
                if (code == 200) {
                    ToastUtil.makeToast(OpinionActivity.this, "提交成功");
                    BitmapUtils.deleteFile(new File(BitmapUtils.rootPath));
                    finish();
                } else {
                    ApiErrorHandler.handleError(OpinionActivity.this, result);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static list here stops a later visit from starting with this screen's
        // pictures.
        MyData.pictureList.clear();
        BitmapUtils.deleteFile(new File(BitmapUtils.rootPath));
    }
}
