/*
 * Shows a feed of postings with a looping banner carousel above it, filters for area, trade,
 * settlement and sort, and both pull-to-refresh and paged loading. onCreateView binds the views
 * and builds the adapter and listeners in setupViews, then starts requests for the record counts,
 * the tags and the first page; the banner request starts from setupViewPager. Every filter change
 * funnels into onRefresh, which resets pageIndex to 1 and calls loadList with the current
 * listType, typeId, regionId and screenData; load-more only increments pageIndex. Banner
 * auto-advance runs as a self-reposting Runnable on bannerHandler, which the lifecycle callbacks
 * stop and restart.
 */
package com.lw.laowuclub.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiClient;
import com.lw.laowuclub.api.RecordApiClient;
import com.lw.laowuclub.activity.CityGrActivity;
import com.lw.laowuclub.activity.CityZrActivity;
import com.lw.laowuclub.activity.DetailActivity;
import com.lw.laowuclub.activity.MainTabActivity;
import com.lw.laowuclub.activity.SoSoActivity;
import com.lw.laowuclub.adapter.Tab1NewAdapter;
import com.lw.laowuclub.adapter.Tab1PagerAdapter;
import com.lw.laowuclub.callback.BannerClickListener;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.BannerData;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.data.RecordNumberData;
import com.lw.laowuclub.data.ScreenData;
import com.lw.laowuclub.data.Tab1NewData;
import com.lw.laowuclub.data.TagsData;
import com.lw.laowuclub.dialog.CompositorDialog;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.dialog.RecordDialog;
import com.lw.laowuclub.dialog.SettlementPopupWindow;
import com.lw.laowuclub.dialog.TypePopupWindow;
import com.lw.laowuclub.utils.DateUtils;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.MobclickAgentUtil;
import com.lw.laowuclub.utils.RecyclerViewScrollDetector;
import com.lw.laowuclub.utils.WebJavaScriptUtil;
import com.lw.laowuclub.utils.WindowManagerUtil;
import com.lw.laowuclub.view.CustomLoadMoreView;
import com.lw.laowuclub.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own app bar offset listener, refresh listener and load-more listener;
 * setupViews registers it for all three.
 */
