/*
 * Searches users by keyword one page at a time and lists them; tapping a row opens
 * ConnectionDataActivity for that user's uid. Both setKeyword and becoming visible go through
 * refreshData, which starts a page-1 search only while isVisibleToUser is set and the keyword
 * differs from the last one sent. Scrolling to the list end calls onLoadMoreRequested for the next
 * page. searchUserApi records the keyword in lastKeyword and captures keyword and page, so a reply
 * that no longer matches is dropped. Otherwise handleSearchResult replaces the list on page 1,
 * appends on later pages and advances page.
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
import com.lw.laowuclub.net.entity.UserEntity;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;
import com.lw.laowuclub.ui.activity.search.adapter.SearchUserAdapter;
import com.lw.laowuclub.ui.fragment.BasePagerFragment;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.ui.view.CustomLoadMoreView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SearchUserFragment extends BasePagerFragment implements BaseQuickAdapter.RequestLoadMoreListener, BasePagerFragment.OnFragmentIsVisibleListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private String keyword;
    /**
     * Keyword of the most recent request. refreshData compares against it to skip reloading an
     * unchanged keyword, and each reply is checked against it.
     */
    private String lastKeyword;
    /**
     * Next page to request: reset to 1 by refreshData and raised by one only after a successful
     * reply.
     */
    private int page;
    private HomeApi homeApi;
    private SearchUserAdapter adapter;

    @Override
    protected void initVariables() {
        homeApi = new HomeApi(mActivity);
        adapter = new SearchUserAdapter();
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_search_recycler;
    }

    @Override
    protected void initViews() {
        MobclickAgent.onEvent(mActivity, "search0004");

        // Reaching the end of the list makes the adapter call onLoadMoreRequested, which fetches
        // the page currently held in page.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        ViewHelper.showEmptyView(recyclerView);
        // The listener's adapter parameter hides the field, so the row's user is read through
        // SearchUserFragment.this.adapter.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle extras = new Bundle();
                extras.putString("userid", SearchUserFragment.this.adapter.getItem(position).getUid());
                extras.putInt("currentPosition", 1);
                startActivityClass(extras, ConnectionDataActivity.class);
            }
        });
        setIsVisibleListener(this);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refreshData();
    }

    @Override
    public void onIsVisibleToUser(boolean isFirst) {
        refreshData();
    }

    private void refreshData() {
        // An empty lastKeyword means no search has run yet. Example: after "abc" was searched,
        // setKeyword("abc") does nothing, while setKeyword("abd") restarts at page 1 from the top.
        if (isVisibleToUser && (TextUtils.isEmpty(lastKeyword) || !lastKeyword.equals(keyword))) {
            page = 1;
            recyclerView.scrollToPosition(0);
            homeApi.showLoading();
            searchUserApi();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        searchUserApi();
    }

    private void searchUserApi() {
        // lastKeyword is set before the reply arrives, so a refreshData call with the same keyword
        // while this request is in flight is skipped.
        lastKeyword = keyword;
        final String requestKeyword = keyword;
        // Captured so the callback can tell whether keyword or page changed while the request ran.
        final int requestPage = page;
        homeApi.searchUserApi(page, keyword, new RxView() {
            @Override
            public void onResponse(boolean response, Object data, String errorMsg) {
                // A response for a keyword or page that is no longer current is dropped.
                if (!TextUtils.equals(requestKeyword, lastKeyword) || requestPage != page) {
                    return;
                }
                handleSearchResult(response, (ArrayList<UserEntity>) data, errorMsg);
            }

            public void handleSearchResult(boolean response, ArrayList<UserEntity> data, String errorMsg) {
                homeApi.dismissLoading();
                if (response) {
                    // Page 1 always replaces the list, even with null data. Later pages append
                    // only non-null results.
                    if (page == 1) {
                        adapter.setNewData(data);
                    } else if (data != null) {
                        adapter.addData(data);
                    }
                    // An empty or null page ends load-more for this keyword, and a non-empty page
                    // re-arms it.
                    if (data == null || data.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    // page advances only on success, so a failed load-more asks for the same page
                    // again.
                    page++;
                } else {
                    adapter.loadMoreFail();
                }
                // The empty view is made visible after every reply, whether it succeeded or
                // failed.
                adapter.getEmptyView().setVisibility(View.VISIBLE);
            }
        });
    }

}
