/*
 * Lets the user give the other party of an order a star rating plus one to three tags, then
 * submits both. onCreate reads the order id and the other user from the intent and fetches the tag
 * words for the order. Which tag chips are shown depends on the current star count, so both the
 * fetch callback and every rating change call showStarTags. selectedTags is shared by the chip
 * click handlers, the rating listener (which empties it) and rightClick, which joins it into a
 * comma string and submits it with the rating.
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
import com.lw.laowuclub.api.ApiClient;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.EvaluateWordData;
import com.lw.laowuclub.data.UserData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.view.AutoNewLineLayout;
import com.lw.laowuclub.view.CircularImage;

import java.util.ArrayList;
import java.util.List;

public class OrderEvaluateActivity extends BaseActivity {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.all_title_right_tv)
    TextView allTitleRightTv;
    @Bind(R.id.header_img)
    CircularImage headerImg;
    @Bind(R.id.name_tv)
    TextView nameTv;

    @Bind(R.id.rating_bar)
    RatingBar ratingBar;
    @Bind(R.id.des_tv)
    TextView desTv;
    /**
     * Tags the user has ticked, in click order; the chip handler caps it at 3, and it is emptied
     * whenever the rating changes because the chips are rebuilt.
     */
    private List<String> selectedTags;
    @Bind(R.id.my_tab_view_group)
    AutoNewLineLayout myTabViewGroup;
    private String orderId;
    private LoadingDialog progressDialog;
    private UserData otherUser;
    /**
     * Comma-joined copy of selectedTags built by rightClick, e.g. ["a","b"] becomes "a,b".
     */
    private String tagsText = "";
    /**
     * Stays null until getEvaluateWords succeeds; while it is null showStarTags draws no chips.
     */
    private EvaluateWordData evaluateWordData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isFlags = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate);
        ButterKnife.bind(this);
        // initView must run first because it creates progressDialog and reads orderId, and
        // loadEvaluateWords uses both.
        initView();
        loadEvaluateWords();
    }

    private void initView() {
        setLeftVisible(this);
        progressDialog = new LoadingDialog(this);
        orderId = getIntent().getStringExtra("id");
        // other_user has to be in the intent, since its avatar and nickname are read right away.
        otherUser = (UserData) getIntent().getSerializableExtra("other_user");
        Glide.with(this).load(otherUser.getAvatar()).d().into(headerImg);
        nameTv.setText(otherUser.getNickname());
        allTitleNameTv.setText("发表评价");
        allTitleRightTv.setText("确定");
        selectedTags = new ArrayList<>();
        // Any rating change resets the chosen tags and the counter text, because the chips for the
        // new star count replace the old ones.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                desTv.setText("为您的合作伙伴贴上标签吧(0/3)");
                selectedTags.clear();
                // The cast truncates, so a rating of 3.5 shows the 3-star tags.
                showStarTags((int) rating);
            }
        });
    }

    @OnClick(R.id.all_title_right_tv)
    public void rightClick() {
        tagsText = "";
        // Builds "a,b,c," and then drops the trailing comma below; with no selection tagsText
        // stays empty and nothing is sent.
        for(String s : selectedTags){
            tagsText += s+",";
        }
        if(!TextUtils.isEmpty(tagsText)){
            tagsText = tagsText.substring(0,tagsText.length()-1);
            //提交评价
            submitEvaluate();
        }else{
            ToastUtil.makeToast(this,"请选择至少一个标签");
        }
    }

    private void submitEvaluate() {
        progressDialog.show();
        // The rating is sent as its float text, e.g. 4 stars becomes "4.0".
        ApiClient.getInstance(this).evaluateOrder(orderId, "" + ratingBar.getRating(), tagsText, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                progressDialog.dismiss();
                // Only code 200 counts as success; the activity then hands RESULT_OK back to its
                // caller and closes.
                if (code == 200) {
                    ToastUtil.makeToast(OrderEvaluateActivity.this,"评价成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ApiErrorHandler.handleError(OrderEvaluateActivity.this, result);
                }
            }
        });
    }

    private void loadEvaluateWords() {
        progressDialog.show();
        ApiClient.getInstance(this).getEvaluateWords(orderId, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                progressDialog.dismiss();
                if (code == 200) {
                    evaluateWordData = GsonUtil.fromJSONData(new Gson(), result, EvaluateWordData.class);
                    // Draws the chips for whatever rating the bar already holds, so a rating
                    // chosen before the response arrived still gets its tags.
                    showStarTags((int) ratingBar.getRating());
                } else {
                    ApiErrorHandler.handleError(OrderEvaluateActivity.this, result);
                }
            }
        });
    }


    /**
     * Replaces the chip group with one selectable TextView per tag word for the given star count;
     * each chip keeps its word as its view tag, and that is what the click handler adds to or
     * removes from selectedTags.
     */
    private void showStarTags(int rating) {
        if (evaluateWordData != null) {
            List<String> words = null;
            if (rating == 1) {
                words = evaluateWordData.getStar1();
            } else if (rating == 2) {
                words = evaluateWordData.getStar2();
            } else if (rating == 3) {
                words = evaluateWordData.getStar3();
            } else if (rating == 4) {
                words = evaluateWordData.getStar4();
            } else if (rating == 5) {
                words = evaluateWordData.getStar5();
            }

            // Old chips are removed even when there are no words, e.g. rating 0 leaves the group
            // empty.
            myTabViewGroup.removeAllViews();
            // no tags for a rating outside 1..5
            if (words == null) {
                return;
            }
            for (int i = 0; i < words.size(); i++) {
                TextView textView = new TextView(this);
                textView.setText(words.get(i));
                textView.setTextSize(13);
                textView.setTag(words.get(i));
                textView.setPadding(20, 10, 20, 10);
                textView.setBackgroundResource(R.drawable.red_grayish_selector);
                textView.setTextColor(getResources().getColor(R.color.colorWhite));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A selected chip can always be deselected; a fourth selection is refused
                        // and that chip stays unselected.
                        if (v.isSelected()) {
                            v.setSelected(false);
                            selectedTags.remove(v.getTag().toString());
                        } else {
                            if (selectedTags.size() < 3) {
                                selectedTags.add(v.getTag().toString());
                                v.setSelected(true);
                            } else {
                                ToastUtil.makeToast(OrderEvaluateActivity.this, "最多可选3个标签");
                            }
                        }
                        // The counter is refreshed after every tap, refused ones included.
                        desTv.setText("为您的合作伙伴贴上标签吧(" + selectedTags.size() + "/3)");
                    }
                });
                myTabViewGroup.addView(textView);
            }
        }
    }
}
