/*
 * Shows a paged list of balance log entries with pull-to-refresh and load-more. The first load,
 * each load-more and each refresh all go through getBalanceLogListApi, which asks for the current
 * page. page starts at 1 and advances after every successful reply. A refresh resets page to 1 and
 * bumps refreshGeneration, and each request remembers the generation it was sent under so replies
 * from before the refresh are ignored.
 */
package com.lw.laowuclub.ui.activity.my;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.MyApi;
import com.lw.laowuclub.net.entity.BalanceEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.adapter.MyBalanceAdapter;
import com.lw.laowuclub.ui.method.SpacesItemDecoration;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.ui.view.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class MyBalanceActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener{
    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private MyBalanceAdapter adapter;

    private MyApi myApi;
    /**
     * Next page to request; a reply for page 1 replaces the list instead of appending.
     */
    private int page = 1;
    /**
     * Bumped on each pull-down so responses to requests sent before it are dropped.
     */
    private int refreshGeneration;

    @Override
    protected void initVariables() {
        myApi = new MyApi(this);
        adapter = new MyBalanceAdapter();
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_my_balance;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);

        titleLayoutTv.setText("明细");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1, R.color.colorLine));
        recyclerView.setAdapter(adapter);
        ViewHelper.showEmptyView(recyclerView);

        refreshLayout.setOnRefreshListener(this);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    protected void loadData() {
        // The full-screen loading overlay is used only for the first load; refresh and load-more
        // have their own indicators.
        myApi.showLoading();
        getBalanceLogListApi();
    }

    @Override
    public void onLoadMoreRequested() {
        getBalanceLogListApi();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before the request so its reply replaces the list rather than being appended.
        page = 1;
        refreshGeneration++;
        getBalanceLogListApi();
    }

    private void getBalanceLogListApi() {
        // Captured per request. E.g. a load-more for page 3 is sent under generation 0; the user
        // then pulls down, making generation 1 and page 1. When the page-3 reply arrives, 0 != 1,
        // so it is dropped: nothing is appended and page is not advanced.
        final int generation = refreshGeneration;
        myApi.getBalanceLogListApi(page, new RxView() {
            @Override
            public void onResponse(boolean success, Object data, String msg) {
                if (generation != refreshGeneration) {
                    return;
                }
                ArrayList<BalanceEntity> entities = (ArrayList<BalanceEntity>) data;
                if (success) {
                    // Page 1 always calls setNewData, even with a null list, which clears old
                    // rows.
                    if (page == 1) {
                        adapter.setNewData(entities);
                    } else if (entities != null ){
                        adapter.addData(entities);
                    }
                    // A null or empty page ends load-more, so no further pages are requested.
                    if (entities != null && entities.size() != 0) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                    // Advances even after an empty page; load-more has already been ended at that
                    // point.
                    page ++;
                } else {
                    // page is left unchanged, so the next load-more asks for the same page again.
                    adapter.loadMoreFail();
                }
                // The empty view is kept hidden until the first reply, so it does not show while
                // loading.
                adapter.getEmptyView().setVisibility(View.VISIBLE);
                // The refresh indicator is closed with a 300 ms delay.
                refreshLayout.finishRefresh(300);
                myApi.dismissLoading();
            }
        });
    }
}
