/*
 * Lets the user file a complaint about another user: the checked reasons in complainLin and the
 * free text are joined into one comma-separated string, and up to three pictures can be attached.
 * Picture paths live in the shared static MyData.pictureList. onActivityResult adds a thumbnail
 * for each new path, tagged with that path so it can be found and removed, and onDestroy empties
 * the list and deletes the files under BitmapUtils.rootPath. Confirming sends the text, the two
 * ids from the starting intent and the pictures through ApiClient, and the screen finishes on
 * success.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.l;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.dialog.PhotoPickDialog;
import com.lw.laowuclub.utils.BitmapUtils;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.utils.ToastUtil;

import java.io.File;

public class ComplainActivity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.all_title_right_tv)
    TextView allTitleRightTv;
    @Bind(R.id.complain_lin)
    LinearLayout complainLin;
    @Bind(R.id.edit_text)
    EditText editText;
    @Bind(R.id.add_img)
    ImageView addImg;
    @Bind(R.id.add_lin)
    LinearLayout addLin;

    private LoadingDialog progressDialog;

    private String toUid;
    private String webId;
    private int imageSize;
    private LayoutInflater inflater;

    private final int cameraRequestCode = 0x111;
    private final int albumRequestCode = 0x222;

    private String complainContent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already set when the inherited onCreate
        // runs.
        isFlags = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        setLeftVisible(this);
        allTitleNameTv.setText("投诉");
        allTitleRightTv.setText("确定");
        // Both ids are read once here from the starting intent and passed as given to the complain
        // request.
        toUid = getIntent().getStringExtra("to_uid");
        webId = getIntent().getStringExtra("web_id");
        // Fits four thumbnails across the screen after 12dp of padding on each side, minus 10px
        // for the 5px margins on each side. E.g. width 1080 with 12dp as 36px gives (1080 - 72) /
        // 4 - 10 = 242.
        imageSize = (MyData.width - DensityUtil.dip2px(this, 12) * 2) / 4 - 10;
        addImg.getLayoutParams().width = imageSize;
        addImg.getLayoutParams().height = imageSize;
        progressDialog = new LoadingDialog(this);
        inflater = LayoutInflater.from(this);
    }

    @OnClick(R.id.all_title_right_tv)
    public void rightClick() {
        complainContent = "";
        int count = complainLin.getChildCount();
        for (int i = 0; i < count; i++) {
            // Every child of complainLin is cast to CheckBox, so that container must hold only
            // check boxes.
            final CheckBox checkBox = (CheckBox) complainLin.getChildAt(i);
            if (checkBox != null && checkBox.isChecked()) {
                complainContent += checkBox.getText().toString() + ",";
            }
        }
        String content = editText.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            complainContent += content + ",";
        }
        // Each part ends with a comma, so the last character is cut off. E.g. reasons A and B plus
        // text x build "A,B,x," and become "A,B,x".
        if (!TextUtils.isEmpty(complainContent)) {
            complainContent = complainContent.substring(0, complainContent.length() - 1);

            Log.e("content===========", complainContent);

            progressDialog.show();
            // The request is issued from a new thread; progressDialog is shown first and is
            // dismissed only in the callback.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    submitComplaint();
                }
            }).start();

        } else {
            ToastUtil.makeToast(this, "请选择举报内容");
        }
    }

    @OnClick(R.id.add_img)
    public void addClick() {
        // Sets the shared picture limit to 3 before the picker opens, the same cap at which the
        // add button is hidden below.
        PictureActivity.maxPictureCount = 3;
        new PhotoPickDialog(this, cameraRequestCode,
                albumRequestCode, true, -1).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == cameraRequestCode) {
                // A camera result adds the file that BitmapUtils.getFile points to; other results
                // use the list as it already stands.
                MyData.pictureList.add(BitmapUtils.getFile().getPath());
            }
            for (int i = 0; i < MyData.pictureList.size(); i++) {
                String path = MyData.pictureList.get(i);
                // The path tag skips pictures that already have a thumbnail, so repeated results
                // add views only for new paths.
                if (addLin.findViewWithTag(path) == null)
                    addPictureView(path, i);
            }
            // Hides the add button at three pictures; removing any thumbnail shows it again.
            if (MyData.pictureList.size() >= 3) addImg.setVisibility(View.GONE);
        }
    }

    private void addPictureView(final String path, int index) {
        View view = inflater.inflate(R.layout.item_picture, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize, imageSize);
        params.setMargins(5, 0, 5, 0);
        view.setLayoutParams(params);
        // The path tag is the key for both the duplicate check and the removal of this view.
        view.setTag(path);

        ImageView pictureImg = (ImageView) view.findViewById(R.id.item_img);
        ImageView chooseImg = (ImageView) view.findViewById(R.id.choose_img);
        chooseImg.setImageResource(R.drawable.remove_img_icon);
        chooseImg.setVisibility(View.VISIBLE);
        chooseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the path from the shared list and the view found by its tag, so the list
                // and the thumbnails stay in step.
                MyData.pictureList.remove(path);
                addLin.removeView(addLin.findViewWithTag(path));
                if (addImg.getVisibility() == View.GONE) addImg.setVisibility(View.VISIBLE);
            }
        });

        l.a(this).a(path).d().a(pictureImg);

        // The "index" passed to BigPictureActivity is looked up from the path at tap time.
        pictureImg.setId(index);
        pictureImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ComplainActivity.this, BigPictureActivity.class)
                        .putStringArrayListExtra("picture", MyData.pictureList)
                        .putExtra("index", MyData.pictureList.indexOf(path)));
            }
        });

        addLin.addView(view);
    }

    private void submitComplaint() {
        // Sends the joined reasons and the current picture paths; on status 200 the screen shows a
        // toast and closes, otherwise the error body goes to ApiErrorHandler.
        ApiClient.getInstance(this).complain(toUid, webId, complainContent, MyData.pictureList, new ResultCallback() {
            @Override
            public void getResult(String jsonObj, int statusCode) {
                progressDialog.dismiss();
                if (statusCode == 200) {
                    ToastUtil.makeToast(ComplainActivity.this, "投诉成功,我们将尽快处理");
                    finish();
                } else {
                    ApiErrorHandler.handleError(ComplainActivity.this, jsonObj);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The picture list is static and shared, so it is emptied here to keep these paths from
        // carrying over to later use.
        MyData.pictureList.clear();
        BitmapUtils.deleteFile(new File(BitmapUtils.rootPath));
    }
}
