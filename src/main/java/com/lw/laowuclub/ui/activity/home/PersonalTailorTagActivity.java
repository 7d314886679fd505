/*
 * Shows the server's job tags as chips and lets the user pick at most three of them, then returns
 * the chosen ids to the caller. The "tags" extra, a comma-separated id list, seeds tagSelectList;
 * initViews and every chip read that list, so it must be built in initVariables before they run.
 * loadData fetches the tags, and each one becomes a TextView in the flexbox. Each chip keeps its
 * own selected flag as a Boolean view tag, and its click handler changes that flag together with
 * tagSelectList and the counter text. Leaving through the title image or the back key joins the
 * list with commas and sends it back as "tags" with RESULT_OK.
 */
package com.lw.laowuclub.ui.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.HomeApi;
import com.lw.laowuclub.net.entity.IdNameEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.method.TextSpanUtils;
import com.lw.laowuclub.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <Pre>
 * 类描述：岗位标签选择界面，最多选3个，返回时以逗号分隔回传
 * </Pre>
 */
public class PersonalTailorTagActivity extends BaseActivity {
    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.tag_number_tv)
    TextView tagNumberTv;
    @BindView(R.id.flex_box_layout)
    FlexboxLayout flexBoxLayout;

    /**
     * 传递过来的类型Id
     */
    private String tags;
    private List<String> tagSelectList; // 选中的标签列表
    /**
     * Serves both the loading indicator and the tag request.
     */
    private HomeApi homeApi;

    private int dp10; // 标签之间的外间距10
    private int dp14; // 标签内边距14

    @Override
    protected void initVariables() {
        // 获取传递过来的标签Id
        tags = getIntent().getStringExtra("tags");
        dp10 = getResources().getDimensionPixelOffset(R.dimen.dp_10);
        dp14 = getResources().getDimensionPixelOffset(R.dimen.dp_14);
        // With no incoming tags the list starts empty; otherwise, for example, "3,7" becomes
        // ["3","7"]. The list is copied into an ArrayList because the list from Arrays.asList
        // cannot grow or shrink.
        if (!TextUtils.isEmpty(tags)) {
            tagSelectList = new ArrayList<>(Arrays.asList(tags.split(",")));
        } else {
            tagSelectList = new ArrayList<>();
        }

        homeApi = new HomeApi(this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_personal_tailor_tag;
    }

    @Override
    protected void initViews() {
        titleLayoutLeftImg.setVisibility(View.VISIBLE);
        titleLayoutTv.setText("岗位选择");

        String tagNumber = "选择你想看到的类型最多 " + tagSelectList.size() + "/3 个";
        // The span starts at index 11 and ends at length-4, which brackets the count. With 2
        // selected, the 17-character text gives the range 11 to 13, covering the space and the
        // digit, and the fixed tail "/3 个" stays uncoloured.
        tagNumberTv.setText(TextSpanUtils.colorSpan(tagNumber, 11, tagNumber.length() - 4, R.color.colorRed));
    }

    @Override
    protected void loadData() {
        // 获取标签
        getPublishTagsApi();
    }

    /**
     * 获取标签列表
     */
    private void getPublishTagsApi() {
        // The loading indicator is dismissed inside the callback whether or not the request
        // succeeded.
        homeApi.showLoading();

        homeApi.getPublishTagsApi(new RxView() {
            @Override
            public void onResponse(boolean isSuccess, Object response, String err_msg) {
                // The response is cast to a list of IdNameEntity without a check. On failure no
                // chips are added and err_msg is ignored.
                loadTags(isSuccess, (ArrayList<IdNameEntity>) response, err_msg);
            }

            public void loadTags(boolean isSuccess, ArrayList<IdNameEntity> tags, String err_msg) {
                if (isSuccess) {
                    for (IdNameEntity tag : tags) {
                        addFlexItemView(tag);
                    }
                }
                homeApi.dismissLoading();
            }
        });
    }

    /**
     * <pre>
     * 添加标签控件
     * </pre>
     */
    private void addFlexItemView(final IdNameEntity item) {
        final TextView tagView = new TextView(this);
        tagView.setText(item.getName());
        tagView.setPadding(dp14, dp14 / 2, dp14, dp14 / 2);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // A chip starts selected only if its id equals one of the incoming id strings exactly.
        boolean isSelected = false;
        for (String tag : tagSelectList) {
            if (tag.equals(item.getId())) {
                isSelected = true;
                break;
            }
        }
        if (isSelected) {
            tagView.setBackgroundResource(R.drawable.corners16_ff57bg);
            tagView.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            tagView.setBackgroundResource(R.drawable.corners16_f5f7bg);
            tagView.setTextColor(getResources().getColor(R.color.color63));
        }
        // The Boolean stored here is the only selection state the click handler reads, so it must
        // match the chip's colours.
        tagView.setTag(isSelected);
        tagView.setIncludeFontPadding(false);
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean tagisSelect = (Boolean) tagView.getTag();
                if (tagisSelect) {
                    tagView.setBackgroundResource(R.drawable.corners16_f5f7bg);
                    tagView.setTextColor(getResources().getColor(R.color.color63));
                    // Removes by value, so the first entry equal to this id leaves the list.
                    tagSelectList.remove(item.getId());
                } else {
                    // The cap is checked before adding. Returning early leaves the colours, the
                    // stored flag and the counter unchanged.
                    if (tagSelectList.size() == 3) {
                        ToastUtils.show("最多可选3种类型");
                        return;
                    }
                    tagView.setBackgroundResource(R.drawable.corners16_ff57bg);
                    tagView.setTextColor(getResources().getColor(R.color.colorWhite));
                    tagSelectList.add(item.getId());
                }
                // The flag is flipped only after a toggle has succeeded, so a blocked fourth pick
                // stays unselected.
                tagView.setTag(!tagisSelect);

                // Rebuilds the counter the same way initViews does, so it always shows the current
                // list size.
                String tagNumber = "选择你想看到的类型最多 " + tagSelectList.size() + "/3 个";
                tagNumberTv.setText(TextSpanUtils.colorSpan(tagNumber, 11, tagNumber.length() - 4, R.color.colorRed));
            }
        });

        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        // A 10-pixel-offset margin on every side gives 20 between neighbouring chips.
        layoutParams.setMargins(dp10, dp10, dp10, dp10);
        flexBoxLayout.addView(tagView, layoutParams);
    }

    @OnClick(R.id.title_layout_left_img)
    public void backClick() {
        // 拼接选中的标签Id，以逗号分隔
        StringBuilder strTags = new StringBuilder();
        // Each id gets a leading comma, for example ["3","7"] gives ",3,7", and the first
        // character is then cut off to give "3,7". An empty list skips the cut and returns "".
        for (String strTag : tagSelectList) {
            strTags.append("," + strTag);
        }
        String resultTags = "";
        if (!TextUtils.isEmpty(strTags.toString())) {
            resultTags = strTags.toString().substring(1, strTags.toString().length());
        }

        Intent intent = new Intent();
        intent.putExtra("tags", resultTags);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The system back key also goes through backClick, so the caller always gets RESULT_OK with
     * the selection rather than a cancel.
     */
    @Override
    public void onBackPressed() {
        backClick();
    }
}
