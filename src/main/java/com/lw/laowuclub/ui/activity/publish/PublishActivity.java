/*
 * Composes a feed post made of text, up to nine image paths and a group, and sends it through
 * PublishApi. On open, a draft stored as JSON under "publish_dynamic_data" refills the text,
 * images and group. Leaving with content offers to save or drop that draft, and a successful
 * publish removes it. Images come back from PictureModeDialog's camera or picker in
 * onActivityResult, which appends them to imgList, the same list the grid adapter shows.
 * Publishing compresses the images asynchronously, receives their paths through a Handler, then
 * posts a PublishDynamicEvent and finishes on success.
 */
package com.lw.laowuclub.ui.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.event.PublishDynamicEvent;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.PublishApi;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.PictureActivity;
import com.lw.laowuclub.ui.activity.connection.TopicActivity;
import com.lw.laowuclub.ui.adapter.PublishAdapter;
import com.lw.laowuclub.ui.dialog.PictureModeDialog;
import com.lw.laowuclub.ui.dialog.PromptDialog;
import com.lw.laowuclub.utils.BitmapUtils;
import com.lw.laowuclub.utils.PermissionConstants;
import com.lw.laowuclub.utils.SpUtils;
import com.lw.laowuclub.utils.ToastUtils;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 发动态
 */
public class PublishActivity extends BaseActivity {

    /**
     * Request code that marks topic-picker results in onActivityResult, apart from the picture
     * dialog's codes.
     */
    private final int REQUEST_CODE_TOPIC = 17174;
    /**
     * Upper bound on images per post; onAddClick compares imgList's size with it.
     */
    private int maxSize = 9;

