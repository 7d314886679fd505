/*
 * Shows a paged, pull-to-refresh list of users for the title passed in the intent. Tapping a row
 * opens that user's profile, and the row's follow button toggles following. Pulling down resets
 * page to 1 and bumps refreshGeneration. Refresh and load-more both go through
 * accurateUserListApi, whose callback drops responses from an older generation, then replaces or
 * appends data and advances page. postFollowApi changes the entity and the button only after the
 * server reports success.
 */
package com.lw.laowuclub.ui.activity.connection;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.ConnectionApi;
import com.lw.laowuclub.net.entity.ConnectionAccurateEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.connection.adapter.ConnectionAccurateAdapter;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;
import com.lw.laowuclub.ui.dialog.PromptDialog;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.ui.view.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 精准人脉
 */
public class ConnectionAccurateActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener {

    /**
     * These view fields are assigned by ConnectionAccurateActivity_ViewBinding and set back to
     * null by its unbind.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;

    private ConnectionAccurateAdapter adapter;
    /**
     * Next page to request, counting from 1; it advances only after a successful response, so a
     * failed load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Bumped on each pull-down so responses to requests sent before it are dropped.
     */
    private int refreshGeneration;
    /**
     * Read from the intent extra "title" and used both as the header text and as the query sent
     * with every list request.
     */
    private String title;
    private ConnectionApi connectionApi;

    @Override
    protected void initVariables() {
        title = getIntent().getStringExtra("title");
        adapter = new ConnectionAccurateAdapter();
        connectionApi = new ConnectionApi(this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_connection_accurate;
    }

    @Override
    protected void initViews() {
        MobclickAgent.onEvent(this, "dynamic0102");//精准人脉
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setText(title);
        // Scrolling near the end of the list calls onLoadMoreRequested, with CustomLoadMoreView
        // drawing the footer.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        ViewHelper.showEmptyView(recyclerView);
        refreshLayout.setOnRefreshListener(this);
        // Both callbacks read rows from the activity's adapter field, since the callback parameter
        // of the same name shadows it.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the profile screen with the row's uid under the key "userid".
                bundle.putString("userid", ((ConnectionAccurateEntity) ConnectionAccurateActivity.this.adapter.getItem(position)).getUid());
                startActivityClass(bundle, ConnectionDataActivity.class);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only gz_tv is handled: unfollowing asks for confirmation in a dialog first,
                // while following is sent at once.
                final ConnectionAccurateEntity entity = (ConnectionAccurateEntity) ConnectionAccurateActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.gz_tv:
                        // findViewById on a view also matches the view itself, so button is the
                        // clicked gz_tv.
                        final TextView button = view.findViewById(R.id.gz_tv);
                        if (entity.getIs_following() == 1) {
                            new PromptDialog(ConnectionAccurateActivity.this)
                                    .setTitle("提示")
                                    .setContent("确定取消关注TA？")
                                    .setNo("取消")
                                    .setOk("取消关注", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            postFollowApi(entity, button);
                                        }
                                    })
                                    .show();
                        } else {
                            postFollowApi(entity, button);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Starts the refresh animation, which calls onRefresh, so the first load takes the same
        // path as a pull-down.
        refreshLayout.autoRefresh(150, 300, 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Example: a load-more for page 3 is in flight under generation 4 when the user pulls
        // down; page becomes 1 and generation 5. When the page-3 response arrives, 4 != 5, so it
        // is dropped and cannot append to the fresh list or advance page.
        page = 1;
        refreshGeneration++;
        accurateUserListApi();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current page without resetting it, so this request continues where the last
        // successful one stopped.
        accurateUserListApi();
    }

    private void accurateUserListApi() {
        // Captured for each request and compared when its response arrives.
        final int generation = refreshGeneration;
        connectionApi.accurateUserListApi(page, title, new RxView() {
            @Override
            public void onResponse(boolean isSuccess, Object pojo, String msg) {
                if (generation != refreshGeneration) {
                    return;
                }
                ArrayList<ConnectionAccurateEntity> list = (ArrayList) pojo;
                handleResponse(isSuccess, list, msg);
            }

            public void handleResponse(boolean isSuccess, ArrayList<ConnectionAccurateEntity> list, String msg) {
                if (isSuccess) {
                    // Page 1 replaces the adapter data, even with null; later pages append, and a
                    // null list is skipped.
                    if (page == 1) {
                        adapter.setNewData(list);
                    } else {
                        if (list != null) adapter.addData(list);
                    }
                    // A null or empty page marks the end so load-more stops firing; otherwise the
                    // footer goes back to its ready state.
                    if (list == null || list.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    // Advances even after an empty page; the load-more end state then keeps
                    // another request from being made.
                    page++;
                } else {
                    // On failure page stays the same and the footer shows its failed state, so the
                    // same page is requested again.
                    adapter.loadMoreFail();
                }
                adapter.getEmptyView().setVisibility(View.VISIBLE);
                // Stops the pull-down indicator whether this request came from a refresh or a
                // load-more.
                refreshLayout.finishRefresh(300);
            }
        });
    }

    /**
     * The same endpoint is called to follow and to unfollow. On success the entity's is_following
     * is flipped and the button restyled in place, for example 1 becomes 0 with the text "＋关注" in
     * colorRed; on failure nothing changes.
     */
    private void postFollowApi(final ConnectionAccurateEntity entity, final TextView button) {
        connectionApi.postFollowApi(entity.getUid(), new RxView() {
            @Override
            public void onResponse(boolean isSuccess, Object pojo, String msg) {
                if (isSuccess) {
                    if (entity.getIs_following() == 1) {
                        entity.setIs_following(0);
                        button.setText("＋关注");
                        button.setTextColor(getResources().getColor(R.color.colorRed));
                        button.setBackgroundResource(R.drawable.corners2_red_line);
                    } else {
                        entity.setIs_following(1);
                        button.setText("已关注");
                        button.setTextColor(getResources().getColor(R.color.color4D));
                        button.setBackgroundResource(R.drawable.corners2_e5bg);
                    }
                }
            }
        });
    }
}
