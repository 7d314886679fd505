/*
 * Lets the user describe a dispute over an agreement, attach up to four pictures and submit it.
 * Pictures live in the static MyData.pictureList; onActivityResult adds a thumbnail to addLin for
 * each path not yet shown, using the path as the view tag to skip duplicates. Submitting runs the
 * upload on a new thread. On success it sends a chat message to umUsername when one is given, then
 * closes with RESULT_OK. onDestroy empties the list and deletes the picture folder.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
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
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient2;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.dialog.PhotoPickDialog;
import com.lw.laowuclub.utils.BitmapUtils;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.utils.ToastUtil;

import java.io.File;

public class PullDisputeActivity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.all_title_right_tv)
    TextView allTitleRightTv;
    @Bind(R.id.content_edit)
    EditText contentEdit;
    @Bind(R.id.add_img)
    ImageView addImg;
    @Bind(R.id.add_lin)
    LinearLayout addLin;
    private LoadingDialog loadingDialog;
    /**
     * Read from the "id", "um_username" and "serial_number" extras; an empty umUsername skips the
     * chat message.
     */
    private String agreementId, umUsername, serialNumber;
    private int itemSize;
    /**
     * requestCodeChoose fills PhotoPickDialog's first request-code slot, like takePhotoRequestCode
     * in PublishPhotoActivity, and is the only code whose result adds BitmapUtils.getFile()'s path
     * here.
     */
    private final int requestCodeChoose = 0x232, requestCodePick = 0x454;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_dispute);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        agreementId = getIntent().getStringExtra("id");
        umUsername = getIntent().getStringExtra("um_username");
        serialNumber = getIntent().getStringExtra("serial_number");
        loadingDialog = new LoadingDialog(this);
        allTitleNameTv.setText("交易协议");
        allTitleRightTv.setText("发送");
        // Four thumbnails per row inside the horizontal padding
        itemSize = (MyData.width - DensityUtil.dip2px(PullDisputeActivity.this, 12) * 2) / 4 - 10;
        // E.g. a 1080 px wide screen where 12 dp is 36 px gives (1080 - 72) / 4 - 10 = 242 px; the
        // 10 px leaves room for the 5 px side margins each thumbnail gets.
        addImg.getLayoutParams().width = itemSize;
        addImg.getLayoutParams().height = itemSize;
    }

    @OnClick(R.id.all_title_name_tv)
    public void titleClick() {
        finish();
    }

    @OnClick(R.id.all_title_right_tv)
    public void rightClick() {
        if (TextUtils.isEmpty(contentEdit.getText().toString())) {
            ToastUtil.makeToast(PullDisputeActivity.this, "请填写描述内容");
        } else {
            loadingDialog.show();
            // pullDispute is called off the main thread; the thread that runs its callback depends
            // on ApiClient2.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    submitDispute();
                }
            }).start();
        }
    }

    @OnClick(R.id.add_img)
    public void addClick() {
        // Sets the shared static limit to 4 before picking, matching the four-picture cap in
        // onActivityResult.
        PictureActivity.maxPictureCount = 4;
        new PhotoPickDialog(PullDisputeActivity.this, requestCodeChoose, requestCodePick, true, -1).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any OK result, whatever its request code, rebuilds the missing thumbnails from the whole
        // list, so paths placed in the list elsewhere also get thumbnails.
        if (resultCode == RESULT_OK) {
            if (requestCode == requestCodeChoose) {
                MyData.pictureList.add(BitmapUtils.getFile().getPath());
            }
            LayoutInflater inflater = LayoutInflater.from(PullDisputeActivity.this);
            for (int i = 0; i < MyData.pictureList.size(); i++) {
                final String picturePath = MyData.pictureList.get(i);
                // A path already used as a tag inside addLin is skipped, so repeated results never
                // duplicate a thumbnail, and two equal paths in the list produce only one.
                if (addLin.findViewWithTag(picturePath) == null) {
                    View view = inflater.inflate(R.layout.item_picture, null);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);
                    layoutParams.setMargins(5, 0, 5, 0);
                    view.setLayoutParams(layoutParams);
                    view.setTag(picturePath);
                    ImageView itemImg = (ImageView) view.findViewById(R.id.item_img);
                    ImageView chooseImg = (ImageView) view.findViewById(R.id.choose_img);
                    chooseImg.setImageResource(R.drawable.remove_img_icon);
                    chooseImg.setVisibility(View.VISIBLE);
                    chooseImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Removes by path rather than index, so earlier removals cannot shift
                            // it onto the wrong entry; the add button reappears once it was
                            // hidden.
                            MyData.pictureList.remove(picturePath);
                            addLin.removeView(addLin.findViewWithTag(picturePath));
                            if (addImg.getVisibility() == View.GONE)
                                addImg.setVisibility(View.VISIBLE);
                        }
                    });
                    l.a(PullDisputeActivity.this).a(picturePath).d().a(itemImg);
                    // The id keeps the index the path had when this thumbnail was built; the click
                    // passes the path's current index as the starting index.
                    itemImg.setId(i);
                    itemImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(PullDisputeActivity.this, BigPictureActivity.class).putStringArrayListExtra("picture", MyData.pictureList).putExtra("index", MyData.pictureList.indexOf(picturePath)));
                        }
                    });
                    addLin.addView(view);
                }
            }
            // E.g. three thumbnails plus one new camera photo make four, which hides the add
            // button.
            if (MyData.pictureList.size() >= 4) {
                addImg.setVisibility(View.GONE);
            }
        }
    }

    private void submitDispute() {
        // Reads the editor text on the worker thread and sends the whole shared list as
        // attachments.
        ApiClient2.getInstance(PullDisputeActivity.this).pullDispute(agreementId, contentEdit.getText().toString(), MyData.pictureList, new ResultCallback() {
            @Override
            public void getResult(String response, int errorCode) {
                loadingDialog.dismiss();
                if (errorCode == 200) {
                    ToastUtil.makeToast(PullDisputeActivity.this, "提交证据成功");
                    if (!TextUtils.isEmpty(umUsername)) {
                        // The attributes mark the text message as a dispute warning for agreement
                        // serialNumber.
                        EMMessage message = EMMessage.createTxtSendMessage("[劳务圈交易保护协议]", umUsername);
                        message.setAttribute("is_agreement_warning_type", "dispute");
                        message.setAttribute("msg_agreement_number", serialNumber);
                        message.setAttribute("is_agreement_warning_msg", true);
                        EMClient.getInstance().chatManager().sendMessage(message);
                    }
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ApiErrorHandler.handleError(PullDisputeActivity.this, response);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, whether or not the dispute was sent, so the next screen using the
        // shared list starts empty.
        MyData.pictureList.clear();
        BitmapUtils.deleteFile(new File(BitmapUtils.rootPath));
    }
}
