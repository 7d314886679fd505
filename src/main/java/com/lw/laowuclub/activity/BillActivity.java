/*
 * Lists the user's bills page by page in a RecyclerView with pull-to-refresh. loadBills requests
 * the current page and, on status 200, parses the JSON into BillData, replacing the list when page
 * is 1 and appending otherwise. onRefresh resets page to 1 and a() advances it before reloading. A
 * failed request steps page back, so the next attempt asks for the same page again.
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
import com.google.gson.e;
import com.lw.laowuclub.R;
import com.lw.laowuclub.adapter.BillAdapter;
import com.lw.laowuclub.api.ApiClient2;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.BillData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.SpacesItemDecoration;
import com.lw.laowuclub.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单
 *
 */
public class BillActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.b {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private LoadingDialog loadingDialog;

    /**
     * One-based page number sent with each request; it changes only in onRefresh, in a() and in
     * the rollback on failure.
     */
    private int page = 1;

    /**
     * Handed to BillAdapter at construction; loadBills clears and appends to this same instance
     * rather than replacing it.
     */
    private List<BillData> bills;

    private BillAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        ButterKnife.bind(this);

        initView();
        loadBills();
    }

    private void initView() {
        loadingDialog = new LoadingDialog(this);
        bills = new ArrayList<>();
        allTitleNameTv.setText("账单");
        // Shown before the first load; every loadBills callback dismisses it, whatever the status.
        loadingDialog.show();
        adapter = new BillAdapter(bills);
        swipeRefresh.setColorSchemeResources(R.color.colorRed);
        adapter.a(this);
        adapter.z();
        adapter.a(new CustomLoadMoreView());
        adapter.f(getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.a(new SpacesItemDecoration(1, 1, getResources().getColor(R.color.colorLine), 255));
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(this);
    }

    @OnClick(R.id.all_title_name_tv)
    public void titleClick() {
        finish();
    }

    private void loadBills() {
        ApiClient2.getInstance(this).getBillList(page, new ResultCallback() {
            @Override
            public void getResult(String data, int status) {
                swipeRefresh.setRefreshing(false);
                if (!adapter.n()) {
                    adapter.d(true);
                }
                loadingDialog.dismiss();
                if (status == 200) {
                    List<BillData> list = GsonUtil.fromJsonList(new e(), data, BillData.class);
                    // A page-1 response replaces the list, so a refresh drops older pages before
                    // the new rows are added.
                    if (page == 1) bills.clear();
                    // Fewer than 10 rows is treated as the last page: 7 rows take the else branch,
                    // while exactly 10 take the first.
                    if (list.size() >= 10) {
                        adapter.l();
                    } else {
                        adapter.k();
                        adapter.d(false);
                    }
                    bills.addAll(list);
                    adapter.f();
                } else {
                    // Undoes the increment made by a() so the failed page is requested again next
                    // time; page 1 is never decremented.
                    if (page > 1) page--;
                    ApiErrorHandler.handleError(BillActivity.this, data);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next successful response clear bills before adding rows.
        page = 1;
        loadBills();
    }

    @Override
    public void a() {
        // Moves to the next page before loading; if that load fails, loadBills steps page back.
        page++;
        loadBills();
    }
}
