/*
 * Screen for posting either a hiring request or a supply listing, chosen by the integer "type"
 * extra: 1 selects the "need" kind, and any other value selects "supply". The user types a title
 * and content, and picks a city, a duration and a category in child screens whose results come
 * back through onActivityResult. The user can also choose up to five tags. A category result
 * rebuilds the tag pool in autoNewLineLayout and empties the chosen-tag strip addTagLin. Tag taps
 * keep both layouts and selectedTags in step. okClick validates the fields in order and sends
 * everything through ApiClient, finishing with RESULT_OK once the call reports 200.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.ProvinceData;
import com.lw.laowuclub.data.TagsData;
import com.lw.laowuclub.dialog.ConfirmDialog;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.view.AutoNewLineLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布页面
 */

public class PublishActivity extends BaseActivity implements TextWatcher{


    /**
     * Views filled in by ButterKnife.bind in onCreate; they are null before that call and after
     * unbind.
     */
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.title_edit)
    EditText titleEdit;
    @Bind(R.id.length_tv)
    TextView lengthTv;
    @Bind(R.id.content_edit)
    EditText contentEdit;
    @Bind(R.id.city_tv)
    TextView cityTv;
    @Bind(R.id.day_tv)
    TextView dayTv;
    @Bind(R.id.content_number_tv)
    TextView numberTv;
    @Bind(R.id.city_str_tv)
    TextView cityStrTv;
    @Bind(R.id.screen_tv)
    TextView screenTv;
    @Bind(R.id.tag_lin)
    LinearLayout tagLin;
    @Bind(R.id.add_tag_lin)
    AutoNewLineLayout addTagLin;
    @Bind(R.id.my_tab_view_group)
    AutoNewLineLayout autoNewLineLayout;

    /**
     * Request codes that onActivityResult switches on to tell which child screen answered; they
     * only need to differ from each other.
     */
    private final int dateRequestCode = 564;
    private final int cityRequestCode = 565;
    private final int screenRequestCode = 566;
    /**
     * 1 means a hiring post; any other value, including the default 0 when the extra is missing,
     * means a supply post.
     */
    private int publishType;
    private String publishKind;
    /**
     * Stays null until a city is picked; submitPublish requires it only when publishType is 1.
     */
    private String cityId;
    private LoadingDialog loadingDialog;
    /**
     * Set only from the category screen; submitPublish refuses to send while it is empty.
     */
    private String categoryId;
    /**
     * Tag texts in the order they were chosen, kept in step with the children of addTagLin.
     */
    private List<String> selectedTags;
    /**
     * Ten density-independent pixels converted to pixels, used for the padding of every tag chip.
     */
    private int tagPadding;

    /**
     * Duration sent with the post if the date screen is never used; onActivityResult maps "7" to
     * the seven-day label.
     */
    private String dayValue = "7";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        // Binding must come before initViews, which writes to the bound views straight away.
        ButterKnife.bind(this);

        setLeftVisible(this);
        initViews();
    }

    private void initViews(){
        // Must be set before any tag chip is built, since createTagView reads it for padding.
        tagPadding = DensityUtil.dip2px(this, 10);
        publishType = getIntent().getIntExtra("type", 0);
        if (publishType == 1){
            allTitleNameTv.setText("发布招人");
            publishKind = "need";
            cityTv.setText("请选择");
        }else {
            allTitleNameTv.setText("发布供人");
            publishKind = "supply";

            // For supply posts the title field asks for a head count instead, and the content hint
            // and city label change to match.
            titleEdit.setHint("请填写求职人数，例：100人");
            contentEdit.setHint("请填写人员求职要求和人员情况");
            cityStrTv.setText("请选择期望就职区域");
        }

        selectedTags = new ArrayList<>();

        loadingDialog = new LoadingDialog(this);

        // The activity itself watches the title for the remaining-length counter; the content gets
        // its own watcher below.
        titleEdit.addTextChangedListener(this);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts characters after each edit and turns the counter red above the 150 limit
                // that submitPublish enforces; e.g. 151 characters shows "151/150" in red, and 150
                // shows "150/150" in the normal colour. Input is not cut off here.
                int length= editable.length();
                if (length > 150){
                    numberTv.setTextColor(getResources().getColor(R.color.colorRed));
                }else {
                    numberTv.setTextColor(getResources().getColor(R.color.colorAshText));
                }
                numberTv.setText(length + "/150");
            }
        });
    }


    /**
     * Builds one tag chip whose tag property holds its text, which is how each layout finds the
     * other's copy. With isAddedView true it is the selected copy for addTagLin, drawn with a
     * remove icon on the right and white text; otherwise it is an unselected choice for the pool.
     */
    private TextView createTagView(String tag, boolean isAddedView) {
        TextView tagView = new TextView(this);
        tagView.setText(tag);
        tagView.setTag(tag);
        tagView.setPadding(tagPadding, tagPadding / 2, tagPadding, tagPadding / 2);
        tagView.setTextSize(13);
        tagView.setBackgroundResource(R.drawable.red_line_selector);
        if (isAddedView) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_publish_remove);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tagView.setCompoundDrawables(null, null,drawable, null);
            tagView.setSelected(true);
            tagView.setTextColor(getResources().getColor(R.color.colorWhite));
        }

        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deselecting removes the copy from addTagLin, greys out the pool chip and drops
                // the text from selectedTags. Tapping either the pool chip or its copy reaches
                // this branch, because each finds the other by its text.
                if (view.isSelected()) {
                    view.setSelected(false);
                    ((TextView) view).setTextColor(getResources().getColor(R.color.colorAshText));
                    TextView cancelTag = (TextView) addTagLin.findViewWithTag(view.getTag().toString());
                    if (cancelTag != null) {
                        addTagLin.removeView(cancelTag);
                        TextView selectedTag = (TextView) autoNewLineLayout.findViewWithTag(view.getTag().toString());
                        if (selectedTag != null && selectedTag.isSelected()) {
                            selectedTag.setSelected(false);
                            selectedTag.setTextColor(getResources().getColor(R.color.colorAshText));
                        }
                        selectedTags.remove(view.getTag().toString());
                    }
                } else {
                    // At most five chips may sit in addTagLin; a sixth tap only shows a toast and
                    // changes nothing.
                    if (addTagLin.getChildCount() < 5) {
                        view.setSelected(true);
                        ((TextView) view).setTextColor(getResources().getColor(R.color.colorWhite));
                        // The copy carries the same text as its tag, so a later tap on either chip
                        // can locate the other.
                        addTagLin.addView(createTagView(view.getTag().toString(), true));
                        selectedTags.add(view.getTag().toString());
                    } else {
                        ToastUtil.makeToast(PublishActivity.this, "最多可添加5个标签");
                    }
                }
            }
        });

        return tagView;
    }

    /**
     * Appends the "+" chip, tagged "addTag", which opens a dialog accepting up to six characters
     * of custom tag text. A non-empty entry becomes a new unselected pool chip; empty input only
     * shows a toast.
     */
    private void addAddTagButton() {
        TextView addView = new TextView(this);
        addView.setText("+");
        addView.setTag("addTag");
        addView.setPadding(tagPadding * 3, tagPadding / 2, tagPadding * 3, tagPadding / 2);
        addView.setTextSize(13);
        addView.setTextColor(getResources().getColor(R.color.colorRed));
        addView.setBackgroundResource(R.drawable.ash_line_corners_bg3);
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ConfirmDialog dialog = new ConfirmDialog(PublishActivity.this)
                        .setTitleText("自定义标签")
                        .setInputHint("自定义标签(最多可输入6个字)", 6)
                        .setNegativeButton("取消");
                dialog.setPositiveButton("添加", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String customTag = dialog.getInputText();
                        if (!TextUtils.isEmpty(customTag)) {
                            autoNewLineLayout.addView(createTagView(customTag, false));
                            // keep the "+" button as the last child
                            TextView addView = (TextView) autoNewLineLayout.findViewWithTag("addTag");
                            if (addView != null){
                                autoNewLineLayout.removeView(addView);
                                addAddTagButton();
                            }

                        }else {
                            ToastUtil.makeToast(PublishActivity.this, "标签不能为空");
                        }
                    }
                });
                dialog.show();
            }
        });
        autoNewLineLayout.addView(addView);
    }

    @OnClick(R.id.city_lin)
    public void cityClick(){
        // Only hiring posts pass type "1" to the city screen; supply posts send no type extra.
        Intent intent = new Intent(this, CityActivity.class);
        if (publishType == 1){
            intent.putExtra("type", "1");
        }
        startActivityForResult(intent, cityRequestCode);
    }

    @OnClick(R.id.date_lin)
    public void dateClick(){
        startActivityForResult(new Intent(this, DateActivity.class), dateRequestCode);
    }

    @OnClick(R.id.screen_lin)
    public void screenClick(){
        startActivityForResult(new Intent(this, ScreenActivity.class), screenRequestCode);
    }

    @OnClick(R.id.ok_tv)
    public void okClick(){
        submitPublish();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each showing one toast: title and
     * content present, content at most 150 characters, a city for hiring posts, then a category.
     * Tags are optional.
     */
    private void submitPublish(){
        String title = titleEdit.getText().toString();
        String content = contentEdit.getText().toString();
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)){
            if (content.length() > 150){
                ToastUtil.makeToast(this, "内容不得超过150个字");
            }else {
                if (publishType == 1 && TextUtils.isEmpty(cityId)){
                    ToastUtil.makeToast(this, "请选择招聘企业所在城市");
                }else if (TextUtils.isEmpty(categoryId)){
                    ToastUtil.makeToast(this, "请选择分类");
                }else {
                    // Joins tags with commas and drops the trailing one; e.g. ["a", "b"] builds
                    // "a,b," and becomes "a,b", while no tags leave an empty string that is sent
                    // as is.
                    String tags = "";
                    for (String tag : selectedTags){
                        tags += tag + ",";
                    }
                    if (!TextUtils.isEmpty(tags)){
                        tags = tags.substring(0, tags.length()-1);
                    }
                    // The loading dialog stays up until the callback, which dismisses it on both
                    // outcomes.
                    loadingDialog.show();
                    ApiClient.getInstance(this).publish(publishKind, title, content, cityId, dayValue, categoryId, tags, new ResultCallback() {
                        @Override
                        public void getResult(String result, int requestCode) {
                            loadingDialog.dismiss();
                            // Only status 200 counts as success: the caller then receives
                            // RESULT_OK and this screen closes. Any other code passes the result
                            // text to ApiErrorHandler.
                            if (requestCode == 200){
                                ToastUtil.makeToast(PublishActivity.this, "发布成功");
                                setResult(RESULT_OK);
                                finish();
                            }else {
                                ApiErrorHandler.handleError(PublishActivity.this, result);
                            }
                        }
                    });
                }
            }
        }else {
            ToastUtil.makeToast(this, "请填写完整");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens change nothing; each case reads the "data" or "value" extra its
        // screen returns.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case cityRequestCode:
                    ProvinceData provinceData = (ProvinceData) data.getSerializableExtra("data");
                    cityTv.setText(provinceData.getName());
                    cityId = provinceData.getId();
                    break;
                case dateRequestCode:
                    dayValue = data.getStringExtra("value");
                    // The returned value is stored even when it is not "1", "3", "7" or "30";
                    // index then stays -1 and dayTv keeps its previous label. For example "30"
                    // gives index 3 and the one-month label.
                    int index = -1;
                    switch (dayValue){
                        case "1":
                            index = 0;
                            break;
                        case "3":
                            index = 1;
                            break;
                        case "7":
                            index = 2;
                            break;
                        case "30":
                            index = 3;
                            break;
                    }
                    switch (index) {
                        case 0:
                            dayTv.setText("一天");
                            break;
                        case 1:
                            dayTv.setText("三天");
                            break;
                        case 2:
                            dayTv.setText("七天");
                            break;
                        case 3:
                            dayTv.setText("一个月");
                            break;
                    }
                    break;
                case screenRequestCode:
                    TagsData tagsData = (TagsData) data.getSerializableExtra("data");
                    List<String> tagsList;
                    if (publishType == 1){
                        tagsList = tagsData.getNeed_label();
                    }else {
                        tagsList = tagsData.getSupply_label();
                    }
                    // A new category replaces the whole tag area: the pool, the chosen copies and
                    // selectedTags are all cleared before that category's need or supply list,
                    // picked by publishType, is loaded.
                    autoNewLineLayout.removeAllViews();
                    addTagLin.removeAllViews();
                    selectedTags.clear();
                    if (tagsList != null){
                        // The tag section is shown once a category supplies a list; nothing here
                        // hides it again.
                        tagLin.setVisibility(View.VISIBLE);
                        for (String tag : tagsList){
                            autoNewLineLayout.addView(createTagView(tag, false));
                        }
                    }
                    // The "+" chip is added last, so custom tags can still be added when the
                    // category has no list.
                    addAddTagButton();
                    screenTv.setText(tagsData.getName());
                    categoryId = tagsData.getId();
                    break;
            }
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // remaining characters of the 24-character title
        int length = s.length();
        // For example, a 20-character title shows 4; the text itself is not limited here.
        lengthTv.setText((24 - length) + "");
    }
}