public class Tab1Fragment extends Fragment implements AppBarLayout.OnOffsetChangedListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.view_pager_bottom_radio)
    RadioGroup bottomRadio;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.city_tv)
    TextView cityTv;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.time_type_tv)
    TextView timeTypeTv;
    @Bind(R.id.compositor_tv)
    TextView compositorTv;
    @Bind(R.id.settlement_tv)
    TextView settlementTv;
    @Bind(R.id.type_tv)
    TextView typeTv;
    @Bind(R.id.view_pager)
    MyViewPager viewPager;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.banner_relative)
    RelativeLayout bannerRelative;
    @Bind(R.id.settlement_relative)
    View settlementRelative;
    @Bind(R.id.type_relative)
    RelativeLayout typeRelative;
    /**
     * pageIndex counts from 1. onRefresh sets it back to 1, onLoadMoreRequested raises it before
     * calling loadList, and a failed later page steps it back again.
     */
    private int pageIndex = 1;
    private Gson gson;
    private Tab1NewAdapter adapter;
    private ArrayList<BannerData> bannerList;
    private ArrayList<Tab1NewData> tab1NewDataList;
    private Tab1PagerAdapter bannerAdapter;
    /**
     * bannerCount is zero until a banner response arrives, and also when the server returns no
     * banners; the page listener and bannerRunnable both treat zero as meaning there is no
     * carousel.
     */
    private int bannerCount;
    private CompositorDialog compositorDialog;
    private List<TagsData> tagsList;
    /**
     * screenData holds the settlement filter. It stays null until the first choice in the
     * settlement popup and is passed to getList as it is.
     */
    private ScreenData screenData;
    private LoadingDialog loadingDialog;
    private String regionId, typeId, listType;
    /**
     * hasRecords becomes true once any record count is positive; nothing in this class sets it
     * back to false.
     */
    private boolean hasRecords;
    /**
     * Each screen or picker started for a result uses its own request code, and onActivityResult
     * dispatches on these values.
     */
    private final int REQUEST_DETAIL = 0x123, REQUEST_FILTER = 0x111, REQUEST_CITY_ZR = 0x222, REQUEST_CITY_GR = 0x333;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab1, null);
        //防止状态栏盖住标题栏
        WindowManagerUtil.setViewPaddingTop(view.findViewById(R.id.all_title_linear), getActivity());
        // Binding must come before setupViews, which uses the bound views at once.
        ButterKnife.bind(this, view);
        setupViews();
        loadRecordStatus();
        loadTags();
        // loadList's callback uses the adapter and loadingDialog created in setupViews, so this
        // call has to stay after it.
        loadList();
        return view;
    }

    private void setupViews() {
        //初始化列表类型
        listType = MyData.needType;
        // setupViewPager also starts the banner request.
        setupViewPager();
        gson = new Gson();
        tab1NewDataList = new ArrayList<>();
        loadingDialog = new LoadingDialog(getActivity());
        // The dialog stays up until the first loadList callback dismisses it, whatever the result.
        loadingDialog.show();
        adapter = new Tab1NewAdapter(tab1NewDataList);
        appBarLayout.addOnOffsetChangedListener(this);
        adapter.setOnLoadMoreListener(this);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // The recycler's parent is passed only to resolve layout params, with attachToRoot false;
        // the inflated view is then handed to the adapter through f.
        View emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
        adapter.f(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The activity's bottom bar is hidden on scroll up and shown on scroll down, but only when
        // the host is a MainTabActivity; onRefresh also forces it visible.
        recyclerView.addOnScrollListener(new RecyclerViewScrollDetector() {
            @Override
            public void onScrollUp() {
                if (getActivity() instanceof MainTabActivity)
                    ((MainTabActivity) getActivity()).mainLinearLayout.setVisibility(View.GONE);
            }

            @Override
            public void onScrollDown() {
                if (getActivity() instanceof MainTabActivity)
                    ((MainTabActivity) getActivity()).mainLinearLayout.setVisibility(View.VISIBLE);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibility = layoutManager.u();
                // A floating relative-time label appears while the list moves and disappears once
                // scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //停止滚动
                    timeTypeTv.setVisibility(View.GONE);
                } else {
                    // The index read from layoutManager.u() is used only if it falls inside
                    // tab1NewDataList, so positions at or beyond the data size are skipped. The
                    // label is also held back while compositorTv is visible, that is, while a
                    // settlement filter is active.
                    if (lastVisibility < tab1NewDataList.size() && compositorTv.getVisibility() == View.GONE) {
                        Tab1NewData tab1NewData = tab1NewDataList.get(lastVisibility);
                        timeTypeTv.setText(DateUtils.getDifferenceTime(tab1NewData.getCreate_time()));
                        timeTypeTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                MobclickAgentUtil.setMobclickAgent(getActivity(), "a_1011");
                // The click position indexes tab1NewDataList directly, and the detail screen's
                // result returns as REQUEST_DETAIL.
                startActivityForResult(new Intent(getActivity(), DetailActivity.class).putExtra("id", tab1NewDataList.get(i).getId()), REQUEST_DETAIL);
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.colorRed);
        swipeRefresh.setOnRefreshListener(this);
        MobclickAgentUtil.setMobclickAgent(getActivity(), "a_1006");
        // Switching list type clears the area and trade filters but keeps screenData, then reloads
        // page 1.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    //招人
                    case R.id.radio_zr:
                        resetFilters();
                        listType = MyData.needType;
                        loadingDialog.show();
                        onRefresh();
                        MobclickAgentUtil.setMobclickAgent(getActivity(), "a_1006");
                        break;
                    //找工
                    case R.id.radio_gr:
                        resetFilters();
                        listType = MyData.supllyType;
                        loadingDialog.show();
                        onRefresh();
                        MobclickAgentUtil.setMobclickAgent(getActivity(), "a_1007");
                        break;
                }
            }
        });
        // CompositorDialog reports the chosen sort back through compositorHandler.
        compositorDialog = new CompositorDialog(getActivity(), compositorHandler);
    }

    private void setupViewPager() {
        // The banner height is 35% of MyData.width; for example, a width of 1080 gives (int)
        // 378.0, which is 378.
        viewPager.getLayoutParams().height = (int) (MyData.width * 0.35f);
        //设置当前fragment对于的swipeLayout
        viewPager.setParentView(swipeRefresh);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position % bannerCount maps the large looping index back to one dot; with 3
                // banners, page 601 checks dot 1. The zero check avoids dividing by zero before
                // any banners have loaded.
                if (bannerCount != 0) {
                    RadioButton radioButton = (RadioButton) bottomRadio.getChildAt(position % bannerCount);
                    if (radioButton != null)
                        radioButton.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        loadBanners();
    }


    private void loadRecordStatus() {
        // The counts only set hasRecords, which is later passed to RecordDialog. This callback
        // touches no views, so it needs no destroyed-view check.
        RecordApiClient.getInstance(getActivity()).getRecordNumber(null, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                if (code == 200) {
                    RecordNumberData recordNumberData = GsonUtil.fromJSONData(gson, result, RecordNumberData.class);
                    // Each count arrives as a string and goes through Integer.parseInt, which
                    // throws NumberFormatException on non-numeric text. One positive count among
                    // the three is enough.
                    if (Integer.parseInt(recordNumberData.getNeed()) > 0 || Integer.parseInt(recordNumberData.getSupply()) > 0 || Integer.parseInt(recordNumberData.getExpired()) > 0) {
                        hasRecords = true;
                    }
                }
            }
        });
    }

    /**
     * Only the area and trade filters are cleared here; screenData and its sort stay as they are.
     */
    private void resetFilters() {
        typeId = "";
        regionId = "";
        //重置cityTv的值
        cityTv.setText("区域");
        //重置筛选的2个tv
        typeTv.setText("工种");
    }

    private void loadBanners() {
        ApiClient.getInstance(getActivity()).getBanners(new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                // The view was destroyed while the request was in flight.
                if (swipeRefresh == null) {
                    return;
                }
                if (code == 200) {
                    bannerList = GsonUtil.fromJsonList(gson, result, BannerData.class);
                    bannerCount = bannerList.size();
                    if (bannerCount == 0) {
                        bannerRelative.setVisibility(View.GONE);
                    } else {
                        bannerAdapter = new Tab1PagerAdapter(getActivity(), bannerList, bannerClickListener);
                        viewPager.setAdapter(bannerAdapter);
                        // The start index is a multiple of bannerCount, so it maps to dot 0; with
                        // 3 banners the pager starts at 600, and 600 % 3 = 0, which matches the
                        // dot checked below.
                        viewPager.setCurrentItem(bannerCount * 200);
                        // Removing any pending run before posting means only one repost chain
                        // runs, even if onResume has already started one.
                        bannerHandler.removeCallbacks(bannerRunnable);
                        bannerHandler.postDelayed(bannerRunnable, BANNER_INTERVAL);
                        // One indicator dot is added to bottomRadio for each banner, and the first
                        // dot is checked to match the starting page.
                        for (int i = 0; i < bannerCount; i++) {
                            RadioButton radioButton = new RadioButton(getActivity());
                            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(-2, -2);
                            layoutParams.setMargins(10, 0, 10, 0);
                            radioButton.setLayoutParams(layoutParams);
                            radioButton.setButtonDrawable(R.drawable.tab1_banner_radio_selector);
                            bottomRadio.addView(radioButton);
                            if (i == 0)
                                radioButton.setChecked(true);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The carousel always stops here; it restarts, along with a fresh record-count request,
        // only when the fragment becomes visible again.
        bannerHandler.removeCallbacks(bannerRunnable);
        if (!hidden) {
            bannerHandler.postDelayed(bannerRunnable, BANNER_INTERVAL);
            loadRecordStatus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing before posting keeps onResume from stacking a second chain on one that is
        // already running.
        bannerHandler.removeCallbacks(bannerRunnable);
        bannerHandler.postDelayed(bannerRunnable, BANNER_INTERVAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        // With no pending run, bannerRunnable also stops reposting itself until onResume posts it
        // again.
        bannerHandler.removeCallbacks(bannerRunnable);
    }

    private void loadList() {
        ApiClient.getInstance(getActivity()).getList(pageIndex, typeId, listType, regionId, screenData, "", "", new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                // The view was destroyed while the request was in flight.
                if (swipeRefresh == null) {
                    return;
                }
                // The spinner and the dialog are cleared before the result is checked, so they
                // never stay up after a failure.
                swipeRefresh.setRefreshing(false);
                // When adapter.n() is false, d(true) is called first; a short page below can then
                // set it back to false.
                if (!adapter.n()) {
                    adapter.d(true);
                }
                loadingDialog.dismiss();
                if (code == 200) {
                    List<Tab1NewData> list = GsonUtil.fromJsonList(gson, result, Tab1NewData.class);
                    // Page 1 replaces the list and calls recyclerView.b(0); later pages are
                    // appended.
                    if (pageIndex == 1) {
                        tab1NewDataList.clear();
                        recyclerView.b(0);
                    }
                    // A page of 10 or more items counts as full, and more pages may follow. A page
                    // of 7, for example, calls k() and d(false) instead.
                    if (list.size() >= 10) {
                        //再加载下一页
                        adapter.l();
                    } else {
                        //不再加载下一页
                        adapter.k();
                        adapter.d(false);
                    }
                    tab1NewDataList.addAll(list);
                    adapter.f();
                } else if (pageIndex > 1) {
                    pageIndex--;
                    adapter.l();
                }
            }
        });
    }


    private void loadTags() {
        ApiClient.getInstance(getActivity()).getTags(new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                // On any code other than 200, tagsList stays null, and typeClick then retries the
                // request instead of opening the popup.
                if (code == 200) {
                    tagsList = GsonUtil.fromJsonList(gson, result, TagsData.class);
                    // A new TagsData labelled 全部 goes first in the list; typeClick shows the trade
                    // placeholder label again when this entry is chosen.
                    TagsData fanfei = new TagsData();
                    fanfei.setName("全部");
                    tagsList.add(0, fanfei);
                }
            }
        });
    }


    @OnClick(R.id.all_title_left_tv)
    public void leftClick() {
        MobclickAgentUtil.setMobclickAgent(getActivity(), "a_1000");
        startActivity(new Intent(getActivity(), SoSoActivity.class));
    }

    @OnClick(R.id.compositor_tv)
    public void compositorClick() {
        compositorDialog.show();
    }

    @OnClick(R.id.all_title_right_tv)
    public void rightClick() {
        MobclickAgentUtil.setMobclickAgent(getActivity(), "a_1003");
        // RecordDialog receives this fragment and REQUEST_FILTER. A RESULT_OK for that code
        // queries the record counts again and reloads the list.
        new RecordDialog(this, REQUEST_FILTER, hasRecords).show();
    }

    @OnClick(R.id.city_relative)
    public void cityClick() {
        MobclickAgentUtil.setMobclickAgent(getActivity(), "a_1008");
        // The picker follows listType: the need type opens CityGrActivity and returns as
        // REQUEST_CITY_GR, while the supply type opens CityZrActivity and returns as
        // REQUEST_CITY_ZR. Any other value opens nothing.
        if (listType.equals(MyData.needType)) {
            startActivityForResult(new Intent(getActivity(), CityGrActivity.class), REQUEST_CITY_GR);
        } else if (listType.equals(MyData.supllyType)) {
            startActivityForResult(new Intent(getActivity(), CityZrActivity.class), REQUEST_CITY_ZR);
        }
    }

    @OnClick(R.id.type_relative)
    public void typeClick() {
        // If the tag request has not yet succeeded, this tap only retries it; the popup opens on a
        // later tap.
        if (tagsList == null) {
            loadTags();
        } else {
            // typeTv stays selected while the popup is open, and the dismiss listener clears it.
            typeTv.setSelected(true);
            MobclickAgentUtil.setMobclickAgent(getActivity(), "a_1009");
            new TypePopupWindow(getActivity(), tagsList, typeId, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    TagsData tagsData = (TagsData) msg.obj;
                    typeId = tagsData.getId();
                    // Choosing the 全部 entry brings back the 工种 placeholder; any other tag shows
                    // its own name.
                    if (tagsData.getName().equals("全部")) {
                        typeTv.setText("工种");
                    } else {
                        typeTv.setText(tagsData.getName());
                    }
                    loadingDialog.show();
                    onRefresh();
                }
            }).show(typeRelative).setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    typeTv.setSelected(false);
                }
            });
        }
    }

    @OnClick(R.id.settlement_relative)
    public void settlementClick() {
        settlementTv.setSelected(true);
        MobclickAgentUtil.setMobclickAgent(getActivity(), "a_1010");
        // The current screenData goes in so the popup can start from it; the new choice comes back
        // through settlementHandler.
        new SettlementPopupWindow(getActivity(), screenData, settlementHandler).show(settlementRelative).setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                settlementTv.setSelected(false);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed before unbind nulls the view fields that pending callbacks
        // check.
        loadingDialog.dismiss();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        if (getActivity() instanceof MainTabActivity) {
            ((MainTabActivity) getActivity()).mainLinearLayout.setVisibility(View.VISIBLE);
        }
        // Every filter change ends here, so page 1 is always reloaded with the current listType,
        // typeId, regionId and screenData.
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onLoadMoreRequested() {
        // pageIndex advances before the request is sent; loadList steps it back if the request
        // fails.
        pageIndex++;
        loadList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A detail result that carries data only calls adapter.f() on the existing list;
            // nothing is reloaded.
            if (requestCode == REQUEST_DETAIL && data != null) {
                adapter.f();
            } else if (requestCode == REQUEST_FILTER) {
                loadingDialog.show();
                loadRecordStatus();
                onRefresh();
            } else if (requestCode == REQUEST_CITY_ZR) {
                cityTv.setText(data.getStringExtra("city"));
                regionId = data.getStringExtra("id");
                loadingDialog.show();
                onRefresh();
            } else if (requestCode == REQUEST_CITY_GR) {
                cityTv.setText(data.getStringExtra("citys"));
                regionId = data.getStringExtra("ids");
                loadingDialog.show();
                onRefresh();
            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh is enabled only while the app bar is fully expanded, at offset 0, and
        // viewPager does not report isInterceptTouch(). Any negative offset, meaning the bar has
        // scrolled up even slightly, disables it.
        if (verticalOffset < 0 || viewPager.isInterceptTouch())
            swipeRefresh.setEnabled(false);
        else
            swipeRefresh.setEnabled(true);
    }

    private Handler settlementHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            screenData = (ScreenData) msg.obj;
            // compositorTv, the sort button, is shown only when the salary type or the
            // getFanfei_type value is non-empty; while it is hidden, the scroll time label may
            // appear.
            if (TextUtils.isEmpty(screenData.getSalary_type()) && TextUtils.isEmpty(screenData.getFanfei_type())) {
                compositorTv.setVisibility(View.GONE);
            } else {
                compositorTv.setVisibility(View.VISIBLE);
            }
            // Every new settlement filter clears the sort previously chosen in the dialog.
            compositorDialog.resetSelection();
            loadingDialog.show();
            onRefresh();
        }
    };

    private Handler compositorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only the two sort fields are copied into the existing screenData, so its other
            // filters are kept. This relies on settlementHandler having set screenData first.
            ScreenData sortData = (ScreenData) msg.obj;
            screenData.setSort(sortData.getSort());
            screenData.setSort_column(sortData.getSort_column());
            loadingDialog.show();
            onRefresh();
        }
    };

    private BannerClickListener bannerClickListener = new BannerClickListener() {
        @Override
        public void onBannerClick(View v, int position) {
            // position indexes bannerList directly, and the banner's method and param are handed
            // to WebJavaScriptUtil.
            BannerData bannerData = bannerList.get(position);
            new WebJavaScriptUtil(getContext()).MessageReceiverIntent(bannerData.getMethod(), bannerData.getParam());
        }
    };
    private Handler bannerHandler = new Handler();
    private final int BANNER_INTERVAL = 5000;
    /**
     * bannerRunnable moves the pager on one page every BANNER_INTERVAL milliseconds (5000) and
     * reposts itself. When bannerCount is 0 it returns without reposting, which ends the chain.
     * After unbinding, viewPager is null, so the step is skipped but reposting continues until the
     * run is removed.
     */
    private final Runnable bannerRunnable = new Runnable() {
        @Override
        public void run() {
            if (bannerCount == 0) {
                return;
            }
            if (viewPager != null) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
            bannerHandler.postDelayed(this, BANNER_INTERVAL);
        }
    };
}
