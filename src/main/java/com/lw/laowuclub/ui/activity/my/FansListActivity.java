/*
 * Shows a paged list of users for the user named in the "userid" extra: fans, followed users or
 * visitors, chosen by the "type" extra, with pull-to-refresh and load-more. Both refresh and
 * load-more call getApi, which picks the MyApi request by type and passes the shared page counter
 * and a fresh RxView callback. The callback replaces the list on page 1, appends on later pages,
 * then advances page. Each callback captures refreshGeneration, so responses to requests sent
 * before the latest pull-down are ignored. initViews relies on type and adapter set in
 * initVariables.
 */
package com.lw.laowuclub.ui.activity.my;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.MyApi;
import com.lw.laowuclub.net.entity.FansEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.adapter.FansListAdapter;
import com.lw.laowuclub.ui.method.SpacesItemDecoration;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.ui.view.CustomLoadMoreView;
import com.lw.laowuclub.utils.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class FansListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener {


    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private FansListAdapter adapter;
    /**
     * Expected values are "fans", "following" or "view"; any other value leaves the title unset
     * and makes getApi send no request.
     */
    private String type;
    private String userid;
    private MyApi myApi;
    /**
     * One-based page for the next request. It is reset to 1 on refresh, advanced after each
     * successful response, and left unchanged on failure.
     */
    private int page = 1;
    /**
     * Bumped on each pull-down so responses to requests sent before it are dropped.
     */
    private int refreshGeneration;

    @Override
    protected void initVariables() {
        type = getIntent().getStringExtra("type");
        userid = getIntent().getStringExtra("userid");
        myApi = new MyApi(this);
        adapter = new FansListAdapter(type);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_fans_list;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);
        boolean isSelf;
        // An empty userid, or one equal to the stored "user_id", counts as the signed-in user's
        // own list, which selects the first-person titles.
        if (TextUtils.isEmpty(userid) || SpUtils.get("user_id", "").toString().equals(userid)) {
            isSelf = true;
        } else {
            isSelf = false;
        }
        if (type.equals("fans")) {
            if (isSelf) {
                titleLayoutTv.setText("关注我的人");
            } else {
                titleLayoutTv.setText("关注TA的人");
            }
        } else if (type.equals("following")) {
            if (isSelf) {
                titleLayoutTv.setText("我关注的人");
            } else {
                titleLayoutTv.setText("TA关注的人");
            }
        } else if (type.equals("view")) {
            titleLayoutTv.setText("访客");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1, R.color.colorLine));
        recyclerView.setAdapter(adapter);
        ViewHelper.showEmptyView(recyclerView);
        refreshLayout.setOnRefreshListener(this);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter shadows the field, so the outer adapter is read
                // explicitly to get the tapped FansEntity; its uid opens ConnectionDataActivity.
                startActivity(new Intent(FansListActivity.this, ConnectionDataActivity.class)
                        .putExtra("userid", ((FansEntity) FansListActivity.this.adapter.getItem(position)).getUid()));
            }
        });
    }

    @Override
    protected void loadData() {
        // Starting through autoRefresh makes the first page load through onRefresh, the same path
        // a pull-down takes.
        refreshLayout.autoRefresh(150, 300, 1);
    }

    @Override
    public void onLoadMoreRequested() {
        getApi();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // The bump happens before the request, so a load-more still in flight from the old list is
        // discarded instead of being appended to the new one.
        refreshGeneration++;
        getApi();
    }

    private void getApi() {
        if (type.equals("fans")) {
            myApi.getFansApi(page, userid, newRxView());
        } else if (type.equals("following")) {
            myApi.getFollowingApi(page, userid, newRxView());
        } else if (type.equals("view")) {
            myApi.getViewApi(page, userid, newRxView());
        }
    }

    private RxView newRxView() {
        // Captured when the request is made and compared when the answer comes. Example: a
        // load-more is sent at generation 2, then a pull-down raises the counter to 3; the late
        // answer sees 2 != 3 and is dropped.
        final int generation = refreshGeneration;
        return new RxView<ArrayList<FansEntity>>() {
            @Override
            public void onResponse(boolean success, ArrayList<FansEntity> data, String msg) {
                if (generation != refreshGeneration) {
                    return;
                }
                handleResult(success, data, msg);
            }

            public void handleResult(boolean success, ArrayList<FansEntity> fansEntities, String msg) {
                if (success) {
                    // Page 1 always replaces the data, even with null, while later pages append
                    // only a non-null list.
                    if (page == 1) {
                        adapter.setNewData(fansEntities);
                    } else {
                        if (fansEntities != null) {
                            adapter.addData(fansEntities);
                        }
                    }
                    // A null or empty page ends load-more so no further requests are made; a
                    // non-empty page lets the next one be requested.
                    if (fansEntities != null && fansEntities.size() != 0) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                    // The page advances even when the answer was empty.
                    page++;
                } else {
                    // On failure page stays the same, so the retry asks for the same page again.
                    adapter.loadMoreFail();
                }
                adapter.getEmptyView().setVisibility(View.VISIBLE);
                // The refresh indicator is closed on both success and failure.
                refreshLayout.finishRefresh(300);
            }
        };
    }
}
