/*
 * Shows company search results for a keyword as a paged list. The host passes the keyword through
 * setKeyword, and a search starts only while the page is visible and the keyword differs from the
 * one last requested; otherwise it waits for the visibility callback. Each request keeps its own
 * keyword and page so that a late answer to an older search is dropped, and each successful page
 * advances the counter used by the next load-more request. Tapping a row opens the company detail
 * screen for that id.
 */
package com.lw.laowuclub.ui.activity.search.fragment;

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
import com.lw.laowuclub.net.entity.CompanyEntity;
import com.lw.laowuclub.ui.activity.company.CompanyDetailActivity;
import com.lw.laowuclub.ui.activity.search.adapter.SearchCompanyAdapter;
import com.lw.laowuclub.ui.fragment.BasePagerFragment;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.ui.view.CustomLoadMoreView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SearchCompanyFragment extends BasePagerFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        BasePagerFragment.OnFragmentIsVisibleListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private HomeApi homeApi;
    private SearchCompanyAdapter adapter;
    /**
     * Next page to request. It is reset to 1 for a new keyword and raised only after a successful
     * response, so a failed page is requested again on retry.
     */
    private int page;
    private String keyword;
    /**
     * Keyword of the latest request. It is set when the request is sent, not when it returns, and
     * both refreshData and the stale-response check compare against it.
     */
    private String lastKeyword;

    @Override
    protected void initVariables() {
        homeApi = new HomeApi(mActivity);
        adapter = new SearchCompanyAdapter();
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_search_recycler;
    }

    @Override
    protected void initViews() {

        MobclickAgent.onEvent(mActivity, "search0005");

        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);

        ViewHelper.showEmptyView(recyclerView);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", ((CompanyEntity) SearchCompanyFragment.this.adapter.getItem(position)).getId());
                startActivityClass(bundle, CompanyDetailActivity.class);
            }
        });
        // Without this registration, a keyword set while the page is hidden would not be searched
        // when the page appears.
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
        // An empty lastKeyword always passes, so the first visible call searches. After that, an
        // unchanged keyword is not searched again, which keeps the current list when the page is
        // only shown again.
        if (isVisibleToUser && (TextUtils.isEmpty(lastKeyword) || !lastKeyword.equals(keyword))) {
            page = 1;
            recyclerView.scrollToPosition(0);
            homeApi.showLoading();
            searchCompanyApi();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        searchCompanyApi();
    }

    private void searchCompanyApi() {
        lastKeyword = keyword;
        // These copies travel with the callback. If the user searches again before this reply
        // arrives, lastKeyword or page no longer match and the reply is ignored.
        final String requestKeyword = keyword;
        final int requestPage = page;
        homeApi.searchCompanyApi(page, keyword, new RxView() {
            @Override
            public void onResponse(boolean success, Object object, String message) {
                // A response for a keyword or page that is no longer current is dropped.
                if (!TextUtils.equals(requestKeyword, lastKeyword) || requestPage != page) {
                    return;
                }
                handleCompanyResult(success, (ArrayList<CompanyEntity>) object, message);
            }

            public void handleCompanyResult(boolean success, ArrayList<CompanyEntity> list, String message) {
                homeApi.dismissLoading();
                if (success) {
                    // Page 1 replaces the list, so results for the previous keyword go away; later
                    // pages are appended. Example: page 1 returns ten items, page becomes 2, and
                    // scrolling to the end requests page 2; if that comes back empty, loadMoreEnd
                    // stops further requests.
                    if (page == 1) {
                        adapter.setNewData(list);
                    } else if (list != null) {
                        adapter.addData(list);
                    }
                    if (list == null || list.size() == 0) adapter.loadMoreEnd();
                    else adapter.loadMoreComplete();
                    page++;
                } else adapter.loadMoreFail();
                adapter.getEmptyView().setVisibility(View.VISIBLE);
            }
        });
    }
}
