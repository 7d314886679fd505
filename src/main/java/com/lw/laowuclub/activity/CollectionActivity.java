/*
 * Shows the user's saved items in one list under three tabs: two kinds of posting, fetched from
 * ApiClient2 by type, and news, fetched from ApiService. currentType picks both the request and
 * which list and adapter are live. pageIndex drives paging: onRefresh resets it to 1 and a()
 * raises it. Selecting a tab swaps the adapter when needed and restarts at page 1. A tapped item
 * opens a detail screen for a result, and a returned collected flag other than 1 removes that row
 * and refetches the per-tab counts shown in the tab titles.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.adapter.InformationAdapter;
import com.lw.laowuclub.adapter.Tab1NewAdapter;
import com.lw.laowuclub.api.ApiClient2;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.api.ApiService;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.InformationData;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.data.RecordNumberData;
import com.lw.laowuclub.data.Tab1NewData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.SpacesItemDecoration;
import com.lw.laowuclub.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.b {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;

    private LoadingDialog progressDialog;

    private Tab1NewAdapter tab1Adapter;
    private InformationAdapter informationAdapter;
    /**
     * Backing list handed to tab1Adapter; loadList clears it on page 1, appends every later page
     * and then calls f() on the adapter.
     */
    private List<Tab1NewData> tab1List;
    /**
     * Stays null until tab 2 is first selected, because it is created together with
     * informationAdapter in that branch.
     */
    private List<InformationData> informationList;
    private Gson gson;
    /**
     * 1-based page number sent with every list request; onRefresh sets it back to 1 and a() adds
     * one.
     */
    private int pageIndex = 1;
    private SpacesItemDecoration spacesDecoration;

    /**
     * Row last tapped, which onActivityResult removes; it is -1 until the first tap.
     */
    private int selectedPosition = -1;
    private final int requestCode = 0x1213;

    /**
     * Holds MyData.needType, supllyType or expiredType; it selects the endpoint in loadList and
     * the list used by the click and result handlers.
     */
    private String currentType = MyData.needType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);

        // initViews must run first because it creates progressDialog, gson and tab1Adapter, which
        // the tab listener and request callbacks use. initTabs must then add the three tabs before
        // loadRecordCounts writes titles into tabs 0 to 2.
        initViews();
        initTabs();
        loadRecordCounts();
        loadList();

    }

    private void initViews() {
        setLeftVisible(this);
        allTitleNameTv.setText("我的收藏");
        progressDialog = new LoadingDialog(this);
        // The dialog stays up until the first list response arrives, since both loadList callbacks
        // dismiss it.
        progressDialog.show();

        gson = new Gson();

        tab1List = new ArrayList<>();
        tab1Adapter = new Tab1NewAdapter(tab1List);
        tab1Adapter.a(this);
        tab1Adapter.z();
        tab1Adapter.a(new CustomLoadMoreView());
        // The empty view is inflated with the RecyclerView's parent for layout params but is not
        // attached; it is only handed to the adapter.
        tab1Adapter.f(getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup)
                recyclerView.getParent(), false));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(tab1Adapter);

        recyclerView.a(new OnItemClickListener() {
            @Override
            public void e(BaseQuickAdapter adapter, View view, int position) {
                selectedPosition = position;
                // In the news tab the position indexes informationList, and otherwise tab1List,
                // matching whichever list loadList fills for the current type; the detail screen
                // gets that item's id and answers under requestCode.
                if (currentType == MyData.expiredType) {
                    startActivityForResult(new Intent(CollectionActivity.this, NewsDetailActivity.class)
                                    .putExtra("id", informationList.get(position).getId()),
                            requestCode);
                } else {
                    startActivityForResult(new Intent(CollectionActivity.this, DetailActivity.class)
                                    .putExtra("id", tab1List.get(position).getId()),
                            requestCode);
                }
            }

            @Override
            public void c(BaseQuickAdapter adapter, View view, int position) {
                super.c(adapter, view, position);
                view.getId();
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.colorRed);
        swipeRefresh.setOnRefreshListener(this);
    }

    private void initTabs() {

        // Each tab is built with Integer i passed in, and the selection listener compares tab.a()
        // against 0, 1 and 2 to choose the type; loadRecordCounts later titles the tabs by the
        // same positions.
        for (int i = 0; i < 3; i++) {
            tabLayout.a(tabLayout.a().a(Integer.valueOf(i)));
        }

        tabLayout.setOnTabSelectedListener(new TabLayout.b() {
            @Override
            public void a(TabLayout.e tab) {
                if ((int) tab.a() == 0) {
                    currentType = MyData.needType;
                    // Tabs 0 and 1 share tab1Adapter and differ only in currentType, so the
                    // adapter is reinstalled only when a different adapter is in place.
                    if (!(recyclerView.getAdapter() instanceof Tab1NewAdapter)) {
                        recyclerView.b(spacesDecoration);
                        recyclerView.setAdapter(tab1Adapter);
                    }
                } else if ((int) tab.a() == 1) {
                    currentType = MyData.supllyType;
                    if (!(recyclerView.getAdapter() instanceof Tab1NewAdapter)) {
                        recyclerView.b(spacesDecoration);
                        recyclerView.setAdapter(tab1Adapter);
                    }
                } else if ((int) tab.a() == 2) {
                    currentType = MyData.expiredType;
                    // The news adapter, its list and spacesDecoration are built once, on the first
                    // visit to this tab, and reused afterwards.
                    if (informationAdapter == null) {
                        spacesDecoration = new SpacesItemDecoration(DensityUtil.dip2px(CollectionActivity.this, 5), 1, -1, 0);
                        informationList = new ArrayList<>();
                        informationAdapter = new InformationAdapter(informationList);
                        informationAdapter.a(CollectionActivity.this);
                        informationAdapter.z();
                        informationAdapter.a(new CustomLoadMoreView());
                        informationAdapter.f(getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup)
                                recyclerView.getParent(), false));
                    }
                    recyclerView.a(spacesDecoration);
                    recyclerView.setAdapter(informationAdapter);
                }
                // Every tab change reloads from page 1 under a visible dialog, so once the request
                // succeeds the list holds only page 1 of the new type.
                progressDialog.show();
                onRefresh();
            }

            @Override
            public void b(TabLayout.e tab) {

            }

            @Override
            public void c(TabLayout.e tab) {

            }
        });

    }

    private void loadList() {
        // The news type goes to ApiService; the other two types go to ApiClient2 with currentType
        // as the filter.
        if (currentType == MyData.expiredType) {
            ApiService.getInstance(this).getCollectionNews(pageIndex, new ResultCallback() {
                @Override
                public void getResult(String jsonObj, int statusCode) {
                    // Both callbacks stop the refresh spinner and dismiss the dialog before
                    // checking the status, so neither stays up after a failed request.
                    swipeRefresh.setRefreshing(false);
                    if (!informationAdapter.n())
                        informationAdapter.d(true);
                    progressDialog.dismiss();
                    if (statusCode == 200) {
                        List<InformationData> list = GsonUtil.fromJsonList(gson, jsonObj, InformationData.class);
                        // Page 1 replaces the list contents; later pages append to it.
                        if (pageIndex == 1) {
                            informationList.clear();
                        }
                        // A page of 10 or more items takes the first branch, and fewer than 10
                        // takes the second, which also calls d(false). E.g. page 1 returns 10 rows
                        // and page 2 returns 4: the list ends up with 14 rows, and the second
                        // branch ran for page 2.
                        if (list.size() >= 10) {
                            informationAdapter.l();
                        } else {
                            informationAdapter.k();
                            informationAdapter.d(false);
                        }
                        informationList.addAll(list);
                        informationAdapter.f();
                    } else {
                        ApiErrorHandler.handleError(CollectionActivity.this, jsonObj);
                    }
                }
            });
        } else {
            ApiClient2.getInstance(this).getCollectionList(pageIndex, currentType, new ResultCallback() {
                @Override
                public void getResult(String jsonObj, int statusCode) {
                    swipeRefresh.setRefreshing(false);
                    if (!tab1Adapter.n())
                        tab1Adapter.d(true);
                    progressDialog.dismiss();
                    // Same paging rules as the news branch, applied to tab1List and tab1Adapter.
                    if (statusCode == 200) {
                        List<Tab1NewData> list = GsonUtil.fromJsonList(gson, jsonObj, Tab1NewData.class);
                        if (pageIndex == 1) {
                            tab1List.clear();
                        }
                        if (list.size() >= 10) {
                            tab1Adapter.l();
                        } else {
                            tab1Adapter.k();
                            tab1Adapter.d(false);
                        }
                        tab1List.addAll(list);
                        tab1Adapter.f();
                    } else {
                        ApiErrorHandler.handleError(CollectionActivity.this, jsonObj);
                    }
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the callback clear the current list before adding the fresh page.
        pageIndex = 1;
        loadList();
    }

    @Override
    public void a() {
        // Requests the next page under the same currentType; the callback appends it because
        // pageIndex is no longer 1.
        pageIndex++;
        loadList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == this.requestCode && data != null) {
            // If the collected extra is anything but 1, the row at selectedPosition is dropped
            // from the current type's list and the counts are refetched so the tab titles match.
            if (!data.getStringExtra("collected").equals("1")) {
                if (currentType == MyData.expiredType) {
                    informationList.remove(selectedPosition);
                    informationAdapter.f();
                } else {
                    tab1List.remove(selectedPosition);
                    tab1Adapter.f();
                }
                loadRecordCounts();
            }
        }
    }

    private void loadRecordCounts() {
        ApiClient2.getInstance(this).getCollectionCount(new ResultCallback() {
            @Override
            public void getResult(String jsonObj, int statusCode) {
                // Non-200 responses are ignored, leaving the tab titles unchanged.
                if (statusCode == 200) {
                    RecordNumberData numberData = GsonUtil.fromJSONData(gson, jsonObj, RecordNumberData.class);
                    // Tabs are addressed by positions 0 to 2, the order initTabs created them in.
                    tabLayout.a(0).a("招人信息(" + numberData.getNeed() + ")");
                    tabLayout.a(1).a("供人信息(" + numberData.getSupply() + ")");
                    tabLayout.a(2).a("资讯(" + numberData.getNews() + ")");
                }
            }
        });
    }
}
