/*
 * Shows a quick-matching screen that downloads a list of categories, turns each one into a tab,
 * and lays out the selected tab's demand or supply tags, picked by the radio group. Tapping a tag
 * toggles its text in selectedTags, and a trailing '+' button adds custom tags through a dialog.
 * The radio listener, the needReload flag and the tab click handler work together: switching the
 * radio sets the flag and re-clicks the current tab, which rebuilds that tab's tags for the new
 * type. The confirm button returns the chosen tab id, the type and the comma-joined tags to the
 * caller.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.e;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.TagsData;
import com.lw.laowuclub.dialog.ConfirmDialog;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.MobclickAgentUtil;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.view.AutoNewLineLayout;

import java.util.ArrayList;
import java.util.List;

public class MatchingActivity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.auto_tag_lin)
    AutoNewLineLayout autoTagLin;

    @Bind(R.id.my_tab_view_group)
    AutoNewLineLayout myTabViewGroup;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;

    private LoadingDialog loadingDialog;
    private List<TagsData> tagsList;
    /**
     * tagPadding is 10dp converted to pixels once in initView; tag views use it on both sides and
     * half of it on top and bottom.
     */
    private int tagType, tagPadding;//0:需求标签 1:供应标签
    /**
     * The highlighted tab, or null until the first tab is auto-selected while the list is built;
     * createTabView uses that null as its cue to select index 0.
     */
    private TextView selectedTab;
    /**
     * Set by the radio listener so the next tab click rebuilds tags for the new type instead of
     * running the normal select logic; that click resets it.
     */
    private boolean needReload;
    /**
     * Tag texts toggled on, in click order. Cleared whenever the tag views are rebuilt.
     */
    private List<String> selectedTags;
    /**
     * Id of the highlighted category. It is written only when a tab is newly selected, returned as
     * the 'id' extra, and stays null if the category list never loaded.
     */
    private String selectedId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matching);
        ButterKnife.bind(this);
        // initView must run before loadTags, because it creates the loading dialog and
        // selectedTags that the load callback and tab clicks rely on.
        initView();
        loadTags();
    }

    private void initView() {
        selectedTags = new ArrayList<>();
        allTitleNameTv.setText("快速匹配");
        loadingDialog = new LoadingDialog(this);
        tagPadding = DensityUtil.dip2px(this, 10);
        // needReload is set before performClick, so the simulated click on the current tab enters
        // the reload branch rather than being ignored as a repeat click.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio1:
                        tagType = 0;
                        needReload = true;
                        if (selectedTab != null) {
                            selectedTab.performClick();
                        }
                        break;
                    case R.id.radio2:
                        tagType = 1;
                        needReload = true;
                        if (selectedTab != null) {
                            selectedTab.performClick();
                        }
                        break;
                }
            }
        });
    }

    @OnClick(R.id.all_title_name_tv)
    public void titleClick() {
        finish();
    }

    @OnClick(R.id.ok_tv)
    public void okClick() {
        MobclickAgentUtil.setMobclickAgent(this, "a_1012");
        Intent intent = new Intent();
        intent.putExtra("id", selectedId);
        intent.putExtra("type", tagType);
        // Joins the tags in click order and strips the trailing comma: ["a","b"] builds "a,b," and
        // becomes "a,b". With nothing selected the string stays empty and the substring step is
        // skipped.
        String str = "";
        for (String s : selectedTags) {
            str += s + ",";
        }
        if (!TextUtils.isEmpty(str)) {
            str = str.substring(0, str.length() - 1);
        }
        intent.putExtra("tags", str);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void loadTags() {
        loadingDialog.show();
        // The dialog is dismissed before the status check, so it closes on success and failure
        // alike. On 200 the body is parsed as a TagsData list and one tab per entry is appended,
        // each given its list position.
        ApiClient.getInstance(this).getTags(new ResultCallback() {
            @Override
            public void getResult(String result, int statusCode) {
                loadingDialog.dismiss();
                if (statusCode == 200) {
                    tagsList = GsonUtil.fromJsonList(new e(), result, TagsData.class);
                    for (int x = 0; x < tagsList.size(); x++) {
                        myTabViewGroup.addView(createTabView(tagsList.get(x).getName(), x));
                    }
                } else {
                    ApiErrorHandler.handleError(MatchingActivity.this, result);
                }
            }
        });
    }

    /**
     * Builds the tab for tagsList[index]. Its click has three outcomes: rebuild the tags after a
     * type switch, ignore a repeat click on the selected tab, or select this tab and show its
     * tags.
     */
    private TextView createTabView(String text, final int index) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setPadding(tagPadding, tagPadding / 2, tagPadding, tagPadding / 2);
        textView.setTextSize(13);
        textView.setBackgroundResource(R.drawable.red_line_selector);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (needReload) {
                    //切换类型后重新加载当前tab的标签
                    needReload = false;
                    // The reload branch keeps the current selection and selectedId. The tag views
                    // are replaced, so selectedTags is cleared.
                    autoTagLin.removeAllViews();
                    selectedTags.clear();
                    // Labels are looked up by the tab's captured position, so tabs must be added
                    // in the same order as tagsList.
                    List<String> tagList = tagType == 0 ? tagsList.get(index).getNeed_label() : tagsList.get(index).getSupply_label();
                    for (String s : tagList) {
                        autoTagLin.addView(createTagView(s));
                    }
                    addCustomTagButton();
                } else if (v.isSelected()) {
                    //多次点击相同的tab
                } else {
                    //选中此tab
                    if (selectedTab != null) {
                        selectedTab.setSelected(false);
                        selectedTab.setTextColor(getResources().getColor(R.color.colorAshText));
                    }
                    v.setSelected(true);
                    ((TextView) v).setTextColor(getResources().getColor(R.color.colorRed));
                    autoTagLin.removeAllViews();
                    List<String> tagList = tagType == 0 ? tagsList.get(index).getNeed_label() : tagsList.get(index).getSupply_label();
                    selectedTags.clear();
                    for (String s : tagList) {
                        autoTagLin.addView(createTagView(s));
                    }
                    // The '+' button is appended after the fetched tags, so it ends up last in the
                    // row.
                    addCustomTagButton();
                    selectedTab = (TextView) v;
                    selectedId = tagsList.get(index).getId();
                }
            }
        });
        // Selects the first tab while it is still being built, before loadTags adds it to
        // myTabViewGroup, so the first category's tags appear as soon as the list arrives. Later
        // tabs skip this because selectedTab is set by then.
        if (index == 0 && selectedTab == null) {
            textView.performClick();
        }
        return textView;
    }

    /**
     * Each tag stores its text as the view tag, and the click handler reads it back to add or
     * remove the entry. remove drops only the first equal string, so two selected tags with the
     * same text give two entries, and deselecting one removes one.
     */
    private TextView createTagView(String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTag(text);
        textView.setPadding(tagPadding, tagPadding / 2, tagPadding, tagPadding / 2);
        textView.setTextSize(13);
        textView.setBackgroundResource(R.drawable.red_line_selector);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.isSelected()) {
                    v.setSelected(false);
                    ((TextView) v).setTextColor(getResources().getColor(R.color.colorAshText));
                    selectedTags.remove(v.getTag().toString());
                } else {
                    v.setSelected(true);
                    ((TextView) v).setTextColor(getResources().getColor(R.color.colorRed));
                    selectedTags.add(v.getTag().toString());
                }
            }
        });
        return textView;
    }

    /**
     * Appends the '+' button with triple horizontal padding (30dp per side). It is tagged 'addTag'
     * so the confirm handler can find and move it.
     */
    private void addCustomTagButton() {
        TextView textView = new TextView(this);
        textView.setText("+");
        textView.setTag("addTag");
        textView.setPadding(tagPadding * 3, tagPadding / 2, tagPadding * 3, tagPadding / 2);
        textView.setTextSize(13);
        textView.setTextColor(getResources().getColor(R.color.colorRed));
        textView.setBackgroundResource(R.drawable.ash_line_corners_bg3);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog hint says custom tags hold at most six characters. Empty input shows
                // a toast saying the tag can't be empty and adds nothing.
                final ConfirmDialog dialog = new ConfirmDialog(MatchingActivity.this)
                        .setTitle("自定义标签")
                        .setEditHint("自定义标签(最多可输入6个字)", 6)
                        .setCancelText("取消");
                dialog.setConfirmButton("添加", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String text = dialog.getInputText();
                        if (!TextUtils.isEmpty(text)) {
                            // The new tag lands after the '+' button, so the button is removed and
                            // re-appended to keep it last: [t1, +] becomes [t1, +, x], then [t1,
                            // x, +]. The new tag starts unselected.
                            autoTagLin.addView(createTagView(text));
                            TextView textView = (TextView) autoTagLin.findViewWithTag("addTag");
                            if (textView != null) {
                                autoTagLin.removeView(textView);
                                addCustomTagButton();
                            }
                        } else {
                            ToastUtil.makeToast(MatchingActivity.this,"标签不能为空");
                        }
                    }
                });
                dialog.show();
            }
        });
        autoTagLin.addView(textView);
    }

}
