/*
 * Search entry screen that shows hot terms from the server and the stored search history as
 * tappable tags, then opens SearchActivity with the chosen or typed keyword. initVariables reads
 * the target tab and the pixel sizes, initViews builds history tags from "search_data", and
 * loadData requests hot terms, whose callback adds tags through addFlexItemView. Both ways to
 * search, a tag tap and the keyboard search action, first record the keyword with addHistoryData,
 * then pass it and currentPosition to SearchActivity and finish this screen. The clear icon wipes
 * the stored and the shown history together.
 */
package com.lw.laowuclub.ui.activity.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.HomeApi;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.utils.SpUtils;
import com.lw.laowuclub.utils.ToastUtils;
import com.lw.laowuclub.utils.StatusBarUtils;

import java.util.ArrayList;

public class SearchConditionActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.hot_flex_box_layout)
    FlexboxLayout hotFlexBoxLayout;
    @BindView(R.id.clear_history_img)
    ImageView clearHistoryImg;
    @BindView(R.id.history_flex_box_layout)
    FlexboxLayout historyFlexBoxLayout;
    @BindView(R.id.title_layout_tv_right)
    TextView titleLayoutTvRight;

    /**
     * Tab index passed on unchanged to SearchActivity; it stays 0, the field's initial value, when
     * the intent has none.
     */
    private int currentPosition;
    private HomeApi homeApi;
    /**
     * Pixel sizes read once from dimension resources and reused for every tag's padding and
     * margins.
     */
    private int dp6;
    private int dp8;
    private int dp16;
    /**
     * History kept newest first, matching the stored JSON array.
     */
    private ArrayList<String> list;
    private Gson gson;

    @Override
    protected void initVariables() {
        currentPosition = getIntent().getIntExtra("currentPosition", currentPosition);
        dp6 = getResources().getDimensionPixelOffset(R.dimen.dp_6);
        dp8 = getResources().getDimensionPixelOffset(R.dimen.dp_8);
        dp16 = getResources().getDimensionPixelOffset(R.dimen.dp_16);
        gson = new Gson();
        list = new ArrayList<>();
        homeApi = new HomeApi(SearchConditionActivity.this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_search_condition;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.fitTitleLayout(titleLayout, this);
        setLeftBackClick(titleLayoutTvRight);
        initSearchView();
        if (SpUtils.contains("search_data")) {
            list.addAll(gson.fromJson(SpUtils.get("search_data", "").toString(), ArrayList.class));
            // Tags are added in list order, so the most recent search appears first.
            for (String history : list) {
                addFlexItemView(historyFlexBoxLayout, history);
            }
        }
    }

    private void initSearchView() {
        searchEdit.setOnEditorActionListener(this);
        ViewHelper.setCompoundDrawableAlpha(searchEdit, R.mipmap.nav_search_w, 0, 133);
        searchEdit.getBackground().mutate().setAlpha(133);
    }

    /**
     * 增加搜索标签布局
     */
    private void addFlexItemView(FlexboxLayout flexboxLayout, String s) {
        TextView tagView;
        tagView = new TextView(SearchConditionActivity.this);
        tagView.setText(s);
        tagView.setBackgroundResource(R.drawable.corners2_f5f7bg);
        tagView.setPadding(dp16, dp8, dp16, dp8);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tagView.setTextColor(getResources().getColor(R.color.color63));
        // One line with an ending ellipsis, so a long keyword does not wrap the tag.
        tagView.setMaxLines(1);
        tagView.setEllipsize(TextUtils.TruncateAt.END);
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyword comes from the tag's text at click time, so tapping a hot tag also
                // puts that term into the history.
                String keyword = tagView.getText().toString();
                addHistoryData(keyword);
                Bundle bundle = new Bundle();
                bundle.putString("keyword", keyword);
                bundle.putInt("currentPosition", currentPosition);
                startActivityClass(bundle, SearchActivity.class);
                // Finishing removes this screen, so going back from the results skips it.
                finish();
            }
        });
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dp6, dp8, dp6, dp8);
        flexboxLayout.addView(tagView, layoutParams);
    }

    @Override
    protected void loadData() {
        hotSearchApi();
    }

    // 热门搜索接口
    private void hotSearchApi() {
        // The loading indicator is dismissed in showHotSearch whether or not the request
        // succeeded.
        homeApi.showLoading();
        homeApi.hotSearchApi(new RxView<ArrayList<String>>() {
            @Override
            public void onResponse(boolean success, ArrayList<String> data, String message) {
                showHotSearch(success, data, message);
            }
        });
    }

    private void showHotSearch(boolean success, ArrayList<String> data, String message) {
        homeApi.dismissLoading();
        // On failure no hot tags are added and the message is not shown.
        if (success) {
            for (String label : data) {
                addFlexItemView(hotFlexBoxLayout, label);
            }
        }
    }

    @OnClick(R.id.clear_history_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_history_img:
                // Storage, list and tags are cleared together, so a later addHistoryData cannot
                // write the removed entries back.
                SpUtils.remove("search_data");
                list.clear();
                historyFlexBoxLayout.removeAllViews();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = searchEdit.getText().toString();
            if (TextUtils.isEmpty(keyword)) {
                ToastUtils.show("请输入搜索内容");
            } else {
                addHistoryData(keyword);
                Bundle bundle = new Bundle();
                bundle.putString("keyword", keyword);
                bundle.putInt("currentPosition", currentPosition);
                startActivityClass(bundle, SearchActivity.class);
                finish();
            }
        }
        return false;
    }

    /**
     * Same rule as SearchActivity under the same key: [a, b] with s = b gives [b, a], and at most
     * 10 entries are kept.
     */
    private void addHistoryData(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(s)) {
                list.remove(i);
                break;
            }
        }
        list.add(0, s);
        if (list.size() > 10) {
            list.remove(list.size() - 1);
        }
        SpUtils.put("search_data", gson.toJson(list));
    }

}
