/*
 * Shows a paged, filterable list of entries of one of two kinds, chosen by the "type" intent
 * extra, which also switches the header text, background image, publish screen and city picker.
 * Filter values from the tag popup, screen popup, city picker results and search box are kept in
 * fields. Each change scrolls to the top and calls refreshLayout.autoRefresh, whose onRefresh
 * resets page to 1 and calls getGongqiuListApi. Load-more calls the same method with the current
 * page. Popups report back through mHandler, and refreshGeneration drops responses from requests
 * sent before the latest pull-down.
 */
package com.lw.laowuclub.ui.activity.home;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.laowuclub.R;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.app.AppConstants;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.MyApi;
import com.lw.laowuclub.net.entity.IdNameEntity;
import com.lw.laowuclub.net.entity.RecruitConfessionEntity;
import com.lw.laowuclub.net.entity.ScreenEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.city.CityMultiActivity;
import com.lw.laowuclub.ui.activity.city.CitySingleGridActivity;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;
import com.lw.laowuclub.ui.activity.publish.PublishGrActivity;
import com.lw.laowuclub.ui.activity.publish.PublishZrActivity;
import com.lw.laowuclub.ui.adapter.RecruitConfessionAdapter;
import com.lw.laowuclub.ui.method.SpacesItemDecoration;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.ui.pop.ScreenPopupWindow;
import com.lw.laowuclub.ui.pop.TagPopupWindow;
import com.lw.laowuclub.ui.view.CustomLoadMoreView;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;

/**
 * 招聘和供求的大类页面 招聘和供求合在一起只是做数据上、头部背景以及文字上的对调
 */
