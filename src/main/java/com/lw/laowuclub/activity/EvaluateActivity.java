/*
 * Lets the user rate a trading partner and pick up to three descriptive tags before submitting.
 * onCreate binds the views; initViews then reads the target id and partner data from the intent
 * and installs a rating listener. loadWords then fetches the tag words for each star level. The
 * tags shown follow the integer part of the current rating, and changing the rating clears the
 * selection. The right title button joins the selected tags and submits them with the rating, and
 * a successful submit returns RESULT_OK.
 */
package com.lw.laowuclub.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient2;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.EvaluateWordData;
import com.lw.laowuclub.data.TradeKickerData;
import com.lw.laowuclub.dialog.ConfirmDialog;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.view.AutoNewLineLayout;
import com.lw.laowuclub.view.CircularImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 发表评价页面
 */
public class EvaluateActivity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.header_img)
    CircularImage headerImg;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.my_tab_view_group)
    AutoNewLineLayout myTabViewGroup;
    @Bind(R.id.rating_bar)
    RatingBar ratingBar;
    @Bind(R.id.des_tv)
    TextView desTv;
    @Bind(R.id.all_title_right_tv)
    TextView allTitleRightTv;

    private LoadingDialog loadingDialog;
    private String targetId;
    private TradeKickerData.UserData userData;
    private EvaluateWordData wordData;
    /**
     * Tags chosen from the current tag group, in selection order. The click handler in showTags
     * caps them at three, and every rating change clears them.
     */
    private List<String> selectedTags;
    /**
     * Comma-joined tags, rebuilt by rightClick and read by submitEvaluation.
     */
    private String tagsJoined = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);

        initViews();
        loadWords();
    }

    private void initViews() {
        loadingDialog = new LoadingDialog(this);
        targetId = getIntent().getStringExtra("id");
        userData = (TradeKickerData.UserData) getIntent().getSerializableExtra("data");

        Glide.with(this).load(userData.getAvatar()).d().into(headerImg);
        nameTv.setText(userData.getNickname());

        allTitleNameTv.setText("发表评价");
        allTitleRightTv.setText("确定");

        selectedTags = new ArrayList<>();

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Resetting the counter text and selectedTags here matches showTags, which
                // rebuilds every tag view unselected.
                desTv.setText("为您的合作伙伴贴上标签吧(0/3)");
                selectedTags.clear();
                // The cast drops the fraction, so a rating of 3.5 shows the 3-star words.
                int i = (int) rating;
                showTags(i);
            }
        });

    }

    @OnClick(R.id.all_title_name_tv)
    public void titleClick() {
        // Leaving needs confirmation; cancel keeps the screen open with the chosen rating and
        // tags.
        new ConfirmDialog(this)
                .title("提示")
                .message("确定放弃评论吗？")
                .cancelText("取消")
                .confirm("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .show();
    }

    @OnClick(R.id.all_title_right_tv)
    public void rightClick() {
        // Reset first so repeated presses do not append to the previous string.
        tagsJoined = "";
        for (String tag : selectedTags) {
            tagsJoined += tag + ",";
        }
        if (!TextUtils.isEmpty(tagsJoined)) {
            // Drops the trailing comma: tags A and B build "A,B," and are submitted as "A,B". An
            // empty selection builds an empty string and only shows a toast.
            tagsJoined = tagsJoined.substring(0, tagsJoined.length() - 1);
            submitEvaluation();
        } else {
            ToastUtil.makeToast(this, "请选择至少一个标签");
        }

    }

    //提交评价
    private void submitEvaluation() {
        loadingDialog.show();
        ApiClient2.getInstance(this)
                .submitEvaluate(targetId, ratingBar.getRating() + "", tagsJoined, new ResultCallback() {
                    @Override
                    public void getResult(String result, int code) {
                        loadingDialog.dismiss();
                        if (code == 200) {
                            ToastUtil.makeToast(EvaluateActivity.this, "评价成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ApiErrorHandler.handleError(EvaluateActivity.this, result);
                        }

                    }
                });
    }

    //获取词汇列表
    private void loadWords() {
        loadingDialog.show();
        ApiClient2.getInstance(this)
                .getEvaluateWords(targetId, new ResultCallback() {
                    @Override
                    public void getResult(String result, int code) {
                        loadingDialog.dismiss();
                        if (code == 200) {
                            wordData = GsonUtil.fromJSONData(new Gson(), result, EvaluateWordData.class);
                            // The user may have rated before the words arrived, when showTags had
                            // no data and drew nothing; this redraws for the current rating. A
                            // rating of 0 shows no tags.
                            int i = (int) ratingBar.getRating();
                            showTags(i);
                        } else {
                            ApiErrorHandler.handleError(EvaluateActivity.this, result);
                        }
                    }
                });
    }

    //展示标签
    private void showTags(int i) {
        // Until the words are loaded, nothing changes, including any tag views already shown.
        if (wordData != null) {
            List<String> words = null;

            if (i == 1) {
                words = wordData.getStar1();
            } else if (i == 2) {
                words = wordData.getStar2();
            } else if (i == 3) {
                words = wordData.getStar3();
            } else if (i == 4) {
                words = wordData.getStar4();
            } else if (i == 5) {
                words = wordData.getStar5();
            }

            // Old tags are removed before the null check, so a rating outside 1 to 5, such as 0,
            // leaves the group empty.
            myTabViewGroup.removeAllViews();
            if (words == null) {
                return;
            }
            for (int j = 0; j < words.size(); j++) {
                TextView tv = new TextView(this);
                tv.setText(words.get(j));
                // The word is also stored as the view's tag, so the click handler can add it to or
                // remove it from selectedTags.
                tv.setTag(words.get(j));
                tv.setPadding(20, 10, 20, 10);
                tv.setBackgroundResource(R.drawable.red_grayish_selector);
                tv.setTextColor(getResources().getColor(R.color.colorWhite));
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deselecting removes one matching entry. A fourth selection is refused
                        // with a toast and the view stays unselected. The counter is refreshed in
                        // every case.
                        if (v.isSelected()) {
                            selectedTags.remove(v.getTag().toString());
                            v.setSelected(false);
                        } else {
                            if (selectedTags.size() < 3) {
                                selectedTags.add(v.getTag().toString());
                                v.setSelected(true);
                            } else {
                                ToastUtil.makeToast(EvaluateActivity.this, "最多可选3个标签");
                            }
                        }

                        desTv.setText("为您的合作伙伴贴上标签吧(" + selectedTags.size() + "/3)");
                    }
                });
                myTabViewGroup.addView(tv);
            }
        }
    }
}
