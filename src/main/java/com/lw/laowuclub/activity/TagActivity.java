/*
 * Lets the user pick tags for a publish request and then sends it. onCreate binds the views, reads
 * the PublishApiData passed under the "data" extra and fetches the tag groups; each group becomes
 * a row in addLin holding one selectable TextView per option. rightClick gathers the selected tag
 * texts into a comma-joined label, stores it on publishData and uploads it with MyData.pictureList
 * on a new thread. On a 200 reply it opens PublishSuccessActivity, clears the picture list, sets
 * RESULT_OK and finishes.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.data.NewTagData;
import com.lw.laowuclub.data.PublishApiData;
import com.lw.laowuclub.data.PublishSuccessData;
import com.lw.laowuclub.dialog.ConfirmDialog;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.view.AutoNewLineLayout;

import java.util.ArrayList;

public class TagActivity extends BaseActivity {
    @Bind(R.id.add_lin)
    LinearLayout addLin;
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.all_title_right_tv)
    TextView allTitleRightTv;

    private ArrayList<NewTagData> tagGroups;//类型的列表
    private LoadingDialog progressDialog;

    private LayoutInflater inflater;
    private int padding;
    /**
     * Publish request received from the caller; only its label is changed here before it is
     * uploaded.
     */
    private PublishApiData publishData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag);
        ButterKnife.bind(this);
        initView();
        loadTags();
    }

    private void initView() {
        publishData = (PublishApiData) getIntent().getSerializableExtra("data");
        inflater = LayoutInflater.from(this);
        setLeftVisible(this);
        allTitleNameTv.setText("标签选择");
        allTitleRightTv.setText("确定");
        progressDialog = new LoadingDialog(this);
        tagGroups = new ArrayList<>();
        padding = DensityUtil.dip2px(this, 10.0F);
    }

    @OnClick(R.id.all_title_right_tv)
    public void rightClick() {
        String label = "";
        // Each child of addLin is an inflated item_tag row whose tab_view_group holds the tag
        // views of one group.
        int itemViewCount = addLin.getChildCount();
        for (int i = 0; i < itemViewCount; i++) {
            AutoNewLineLayout autoNewLineLayout = (AutoNewLineLayout) addLin.getChildAt(i).findViewById(R.id.tab_view_group);
            int childViewCount = autoNewLineLayout.getChildCount();
            for (int j = 0; j < childViewCount; j++) {
                // The "+" button is also a TextView here, but nothing ever selects it, so it never
                // adds to the label.
                TextView view = (TextView) autoNewLineLayout.getChildAt(j);
                if (view.isSelected()) {
                    label += view.getText().toString() + ",";
                }
            }
        }
        if (!TextUtils.isEmpty(label)) {
            // Drops the trailing comma: selecting "A" and "B" builds "A,B," and sends "A,B".
            label = label.substring(0, label.length() - 1);
            publishData.setLabel(label);
            progressDialog.show();
            // The upload is started from a background thread; its result arrives through the
            // callback in submitTags.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    submitTags();
                }
            }).start();
        } else {
            ToastUtil.makeToast(this, "请选择标签");
        }
    }

    private void submitTags() {
        // Sends the request with the shared static picture list; on code 200 the reply is parsed
        // as PublishSuccessData, and any other code goes to ApiErrorHandler with the raw reply.
        ApiClient.getInstance(this).publish(publishData, MyData.pictureList, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                progressDialog.dismiss();
                if (code == 200) {
                    PublishSuccessData publishSuccessData = GsonUtil.fromJSONData(new Gson(), result, PublishSuccessData.class);
                    startActivity(new Intent(TagActivity.this, PublishSuccessActivity.class).putExtra("share", publishSuccessData.getShare()));
                    // The picture list is cleared only after a successful publish, so a failed
                    // attempt keeps the chosen pictures.
                    MyData.pictureList.clear();
                    ToastUtil.makeToast(TagActivity.this, "发布招人成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ApiErrorHandler.handleError(TagActivity.this, result);
                }
            }
        });
    }


    /**
     * Builds one row per loaded group, in list order, and appends it to addLin; option tags start
     * unselected.
     */
    private void addTagGroups() {
        for (NewTagData newTagData : tagGroups) {
            View view = inflater.inflate(R.layout.item_tag, null);
            TextView nameView = (TextView) view.findViewById(R.id.name_tv);
            AutoNewLineLayout autoNewLineLayout = (AutoNewLineLayout) view.findViewById(R.id.tab_view_group);
            nameView.setText(newTagData.getName());
            for (String name : newTagData.getOptions()) {
                addTagView(autoNewLineLayout, name, newTagData.getType(), false);
            }
            // Groups whose name contains "其他" also get the "+" button after their options, for
            // user-defined tags.
            if (newTagData.getName().contains("其他")) {
                addCustomTagButton(autoNewLineLayout);
            }
            addLin.addView(view);
        }
    }

    private void addTagView(final AutoNewLineLayout autoNewLineLayout, String name, String type, boolean isSelected) {
        TextView textView = new TextView(TagActivity.this);
        // With padding at 30 px, each tag gets 30 px left and right and 15 px above and below.
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setText(name);
        // The view tag carries the group type; the click handler treats "single" as one-choice and
        // anything else, including the empty type of custom tags, as free multi-select.
        textView.setTag(type);
        textView.setTextSize(13f);
        textView.setBackgroundResource(R.drawable.tag_red_selector);
        textView.setSelected(isSelected);
        if (isSelected) {
            textView.setTextColor(getResources().getColor(R.color.colorRed));
        } else {
            textView.setTextColor(getResources().getColor(R.color.colorGrayishText));
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // single-choice groups: clear the other selections first
                if (view.getTag().toString().equals("single")) {
                    // The loop deselects every tag in the group, the clicked one included, so the
                    // toggle below always ends selected: in a single-choice group a click on the
                    // chosen tag leaves it chosen.
                    AutoNewLineLayout parent = (AutoNewLineLayout) view.getParent();
                    int childCount = parent.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View singleView = parent.getChildAt(i);
                        if (singleView.isSelected()) {
                            singleView.setSelected(false);
                            ((TextView) singleView).setTextColor(getResources().getColor(R.color.colorGrayishText));
                        }
                    }
                }
                if (view.isSelected()) {
                    view.setSelected(false);
                    ((TextView) view).setTextColor(getResources().getColor(R.color.colorGrayishText));
                } else {
                    view.setSelected(true);
                    ((TextView) view).setTextColor(getResources().getColor(R.color.colorRed));
                }
            }
        });
        autoNewLineLayout.addView(textView);

    }

    /**
     * Shows the loading dialog, fetches the groups, then appends them to tagGroups and builds
     * their rows; on failure nothing is added and the error goes to ApiErrorHandler.
     */
    private void loadTags() {
        progressDialog.show();
        ApiClient.getInstance(TagActivity.this).getTagList(new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                progressDialog.dismiss();
                if (code == 200) {
                    tagGroups.addAll(GsonUtil.fromJsonList(new Gson(), result, NewTagData.class));
                    addTagGroups();
                } else {
                    ApiErrorHandler.handleError(TagActivity.this, result);
                }
            }
        });
    }

    /**
     * Appends a "+" TextView, tagged "addTag" so it can be found again, which opens a
     * ConfirmDialog for entering a custom tag.
     */
    private void addCustomTagButton(final AutoNewLineLayout autoNewLineLayout) {
        TextView addTagButton = new TextView(this);
        addTagButton.setText("+");
        addTagButton.setTag("addTag");
        // The horizontal padding is three times the tag padding, so with 30 px it is 90 px left
        // and right and 15 px above and below.
        addTagButton.setPadding(padding * 3, padding / 2, padding * 3, padding / 2);
        addTagButton.setTextSize(13f);
        addTagButton.setTextColor(getResources().getColor(R.color.colorRed));
        addTagButton.setBackgroundResource(R.drawable.red_line_corners_bg1);
        addTagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ConfirmDialog confirmDialog = new ConfirmDialog(TagActivity.this)
                        .setTitleText("自定义标签")
                        .setInputHint("自定义标签(最多可输入6个字)", 6)
                        .setCancelText("取消");
                confirmDialog.setConfirmButton("添加", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String name = confirmDialog.getInputText();
                        if (!TextUtils.isEmpty(name)) {
                            // Custom tags are added already selected and with an empty type, so
                            // they count toward the label right away.
                            addTagView(autoNewLineLayout, name, "", true);
                            // keep the "+" button at the end of the group
                            TextView addTagButton = (TextView) autoNewLineLayout.findViewWithTag("addTag");
                            if (addTagButton != null) {
                                // The old button is removed and a new one appended by calling this
                                // method again, rather than moving the existing view.
                                autoNewLineLayout.removeView(addTagButton);
                                addCustomTagButton(autoNewLineLayout);
                            }
                        } else {
                            ToastUtil.makeToast(TagActivity.this, "标签不能为空");
                        }
                    }
                });
                confirmDialog.show();
            }
        });
        autoNewLineLayout.addView(addTagButton);
    }

}
