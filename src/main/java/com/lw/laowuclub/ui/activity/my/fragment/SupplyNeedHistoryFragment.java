/*
 * Shows a paged list of one user's recruitment or confession posts and lets the viewer open,
 * delete or repost each one. Pulling to refresh resets page to 1, while loading more keeps the
 * current page. Both go through getGonqiuHistoryApi, whose callback either replaces or appends
 * rows and then advances page. Delete and repost call MyApi and, on success, scroll to the top and
 * start a refresh, which comes back through onRefresh. The adapter, page and listRequestSeq are
 * shared by all of these paths.
 */
package com.lw.laowuclub.ui.activity.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;
import com.lw.laowuclub.ui.activity.my.adapter.ConfessionHistoryAdapter;
import com.lw.laowuclub.ui.activity.my.adapter.RecruitHistoryAdapter;
import com.lw.laowuclub.ui.dialog.PromptDialog;
import com.lw.laowuclub.ui.fragment.BasePagerFragment;
import com.lw.laowuclub.ui.method.SpacesItemDecoration;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.ui.view.CustomLoadMoreView;
import com.lw.laowuclub.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;

/**
 * 我的供求  招聘/告白 历史
 */
public class SupplyNeedHistoryFragment extends BasePagerFragment
        implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    /**
     * Read from the arguments. A value equal to AppConstants.TYPE_NEED selects the recruit adapter
     * and any other value the confession adapter; it is also sent with every list request.
     */
    private String type;
    private String userid;
    /**
     * Declared as the base type because either history adapter may be placed here; rows are cast
     * to RecruitConfessionEntity when clicked.
     */
    private BaseQuickAdapter adapter;
    private PromptDialog promptDialog;

    private MyApi myApi;
    /**
     * Next page to request. It starts at 1, is reset to 1 by onRefresh and is incremented after
     * every successful response, including an empty one.
     */
    private int page = 1;
    // Sequence number of the latest list request; older responses are ignored.
    private int listRequestSeq;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void initVariables() {
        // The arguments must carry "type", because initViews calls equals on it.
        type = getArguments().getString("type");
        userid = getArguments().getString("userid");
        myApi = new MyApi(mActivity);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void initViews() {
        if (type.equals(AppConstants.TYPE_NEED)) {
            adapter = new RecruitHistoryAdapter();
        } else {
            adapter = new ConfessionHistoryAdapter();
        }
        // Load more is attached to the list here, so scrolling to the end of the rows calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(SupplyNeedHistoryFragment.this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(8.0F), R.color.colorWindowBg));
        recyclerView.setAdapter(adapter);
        ViewHelper.showEmptyView(recyclerView);
        // Starts the first load by running the refresh animation, which calls onRefresh and so
        // fetches page 1.
        refreshLayout.autoRefresh(150, 300, 1);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                // Looks up the clicked row through the fragment's adapter field rather than the
                // adapter parameter.
                bundle.putString("id", ((RecruitConfessionEntity) SupplyNeedHistoryFragment.this.adapter.getItem(i)).getId());
                SupplyNeedHistoryFragment.this.startActivityClass(bundle, RecruitConfessionDetailActivity.class);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                RecruitConfessionEntity entity = (RecruitConfessionEntity) adapter.getItem(i);
                switch (view.getId()) {
                    // Opens the poster's connection data, keyed by the uid of the post's user.
                    case R.id.bottom_lin:
                        startActivity(new Intent(
                                getContext(), ConnectionDataActivity.class)
                                .putExtra("userid", entity.getUser().getUid()));
                        break;
                    case R.id.item_delete_tv:
                        // rebuilt per click so the confirm button deletes the item that was clicked
                        promptDialog = new PromptDialog(getContext())
                                .setTitle("提示")
                                .setContent("确定删除本条信息？")
                                .setNo("取消")
                                .setOk("确认删除", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        deleteGongqiuApi(entity.getId());
                                    }
                                });
                        promptDialog.show();

                        break;
                    // Repost runs at once, without a confirmation dialog.
                    case R.id.item_repeat_tv:
                        repeatGongqiuApi(entity.getId());
                        break;
                }
            }
        });
    }

    private void getGonqiuHistoryApi() {
        // Each call takes a new number before its request goes out. For example, if a refresh (seq
        // 3) starts while a load-more (seq 2) is pending, the load-more reply fails the check and
        // cannot append stale rows.
        final int seq = ++listRequestSeq;
        myApi.getGonqiuHistoryApi(page, userid, type, new RxView<ArrayList<RecruitConfessionEntity>>() {
            @Override
            public void onResponse(boolean success, ArrayList<RecruitConfessionEntity> entities, String message) {
                if (seq != listRequestSeq) {
                    return;
                }
                if (success) {
                    // page is read when the reply arrives, so page 1 replaces the whole list and
                    // any later page is appended. A null list is skipped only when appending.
                    if (page == 1) {
                        adapter.setNewData(entities);
                    } else if (entities != null) {
                        adapter.addData(entities);
                    }
                    // An empty or null page ends load-more and a non-empty one re-arms it.
                    // Example: ten rows on page 1 give loadMoreComplete and page becomes 2; an
                    // empty page 2 gives loadMoreEnd and page becomes 3.
                    if (entities == null || entities.size() == 0)
                        adapter.loadMoreEnd();
                    else {
                        adapter.loadMoreComplete();
                    }
                    page++;
                } else {
                    // On failure page stays unchanged, so the retry offered by load-more asks for
                    // the same page again.
                    adapter.loadMoreFail();
                }
                // Runs for success and failure alike; the refresh spinner is then closed after a
                // 300 ms delay.
                adapter.getEmptyView().setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh(300);
            }
        });
    }

    private void deleteGongqiuApi(String id) {
        // The loading indicator is dismissed in the callback whatever the outcome, but the list is
        // refreshed only when the delete succeeded.
        myApi.showLoading();

        myApi.deleteGongqiuApi(id, new RxView<Object>() {
            @Override
            public void onResponse(boolean success, Object o, String msg) {
                if (success) {
                    ToastUtils.show("删除成功");
                    // Scrolls to the top so the reloaded page 1 is shown from its first row.
                    recyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh(150, 300, 1);
                }
                myApi.dismissLoading();
            }
        });
    }

    private void repeatGongqiuApi(String id) {
        // Follows the same flow as deleteGongqiuApi: the loading indicator is dismissed in every
        // case, and the list refreshes from page 1 only on success.
        myApi.showLoading();

        myApi.repeatGongqiuApi(id, new RxView<Object>() {
            @Override
            public void onResponse(boolean success, Object o, String msg) {
                if (success) {
                    ToastUtils.show("重发成功");
                    recyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh(150, 300, 1);
                }
                myApi.dismissLoading();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page before the request makes the callback replace the list instead of
        // appending to it.
        page = 1;
        getGonqiuHistoryApi();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses page as the last response left it, so a page that failed is requested again.
        getGonqiuHistoryApi();
    }
}
