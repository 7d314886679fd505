/*
 * Shows confession posts that match a keyword as a paged card list, separated by spacing. The host
 * passes the keyword through setKeyword, and a search runs only while the page is visible and the
 * keyword differs from the one last requested. Each request keeps its own keyword and page so that
 * stale replies are dropped. Tapping a card opens the post detail, and tapping its bottom area
 * opens the poster's connection screen.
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
import com.lw.laowuclub.ui.activity.home.adapter.ConfessionAdapter;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;
import com.lw.laowuclub.ui.fragment.BasePagerFragment;
import com.lw.laowuclub.ui.method.SpacesItemDecoration;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.ui.view.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SearchConfessionFragment extends BasePagerFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        BasePagerFragment.OnFragmentIsVisibleListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private HomeApi homeApi;
    private ConfessionAdapter adapter;
    /**
     * Next page to request. It starts at 1 for each new keyword and advances only on success, so
     * load-more retries after a failure ask for the same page.
     */
    private int page;
    private String keyword;
    /**
     * Keyword of the most recent request. It is set on sending, and both the refresh gate and the
     * stale-reply check read it.
     */
    private String lastKeyword;

    @Override
    protected void initVariables() {
        homeApi = new HomeApi(mActivity);
        adapter = new ConfessionAdapter();
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_search_recycler;
    }

    @Override
    protected void initViews() {

        MobclickAgent.onEvent(mActivity, "search0002");

        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Puts 10dp of spacing, converted to pixels, between cards and gives it the window
        // background colour.
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(10.0F), R.color.colorWindowBg)
                .setLastIndexSpace(false, false));
        recyclerView.setAdapter(adapter);

        ViewHelper.showEmptyView(recyclerView);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(mActivity, RecruitConfessionDetailActivity.class)
                        .putExtra("id", ((RecruitConfessionEntity) SearchConfessionFragment.this.adapter.getItem(position)).getId()));
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the bottom_lin child does anything. It sends the poster's uid as userid
                    // together with currentPosition 2; other child ids are ignored.
                    case R.id.bottom_lin:
                        Bundle b = new Bundle();
                        b.putString("userid", ((RecruitConfessionEntity) SearchConfessionFragment.this.adapter.getItem(position)).getUser().getUid());
                        b.putInt("currentPosition", 2);
                        startActivityClass(b, ConnectionDataActivity.class);
                        break;
                }
            }
        });
        // Registers for the base class visibility callback, so a keyword stored while the page is
        // hidden is searched once the page becomes visible.
        setIsVisibleListener(this);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refreshData();
    }

    @Override
    public void onIsVisibleToUser(boolean isVisibleToUser) {
        refreshData();
    }

    private void refreshData() {
        // If lastKeyword is empty, the search always runs. If the keyword is unchanged, the page
        // keeps its list and scroll position when it is shown again.
        if (isVisibleToUser && (TextUtils.isEmpty(lastKeyword) || !lastKeyword.equals(keyword))) {
            page = 1;
            recyclerView.scrollToPosition(0);
            homeApi.showLoading();
            searchConfessionApi();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        searchConfessionApi();
    }

    private void searchConfessionApi() {
        lastKeyword = keyword;
        final String requestKeyword = keyword;
        // Captured for the reply. If the user searches again before it returns, lastKeyword or
        // page will differ and the reply is skipped, including its dismissLoading.
        final int requestPage = page;
        homeApi.searchConfessionApi(page, keyword, new RxView() {
            @Override
            public void onResponse(boolean success, Object object, String message) {
                // A response for a keyword or page that is no longer current is dropped.
                if (!TextUtils.equals(requestKeyword, lastKeyword) || requestPage != page) {
                    return;
                }
                handleConfessionResult(success, (ArrayList<RecruitConfessionEntity>) object, message);
            }

            public void handleConfessionResult(boolean success, ArrayList<RecruitConfessionEntity> list, String message) {
                homeApi.dismissLoading();
                if (success) {
                    // Page 1 replaces the adapter data and later pages append. Example: page 1
                    // returns five posts, so page becomes 2 and loadMoreComplete allows the next
                    // scroll request; an empty page 2 calls loadMoreEnd and stops paging for this
                    // keyword.
                    if (page == 1) {
                        adapter.setNewData(list);
                    } else if (list != null) {
                        adapter.addData(list);
                    }
                    if (list == null || list.size() == 0) adapter.loadMoreEnd();
                    else adapter.loadMoreComplete();
                    page++;
                } else adapter.loadMoreFail();
                // Runs after each handled reply, whether it succeeded or failed.
                adapter.getEmptyView().setVisibility(View.VISIBLE);
            }
        });
    }
}
