/*
 * Shows the user's orders as a paged list filtered by two independent choices: the radio group
 * sets the order type (needType) and the tab sets the order state (orderState). Tab selection, the
 * radio change, pull to refresh, onResume and messages from the adapter's handler all reload
 * through onRefresh, which resets pageIndex to 1; load-more increments it instead. Each loadOrders
 * also refetches the per-state counts for tabs 1 to 3. Its list callback clears orderList only for
 * page 1 and then appends the new page.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient2;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.adapter.OrderListAdapter;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.data.OrderListData;
import com.lw.laowuclub.data.OrderNumberData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.SpacesItemDecoration;
import com.lw.laowuclub.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Parallel to stateValues: tab i carries i as its tag, which selects stateValues[i], e.g. tab
     * 2 sends "waitfinish" and tab 0 sends an empty state.
     */
    private String[] tabTitles = {"全部", "待确认", "待收人", "待评价"};
    /**
     * 1-based page number; onRefresh resets it and onLoadMoreRequested bumps it.
     */
    private int pageIndex = 1;
    private Gson gson;
    private LoadingDialog loadingDialog;
    private List<OrderListData> orderList;
    private OrderListAdapter adapter;
    /**
     * Stays null until the tab listener first fires, since that listener is attached only after
     * the tabs are added.
     */
    private String orderState;//订单状态, waitpay,waitfinish,waitremark
    private String needType = MyData.needType;//订单类型

    /**
     * Every message, whatever it holds, triggers a full reload from page 1; the adapter receives
     * this handler in its constructor.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onRefresh();
        }
    };
    private String[] stateValues = {"", "waitpay", "waitfinish", "waitremark"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isFlags = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setLeftVisible(this);
        initTabs();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching type updates needType for the next requests and relabels tabs 1 and 2;
                // if tab 0 is already selected, the list is reloaded directly here.
                switch (checkedId) {
                    case R.id.radio_zr:
                        needType = MyData.needType;
                        adapter.setSupplyType(needType);
                        setTabTitle(1, "待确认");
                        setTabTitle(2, "待收人");
                        if (tabLayout.getSelectedTabPosition() == 0) {
                            onRefresh();
                        } else {
                            tabLayout.getTabAt(0).f();
                        }
                        break;
                    case R.id.radio_gr:
                        needType = MyData.supllyType;
                        adapter.setSupplyType(needType);
                        setTabTitle(1, "待付款");
                        setTabTitle(2, "待供人");
                        if (tabLayout.getSelectedTabPosition() == 0) {
                            onRefresh();
                        } else {
                            tabLayout.getTabAt(0).f();
                        }
                        break;
                }
            }
        });

        gson = new Gson();
        loadingDialog = new LoadingDialog(this);
        // This activity shows the dialog only here; each list response dismisses it.
        loadingDialog.show();
        orderList = new ArrayList<>();
        // The adapter shares orderList itself, and loadOrders changes this same list instead of
        // replacing it.
        adapter = new OrderListAdapter(this, orderList, loadingDialog, handler);
        adapter.setSupplyType(needType);

        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.f(getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(this, 5), 1, -1, 0));//添加分隔线
        swipeRefresh.setColorSchemeResources(R.color.colorRed);
        swipeRefresh.setOnRefreshListener(this);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void e(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Opens the detail screen for the tapped order, passing its id under "id".
                startActivity(new Intent(OrderListActivity.this, OrderDetailActivity.class).putExtra("id", orderList.get(position).getId()));
            }
        });
    }

    private View createTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_order_list_tab, null);
        TextView textView = (TextView) view.findViewById(R.id.title_tv);
        textView.setText(tabTitles[position]);
        return view;
    }

    private void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            // The tag stores the tab's index so the selection listener can map it into
            // stateValues.
            tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(i)).setTag(i));
        }

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void a(TabLayout.Tab tab) {
                // Turns the selected tab into its position in stateValues, e.g. the fourth tab
                // yields "waitremark", then reloads from page 1.
                orderState = stateValues[Integer.parseInt(tab.a().toString())];
                onRefresh();
            }

            @Override
            public void b(TabLayout.Tab tab) {

            }

            @Override
            public void c(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadOrders();
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        loadOrders();
    }

    private void loadOrders() {
        // The counts are refetched on every page load, load-more included, so they follow the
        // list.
        loadOrderNumbers();
        ApiClient2.getInstance(this).getOrderList(pageIndex, orderState, needType, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                swipeRefresh.setRefreshing(false);
                if (!adapter.n()) {
                    adapter.d(true);
                }
                loadingDialog.dismiss();
                if (code == 200) {
                    List<OrderListData> dataLists = GsonUtil.fromJsonList(gson, result, OrderListData.class);
                    // Page 1 replaces the list; later pages are appended.
                    if (pageIndex == 1) {
                        orderList.clear();
                    }
                    // The page size picks the branch: 10 or more items take the first, while e.g.
                    // 7 items take the second.
                    if (dataLists.size() >= 10) {
                        adapter.l();
                    } else {
                        adapter.k();
                        adapter.d(false);
                    }
                    orderList.addAll(dataLists);
                    adapter.f();
                } else {
                    // On failure orderList is left as it is, and after a load-more pageIndex keeps
                    // its incremented value.
                    ApiErrorHandler.handleError(OrderListActivity.this, result);
                }
            }
        });
    }

    private void loadOrderNumbers() {
        ApiClient2.getInstance(this).getOrderNumber(needType, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                // Failures are ignored, so the tab counts keep their last values.
                if (code == 200) {
                    OrderNumberData numberData = GsonUtil.fromJSONData(gson, result, OrderNumberData.class);
                    // waitpay, waitfinish and waitremark go to tabs 1, 2 and 3, the same order as
                    // stateValues.
                    setTabNumber(1, numberData.getWaitpay());
                    setTabNumber(2, numberData.getWaitfinish());
                    setTabNumber(3, numberData.getWaitremark());
                }
            }
        });
    }

    private void setTabTitle(int index, String title) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.title_tv);
        textView.setText(title);
    }

    private void setTabNumber(int index, int number) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.number_tv);
        // A count of zero or less hides the badge with INVISIBLE, so it still takes its space in
        // the tab.
        if (number > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(number + "");
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every return to the screen, including the first start right after
        // onCreate.
        onRefresh();
    }
}