public class RecruitConfessionActivity extends BaseActivity implements TextView.OnEditorActionListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    @BindView(R.id.title_bg_img)
    ImageView titleBgImg;
    @BindView(R.id.tool_bg_img)
    ImageView toolBgImg;
    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.title_layout_right_img)
    ImageView titleLayoutRightImg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.head_name_tv)
    TextView headNameTv;
    @BindView(R.id.head_des_tv)
    TextView headDesTv;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.tag_tv)
    TextView tagTv;
    @BindView(R.id.screen_tv)
    TextView screenTv;
    @BindView(R.id.edit_text)
    EditText editText;

    private String type; //区分招聘还是供人的type
    private String titleStr; //头部标题，招聘或供人
    private String headDesStr; //头部描述
    private int bgRes; //背景图
    /**
     * Filled once with headNameTv's on-screen rectangle on the first app bar offset callback; only
     * rect.top is read afterwards.
     */
    private Rect rect = new Rect(); //是否隐藏、显示标题栏的判断
    private int toolbarHeight; //toolbar的高度
    /**
     * Zero means not measured yet; the offset listener measures it once and reuses it.
     */
    private int headNameHeight; //headNameTv的高度
    private boolean isTitleShow;

    /**
     * Pixel sizes: dp164 is the header height used to centre the background, dp46 is the offset
     * passed to the popups' showAt.
     */
    private int dp164, dp46;

    /**
     * Request codes matched in onActivityResult; both publish results only trigger a refresh.
     */
    public static final int PUBLISH_ZR_REQUEST = 21041;
    public static final int PUBLISH_GR_REQUEST = 21042;
    /**
     * The two city pickers return different extras ("ids"/"citys" versus "id"/"city"), so each
     * needs its own code.
     */
    private final int CHOOSE_CITY_ZR_REQUEST = 21043;
    private final int CHOOSE_CITY_GR_REQUEST = 21044;

    /**
     * Next page to request: reset to 1 in onRefresh and advanced only after a successful response,
     * so a failed load-more asks for the same page again.
     */
    private int page = 1; //列表页数
    /**
     * Bumped on each pull-down so responses to requests sent before it are dropped.
     */
    private int refreshGeneration;

    private RecruitConfessionAdapter adapter;

    private MyApi myApi;

    /**
     * Null until getPublishTagsApi succeeds; tagClick does nothing while it is null.
     */
    private ArrayList<IdNameEntity> tagList; //弹出框列表数据
    private ScreenEntity screenData; //筛选的对象

    /**
     * Values of Message.what that the popups send to mHandler, telling tag results from screen
     * results.
     */
    private final int tag_type_code = 0x4124;
    private final int screen_type_code = 0x4125;

    private TagPopupWindow tagPopupWindow; //工种弹出框
    private ScreenPopupWindow screenPopupWindow; //赛选弹出框

    /**
     * These stay null until chosen and are passed to getGongqiuListApi as they are on every
     * request.
     */
    private String district; //地区
    private String tag; //工种
    private String keywords; //关键字
    private String category;

    @OnClick(R.id.title_layout_right_img)
    public void rightClick() {
        // Opens the publish screen that matches the list type; a RESULT_OK return reloads the list
        // from page 1.
        if (type.equals(AppConstants.TYPE_NEED)) {
            startActivityForResult(new Intent(this, PublishZrActivity.class), PUBLISH_ZR_REQUEST);
        } else {
            startActivityForResult(new Intent(this, PublishGrActivity.class), PUBLISH_GR_REQUEST);
        }
    }

    @OnClick(R.id.city_relative)
    public void cityClick() {
        // One type uses a multi-select city picker, the other a single-select grid;
        // onActivityResult reads their results differently.
        if (type.equals(AppConstants.TYPE_NEED)) {
            Intent i = new Intent(RecruitConfessionActivity.this, CityMultiActivity.class);
            startActivityForResult(i, CHOOSE_CITY_ZR_REQUEST);
        } else {
            Intent i1 = new Intent(RecruitConfessionActivity.this, CitySingleGridActivity.class);
            startActivityForResult(i1, CHOOSE_CITY_GR_REQUEST);
        }

    }

    @OnClick(R.id.tag_relative)
    public void tagClick() {
        // The tag popup needs the loaded tag list, so taps are ignored until getPublishTagsApi has
        // filled it.
        if (tagList == null) {
            return;
        }
        // Collapses the app bar first so the popup, anchored to the toolbar, shows right under it.
        appBarLayout.setExpanded(false, true);
        // Created once and reused, so it keeps the tagList it was first given.
        if (tagPopupWindow == null) {
            tagPopupWindow = new TagPopupWindow(this, tag_type_code, tagList, mHandler);
        }
        tagPopupWindow.showAt(toolbar, dp46);
        setSelectTextColor(tagTv, TEXT_VIEW_OPEN);
    }

    @OnClick(R.id.screen_relative)
    public void screenClick() {
        appBarLayout.setExpanded(false, true);
        if (screenPopupWindow == null) {
            screenPopupWindow = new ScreenPopupWindow(this, screen_type_code, mHandler);
        }
        // Passes the last applied screenData so the popup opens showing the current filter.
        screenPopupWindow.fillFilter(screenData).showAt(toolbar, dp46);
        setSelectTextColor(screenTv, TEXT_VIEW_OPEN);
    }

    /**
     * Handles popup results: arg1 == 1 means the choice was applied and the list must reload;
     * other values only update the label colour.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case tag_type_code:
                    IdNameEntity idNameEntity = (IdNameEntity) msg.obj;
                    if (msg.arg1 == 1) {
                        tag = idNameEntity.getId();
                        // The "全部" entry added in getPublishTagsApi has no id, so choosing it
                        // clears the tag filter and restores the default label.
                        if (TextUtils.isEmpty(tag)) {
                            tagTv.setText("工种");
                        } else {
                            tagTv.setText(idNameEntity.getName());
                        }
                        recyclerView.scrollToPosition(0);
                        // autoRefresh leads to onRefresh, which resets page to 1 before requesting
                        // with the new tag.
                        refreshLayout.autoRefresh(150, 300, 1);
                    }
                    //设置工种下拉
                    if (TextUtils.isEmpty(tag)) {
                        setSelectTextColor(tagTv, TEXT_VIEW_CLOSE);
                    } else {
                        setSelectTextColor(tagTv, TEXT_VIEW_SELECT);
                    }
                    break;
                case screen_type_code:
                    // Stored whatever arg1 is, so the next request uses this object even when no
                    // reload is triggered here.
                    screenData = (ScreenEntity) msg.obj;
                    if (msg.arg1 == 1) {
                        recyclerView.scrollToPosition(0);
                        refreshLayout.autoRefresh(150, 300, 1);
                    }
                    // The screen label is highlighted only if at least one of the six salary or
                    // profit fields is non-empty; a null object counts as no filter.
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
        }
    };

    @Override
    protected void initVariables() {
        type = getIntent().getStringExtra("type");
        dp164 = getResources().getDimensionPixelSize(R.dimen.dp_164);
        dp46 = getResources().getDimensionPixelSize(R.dimen.dp_46);
        // Toolbar height includes the status bar, since the header image is drawn behind it; the
        // offset math below depends on this sum.
        toolbarHeight = StatusBarUtils.getStatusBarHeight(this) + getResources().getDimensionPixelSize(R.dimen.dp_title_layout_height);
        myApi = new MyApi(this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_recruit_confession;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);
        editText.setOnEditorActionListener(this);
        if (type.equals(AppConstants.TYPE_NEED)) {
            titleStr = "招聘";
            bgRes = R.mipmap.icon_zr_bg;
            headDesStr = "汇集各地优质工作岗位";
        } else {
            titleStr = "供人";
            bgRes = R.mipmap.icon_gr_bg;
            headDesStr = "真实准确的供人信息";
        }

        headNameTv.setText(titleStr);
        headDesTv.setText(headDesStr);
        ImageLoader.with(this).load(bgRes).centerCrop().into(toolBgImg);
        ImageLoader.with(this).load(bgRes).centerCrop().into(titleBgImg);
        // Sets the toolbar's height in code to toolbarHeight so it also covers the status bar.
        toolbar.getLayoutParams().height = toolbarHeight;
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //保持上方背景中央位置
                if (verticalOffset >= -dp164 + toolbarHeight) {
                    toolBgImg.scrollTo(0, -verticalOffset - (dp164 - toolbarHeight) / 2);
                }

                // Measured lazily because the view has no size until layout; rect.top is recorded
                // at that first, unscrolled position.
                if (headNameHeight == 0) {
                    headNameTv.getGlobalVisibleRect(rect);
                    //首次获取高度
                    headNameHeight = headNameTv.getMeasuredHeight();
                }
                // The threshold is the offset at which the header name's bottom meets the
                // toolbar's bottom. For example, with rect.top = 300, headNameHeight = 60 and
                // toolbarHeight = 200, the title appears once the offset is at most -160.
                if (verticalOffset <= toolbarHeight - headNameHeight - rect.top) {
                    // isTitleShow makes setText run only when the state changes, not on every
                    // offset callback.
                    if (!isTitleShow) {
                        //显示标题
                        titleLayoutTv.setText(titleStr);
                        isTitleShow = true;
                    }
                } else {
                    if (isTitleShow) {
                        //隐藏标题
                        titleLayoutTv.setText("");
                        isTitleShow = false;
                    }
                }
            }
        });

        // Starts with no data; the first page response fills it through setNewData.
        adapter = new RecruitConfessionAdapter(type, null);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(8), R.color.colorWindowBg));
        recyclerView.setAdapter(adapter);
        ViewHelper.showEmptyView(recyclerView);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Sends the tapped entry's id under "id" to the detail screen.
                bundle.putString("id", ((RecruitConfessionEntity) RecruitConfessionActivity.this.adapter.getItem(position)).getId());
                startActivityClass(bundle, RecruitConfessionDetailActivity.class);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_bottom_lin:
                        //查看联系人
                        RecruitConfessionActivity.this.startActivity(new Intent(
                                RecruitConfessionActivity.this, ConnectionDataActivity.class).
                                putExtra("userid", ((RecruitConfessionEntity) RecruitConfessionActivity.this.adapter.getItem(position)).getUser().getUid()));
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The first page loads through the refresh callback, not by calling getGongqiuListApi
        // directly, so page and refreshGeneration are reset the same way as for a pull-down.
        refreshLayout.autoRefresh(150, 300, 1.0f);
        getPublishTagsApi();
    }

    /**
     * On success, puts an entry named "全部" with no id at index 0; a null result leaves tagList
     * null, which keeps the tag popup disabled.
     */
    private void getPublishTagsApi() {
        myApi.getPublishTagsApi(new RxView<ArrayList<IdNameEntity>>() {
            @Override
            public void onResponse(boolean isSuccess, ArrayList<IdNameEntity> data, String msg) {
                if (isSuccess) {
                    tagList = data;
                    if (tagList != null) {
                        IdNameEntity idNameEntity = new IdNameEntity();
                        idNameEntity.setName("全部");
                        tagList.add(0, idNameEntity);
                    }
                }
            }
        });
    }

    private void getGongqiuListApi() {
        // Captured before the request; if a pull-down bumps refreshGeneration before this response
        // arrives, the response is ignored.
        final int generation = refreshGeneration;
        myApi.getGongqiuListApi(page, tag, type, district, screenData, keywords, "", new RxView<ArrayList<RecruitConfessionEntity>>() {
            @Override
            public void onResponse(boolean isSuccess, ArrayList<RecruitConfessionEntity> data, String msg) {
                if (generation != refreshGeneration) {
                    return;
                }
                if (isSuccess) {
                    // Page 1 replaces the list; later pages are appended, and a null later page
                    // adds nothing.
                    if (page == 1) {
                        adapter.setNewData(data);
                    } else {
                        if (data != null) {
                            adapter.addData(data);
                        }
                    }
                    // An empty or null page tells the adapter there is nothing more to load.
                    if (data == null || data.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    // Advanced only on success; on failure loadMoreFail lets the user retry the
                    // same page.
                    page++;
                } else {
                    adapter.loadMoreFail();
                }
                // Runs on success and failure alike, after the list has been updated.
                adapter.getEmptyView().setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh(300);
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        page = 1;
        refreshGeneration++;
        getGongqiuListApi();
    }

    @Override
    public void onLoadMoreRequested() {
        getGongqiuListApi();
    }

    /**
     * Label states for setSelectTextColor: popup open, nothing selected, or a filter active.
     */
    public static final int TEXT_VIEW_OPEN = 17;
    public static final int TEXT_VIEW_CLOSE = 18;
    public static final int TEXT_VIEW_SELECT = 19;

    /*设置筛选TextView*/
    private void setSelectTextColor(TextView textView, int type) {
        switch (type) {
            case TEXT_VIEW_OPEN: //打开下拉
                textView.setTextColor(getResources().getColor(R.color.colorRed));
                ViewHelper.setCompoundDrawable(textView, R.mipmap.common_btn_ddm_s, 2);
                break;
            case TEXT_VIEW_CLOSE: //关闭下拉
                textView.setTextColor(getResources().getColor(R.color.colorGreyMedium));
                ViewHelper.setCompoundDrawable(textView, R.mipmap.common_btn_ddm_n, 2);
                break;
            case TEXT_VIEW_SELECT: //选中筛选
                textView.setTextColor(getResources().getColor(R.color.colorRed));
                ViewHelper.setCompoundDrawable(textView, R.mipmap.common_btn_ddm_n, 2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; cancelled pickers and publish screens change nothing.
        if (resultCode == -1) {
            switch (requestCode) {
                case PUBLISH_ZR_REQUEST:
                    refreshLayout.autoRefresh(150, 300, 1.0f);
                    break;
                case PUBLISH_GR_REQUEST:
                    refreshLayout.autoRefresh(150, 300, 1.0f);
                    break;
                case CHOOSE_CITY_ZR_REQUEST:
                    // The multi picker returns joined ids and names; an empty id string clears the
                    // area filter and restores the default label.
                    district = data.getStringExtra("ids"); //地区ids
                    if (TextUtils.isEmpty(district)) {
                        cityTv.setText("地区");
                        setSelectTextColor(cityTv, TEXT_VIEW_CLOSE);
                    } else {
                        cityTv.setText(data.getStringExtra("citys"));
                        setSelectTextColor(cityTv, TEXT_VIEW_SELECT);
                    }
                    recyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh(150, 300, 1.0f);
                    break;
                case CHOOSE_CITY_GR_REQUEST:
                    // The single picker's result is always treated as a selection, so the label is
                    // highlighted unconditionally.
                    cityTv.setText(data.getStringExtra("city"));
                    district = data.getStringExtra("id");
                    setSelectTextColor(cityTv, TEXT_VIEW_SELECT);
                    recyclerView.scrollToPosition(0);
                    refreshLayout.autoRefresh(150, 300, 1.0f);
                    break;
            }
        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action runs a search; the current text, even if empty,
        // replaces keywords before the refresh.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keywords = editText.getText().toString();
            recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh(150, 300, 1.0f);
            StatusBarUtils.hideSoftInput(v);
        }
        // Returns false, so the event is not marked as handled.
        return false;
    }
}
