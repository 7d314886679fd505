/*
 * Shows the "hot" information list with a banner carousel as its list header. initRecyclerView
 * sets up the adapter, paging and gestures, initBanner builds the header and requests banners, and
 * loadList fetches page 1. Pull-to-refresh resets page to 1 and reloads banners and list; the
 * adapter's load-more request raises page and fetches the next one, and loadList's callback
 * appends the results and decides whether more pages exist. Scrolling also shows or hides the host
 * activity's bottom bar, with tabBarVisible remembering the last state.
 */
package com.lw.laowuclub.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.activity.MainTabActivity;
import com.lw.laowuclub.activity.NewsDetailActivity;
import com.lw.laowuclub.adapter.InformationAdapter;
import com.lw.laowuclub.adapter.Tab1PagerAdapter;
import com.lw.laowuclub.api.ApiService;
import com.lw.laowuclub.callback.BannerClickListener;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.BannerData;
import com.lw.laowuclub.data.InformationData;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.MobclickAgentUtil;
import com.lw.laowuclub.utils.RecyclerViewScrollDetector;
import com.lw.laowuclub.utils.SpacesItemDecoration;
import com.lw.laowuclub.utils.WebJavaScriptUtil;
import com.lw.laowuclub.view.CustomLoadMoreView;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class Tab2HotFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Header holding the carousel, indicator dots and title; it is attached to the adapter only
     * while at least one banner is loaded.
     */
    private View headerView;
    private ViewPager bannerPager;
    private RadioGroup indicatorGroup;
    private TextView bannerTitle;

    private InformationAdapter adapter;
    private LoadingDialog loadingDialog;
    private Gson gson;
    private Tab1PagerAdapter bannerAdapter;
    private ArrayList<BannerData> banners;
    /**
     * Size of banners, used to map the pager's page number onto a banner index; 0 until the first
     * successful banner load.
     */
    private int bannerCount;

    private List<InformationData> dataList;
    /**
     * 1-based number of the last requested list page; loadList's callback reads it to tell a fresh
     * load from an appended one.
     */
    private int page = 1;
    /**
     * Last bottom-bar state set by this fragment's scrolling, restored when the fragment is shown
     * again because sibling fragments drive the same bar.
     */
    private boolean tabBarVisible = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab2_hot, null);
        ButterKnife.bind(this, view);
        initRecyclerView();
        initBanner();
        loadList();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            MobclickAgentUtil.setMobclickAgent(getActivity(), "b_1002");
            if (getActivity() instanceof MainTabActivity) {
                // Reapplies this fragment's own bar state, since another tab may have left the
                // shared mainLinearLayout hidden or shown.
                if (tabBarVisible)
                    ((MainTabActivity) getActivity()).mainLinearLayout.setVisibility(View.VISIBLE);
                else
                    ((MainTabActivity) getActivity()).mainLinearLayout.setVisibility(View.GONE);
            }
        }
    }

    private void initRecyclerView() {
        // The bar starts visible to match tabBarVisible's initial true.
        if (getActivity() instanceof MainTabActivity) {
            ((MainTabActivity) getActivity()).mainLinearLayout.setVisibility(View.VISIBLE);
        }
        gson = new Gson();
        loadingDialog = new LoadingDialog(getActivity());
        // Stays up until the first list response arrives; loadList's callback dismisses it whether
        // or not the request succeeded.
        loadingDialog.show();
        dataList = new ArrayList<>();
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
                startActivity(new Intent(getActivity(), NewsDetailActivity.class)
                        .putExtra("id", dataList.get(position).getId()));
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.colorRed);
        swipeRefresh.setOnRefreshListener(this);
    }

    private void initBanner() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.hot_header_view, null);
        bannerPager = (ViewPager) headerView.findViewById(R.id.view_pager);
        indicatorGroup = (RadioGroup) headerView.findViewById(R.id.bottom_radio);
        bannerTitle = (TextView) headerView.findViewById(R.id.title_tv);
        // Pager height is 35% of MyData.width, e.g. a width of 1080 gives 378.
        bannerPager.getLayoutParams().height = (int) (MyData.width * 0.35f);
        bannerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Guards the modulo before any banners have loaded. With 3 banners, page 601
                // selects indicator and title 601 % 3 = 1.
                if (bannerCount != 0) {
                    RadioButton button = (RadioButton) indicatorGroup.getChildAt(position % bannerCount);
                    bannerTitle.setText(banners.get(position % bannerCount).getTitle());
                    if (button != null)
                        button.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        loadBanners();
    }

    private void loadBanners() {
        ApiService.getInstance(getActivity()).getBanners(new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                // Any other response code leaves the previous banners, header and bannerCount
                // untouched.
                if (code == HttpURLConnection.HTTP_OK) {
                    banners = GsonUtil.fromJsonList(gson, result, BannerData.class);
                    bannerCount = banners.size();
                    // An empty banner list drops the header so the list starts with its first
                    // item.
                    if (bannerCount == 0)
                        adapter.removeHeaderView(headerView);
                    else {
                        // Refresh calls loadBanners again, so the header is added only when none
                        // is attached, never twice.
                        if (adapter.getHeaderLayoutCount() == 0)
                            adapter.addHeaderView(headerView);
                        bannerAdapter = new Tab1PagerAdapter(getActivity(), banners, bannerClickListener);
                        bannerPager.setAdapter(bannerAdapter);
                        // start far from the first page so the banner can loop in both directions
                        bannerPager.setCurrentItem(bannerCount * 200);
                        // Indicators are rebuilt one per banner on each load; checking button 0
                        // matches the starting page, since bannerCount * 200 modulo bannerCount is
                        // 0 (3 banners: page 600, index 0).
                        indicatorGroup.removeAllViews();
                        for (int i = 0; i < bannerCount; i++) {
                            RadioButton button = new RadioButton(getActivity());
                            RadioGroup.LayoutParams p = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            p.setMargins(5, 0, 5, 0);
                            button.setLayoutParams(p);
                            button.setButtonDrawable(R.drawable.tab1_banner_radio_selector);
                            indicatorGroup.addView(button);
                            if (i == 0)
                                button.setChecked(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Routes a banner tap to WebJavaScriptUtil with the tapped banner's method and param values.
     */
    private BannerClickListener bannerClickListener = new BannerClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            BannerData info = banners.get(position);
            WebJavaScriptUtil util = new WebJavaScriptUtil(getContext());
            util.MessageReceiverIntent(info.getMethod(), info.getParam());
        }
    };

    private void loadList() {
        ApiService.getInstance(getActivity()).getInformation(page, "hot", new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                // swipeRefresh is null once onDestroyView has unbound the views, so a response
                // arriving after that skips it.
                if (swipeRefresh != null)
                    swipeRefresh.setRefreshing(false);
                // Turns load-more back on in case a previous short page switched it off; the size
                // check below may switch it off again.
                if (!adapter.isLoadMoreEnable())
                    adapter.setEnableLoadMore(true);
                loadingDialog.dismiss();
                if (code == HttpURLConnection.HTTP_OK) {
                    List<InformationData> values = GsonUtil.fromJsonList(gson, result, InformationData.class);
                    // A first load or refresh replaces the list instead of appending to it.
                    if (page == 1)
                        dataList.clear();
                    // a full page of 10 means more items may follow
                    if (values.size() >= 10)
                        adapter.loadMoreComplete();
                    else {
                        // With 7 items, for example, the adapter shows its end state and stops
                        // asking for more until a later response re-enables it.
                        adapter.loadMoreEnd();
                        adapter.setEnableLoadMore(false);
                    }
                    dataList.addAll(values);
                    adapter.notifyDataSetChanged();
                } else if (page > 1) {
                    // The failed page is asked for again by the next load-more.
                    page--;
                    // A failed page 1 rolls nothing back and keeps the list already shown; a
                    // failed page 3 leaves page at 2, so the next request is page 3 again.
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Reset before both loads so loadList's callback clears dataList before adding the new
        // first page.
        page = 1;
        loadBanners();
        loadList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; loadList's callback lowers it again if the request fails.
        page++;
        loadList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed here too in case the view goes away before the first response arrives.
        loadingDialog.dismiss();
        ButterKnife.unbind(this);
    }
}
