/*
 * Shows a paged list of transfer records for one user, whose name arrives in the "username" intent
 * extra and sets the title. onCreate builds the list and fetches page 1 through loadRecords.
 * Pull-to-refresh resets page to 1, and a() advances it; both then call loadRecords. The response
 * callback clears the list on a successful page 1, appends each page, and moves page back when a
 * later page fails.
 */
package com.lw.laowuclub.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.lw.laowuclub.R;
import com.lw.laowuclub.adapter.TransferRecordAdapter;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.api.FriendApi;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.TypeRedData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.SpacesItemDecoration;
import com.lw.laowuclub.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class TransferRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.b {
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private LoadingDialog loadingDialog;
    private String userName;
    private TransferRecordAdapter recordAdapter;
    private List<TypeRedData> records;
    /**
     * Page number of the next request, counted from 1. Only onRefresh, a() and a failed callback
     * change it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_record);
        ButterKnife.bind(this);
        initView();
        loadRecords();
    }

    private void initView() {
        loadingDialog = new LoadingDialog(this);
        // The dialog is shown only here and dismissed by every response, success or error, so
        // later loads run without it.
        loadingDialog.show();
        userName = getIntent().getStringExtra("username");
        EaseUserUtils.setUserNick(userName, allTitleNameTv);
        records = new ArrayList<>();
        // The adapter gets the same records list that the callback clears and fills in place, so
        // the list must never be replaced with a new one.
        recordAdapter = new TransferRecordAdapter(records);
        swipeRefresh.setColorSchemeResources(R.color.colorRed);
        recordAdapter.a(this);
        recordAdapter.z();
        recordAdapter.setLoadMoreView(new CustomLoadMoreView());
        recordAdapter.f(getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1, 1, getResources().getColor(R.color.colorLine), 255));
        recyclerView.setAdapter(recordAdapter);
        swipeRefresh.setOnRefreshListener(this);
    }

    @OnClick(R.id.all_title_name_tv)
    public void titleClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadRecords();
    }

    @Override
    public void a() {
        // The page moves forward before the fetch. If the fetch fails, the callback moves it back:
        // going from page 2 to 3 and failing returns page to 2, so the next call asks for page 3
        // again.
        page++;
        loadRecords();
    }

    private void loadRecords() {
        FriendApi.getInstance(this).getTransferRecords(page, userName, new ResultCallback() {
            @Override
            public void getResult(String response, int code) {
                swipeRefresh.setRefreshing(false);
                if (!recordAdapter.n()) {
                    recordAdapter.d(true);
                }
                loadingDialog.dismiss();
                if (code == 200) {
                    List<TypeRedData> list = GsonUtil.fromJsonList(new Gson(), response, TypeRedData.class);
                    // The list is cleared only after a successful page-1 response, so a failed
                    // refresh keeps the old rows.
                    if (page == 1) {
                        records.clear();
                    }
                    // A page of 10 or more items is treated as possibly not the last. For example,
                    // 10 items on page 2 take this branch, while 7 items take the else branch,
                    // which also calls d(false).
                    if (list.size() >= 10) {
                        recordAdapter.l();
                    } else {
                        recordAdapter.k();
                        recordAdapter.d(false);
                    }
                    records.addAll(list);
                    recordAdapter.f();
                } else {
                    // A failure on page 1 has nothing to roll back, so page stays at 1.
                    if (page > 1) {
                        page--;
                        recordAdapter.l();
                    }
                    ApiErrorHandler.handleError(TransferRecordActivity.this, response);
                }
            }
        });
    }
}
