/*
 * Shows a paged list of companies inside a pull-to-refresh layout and opens a company's detail
 * screen, or its latest post, when tapped. A refresh (started in code by loadData or by the user)
 * resets page to 1 and bumps refreshGeneration, while reaching the list's end asks for the current
 * page. Both go through getCompanyListApi, whose callback drops stale replies and then either
 * replaces or appends the adapter's data. page is shared by both paths and advances only after a
 * successful reply.
 */
package com.lw.laowuclub.ui.activity.company;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.CompanyApi;
import com.lw.laowuclub.net.entity.CompanyListEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.company.adapter.CompanyListAdapter;
import com.lw.laowuclub.ui.activity.home.RecruitConfessionDetailActivity;
import com.lw.laowuclub.ui.method.SpacesItemDecoration;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.ui.view.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;

/**
 * 企业列表
 */
public class CompanyListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Next page number to request; reset to 1 by onRefresh and incremented only on a successful
     * reply, so a failed load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Bumped on each pull-down so responses to requests sent before it are dropped.
     */
    private int refreshGeneration;
    private CompanyListAdapter adapter;
    private CompanyApi companyApi;


    @Override
    protected void initVariables() {
        adapter = new CompanyListAdapter();
        companyApi = new CompanyApi(this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_company_list;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setText("企业");

        // Load-more is tied to the adapter for this RecyclerView and pull-down to the refresh
        // layout, so both paths end in getCompanyListApi.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The 10 dp item spacing is converted to pixels before it is passed to the decoration.
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(10), -1));
        recyclerView.setAdapter(adapter);
        ViewHelper.showEmptyView(recyclerView);

        // The callback's adapter parameter shadows the field, so the list is reached through
        // CompanyListActivity.this; both target screens read the id from the "id" extra.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", CompanyListActivity.this.adapter.getItem(position).getCompany().getId());
                startActivityClass(bundle, CompanyDetailActivity.class);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.new_content_tv:
                        Bundle bundle = new Bundle();
                        // The latest-post text opens that post by its own id, not by the company
                        // id.
                        bundle.putString("id", CompanyListActivity.this.adapter.getItem(position).getLatest_gongqiu().getId());
                        startActivityClass(bundle, RecruitConfessionDetailActivity.class);
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Starts the refresh animation in code; the listener set in initViews then runs onRefresh,
        // which loads the first page.
        refreshLayout.autoRefresh(150, 300, 1);
    }


    @Override
    public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
        page = 1;
        // Any load-more reply still in flight now carries an older generation, so its callback
        // returns without touching the list.
        refreshGeneration++;
        getCompanyListApi();
    }


    @Override
    public void onLoadMoreRequested() {
        getCompanyListApi();
    }


    /**
     * 企业列表数据
     */
    private void getCompanyListApi() {
        // Example: a page-3 load-more sent at generation 0 whose reply lands after a pull-down
        // raised it to 1 is ignored, so it neither appends to the fresh list nor advances page.
        final int generation = refreshGeneration;
        companyApi.getCompanyListApi(page, new RxView() {
            @Override
            public void onResponse(boolean success, Object o, String message) {
                if (generation != refreshGeneration) {
                    return;
                }
                handleListResult(success, (ArrayList<CompanyListEntity>) o, message);
            }

            /**
             * 分页数据处理
             */
            public void handleListResult(boolean success, ArrayList<CompanyListEntity> entityList, String message) {
                if (success) {
                    // The first page replaces the list (a null list clears it), and later pages
                    // append only when non-null. Example: page 1 returns 10 items and page becomes
                    // 2; page 2 returns none, loadMoreEnd stops further requests and page becomes
                    // 3.
                    if (page == 1) {
                        adapter.setNewData(entityList);
                    } else if (entityList != null) {
                        adapter.addData(entityList);
                    }

                    if (entityList == null || entityList.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    page++;
                } else {
                    adapter.loadMoreFail();
                }
                // The empty view is made visible after every reply, whether or not it succeeded.
                adapter.getEmptyView().setVisibility(View.VISIBLE);
                // The refresh indicator is finished with a 300 ms delay on every reply, load-more
                // replies included.
                refreshLayout.finishRefresh(300);
            }
        });
    }


}
