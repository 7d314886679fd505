/*
 * Shows search results for recruit entries in a paged RecyclerView, following the same flow as
 * SearchDynamicFragment. setKeyword or becoming visible calls refreshData, which loads page 1 only
 * when the page is visible and the keyword differs from the last one requested;
 * onLoadMoreRequested fetches later pages, and searchRecruitApi drops outdated replies before
 * handleRecruitList merges them. A row tap opens the recruit detail, and tapping bottom_lin opens
 * the poster's profile.
 */
package com.lw.laowuclub.ui.activity.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.HomeApi;
import com.lw.laowuclub.net.entity.RecruitConfessionEntity;
import com.lw.laowuclub.ui.activity.home.RecruitConfessionDetailActivity;
import com.lw.laowuclub.ui.activity.home.adapter.RecruitAdapter;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;
import com.lw.laowuclub.ui.fragment.BasePagerFragment;
import com.lw.laowuclub.ui.method.SpacesItemDecoration;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.ui.view.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SearchRecruitFragment extends BasePagerFragment implements
        BaseQuickAdapter.RequestLoadMoreListener, BasePagerFragment.OnFragmentIsVisibleListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private HomeApi homeApi;
    /**
     * Next page to request: reset to 1 on refresh and advanced only after a successful reply, so a
     * failed load-more retries the same page.
     */
    private int page;
    private RecruitAdapter adapter;
    /**
     * lastKeyword holds the term of the most recent request and is compared with keyword both in
     * refreshData and in the reply check.
     */
    private String lastKeyword, keyword;

    @Override
    protected void initVariables() {
        homeApi = new HomeApi(mActivity);
        adapter = new RecruitAdapter();
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_search_recycler;
    }

    @Override
    protected void initViews() {
        MobclickAgent.onEvent(mActivity,"search0001");
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(10.0F), R.color.colorWindowBg)
                .setLastIndexSpace(false, false));
        recyclerView.setAdapter(adapter);
        ViewHelper.showEmptyView(recyclerView);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mActivity, RecruitConfessionDetailActivity.class)
                        .putExtra("id", SearchRecruitFragment.this.adapter.getItem(position).getId()));
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.bottom_lin:
                        Bundle bundle = new Bundle();
                        bundle.putString("userid", SearchRecruitFragment.this.adapter.getItem(position).getUser().getUid());
                        // The profile screen receives the poster's user id and a currentPosition
                        // of 1 in the bundle.
                        bundle.putInt("currentPosition", 1);
                        startActivityClass(bundle, ConnectionDataActivity.class);
                        break;
                }
            }
        });
        setIsVisibleListener(this);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refreshData();
    }

    @Override
    public void onIsVisibleToUser(boolean isVisible) {
        refreshData();
    }

    private void refreshData() {
        // Example: the same keyword set twice while visible loads once; a keyword set while hidden
        // loads when the page is shown.
        if (isVisibleToUser && (TextUtils.isEmpty(lastKeyword)
                || !lastKeyword.equals(keyword))) {
            page = 1;
            recyclerView.scrollToPosition(0);
            homeApi.showLoading();
            searchRecruitApi();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        searchRecruitApi();
    }

    //搜索招募告白
    private void searchRecruitApi() {
        // Set before the reply so a repeated refresh for the same term is skipped; the copied
        // keyword and page let the callback drop a reply that an older search or a reset to page 1
        // has overtaken.
        lastKeyword = keyword;
        final String requestKeyword = keyword;
        final int requestPage = page;
        homeApi.searchRecruitApi(page, keyword, new RxView<ArrayList<RecruitConfessionEntity>>() {
            @Override
            public void onResponse(boolean isSuccess, ArrayList<RecruitConfessionEntity> data, String message) {
                // A reply for an earlier keyword or page is outdated and dropped.
                if (!TextUtils.equals(requestKeyword, lastKeyword) || requestPage != page) {
                    return;
                }
                handleRecruitList(isSuccess, data, message);
            }
        });
    }

    private void handleRecruitList(boolean isSuccess, ArrayList<RecruitConfessionEntity> list, String message) {
        homeApi.dismissLoading();
        if (isSuccess) {
            // Page 1 replaces the list, later pages append non-null results, and a null or empty
            // page ends paging.
            if (page == 1) {
                adapter.setNewData(list);
            } else if (list != null) {
                adapter.addData(list);
            }
            if (list != null && list.size() != 0) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
            page++;
        } else {
            adapter.loadMoreFail();
        }
        adapter.getEmptyView().setVisibility(View.VISIBLE);
    }
}
