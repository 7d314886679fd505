/*
 * Shows a paged recruit list under a banner and a filter bar, and reloads the list when the city,
 * tag or screen filter changes or a publish event arrives. loadData fetches banners and tags and
 * starts a pull-to-refresh. The refresh's onRefresh resets page to 1 and calls getGongqiuListApi,
 * while the adapter's load-more callback calls the same method without a reset, so page is a
 * shared cursor that each successful response moves forward. Filter state lives in district, tag
 * and screenData and is read when a request is built, so a change only takes effect through the
 * next request. The popups report selections back through mHandler, and the city picker reports
 * through onActivityResult.
 */
package com.lw.laowuclub.ui.activity.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.laowuclub.R;
import com.lw.laowuclub.app.AppConstants;
import com.lw.laowuclub.event.PublishRecruitEvent;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.HomeApi;
import com.lw.laowuclub.net.entity.BannerEntity;
import com.lw.laowuclub.net.entity.IdNameEntity;
import com.lw.laowuclub.net.entity.RecruitConfessionEntity;
import com.lw.laowuclub.net.entity.ScreenEntity;
import com.lw.laowuclub.ui.activity.WebActivity;
import com.lw.laowuclub.ui.activity.city.CityMultiActivity;
import com.lw.laowuclub.ui.activity.company.CompanyListActivity;
import com.lw.laowuclub.ui.activity.home.PersonalTailorActivity;
import com.lw.laowuclub.ui.activity.home.RecruitConfessionDetailActivity;
import com.lw.laowuclub.ui.activity.home.RecruitSpecialActivity;
import com.lw.laowuclub.ui.activity.home.adapter.RecruitAdapter;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;
import com.lw.laowuclub.ui.activity.search.SearchConditionActivity;
import com.lw.laowuclub.ui.fragment.BasePagerFragment;
import com.lw.laowuclub.ui.method.DeepLinkRouter;
import com.lw.laowuclub.ui.method.SpacesItemDecoration;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.ui.pop.ScreenPopupWindow;
import com.lw.laowuclub.ui.pop.TagPopupWindow;
import com.lw.laowuclub.ui.view.CustomLoadMoreView;
import com.lw.laowuclub.ui.view.MyRefreshHeaderHome;
import com.lw.laowuclub.ui.view.RoundBannerView;
import com.lw.laowuclub.utils.GlideImageLoader;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecruitFragment extends BasePagerFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.tag_tv)
    TextView tagTv;
    @BindView(R.id.screen_tv)
    TextView screenTv;
    @BindView(R.id.banner_view)
    RoundBannerView bannerView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private RecruitAdapter adapter;
    private HomeApi homeApi;
    private ArrayList<BannerEntity> bannerList;
    private ArrayList<IdNameEntity> tagList;
    /**
     * Next page to request. When it is 1, the next successful response replaces the list instead
     * of appending to it.
     */
    private int page = 1;
    // Sequence number of the latest list request; older responses are ignored.
    private int listRequestSeq;
    /**
     * City ids from the picker, and the selected tag id. When either is empty, its label falls
     * back to the default text. All three are passed to every list request as they stand.
     */
    private String district, keywords, tag;
    /**
     * Last filter object sent by the screen popup, and null until the popup reports. It is read by
     * each list request and handed back to the popup each time the popup is shown.
     */
    private ScreenEntity screenData;
    /**
     * Pixel value of dp_55, read once in initVariables and used as the offset for both popups.
     */
    private int dp55;

    /**
     * Both popups are built on first open and then reused, so the tag popup keeps the tagList it
     * was constructed with.
     */
    private TagPopupWindow tagPopupWindow;
    private ScreenPopupWindow screenPopupWindow;
    /**
     * Flags for setSelectTextColor. OPEN is used while a popup is showing, SELECT when a filter
     * value is set, and CLOSE when none is set.
     */
    public static final int TEXT_VIEW_OPEN = 17;
    public static final int TEXT_VIEW_CLOSE = 18;
    public static final int TEXT_VIEW_SELECT = 19;

    @Override
    protected void initVariables() {
        homeApi = new HomeApi(mActivity);
        dp55 = this.getResources().getDimensionPixelOffset(R.dimen.dp_55);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_recruit;
    }

    @Override
    protected void initViews() {
        // Paired with EventBus.getDefault().unregister(this) in onDestroyView. Keep both on the same view lifecycle
        // so each call is matched once.
        EventBus.getDefault().register(this);

        // Gives the banner a fixed aspect ratio of 0.41 of the screen width minus 20dp. For
        // example, a 1080px screen at density 3 gives (1080 - 60) * 0.41 = 418.2, which truncates
        // to 418px.
        bannerView.getLayoutParams().height = (int) ((StatusBarUtils.getScreenWidth() - DensityUtil.dp2px(20)) * 0.41F);
        // Pushes the title bar below the status bar: the status bar height plus 6dp on top, and
        // 8dp at the bottom.
        titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight((Context) mActivity) + DensityUtil.dp2px(6), 0, DensityUtil.dp2px(8));
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });
        adapter = new RecruitAdapter();
        // Load-more is driven by the adapter when the list scrolls near its end, which then calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        refreshLayout.setRefreshHeader(new MyRefreshHeaderHome(mActivity));
        // SmartRefreshLayout only handles pull-to-refresh here. Paging goes through the adapter,
        // so two load-more triggers never compete.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setReboundDuration(300);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(10), R.color.colorWindowBg));
        recyclerView.setAdapter(adapter);
        // handleGongqiu shows the adapter's empty view after every response, so the adapter needs
        // one in place before the first response arrives.
        ViewHelper.showEmptyView(recyclerView);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the fragment's adapter field and passes its id to the detail
                // screen under the "id" extra.
                startActivity(new Intent(mActivity, RecruitConfessionDetailActivity.class).putExtra("id", ((RecruitConfessionEntity)RecruitFragment.this.adapter.getItem(position)).getId()));
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.bottom_lin:
                        Bundle bundle = new Bundle();
                        // Opens the poster's profile by uid, with currentPosition set to 1 in the
                        // bundle.
                        bundle.putString("userid", ((RecruitConfessionEntity)RecruitFragment.this.adapter.getItem(position)).getUser().getUid());
                        bundle.putInt("currentPosition", 1);
                        startActivityClass(bundle, ConnectionDataActivity.class);
                        break;
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any vertical scroll notifies the parent. This requires the fragment to be hosted
                // by a HomeFragment, or the cast fails.
                if (dy != 0) {
                    ((HomeFragment) getParentFragment()).scrollSwitchView();
                }
            }
        });
        initBannerView();
    }

    private void initBannerView() {
        bannerView.setRoundCornerRadius(DensityUtil.dp2px(2));
        bannerView.setDelayTime(4000);
        bannerView.setIndicatorGravity(6);
        bannerView.setImageLoader(new GlideImageLoader());
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                MobclickAgent.onEvent(mActivity, "home0001");
                // The position indexes bannerList, which handleBanners assigns together with the
                // images it feeds to the banner, so the two stay aligned.
                BannerEntity entity = bannerList.get(position);
                DeepLinkRouter.dispatchAction(mActivity, entity.getMethod(), entity.getParam());
            }
        });
    }

    @Override
    protected void loadData() {
        getBannerApi();
        // Animates the refresh header and then triggers onRefresh, which loads page 1. The first
        // list load goes through this path rather than a direct call.
        refreshLayout.autoRefresh(150, 300, 1f);
        // tagList stays null until this call succeeds, and until then the tag button only logs its
        // analytics event.
        getPublishTagsApi();
    }

    private void getBannerApi() {
        homeApi.getBannerApi(new RxView() {
            @Override
            public void onResponse(boolean success, Object data, String message) {
                handleBanners(success, (ArrayList<BannerEntity>) data, message);
            }

            public void handleBanners(boolean success, ArrayList<BannerEntity> bannerList, String message) {
                if (success) {
                    // Kept so banner clicks can map a position back to its entity.
                    RecruitFragment.this.bannerList = bannerList;
                    bannerView.setImages(bannerList);
                    bannerView.start();
                }
            }
        });
    }

    private void getPublishTagsApi() {
        homeApi.getPublishTagsApi(new RxView() {
            @Override
            public void onResponse(boolean success, Object data, String message) {
                handleTags(success, (ArrayList<IdNameEntity>) data, message);
            }

            public void handleTags(boolean success, ArrayList<IdNameEntity> tagList, String message) {
                if (success) {
                    RecruitFragment.this.tagList = tagList;
                    // Inserts an entry with only a name set at index 0, so it carries no id.
                    // Choosing it makes tag empty, and the handler then restores the default label
                    // and the closed colour.
                    if (RecruitFragment.this.tagList != null) {
                        IdNameEntity entity = new IdNameEntity();
                        entity.setName("全部");
                        RecruitFragment.this.tagList.add(0, entity);
                    }
                }
            }
        });
    }

    private void getGongqiuListApi() {
        // Each request takes a new number and only the newest may apply its result. For example,
        // if a refresh sends request 3 and a filter change then sends request 4, a late response
        // to request 3 finds 3 != 4 and is dropped, so it can neither overwrite the list nor
        // advance page.
        final int seq = ++listRequestSeq;
        homeApi.getGongqiuListApi(page, tag, AppConstants.TYPE_NEED, district, screenData, keywords, "", new RxView() {
            @Override
            public void onResponse(boolean success, Object data, String message) {
                if (seq != listRequestSeq) {
                    return;
                }
                handleGongqiu(success, (ArrayList<RecruitConfessionEntity>) data, message);
            }

            public void handleGongqiu(boolean success, ArrayList<RecruitConfessionEntity> dateList, String message) {
                if (success) {
                    // Page 1 replaces the whole list, whatever arrives. Later pages append only
                    // when the response is non-null.
                    if (page == 1) {
                        adapter.setNewData(dateList);
                    } else if (dateList != null) {
                        adapter.addData(dateList);
                    }

                    // A null or empty page ends load-more. Any other page lets the adapter ask for
                    // the next one.
                    if (dateList == null || dateList.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    // Only a success moves the cursor. After page 1 loads, page becomes 2, and the
                    // next load-more asks for page 2.
                    page++;
                } else {
                    // On failure page stays unchanged, so a retried load-more requests the same
                    // page again.
                    adapter.loadMoreFail();
                }

                // Runs after both success and failure, so the refresh header is closed after a 300
                // ms delay either way.
                adapter.getEmptyView().setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh(300);
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // A refresh always starts from the first page, so the response replaces the list.
        page = 1;
        getGongqiuListApi();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current page without resetting it. The value was already advanced by the last
        // successful response.
        getGongqiuListApi();
    }

    /**
     * Sets the label colour and its arrow icon. OPEN and SELECT both use red and differ only in
     * the icon, while CLOSE uses the default colour. Any other flag leaves the view unchanged.
     */
    private void setSelectTextColor(TextView textView, int flag) {
        switch (flag) {
            case TEXT_VIEW_CLOSE:
                textView.setTextColor(this.getResources().getColor(R.color.color1F));
                ViewHelper.setCompoundDrawable(textView, R.mipmap.common_btn_ddm_n, 2);
                break;

            case TEXT_VIEW_OPEN:
                textView.setTextColor(this.getResources().getColor(R.color.colorRed));
                ViewHelper.setCompoundDrawable(textView, R.mipmap.common_btn_ddm_s, 2);
                break;

            case TEXT_VIEW_SELECT:
                textView.setTextColor(this.getResources().getColor(R.color.colorRed));
                ViewHelper.setCompoundDrawable(textView, R.mipmap.common_btn_ddm_n, 2);
                break;
        }
    }

    @OnClick({R.id.search_tv, R.id.city_relative, R.id.tag_relative, R.id.screen_relative, R.id.personal_tailor_tv,
            R.id.recruit_special_tv, R.id.comment_tv, R.id.quotation_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_tv:
                startActivityClass(SearchConditionActivity.class);
                break;
            case R.id.city_relative:
                // The chosen city comes back in onActivityResult under this request code.
                startActivityForResult(new Intent(mActivity, CityMultiActivity.class), CHOOSE_CITY_ZR_REQUEST);
		MobclickAgent.onEvent(mActivity, "home0501");
                break;
            case R.id.tag_relative:
                // The tag popup is only offered once tags have loaded. The app bar is collapsed
                // first so the popup anchors under the title bar.
                if (tagList != null) {
                    appBarLayout.setExpanded(false, true);
                    if (tagPopupWindow == null) {
                        tagPopupWindow = new TagPopupWindow(mActivity, tag_type_code, tagList, mHandler);
                    }
                    tagPopupWindow.showAt(titleLayout, dp55);
                    setSelectTextColor(tagTv, TEXT_VIEW_OPEN);
                }
		MobclickAgent.onEvent(mActivity, "home0502");
                break;
            case R.id.screen_relative:
                appBarLayout.setExpanded(false, true);
                if (screenPopupWindow == null) {
                    screenPopupWindow = new ScreenPopupWindow(mActivity, screen_type_code, mHandler);
                }
                // The popup is refilled with the current screenData on every show, so it opens
                // with the filter that is actually applied.
                screenPopupWindow.fillFilter(screenData).showAt(titleLayout, dp55);
                setSelectTextColor(screenTv, TEXT_VIEW_OPEN);
		MobclickAgent.onEvent(mActivity, "home0503");
                break;
            case R.id.personal_tailor_tv:
                startActivityClass(PersonalTailorActivity.class);
		MobclickAgent.onEvent(mActivity, "home0101");
                break;
            case R.id.recruit_special_tv:
                startActivityClass(RecruitSpecialActivity.class);
		MobclickAgent.onEvent(mActivity, "home0201");
                break;
            case R.id.comment_tv:
                startActivityClass(CompanyListActivity.class);
		MobclickAgent.onEvent(mActivity, "home0301");
                break;
            case R.id.quotation_tv:
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://www.club.example/api/redirect/market");
                startActivityClass(bundle, WebActivity.class);
		MobclickAgent.onEvent(mActivity, "home0401");
                break;
        }
    }

    /**
     * Used as msg.what by the tag and screen popups to tell their messages apart in mHandler, and
     * as the request code for the city picker.
     */
    private final int tag_type_code = 16676;
    private final int screen_type_code = 16677;
    private final int CHOOSE_CITY_ZR_REQUEST = 21043;
    // Receives the selections made in the tag and screen popups
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case tag_type_code:
                    IdNameEntity idNameEntity = (IdNameEntity) msg.obj;
                    // Only when arg1 is 1 is the selected tag applied and the list reloaded from
                    // the top. Otherwise the label colour is just recomputed from the tag already
                    // held.
                    if (msg.arg1 == 1) {
                        tag = idNameEntity.getId();
                        if (TextUtils.isEmpty(tag)) {
                            tagTv.setText("工种");
                        } else {
                            tagTv.setText(idNameEntity.getName());
                        }

                        recyclerView.scrollToPosition(0);
                        refreshLayout.autoRefresh(150, 300, 1f);
                    }

                    // This runs for both arg1 cases, so closing the popup drops the OPEN colour
                    // set when it was shown.
                    if (TextUtils.isEmpty(tag)) {
                        setSelectTextColor(tagTv, TEXT_VIEW_CLOSE);
                    } else {
                        setSelectTextColor(tagTv, TEXT_VIEW_SELECT);
                    }
                    break;

                case screen_type_code:
                    // Unlike the tag case, screenData is replaced on every message, whatever arg1
                    // is. Only arg1 == 1 triggers a reload, so any other value changes the stored
                    // filter without refreshing the list.
                    screenData = (ScreenEntity) msg.obj;
                    if (msg.arg1 == 1) {
                        recyclerView.scrollToPosition(0);
                        refreshLayout.autoRefresh(150, 300, 1f);
                    }

                    // The screen label counts as selected if any one of the six filter fields is
                    // non-empty. A null filter or all-empty fields show the closed state.
                    if (screenData != null && (!TextUtils.isEmpty(screenData.getSalary_type())
                            || !TextUtils.isEmpty(screenData.getXinzi_min())
                            || !TextUtils.isEmpty(screenData.getXinzi_max())
                            || !TextUtils.isEmpty(screenData.getFanfei_type())
                            || !TextUtils.isEmpty(screenData.getLirun_min())
                            || !TextUtils.isEmpty(screenData.getLirun_max()))) {
                        setSelectTextColor(screenTv, TEXT_VIEW_SELECT);
                    } else {
                        setSelectTextColor(screenTv, TEXT_VIEW_CLOSE);
                    }
                    break;
            }
        };
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled or not OK leave the city filter and the list untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_CITY_ZR_REQUEST:
                    // An empty ids value clears the city filter and restores the default label.
                    // Otherwise the label shows the returned city names.
                    district = data.getStringExtra("ids");
                    if (TextUtils.isEmpty(district)) {
                        cityTv.setText("地区");
                        setSelectTextColor(cityTv, TEXT_VIEW_CLOSE);
                    } else {
                        cityTv.setText(data.getStringExtra("citys"));
                        setSelectTextColor(cityTv, TEXT_VIEW_SELECT);
                    }

                    // Scrolls to the top before the refresh so the reloaded first page is visible.
                    recyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh(150, 300, 1f);
                    break;
            }
        }
    }

    @Subscribe
    public void onPublishRecruitEvent(PublishRecruitEvent event) {
        // Reloads page 1 directly, without the refresh animation, and is still subject to the
        // request-number check. With EventBus's default thread mode it runs on the posting thread,
        // and it touches views.
        recyclerView.scrollToPosition(0);
        page = 1;
        getGongqiuListApi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initViews, so the event is not delivered once the views are
        // gone.
        EventBus.getDefault().unregister(this);
    }
}
