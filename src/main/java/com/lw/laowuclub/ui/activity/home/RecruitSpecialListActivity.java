/*
 * Shows one recruitment topic: a collapsing header with its image, name, intro and update time,
 * above a paged list of its entries. loadData requests the topic detail first. Only when that
 * succeeds is an adapter chosen by topic type, wired for load-more and attached, and then page 1
 * of the list is requested. Later pages come through the adapter's load-more callback, and both
 * paths share the page counter. The app bar offset listener moves a second copy of the header
 * image behind the toolbar. It also shows the topic name in the toolbar once the name has scrolled
 * up under it.
 */
package com.lw.laowuclub.ui.activity.home;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.app.AppConstants;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.HomeApi;
import com.lw.laowuclub.net.entity.RecruitConfessionEntity;
import com.lw.laowuclub.net.entity.RecruitSpecialEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.home.adapter.ConfessionSpecialListAdapter;
import com.lw.laowuclub.ui.activity.home.adapter.RecruitSpecialListAdapter;
import com.lw.laowuclub.ui.method.SpacesItemDecoration;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.ui.view.CustomLoadMoreView;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;

/**
 * 招聘专题
 */
public class RecruitSpecialListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.bg_img)
    ImageView bgImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.des_tv)
    TextView desTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.tool_bg_img)
    ImageView toolBgImg;
    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private HomeApi homeApi;
    /**
     * Null until the detail request succeeds, so the list request and its callback must not run
     * before that.
     */
    private BaseQuickAdapter adapter;
    /**
     * Screen position of titleTv, captured once and reused by the toolbar-title check.
     */
    private Rect rect = new Rect();
    /**
     * Zero means titleTv has not been measured yet.
     */
    private int headNameHeight;
    private boolean isTitleShow;
    private String group_id;
    /**
     * Next page to request. It starts at 1 and advances only after a successful list response.
     */
    private int page = 1;
    private int dp180;
    private int toolbarHeight;

    @Override
    protected void initVariables() {
        group_id = getIntent().getStringExtra("group_id");
        dp180 = getResources().getDimensionPixelSize(R.dimen.dp_180);
        // Status bar height plus title bar height. initViews applies it to the toolbar, and the
        // offset listener uses it as the collapsed header height.
        toolbarHeight = StatusBarUtils.getStatusBarHeight(this) + getResources().getDimensionPixelSize(R.dimen.dp_title_layout_height);
        homeApi = new HomeApi(this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_recruit_special_list;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);
        toolbar.getLayoutParams().height = toolbarHeight;
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the header is fully expanded and grows more negative as
                // it collapses. The image moves only until the header has shrunk to toolbar
                // height. Example: with dp180 = 540 and toolbarHeight = 200, offsets from 0 to
                // -340 scroll toolBgImg from y = -170 to y = 170, in step with the collapsing
                // header.
                if (verticalOffset >= -dp180 + toolbarHeight) {
                    toolBgImg.scrollTo(0, -verticalOffset - (dp180 - toolbarHeight) / 2);
                }
                // Measured lazily on the first offset callback, once titleTv has been laid out.
                // rect.top is taken at whatever offset that first callback carries and is never
                // refreshed.
                if (headNameHeight == 0) {
                    titleTv.getGlobalVisibleRect(rect);
                    headNameHeight = titleTv.getMeasuredHeight();
                }
                // The name counts as hidden once its bottom, rect.top + headNameHeight +
                // verticalOffset, reaches the toolbar's bottom edge. Example: rect.top 400, height
                // 60 and toolbarHeight 200 give a threshold of -260. isTitleShow stops setText
                // from running on every scroll step.
                if (verticalOffset <= toolbarHeight - headNameHeight - rect.top) {
                    if (!isTitleShow) {
                        titleLayoutTv.setText(titleTv.getText().toString());
                        isTitleShow = true;
                    }
                } else {
                    if (isTitleShow) {
                        titleLayoutTv.setText("");
                        isTitleShow = false;
                    }
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(10.0F), Color.WHITE)
                .setFirstIndexSpace(true, true));
        // Uses the adapter passed in, which is whichever list adapter the detail response
        // installed.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                String id = ((RecruitConfessionEntity) adapter.getItem(position)).getId();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                startActivityClass(bundle, RecruitConfessionDetailActivity.class);
            }
        });
    }

    @Override
    protected void loadData() {
        // Only the header is requested here; the first list page follows from the detail callback.
        getRecruitSpecialDetailApi();
    }

    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter when the list end is reached, and requests the current value of
        // page.
        getRecruitSpecialDetailListApi();
    }

    private void getRecruitSpecialDetailApi() {
        // The indicator shown here is hidden by the detail callback on failure, or otherwise by
        // the first list callback.
        homeApi.showLoading();
        homeApi.getRecruitSpecialDetailApi(group_id, new RxView() {
            @Override
            public void onResponse(boolean success, Object object, String msg) {
                onDetailLoaded(success, (RecruitSpecialEntity) object, msg);
            }

            public void onDetailLoaded(boolean success, RecruitSpecialEntity entity, String msg) {
                if (success) {
                    ImageLoader.with(RecruitSpecialListActivity.this).load(entity.getBg_img()).applyOptions().into(bgImg);
                    ImageLoader.with(RecruitSpecialListActivity.this).load(entity.getBg_img()).applyOptions().into(toolBgImg);
                    titleTv.setText(entity.getName());
                    desTv.setText(entity.getIntro());
                    timeTv.setText("更新于：" + entity.getUpdate_time());

                    // Any type other than TYPE_NEED falls through to ConfessionSpecialListAdapter.
                    if (entity.getType().equals(AppConstants.TYPE_NEED)) {
                        adapter = new RecruitSpecialListAdapter();
                    } else {
                        adapter = new ConfessionSpecialListAdapter();
                    }
                    // The load-more listener is registered with this RecyclerView before the
                    // adapter is attached and before any page is fetched.
                    adapter.setOnLoadMoreListener(RecruitSpecialListActivity.this, recyclerView);
                    adapter.setLoadMoreView(new CustomLoadMoreView());
                    recyclerView.setAdapter(adapter);
                    ViewHelper.showEmptyView(recyclerView);

                    // The list request is chained here so it never starts while adapter is still
                    // null.
                    getRecruitSpecialDetailListApi();
                } else {
                    homeApi.dismissLoading();
                }
            }
        });
    }

    private void getRecruitSpecialDetailListApi() {
        homeApi.getRecruitSpecialDetailListApi(page, group_id, new RxView() {
            @SuppressWarnings("unchecked")
            @Override
            public void onResponse(boolean success, Object object, String msg) {
                onDetailListLoaded(success, (ArrayList<RecruitConfessionEntity>) object, msg);
            }

            public void onDetailListLoaded(boolean success, ArrayList<RecruitConfessionEntity> list, String msg) {
                if (success) {
                    // Page 1 replaces the rows and later pages append them. A null later page adds
                    // nothing.
                    if (page == 1) {
                        adapter.setNewData(list);
                    } else {
                        if (list != null)
                            adapter.addData(list);
                    }
                    // A null or empty page ends load-more, so the adapter stops asking for more. A
                    // page with rows leaves load-more open for the next page.
                    if (list == null || list.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    // On failure page stays the same, so the next load-more retries that page.
                    page++;
                } else {
                    adapter.loadMoreFail();
                }
                // Runs after every list response, which also closes the indicator opened for the
                // detail request.
                homeApi.dismissLoading();
                // Made visible after each response, whatever its outcome.
                adapter.getEmptyView().setVisibility(View.VISIBLE);
            }
        });
    }
}
