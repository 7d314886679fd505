/*
 * Runs the search screen. Before any search it shows saved search history and server-provided hot
 * words in a ListView. A search can come from the typed text (button or Enter key), from a tapped
 * history or hot-word row, or from a filter returned by MatchingActivity. Results are paged into a
 * RecyclerView with pull-to-refresh and load-more. The fields `keyword`, `matchId`, `type`, `tags`
 * and `page` are shared by every request, so each entry point sets them before calling `onRefresh`
 * or `loadSearchResult`. History is kept newest-first, capped at five, and stored as JSON in
 * SharedPreferences.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.adapter.SoSoAdapter;
import com.lw.laowuclub.adapter.Tab1NewAdapter;
import com.lw.laowuclub.api.ApiClient;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.Tab1Data;
import com.lw.laowuclub.data.Tab1NewData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.MobclickAgentUtil;
import com.lw.laowuclub.utils.SharedPreferencesUtils;
import com.lw.laowuclub.utils.SpacesItemDecoration;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.utils.WindowManagerUtil;
import com.lw.laowuclub.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is itself the refresh listener, the key listener for the text box, the row listener
 * for the history list, and the load-more listener for the result adapter.
 */
public class SoSoActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        View.OnKeyListener,
        AdapterView.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.edit_text)
    EditText editText;
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.hot_lin)
    LinearLayout hotLin;
    private String keyword;
    /**
     * SharedPreferences key holding the history as a JSON array of strings; it is read in
     * `initView` and rewritten on each search or clear.
     */
    private final String searchKey = "search_data";
    private SoSoAdapter searchAdapter;
    private Tab1NewAdapter tab1Adapter;
    private Gson gson;
    private LoadingDialog progressDialog;
    private List<String> searchHistory;
    private List<String> hotWords;
    /**
     * This list is the one handed to `tab1Adapter`, so clearing or appending to it and then
     * redrawing changes what is shown; the item click handler also indexes into it by position.
     */
    private List<Tab1NewData> resultList;
    private String matchId;
    private String type;
    private String tags;
    /**
     * One-based page of the latest request: `onRefresh` resets it to 1, `onLoadMoreRequested`
     * increments it, and a failed later page steps it back.
     */
    private int page = 1;
    /**
     * Passed to `startActivityForResult` and checked again in `onActivityResult`, so only
     * MatchingActivity's result is acted on.
     */
    private final int requestCode = 17187;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_so_so);
        // Binding must happen before `initView`, which uses every bound view.
        ButterKnife.bind(this);
        initView();
        loadHotWords();
    }

    private void initView() {
        gson = new Gson();
        searchHistory = new ArrayList<>();
        hotWords = new ArrayList<>();
        progressDialog = new LoadingDialog(this);

        if (SharedPreferencesUtils.contains(this, searchKey)) {
            // Parsing into raw `List.class` makes Gson return a list whose elements stay strings
            // for a JSON string array, matching how `rightClick` writes it.
            searchHistory.addAll(gson.fromJson(
                    SharedPreferencesUtils.getParam(this, searchKey, "").toString(), List.class));

        }
        WindowManagerUtil.setViewPaddingTop(findViewById(R.id.all_title_linear), this);

        // The adapter is built on the same two lists, so later changes to them show only after
        // `notifyDataSetChanged`.
        searchAdapter = new SoSoAdapter(this, searchHistory, hotWords);
        listView.setAdapter(searchAdapter);
        listView.setOnItemClickListener(this);

        resultList = new ArrayList<>();
        tab1Adapter = new Tab1NewAdapter(resultList);
        tab1Adapter.setOnLoadMoreListener(this);
        tab1Adapter.z();
        tab1Adapter.setLoadMoreView(new CustomLoadMoreView());
        // The empty view is inflated against the RecyclerView's parent with attachToRoot false, so
        // it takes that parent's layout params without being added to it.
        tab1Adapter.f(getLayoutInflater().inflate(R.layout.empty_view,
                (ViewGroup) recyclerView.getParent(), false));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(2, -1, -1, 0));
        recyclerView.setAdapter(tab1Adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void e(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is used directly as an index into `resultList`, which stays
                // valid only while the adapter and the list hold the same items.
                startActivity(new Intent(SoSoActivity.this, DetailActivity.class)
                        .putExtra("id", resultList.get(position).getId()));
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.colorRed);
        swipeRefresh.setOnRefreshListener(this);

        editText.setOnKeyListener(this);
    }

    /**
     * Called once from `onCreate`; the words are appended with `addAll`, so a second call would
     * add them twice.
     */
    private void loadHotWords() {
        progressDialog.show();
        ApiClient.getInstance(this).getHotWords(new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                progressDialog.dismiss();
                if (code == 200) {
                    hotWords.addAll(GsonUtil.fromJsonList(gson, result, String.class));
                    searchAdapter.notifyDataSetChanged();
                } else {
                    ApiErrorHandler.handleError(SoSoActivity.this, result);
                }
            }
        });
    }

    @OnClick(R.id.all_title_left_img)
    public void leftClick() {
        finish();
    }

    @OnClick(R.id.match_tv)
    public void matchClick() {
        MobclickAgentUtil.setMobclickAgent(this,"a_1001");
        // Opens the matching screen; its chosen filter comes back through `onActivityResult`.
        startActivityForResult(new Intent(this, MatchingActivity.class), requestCode);
    }


    @OnClick(R.id.all_title_right_tv)
    public void rightClick() {
        // Reads the typed text as the new keyword; empty text only shows a toast and sends no
        // request.
        keyword = editText.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.makeToast(this, "请输入搜索内容");
        } else {
            // The newest keyword goes to index 0; a keyword already in the history is added again
            // rather than moved.
            searchHistory.add(0, keyword);
            // keep only the five most recent searches
            if (searchHistory.size() > 5) {
                // Example: history [a,b,c,d,e] plus search f becomes [f,a,b,c,d,e], size 6, so the
                // last entry e is dropped, giving [f,a,b,c,d].
                searchHistory.remove(searchHistory.size() - 1);
            }
            SharedPreferencesUtils.setParam(this, searchKey, gson.toJson(searchHistory));
            // Clearing the match filters means a typed search is never combined with an earlier
            // MatchingActivity choice.
            matchId = null;
            type = null;
            tags = null;
            // The dialog is dismissed in `loadSearchResult`'s callback, on both success and
            // failure.
            progressDialog.show();
            onRefresh();
        }
    }

    @OnClick(R.id.delete_img)
    public void deleteClick() {
        // Clears the history both in memory and in storage, by writing an empty JSON array.
        searchHistory.clear();
        SharedPreferencesUtils.setParam(this, searchKey, gson.toJson(searchHistory));
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        progressDialog.show();
        if (position < searchHistory.size()) {
            keyword = searchHistory.get(position);
            editText.setText(searchHistory.get(position));
            onRefresh();
        } else {
            keyword = hotWords.get(position - searchHistory.size());
            editText.setText(hotWords.get(position - searchHistory.size()));
            onRefresh();
        }
    }

    /**
     * Switches the screen from the hot/history panel to the results, then requests `page` using
     * the current keyword and match filters.
     */
    private void loadSearchResult() {
        hotLin.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.VISIBLE);
        ApiClient.getInstance(this)
                .getSearchList(page, matchId, type, "", null,
                        keyword, tags, new ResultCallback() {
                    @Override
                    public void getResult(String result, int code) {
                        // The refresh spinner is stopped whatever the response code.
                        swipeRefresh.setRefreshing(false);
                        if (!tab1Adapter.n()) {
                            tab1Adapter.d(true);
                        }
                        progressDialog.dismiss();
                        if (code == 200) {
                            List<Tab1NewData> data = GsonUtil.fromJsonList(gson, result, Tab1NewData.class);
                            // Page 1 replaces the earlier results; later pages are appended after
                            // them.
                            if (page == 1) {
                                resultList.clear();
                            }
                            // A page of at least 10 items takes the first branch and paging
                            // continues. Example: 7 items take the second branch, which ends
                            // paging.
                            if (data.size() >= 10) {
                                tab1Adapter.l();
                            } else {
                                tab1Adapter.k();
                                tab1Adapter.d(false);
                            }
                            resultList.addAll(data);
                            tab1Adapter.f();
                        } else {
                            // A failed later page is stepped back, so the next load-more asks for
                            // the same page again. Example: page 3 fails, `page` becomes 2, and
                            // the next request is for 3 again.
                            if (page > 1) {
                                page--;
                                tab1Adapter.l();
                            }
                            ApiErrorHandler.handleError(SoSoActivity.this, result);
                        }
                    }
                });
    }

    /**
     * Sends a collect request for the item's id; only after a 200 reply is the item marked
     * collected and the list redrawn.
     */
    private void collectData(final Tab1Data data) {
        progressDialog.show();
        ApiClient.getInstance(this).collect(data.getId(), "1", new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                progressDialog.dismiss();
                if (code == 200) {
                    ToastUtil.makeToast(SoSoActivity.this, "收藏成功");
                    data.setCollected("1");
                    tab1Adapter.f();
                } else {
                    ApiErrorHandler.handleError(SoSoActivity.this, result);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Shared by pull-to-refresh and every new search, so each starts again from the first
        // page.
        page = 1;
        loadSearchResult();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; the error branch in `loadSearchResult` undoes
        // this.
        page++;
        loadSearchResult();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            // A `type` extra of 0, or no `type` extra at all, selects "need"; any other value
            // selects "supply".
            if (data.getIntExtra("type", 0) == 0) {
                type = "need";//需求
            } else {
                type = "supply";//供应
            }
            matchId = data.getStringExtra("id");
            tags = data.getStringExtra("tags");
            // A match search replaces any typed keyword, so the keyword and the text box are both
            // cleared.
            keyword = "";
            editText.setText("");
            onRefresh();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // search when the Enter key is released
        if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                rightClick();
            }
        }
        // Only the key-up event triggers a search, so one Enter press searches once. Returning
        // false lets the EditText still handle the key itself.
        return false;
    }
}
