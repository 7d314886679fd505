/*
 * Shows the "new" information list with pull-to-refresh and paging. onCreateView builds the
 * adapter and gestures, then loadData fetches page 1; refresh resets page to 1 and the adapter's
 * load-more request increments it, with loadData's callback appending results or rolling page back
 * on failure. Scrolling hides or shows the host activity's bottom bar, and tabBarVisible remembers
 * the last state so it can be restored when the fragment is shown again.
 */
package com.lw.laowuclub.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.activity.MainTabActivity;
import com.lw.laowuclub.activity.NewsDetailActivity;
import com.lw.laowuclub.adapter.InformationAdapter;
import com.lw.laowuclub.api.ApiService;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.InformationData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.MobclickAgentUtil;
import com.lw.laowuclub.utils.RecyclerViewScrollDetector;
import com.lw.laowuclub.utils.SpacesItemDecoration;
import com.lw.laowuclub.view.CustomLoadMoreView;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class Tab2NewestFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private InformationAdapter adapter;
    private LoadingDialog loadingDialog;
    private Gson gson;

    private List<InformationData> dataList;
    /**
     * 1-based page last requested; loadData's callback treats page 1 as a replace and later pages
     * as appends.
     */
    private int page = 1;
    /**
     * Bottom-bar state this fragment last set while scrolling.
     */
    private boolean tabBarVisible = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab2_newest, null);
        ButterKnife.bind(this, view);
        initRecyclerView();
        loadData();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            MobclickAgentUtil.setMobclickAgent(getActivity(), "b_1001");
            if (getActivity() instanceof MainTabActivity) {
                // Sibling tabs drive the same mainLinearLayout, so this fragment reapplies the
                // state its own scrolling last left.
                if (tabBarVisible)
                    ((MainTabActivity) getActivity()).mainLinearLayout.setVisibility(View.VISIBLE);
                else
                    ((MainTabActivity) getActivity()).mainLinearLayout.setVisibility(View.GONE);
            }
        }
    }

    private void initRecyclerView() {
        gson = new Gson();
        loadingDialog = new LoadingDialog(getActivity());
        dataList = new ArrayList<>();
        // Shown until the first response; loadData's callback dismisses it on success or failure.
        loadingDialog.show();
        adapter = new InformationAdapter(dataList);
        adapter.setOnLoadMoreListener(this);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setEmptyView(getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(getActivity(), 5), 1, -1, 0));
        recyclerView.setAdapter(adapter);
        // hide the main tab bar while scrolling up, show it again when scrolling down
        recyclerView.addOnScrollListener(new RecyclerViewScrollDetector() {
            @Override
            public void onScrollUp() {
                if (getActivity() instanceof MainTabActivity) {
                    ((MainTabActivity) getActivity()).mainLinearLayout.setVisibility(View.GONE);
                    tabBarVisible = false;
                }
            }

            @Override
            public void onScrollDown() {
                if (getActivity() instanceof MainTabActivity) {
                    ((MainTabActivity) getActivity()).mainLinearLayout.setVisibility(View.VISIBLE);
                    tabBarVisible = true;
                }
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the id of the item at the tapped position in
                // dataList.
                startActivity(new Intent(getActivity(), NewsDetailActivity.class)
                        .putExtra("id", dataList.get(position).getId()));
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.colorRed);
        swipeRefresh.setOnRefreshListener(this);
    }

    private void loadData() {
        ApiService.getInstance(getActivity()).getInformation(page, "new", new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                // Null once onDestroyView unbinds the views, so a late response skips the spinner.
                if (swipeRefresh != null)
                    swipeRefresh.setRefreshing(false);
                // Turns load-more back on after a short page switched it off; the size check below
                // may switch it off again.
                if (!adapter.isLoadMoreEnable())
                    adapter.setEnableLoadMore(true);
                loadingDialog.dismiss();
                if (code == HttpURLConnection.HTTP_OK) {
                    List<InformationData> values = GsonUtil.fromJsonList(gson, result, InformationData.class);
                    // Page 1, on first load or refresh, replaces the list rather than appending.
                    if (page == 1)
                        dataList.clear();
                    // a full page of 10 means more items may follow
                    if (values.size() >= 10)
                        adapter.loadMoreComplete();
                    else {
                        // With 7 items, for example, the adapter shows its end state and load-more
                        // stays off until the next response.
                        adapter.loadMoreEnd();
                        adapter.setEnableLoadMore(false);
                    }
                    dataList.addAll(values);
                    adapter.notifyDataSetChanged();
                } else if (page > 1) {
                    // A failed later page is asked for again on the next load-more.
                    page--;
                    // A failed page 1 keeps whatever the list already held and leaves page at 1; a
                    // failed page 3 rolls page back to 2.
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Unlike the hot list, no banners are reloaded here; only the list restarts from page 1.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; the callback lowers it again if the request fails.
        page++;
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Also dismissed here in case the view is destroyed before the first response.
        loadingDialog.dismiss();
        ButterKnife.unbind(this);
    }
}
