/*
 * Shows a home tab with a header (greeting, days since registration, today's view count) above a
 * paged list of supply posts filtered by district, tag and screen criteria. loadData requests the
 * header and the tag list and starts an auto refresh. The refresh lands in onRefresh, which resets
 * page to 1 and calls getGongqiuListApi; load-more calls the same method with the current page.
 * Filters come from the city picker result and from the tag and screen popups, which report back
 * through mHandler; each applied change scrolls to the top and auto refreshes. The fragment
 * registers with EventBus in initViews and unregisters in onDestroyView, so a publish event
 * reloads the first page while the view exists.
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
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.laowuclub.R;
import com.lw.laowuclub.event.PublishConfessionEvent;
import com.lw.laowuclub.app.AppConstants;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.HomeApi;
import com.lw.laowuclub.net.entity.ConfessionIndexEntity;
import com.lw.laowuclub.net.entity.IdNameEntity;
import com.lw.laowuclub.net.entity.RecruitConfessionEntity;
import com.lw.laowuclub.net.entity.ScreenEntity;
import com.lw.laowuclub.ui.activity.WebActivity;
import com.lw.laowuclub.ui.activity.city.CitySingleGridActivity;
import com.lw.laowuclub.ui.activity.home.CustomerRadarActivity;
import com.lw.laowuclub.ui.activity.home.RecruitConfessionDetailActivity;
import com.lw.laowuclub.ui.activity.home.adapter.ConfessionAdapter;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;
import com.lw.laowuclub.ui.activity.search.SearchConditionActivity;
import com.lw.laowuclub.ui.fragment.BasePagerFragment;
import com.lw.laowuclub.ui.method.SpacesItemDecoration;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.ui.pop.ScreenPopupWindow;
import com.lw.laowuclub.ui.pop.TagPopupWindow;
import com.lw.laowuclub.ui.view.CustomLoadMoreView;
import com.lw.laowuclub.utils.CircleCropTransform;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页的表白Fragment
 */

