/*
 * Shows the user's notices as a paged list with pull-down refresh and scroll-to-end load-more, and
 * opens a detail screen when a notice is tapped. loadData shows the loading indicator and fetches
 * the first page through getNoticeApi. onRefresh and onLoadMoreRequested also call getNoticeApi.
 * The page counter is shared by all three: each successful response advances it. A refresh resets
 * it to 1 and bumps refreshGeneration so that replies to older requests are discarded.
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
import com.lw.laowuclub.net.entity.NoticeEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.connection.DynamicDetailsActivity;
import com.lw.laowuclub.ui.adapter.NoticeAdapter;
import com.lw.laowuclub.ui.method.SpacesItemDecoration;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.ui.view.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:通知列表
 */
public class NoticeActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {


    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.title_layout_tv_right)
    TextView titleLayoutTvRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Next page to request: starts at 1, advances only on a successful response, and onRefresh
     * resets it to 1.
     */
    private int page = 1;//页码
    /**
     * Bumped on each pull-down so responses to requests sent before it are dropped.
     */
    private int refreshGeneration;
    private NoticeAdapter adapter;
    private MyApi myApi;

    @Override
    protected void initVariables() {
        adapter = new NoticeAdapter();
        myApi = new MyApi(this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setText("通知列表");

        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1, R.color.colorLine));
        recyclerView.setAdapter(adapter);
        ViewHelper.showEmptyView(recyclerView);
        refreshLayout.setOnRefreshListener(this);
        // Tapping a notice routes by its method: App_Weibo opens the dynamic detail with the
        // param's id, App_User opens a user page with the param's uid, and any other method does
        // nothing.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                NoticeEntity noticeEntity = NoticeActivity.this.adapter.getItem(position);
                // A notice without a method or param is not clickable, because param must be
                // parsed as a JSON object before either route can read its key.
                if (TextUtils.isEmpty(noticeEntity.getMethod()) || TextUtils.isEmpty(noticeEntity.getParam())) {
                    return;
                }
                try {
                    JSONObject param = new JSONObject(noticeEntity.getParam());
                    if (noticeEntity.getMethod().equals("App_Weibo")) {
                        startActivity(new Intent(NoticeActivity.this, DynamicDetailsActivity.class).putExtra("id", param.getString("id")));
                    } else if (noticeEntity.getMethod().equals("App_User")) {
                        startActivity(new Intent(NoticeActivity.this, ConnectionDataActivity.class).putExtra("userid", param.getString("uid")));
                    }

                } catch (JSONException e) {
                    // Malformed JSON or a missing id/uid key lands here and is only logged, so the
                    // tap simply has no effect.
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void loadData() {
        myApi.showLoading();
        getNoticeApi();
    }

    /**
     * 获取通知列表
     */
    private void getNoticeApi() {
        // Captures the generation at send time. For example, a load-more sent at generation 0 that
        // returns after a pull-down (now generation 1) is dropped, so it neither touches the list
        // nor advances page.
        final int generation = refreshGeneration;
        myApi.getNoticeApi(page, new RxView() {
            @Override
            public void onResponse(boolean success, Object data, String error_msg) {
                if (generation != refreshGeneration) {
                    return;
                }
                showNotices(success, (ArrayList<NoticeEntity>) data, error_msg);
            }

            void showNotices(boolean success, ArrayList<NoticeEntity> data, String error_msg) {
                if (success) {
                    // Page 1 replaces the whole list, which clears old items on refresh; later
                    // pages are appended only when non-null.
                    if (page == 1) {
                        adapter.setNewData(data);
                    } else if (data != null) {
                        adapter.addData(data);
                    }
                    // A null or empty page ends load-more, so scrolling stops asking for more;
                    // otherwise the footer is reset for the next page.
                    if (data == null || data.size() == 0)
                        adapter.loadMoreEnd();
                    else
                        adapter.loadMoreComplete();
                    // Advances even after an empty page; for example, page 3 returning nothing
                    // leaves page at 4.
                    page++;
                } else {
                    // On failure page is not advanced, so the next load-more asks for the same
                    // page again.
                    adapter.loadMoreFail();
                }
                // The empty view is made visible once any response arrives, whether success or
                // failure.
                adapter.getEmptyView().setVisibility(View.VISIBLE);
                myApi.dismissLoading();
                // Ends the pull-down animation after a 300 ms delay.
                refreshLayout.finishRefresh(300);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests whatever page currently holds, which the last successful response has already
        // advanced.
        getNoticeApi();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both are reset before sending, so the new request captures the new generation and any
        // in-flight older replies no longer match it.
        page = 1;
        refreshGeneration++;
        getNoticeApi();
    }
}