    private String group;
    private PublishApi publishApi;
    private Gson gson;
    private RxPermissions rxPermissions;
    private PictureModeDialog pictureModeDialog;
    private PublishAdapter adapter;
    /**
     * Given to PublishAdapter when it is built, so appending here and calling notifyDataSetChanged
     * updates the grid without handing over a new list.
     */
    private ArrayList<String> imgList;

    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.title_layout_tv_right)
    TextView titleLayoutTvRight;
    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.group_tv)
    TextView groupTv;

    @Override
    protected void initVariables() {
        gson = new Gson();

        // Initial group from the intent; a non-empty group in a saved draft replaces it in
        // initViews.
        group = getIntent().getStringExtra("group");
        rxPermissions = new RxPermissions(this);

        imgList = new ArrayList<>();
        adapter = new PublishAdapter(this, imgList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddClick();
            }
        });
        publishApi = new PublishApi(this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_publish;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.fitTitleLayout(titleLayout, this);
        titleLayoutLeftImg.setVisibility(View.VISIBLE);
        titleLayoutTv.setText("发表动态");
        titleLayoutTvRight.setVisibility(View.VISIBLE);
        titleLayoutTvRight.setText("发布");

        if (SpUtils.contains("publish_dynamic_data")) {
            String json = SpUtils.get("publish_dynamic_data", "").toString();
            // PublishDraft's field names are the JSON keys of the stored draft.
            PublishDraft draft = gson.fromJson(json, PublishDraft.class);
            if (draft != null) {
                if (!TextUtils.isEmpty(draft.content)) {
                    contentEdit.setText(draft.content);
                    contentEdit.setSelection(draft.content.length());
                }
                if (draft.imgList != null && draft.imgList.size() > 0) {
                    // Added before the adapter is set at the end of this method, so the grid's
                    // first layout already shows the draft images.
                    imgList.addAll(draft.imgList);
                }
                if (!TextUtils.isEmpty(draft.group)) {
                    group = draft.group;
                }
            }
        }
        groupTv.setText(group);
        gridView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {

    }

    private void onAddClick() {
        rxPermissions
                .request(PermissionConstants.PICTURE_PERMISSIONS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Only a grant of the requested picture permissions opens the dialog; a
                        // denial shows a toast asking the user to enable them in app settings.
                        if (aBoolean) {
                            if (pictureModeDialog == null) {
                                pictureModeDialog = new PictureModeDialog(PublishActivity.this);
                            }
                            // Tells the picker how many more images fit. For example, 4 already
                            // chosen gives 9 - 4 = 5. It is set before the full check, so a full
                            // list leaves it at 0.
                            PictureActivity.maxSize = maxSize - imgList.size();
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

    private void publishApi(String str, ArrayList<String> imgList) {
        // The type string is "image" when the activity's list has entries and "feed" otherwise.
        // The list actually sent is the one passed in: compressed paths, or null for a text-only
        // post.
        publishApi.publishApi(str, this.imgList.size() > 0 ? "image" : "feed",
                null, null, group, imgList, new RxView<Object>() {
            @Override
            public void onResponse(boolean success, Object o, String msg) {
                // Closing the loading indicator first means it also closes when publishing fails;
                // the draft is kept in that case.
                publishApi.dismissLoading();
                if (success) {
                    SpUtils.remove("publish_dynamic_data");

                    ToastUtils.show("发布成功");
                    // Other screens learn about the new post through EventBus before this one
                    // finishes.
                    EventBus.getDefault().post(new PublishDynamicEvent());
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.title_layout_left_img, R.id.title_layout_tv_right, R.id.group_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_layout_left_img:
                onBackPressed();
                break;
            case R.id.title_layout_tv_right:
                // The text is read once here and captured for the asynchronous path, so edits made
                // while compression runs are not sent.
                final String content = contentEdit.getText().toString();
                // The loading indicator opened here is closed in publishApi's callback, for both
                // the image path and the text-only path.
                publishApi.showLoading();
                if (imgList.size() > 0) {
                    BitmapUtils.compressFilesAsync(this, imgList, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            // msg.obj is taken as the list of compressed file paths produced by
                            // BitmapUtils.
                            publishApi(content, (ArrayList<String>) msg.obj);
                        }
                    });
                } else {
                    publishApi(content, null);
                }
                break;
            case R.id.group_tv:
                startActivityForResult(new Intent(this, TopicActivity.class), REQUEST_CODE_TOPIC);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Hands the picture dialog's state to the bundle. restoreFile below returns the dialog
        // whose file the camera branch of onActivityResult reads after the activity is recreated.
        PictureModeDialog.saveFile(pictureModeDialog, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        pictureModeDialog = PictureModeDialog.restoreFile(pictureModeDialog, this, savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureModeDialog.REQUEST_CAMERA:
                    // The camera path is read from the dialog's file, not from the returned
                    // intent.
                    imgList.add(pictureModeDialog.getFile().getPath());
                    adapter.notifyDataSetChanged();
                    break;
                /**相册返回*/
                case PictureModeDialog.REQUEST_CUSTOM:
                    ArrayList<String> list = data.getStringArrayListExtra("data");
                    // Appends the picked paths as returned; the number allowed was passed earlier
                    // through PictureActivity.maxSize.
                    imgList.addAll(list);
                    adapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_TOPIC:
                    // Only a RESULT_OK topic result changes the group that is shown and sent.
                    group = data.getStringExtra("group");
                    groupTv.setText(group);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        final String content = contentEdit.getText().toString();
        // A group alone does not count as content, so the screen closes without prompting.
        if (TextUtils.isEmpty(content) && imgList.size() <= 0) {
            finish();
        } else {
            new PromptDialog(this)
                    .setTitle("提示")
                    .setContent("将此次内容保留")
                    .setNo("不保留", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dropping the content also removes any draft saved earlier, so the
                            // next open starts empty.
                            SpUtils.remove("publish_dynamic_data");
                            finish();
                        }
                    })
                    .setOk("保留", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PublishDraft draft = new PublishDraft();
                            draft.content = content;
                            // Stores the live list, which is serialized right below before finish.
                            draft.imgList = imgList;
                            draft.group = group;

                            SpUtils.put("publish_dynamic_data", gson.toJson(draft));
                            finish();
                        }
                    })
                    .show();
        }
    }

    /**
     * Serialized with Gson in onBackPressed and read back in initViews. Renaming a field stops
     * earlier saved drafts from restoring that value.
     */
    private class PublishDraft {
        public String content;
        public ArrayList<String> imgList;
        public String group;
    }
}