public class ConfessionFragment extends BasePagerFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_bg_view)
    View titleBgView;
    @BindView(R.id.head_name_tv)
    TextView headNameTv;
    @BindView(R.id.head_des_tv)
    TextView headDesTv;
    @BindView(R.id.avatar_img)
    ImageView avatarImg;
    @BindView(R.id.browse_number_tv)
    TextView browseNumberTv;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.tag_tv)
    TextView tagTv;
    @BindView(R.id.screen_tv)
    TextView screenTv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.search_tv)
    TextView searchTv;

    private ConfessionAdapter adapter;
    private HomeApi homeApi;
    private TagPopupWindow tagPopupWindow;
    private ScreenPopupWindow screenPopupWindow;

    /**
     * Flags for setSelectTextColor. OPEN gives red text with the open arrow, CLOSE gives default
     * text with the closed arrow, and SELECT gives red text with the closed arrow to mark an
     * active filter.
     */
    public static final int TEXT_VIEW_OPEN = 17;
    public static final int TEXT_VIEW_CLOSE = 18;
    public static final int TEXT_VIEW_SELECT = 19;
    private int page = 1;
    // Sequence number of the latest list request; older responses are ignored.
    private int listRequestSeq;
    // 头部布局的高度
    private int dp55;
    /**
     * Collapse threshold for the app bar, compared with the offset in onOffsetChanged.
     */
    private int dp180;

    // 标签
    private ArrayList<IdNameEntity> tagList;
    /**
     * Header data kept for the avatar click. It stays null until the header request succeeds.
     */
    private ConfessionIndexEntity indexEntity;
    /**
     * The current filters, sent with every list request. They start null and are changed only by
     * the city result and by mHandler.
     */
    private String district;
    private String tag;
    private ScreenEntity screenData;

    /**
     * Codes handed to the popups and returned in msg.what, so mHandler can tell which popup
     * reported.
     */
    private final int tag_type_code = 0x4124;
    private final int screen_type_code = 0x4125;
    private final int CHOOSE_CITY_GR_REQUEST = 21044;

    @Override
    protected void initVariables() {
        // Pixel sizes are read once here and reused for the popup offset and the collapse
        // threshold.
        homeApi = new HomeApi(mActivity);

        dp55 = getResources().getDimensionPixelOffset(R.dimen.dp_55);
        dp180 = getResources().getDimensionPixelOffset(R.dimen.dp_180);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_confession;
    }

    @Override
    protected void initViews() {
        // Registration here is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight((Context) mActivity), 0, 0);
        // The toolbar background starts transparent. mutate keeps alpha changes from reaching
        // other users of the same drawable.
        toolbar.getBackground().mutate().setAlpha(0);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset grows more negative as the bar collapses. With dp180 at 540px and a
                // 200px toolbar, the threshold is -340, so from -340 downward the toolbar turns
                // opaque and the search field appears.
                if (i <= -dp180 + toolbar.getMeasuredHeight()) {
                    toolbar.getBackground().mutate().setAlpha(255);
                    searchTv.setVisibility(View.VISIBLE);
                } else {
                    toolbar.getBackground().mutate().setAlpha(0);
                    searchTv.setVisibility(View.INVISIBLE);
                }
            }
        });

        adapter = new ConfessionAdapter();
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(10.0F), R.color.colorWindowBg));
        recyclerView.setAdapter(adapter);
        ViewHelper.showEmptyView(recyclerView);

        // A row tap opens the detail screen with the post id. A tap on item_bottom_lin opens the
        // poster's profile with currentPosition 2.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Bundle data = new Bundle();
                data.putString("id", adapter.getItem(i).getId());
                startActivityClass(data, RecruitConfessionDetailActivity.class);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_bottom_lin:
                        Bundle data = new Bundle();
                        data.putString("userid", ConfessionFragment.this.adapter.getItem(position).getUser().getUid());
                        data.putInt("currentPosition", 2);
                        startActivityClass(data, ConnectionDataActivity.class);
                        break;
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 滑动监听
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any vertical scroll notifies the parent. The cast requires the parent fragment
                // to be a HomeFragment.
                if (dy != 0) {
                    ((HomeFragment) getParentFragment()).scrollSwitchView();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        getConfessionIndexApi();
        getPublishTagsApi();

        // autoRefresh plays the pull animation and then calls onRefresh, which loads page 1.
        refreshLayout.autoRefresh(150, 300, 1f);
    }

    /**
     * 首页顶部请求
     */
    private void getConfessionIndexApi() {
        homeApi.getConfessionIndexApi(new RxView<ConfessionIndexEntity>() {
            @Override
            public void onResponse(boolean success, ConfessionIndexEntity data, String errorText) {
                // On failure the header keeps whatever it showed before.
                if (success) {
                    indexEntity = data;
                    headNameTv.setText("欢迎光临：" + data.getUser().getRealname());
                    headDesTv.setText("您使用劳务圈已经有" + data.getReg_days() + "天了");
                    ImageLoader.with((Activity) mActivity).load(data.getUser().getAvatar()).transform(new CircleCropTransform()).into(avatarImg);
                    browseNumberTv.setText(data.getToday_view_count() + "次浏览");
                }
            }
        });
    }

    /**
     * 获取表白有关的标签
     */
    private void getPublishTagsApi() {
        homeApi.getPublishTagsApi(new RxView<ArrayList<IdNameEntity>>() {
            @Override
            public void onResponse(boolean success, ArrayList<IdNameEntity> data, String errorText) {
                if (success) {
                    tagList = data;
                    // An entry with only a name is prepended as the "all" choice. Its id is never
                    // set, so choosing it leaves tag empty, which mHandler treats as no tag
                    // filter.
                    if (tagList != null) {
                        IdNameEntity idNameEntity = new IdNameEntity();
                        idNameEntity.setName("全部");
                        tagList.add(0, idNameEntity);
                    }
                }
            }
        });
    }

    /**
     * 首页请求
     */
    private void getGongqiuListApi() {
        // Each call takes a new number. A response is used only if no newer request has started
        // since, so a slow load-more reply cannot overwrite a fresh refresh.
        final int seq = ++listRequestSeq;
        homeApi.getGongqiuListApi(page, tag, AppConstants.TYPE_SUPPLY, district, screenData, null, "",
                new RxView<ArrayList<RecruitConfessionEntity>>() {
                    @Override
                    public void onResponse(boolean success, ArrayList<RecruitConfessionEntity> data, String errorText) {
                        if (seq != listRequestSeq) {
                            return;
                        }
                        if (success) {
                            // Page 1 replaces the list and later pages append. page advances only
                            // on success, so a failed load-more retries the same page; for
                            // example, after page 1 succeeds, page is 2 and the next load-more
                            // asks for page 2.
                            if (page == 1) {
                                adapter.setNewData(data);
                            } else {
                                if (data != null) {
                                    adapter.addData(data);
                                }
                            }
                            // A null or empty page ends load-more. Any other page lets load-more
                            // continue.
                            if (data == null || data.size() == 0) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }

                            page++;
                        } else {
                            adapter.loadMoreFail();
                        }


                        // After any current response, success or not, the empty view becomes
                        // visible and the refresh indicator is finished.
                        adapter.getEmptyView().setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh(300);
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts from the first page.
        page = 1;
        getGongqiuListApi();
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more reuses page, which getGongqiuListApi has already advanced.
        getGongqiuListApi();
    }

    private void setSelectTextColor(TextView textView, int flag) {
        // Flags other than the three constants leave the label unchanged.
        switch (flag) {
            case TEXT_VIEW_OPEN:
                textView.setTextColor(getResources().getColor(R.color.colorRed));
                ViewHelper.setCompoundDrawable(textView, R.mipmap.common_btn_ddm_s, 2);
                break;
            case TEXT_VIEW_CLOSE:
                textView.setTextColor(getResources().getColor(R.color.color1F));
                ViewHelper.setCompoundDrawable(textView, R.mipmap.common_btn_ddm_n, 2);
                break;
            case TEXT_VIEW_SELECT:
                textView.setTextColor(getResources().getColor(R.color.colorRed));
                ViewHelper.setCompoundDrawable(textView, R.mipmap.common_btn_ddm_n, 2);
                break;
        }
    }

    @OnClick({R.id.city_relative, R.id.tag_relative, R.id.screen_relative, R.id.lin1, R.id.lin2, R.id.avatar_img, R.id.search_tv, R.id.search_tv1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.city_relative:
                startActivityForResult(new Intent(mActivity, CitySingleGridActivity.class), CHOOSE_CITY_GR_REQUEST);
                MobclickAgent.onEvent(mActivity, "home0501");
                break;
            // The tag popup opens only after the tag list has loaded. It is created once and
            // reused. The app bar collapses first so the popup shows below the toolbar at the dp55
            // offset.
            case R.id.tag_relative:
                if (tagList != null) {
                    appBarLayout.setExpanded(false, true);
                    if (tagPopupWindow == null) {
                        tagPopupWindow = new TagPopupWindow(mActivity, tag_type_code, tagList, mHandler);
                    }
                    tagPopupWindow.showAt(toolbar, dp55);
                    setSelectTextColor(tagTv, TEXT_VIEW_OPEN);
                }
                MobclickAgent.onEvent(mActivity, "home0502");
                break;
            case R.id.screen_relative:
                appBarLayout.setExpanded(false, true);
                if (screenPopupWindow == null) {
                    screenPopupWindow = new ScreenPopupWindow(mActivity, screen_type_code, mHandler);
                }
                // The screen popup is refilled with the current screenData each time, so it shows
                // the filters already applied.
                screenPopupWindow.fillFilter(screenData).showAt(toolbar, dp55);
                setSelectTextColor(screenTv, TEXT_VIEW_OPEN);
                MobclickAgent.onEvent(mActivity, "home0503");
                break;
            case R.id.avatar_img:
                // Opening the profile needs the header data, so nothing happens before the header
                // request succeeds.
                if (indexEntity != null) {
                    Bundle data = new Bundle();
                    data.putString("userid", indexEntity.getUser().getUid());
                    data.putInt("currentPosition", 2);
                    startActivityClass(data, ConnectionDataActivity.class);
                }
                break;
            case R.id.lin1:
                MobclickAgent.onEvent(mActivity, "home0601");
                startActivityClass(CustomerRadarActivity.class);
                break;
            case R.id.lin2:
                MobclickAgent.onEvent(mActivity, "home0701");
                Bundle data = new Bundle();
                data.putString("url", "http://www.app.example/api/redirect/wenjuan");
                startActivityClass(data, WebActivity.class);
                break;
            case R.id.search_tv1:
            case R.id.search_tv:
                Bundle data2 = new Bundle();
                data2.putInt("currentPosition", 1);
                startActivityClass(data2, SearchConditionActivity.class);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the city picker is handled. It supplies the label ("city") and the
        // district filter ("id") and triggers a refresh from the top.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_CITY_GR_REQUEST:
                    cityTv.setText(data.getStringExtra("city"));
                    district = data.getStringExtra("id");
                    setSelectTextColor(cityTv, TEXT_VIEW_SELECT);
                    recyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh(150, 300, 1f);
                    break;
            }
        }
    }

    /**
     * 发布了劳务信息，需要刷新
     *
     * @param publishConfessionEvent
     */
    @Subscribe
    public void onPublishConfessionEvent(PublishConfessionEvent publishConfessionEvent) {
        // A publish event reloads page 1 directly, without the refresh animation.
        recyclerView.scrollToPosition(0);
        page = 1;
        getGongqiuListApi();
    }

    /**
     * Popups report here. For both codes, arg1 == 1 applies the choice and refreshes from the top;
     * any other arg1 value only restyles the label.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case tag_type_code:
                    IdNameEntity tagEntity = (IdNameEntity) msg.obj;
                    if (msg.arg1 == 1) {
                        // The tag is set from the chosen entity's id. An empty id restores the
                        // default label text.
                        tag = tagEntity.getId();
                        if (TextUtils.isEmpty(tag)) {
                            tagTv.setText("工种");
                        } else {
                            tagTv.setText(tagEntity.getName());
                        }
                        recyclerView.scrollToPosition(0);
                        refreshLayout.autoRefresh(150, 300, 1f);
                    }

                    if (TextUtils.isEmpty(tag)) {
                        setSelectTextColor(tagTv, TEXT_VIEW_CLOSE);
                    } else {
                        setSelectTextColor(tagTv, TEXT_VIEW_SELECT);
                    }
                    break;
                case screen_type_code:
                    // screenData is replaced whatever arg1 is, so the next request uses it even
                    // when no refresh is triggered here.
                    screenData = (ScreenEntity) msg.obj;
                    if (msg.arg1 == 1) {
                        recyclerView.scrollToPosition(0);
                        refreshLayout.autoRefresh(150, 300, 1f);
                    }

                    // The screen label is shown as selected only if at least one of the six
                    // criteria is non-empty.
                    if (screenData == null || (TextUtils.isEmpty(screenData.getSalary_type()) && TextUtils.isEmpty(screenData.getXinzi_min()) && TextUtils.isEmpty(screenData.getXinzi_max())
                            && TextUtils.isEmpty(screenData.getFanfei_type()) && TextUtils.isEmpty(screenData.getLirun_min()) && TextUtils.isEmpty(screenData.getLirun_max()))) {
                        setSelectTextColor(screenTv, TEXT_VIEW_CLOSE);
                    } else {
                        setSelectTextColor(screenTv, TEXT_VIEW_SELECT);
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
