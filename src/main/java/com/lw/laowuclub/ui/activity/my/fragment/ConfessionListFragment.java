/*
 * Shows one user's supply/demand history as a paged list. Arguments carry the user id,
 * initVariables creates the adapter and API object, initViews wires the list, and loadData
 * requests page 1. Every later page is requested from the adapter's load-more callback through the
 * same method, which replaces or appends data depending on the page counter and then advances it.
 * Tapping an item opens the detail screen for that record's id. newAdapter and requestPage are
 * protected so a subclass can swap the row adapter and endpoint while reusing the paging.
 */
package com.lw.laowuclub.ui.activity.my.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.laowuclub.R;
import com.lw.laowuclub.app.AppConstants;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.MyApi;
import com.lw.laowuclub.net.entity.RecruitConfessionEntity;
import com.lw.laowuclub.ui.activity.home.RecruitConfessionDetailActivity;
import com.lw.laowuclub.ui.activity.home.adapter.ConfessionAdapter;
import com.lw.laowuclub.ui.fragment.BasePagerFragment;
import com.lw.laowuclub.ui.method.SpacesItemDecoration;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.ui.view.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;

/**
 * 供求 - 历史
 */

public class ConfessionListFragment extends BasePagerFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private BaseQuickAdapter adapter;
    protected MyApi myApi;
    /**
     * Next page to request; starts at 1 and is advanced only after a successful response.
     */
    private int page = 1;
    protected String userid;

    @Override
    protected void initVariables() {
        // The fragment must be created with arguments holding "uid", which is passed to every page
        // request.
        userid = getArguments().getString("uid");
        // Built here, before initViews, because initViews attaches the load-more listener to this
        // adapter.
        adapter = newAdapter();
        myApi = new MyApi(mActivity);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_confession_list;
    }

    @Override
    protected void initViews() {
        // 加载更多
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(10.0F), R.color.colorWindowBg));
        recyclerView.setAdapter(adapter);
        // The empty view is installed now but only made visible after the first response, in
        // handleResponse.
        ViewHelper.showEmptyView(recyclerView);

        // 列表点击
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the fragment's adapter field (the listener parameter shares its name) and
                // casts the tapped item to read its id.
                startActivity(new Intent(mActivity, RecruitConfessionDetailActivity.class)
                        .putExtra("id", ((RecruitConfessionEntity) ConfessionListFragment.this.adapter.getItem(position)).getId()));
            }
        });
    }

    @Override
    protected void loadData() {
        // The loading indicator is shown only for this initial request; load-more calls skip it,
        // yet each response dismisses it.
        myApi.showLoading();
        getGonqiuHistoryApi();
    }

    @Override
    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    // 供求列表
    private void getGonqiuHistoryApi() {
        requestPage(page, new RxView() {
            @Override
            public void onResponse(boolean result, Object data, String msg) {
                handleResponse(result, (ArrayList<RecruitConfessionEntity>) data, msg);
            }

            public void handleResponse(boolean result, ArrayList<RecruitConfessionEntity> entity, String msg) {
                if (result) {
                    // 处理列表
                    if (page == 1) {
                        adapter.setNewData(entity);
                    } else {
                        if (entity != null) adapter.addData(entity);
                    }
                    // 判断加载状态
                    if (entity == null || entity.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }

                    // Because the counter is untouched on failure, the retry after loadMoreFail
                    // asks for the same page again.
                    page++;
                } else {
                    adapter.loadMoreFail();
                }

                myApi.dismissLoading();
                // 设置empty
                adapter.getEmptyView().setVisibility(View.VISIBLE);
            }
        });
    }

    protected BaseQuickAdapter newAdapter() {
        return new ConfessionAdapter();
    }

    protected void requestPage(int page, RxView rxView) {
        // Always queries the supply type for this fragment's user; subclasses override this to
        // change it.
        myApi.getGonqiuHistoryApi(page, userid, AppConstants.TYPE_SUPPLY, rxView);
    }

    @Override
    public void onLoadMoreRequested() {
        // Shares the page-1 path; the page counter decides whether the result replaces or appends.
        getGonqiuHistoryApi();
    }
}
