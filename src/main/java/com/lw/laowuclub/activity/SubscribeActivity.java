/*
 * Lets the user subscribe to and unsubscribe from tags. All tags are fetched first, then the
 * subscribed ones; `loadSelectedTags` runs only from `loadAllTags`' success path because it reads
 * `tagList`. Chosen tags are flagged, then two views are built: `autoLin2` holds every tag as a
 * toggle, and `autoLin1` holds a chip for each subscribed tag. Each tap calls the server, and only
 * a 200 reply updates the TagData flag, both rows and the empty text. Every successful change sets
 * `RESULT_OK`.
 */
package com.lw.laowuclub.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.api.ApiService;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.TagData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.view.AutoNewLineLayout;

import java.util.ArrayList;

public class SubscribeActivity extends BaseActivity {
    @Bind(R.id.auto_lin1)
    AutoNewLineLayout autoLin1;
    @Bind(R.id.auto_lin2)
    AutoNewLineLayout autoLin2;
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.not_tv)
    TextView notTv;
    private Gson gson;
    private LoadingDialog progressDialog;
    private ArrayList<TagData> tagList;
    /**
     * Three dp converted to pixels; tag texts use four times this sideways (12 dp) and once
     * vertically.
     */
    private int padding;
    private LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);
        ButterKnife.bind(this);
        initView();
        loadAllTags();
    }

    private void initView() {
        setLeftVisible(this);
        allTitleNameTv.setText("订阅");
        gson = new Gson();
        progressDialog = new LoadingDialog(this);
        padding = DensityUtil.dip2px(this, 3);
        inflater = LayoutInflater.from(this);
    }

    /**
     * Dismisses the dialog that `loadAllTags` showed and left open.
     */
    private void loadSelectedTags() {
        ApiService.getInstance(this).getSubscribedTags(new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                progressDialog.dismiss();
                if (code == 200) {
                    ArrayList<TagData> selectedList = GsonUtil.fromJsonList(
                            gson, result, TagData.class);
                    // Stays true unless some tag in `tagList` has an id equal to one in the
                    // subscribed list; every pair is compared.
                    boolean isEmpty = true;
                    for (TagData tagData : tagList) {
                        for (TagData selectedData : selectedList) {
                            if (tagData.getId().equals(selectedData.getId())) {
                                tagData.setChoose(true);
                                isEmpty = false;
                            }
                        }
                    }
                    // Only the empty case changes visibility here, so the non-empty case keeps the
                    // layout's own settings.
                    if (isEmpty) {
                        notTv.setVisibility(View.VISIBLE);
                        autoLin1.setVisibility(View.GONE);
                    }
                    // The all-tags row is built first, then a chip is added for each tag already
                    // marked chosen.
                    addAllTagViews();
                    for (TagData tagData : tagList) {
                        addSelectedTagView(tagData);
                    }
                } else {
                    ApiErrorHandler.handleError(SubscribeActivity.this, result);
                }
            }
        });
    }

    /**
     * Adds a chip only for a chosen tag. The chip is tagged with its TagData so `unsubscribeTag`
     * can find it again with `findViewWithTag`.
     */
    private void addSelectedTagView(TagData tagData) {
        if (tagData.isChoose()) {
            // Inflating with a null parent ignores the item layout's root params, so `addView`
            // gives the chip default ones.
            View view = inflater.inflate(R.layout.item_subscribe_tag, null);
            ((TextView) view.findViewById(R.id.title_tv)).setText(tagData.getName());
            view.setTag(tagData);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unsubscribeTag((TagData) v.getTag());
                }
            });
            autoLin1.addView(view);
        }
    }

    private void loadAllTags() {
        progressDialog.show();
        ApiService.getInstance(this).getAllTags(new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                if (code == 200) {
                    // The dialog stays up on this path because `loadSelectedTags` dismisses it.
                    tagList = GsonUtil.fromJsonList(gson, result, TagData.class);
                    loadSelectedTags();
                } else {
                    progressDialog.dismiss();
                    ApiErrorHandler.handleError(SubscribeActivity.this, result);
                }
            }
        });
    }

    private void addAllTagViews() {
        for (TagData tagData : tagList) {
            // Each text view carries its TagData as its tag, and its selected state mirrors
            // `isChoose`, which decides whether a tap subscribes or unsubscribes.
            TextView textView = new TextView(this);
            textView.setText(tagData.getName());
            textView.setTag(tagData);
            // A plain `setTextSize` value is in scaled pixels.
            textView.setTextSize(13);
            textView.setPadding(padding * 4, padding, padding * 4, padding);
            textView.setBackgroundResource(R.drawable.red_line_selector);
            textView.setTextColor(getResources().getColor(R.color.colorGrayishText));
            if (tagData.isChoose()) {
                textView.setTextColor(getResources().getColor(R.color.colorRed));
                textView.setSelected(true);
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.isSelected()) {
                        unsubscribeTag((TagData) v.getTag());
                    } else {
                        subscribeTag((TagData) v.getTag());
                    }
                }
            });
            autoLin2.addView(textView);
        }
    }

    private void unsubscribeTag(final TagData tagData) {
        progressDialog.show();
        ApiService.getInstance(this).unsubscribe(tagData.getId(), new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                progressDialog.dismiss();
                if (code == 200) {
                    tagData.setChoose(false);
                    // Both lookups are null-checked because `findViewWithTag` returns null when no
                    // view carries that tag.
                    View view = autoLin1.findViewWithTag(tagData);
                    if (view != null) {
                        autoLin1.removeView(view);
                    }
                    TextView textView = (TextView) autoLin2.findViewWithTag(tagData);
                    if (textView != null && textView.isSelected()) {
                        textView.setTextColor(getResources().getColor(R.color.colorGrayishText));
                        textView.setSelected(false);
                    }
                    updateEmptyState();
                    // Marks the result as changed for the calling screen after any successful
                    // change.
                    setResult(RESULT_OK);
                } else {
                    ApiErrorHandler.handleError(SubscribeActivity.this, result);
                }
            }
        });
    }

    private void subscribeTag(final TagData tagData) {
        progressDialog.show();
        ApiService.getInstance(this).subscribe(tagData.getId(), new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                progressDialog.dismiss();
                if (code == 200) {
                    tagData.setChoose(true);
                    // `setChoose(true)` must come first, because `addSelectedTagView` skips any
                    // tag that is not chosen.
                    addSelectedTagView(tagData);
                    TextView textView = (TextView) autoLin2.findViewWithTag(tagData);
                    if (textView != null && !textView.isSelected()) {
                        textView.setTextColor(getResources().getColor(R.color.colorRed));
                        textView.setSelected(true);
                    }
                    updateEmptyState();
                    setResult(RESULT_OK);
                } else {
                    ApiErrorHandler.handleError(SubscribeActivity.this, result);
                }
            }
        });
    }

    /**
     * Unlike the check in `loadSelectedTags`, this sets both branches, so the chip row reappears
     * after the first subscribe.
     */
    private void updateEmptyState() {
        boolean isEmpty = true;
        for (TagData tagData : tagList) {
            if (tagData.isChoose()) {
                isEmpty = false;
                break;
            }
        }
        if (isEmpty) {
            notTv.setVisibility(View.VISIBLE);
            autoLin1.setVisibility(View.GONE);
        } else {
            notTv.setVisibility(View.GONE);
            autoLin1.setVisibility(View.VISIBLE);
        }
    }
}
