/*
 * Shows a paged list of system notices that refreshes by swipe and loads further pages as the user
 * scrolls. onCreate binds views, builds the adapter over dataList and fetches page 1; onRefresh
 * and the load-more callback a() change page and call loadData, whose callback either replaces or
 * extends dataList in place. page is the only paging state: it advances before a request and is
 * rolled back if a later page fails. Tapping a notice hands its method and param to
 * WebJavaScriptUtil.
 */
package com.lw.laowuclub.activity;

import android.os.Bundle;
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
import com.lw.laowuclub.adapter.NoticeMessageAdapter;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.api.FriendApi;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.NoticeMessageData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.WebJavaScriptUtil;
import com.lw.laowuclub.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class NoticeMessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.b {
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private Gson gson;
    private LoadingDialog loadingDialog;
    private NoticeMessageAdapter adapter;
    /**
     * Created once and afterwards only cleared or appended to, never reassigned; the item click
     * reads entries from it by position.
     */
    private List<NoticeMessageData> dataList;
    /**
     * One-based page number; loadData sends whatever value it holds at the moment of the call.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_message);
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    private void initView() {
        setLeftVisible(this);
        allTitleNameTv.setText("通知消息");
        gson = new Gson();
        loadingDialog = new LoadingDialog(this);
        dataList = new ArrayList<>();

        adapter = new NoticeMessageAdapter(dataList);
        adapter.a(this);
        adapter.a(new CustomLoadMoreView());
        adapter.f(this.getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.a(new OnItemClickListener() {
            @Override
            public void e(BaseQuickAdapter adapter, View view, int position) {
                NoticeMessageData noticeMessageData = dataList.get(position);
                new WebJavaScriptUtil(NoticeMessageActivity.this).MessageReceiverIntent(noticeMessageData.getMethod(), noticeMessageData.getParam());
            }
        });

        swipeRefresh.setColorSchemeResources(R.color.colorRed);
        swipeRefresh.setOnRefreshListener(this);
        // The dialog opened here is dismissed by the first loadData callback, whether that request
        // succeeds or fails.
        loadingDialog.show();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the success branch of loadData clear dataList before adding, so a
        // refresh replaces the items rather than appending to them.
        page = 1;
        loadData();
    }

    // Load the next page
    @Override
    public void a() {
        // page is advanced before the request; if that request fails, loadData steps it back so
        // the same page is asked for again next time.
        page++;
        loadData();
    }

    private void loadData() {
        FriendApi.getInstance(NoticeMessageActivity.this).getMessageList(page, "system", new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                // Runs for every outcome, so the swipe spinner and the loading dialog stop even
                // when the request fails.
                swipeRefresh.setRefreshing(false);
                if (!adapter.n()) {
                    adapter.d(true);
                }
                loadingDialog.dismiss();
                if (code == 200) {
                    List<NoticeMessageData> list = GsonUtil.fromJsonList(gson, result, NoticeMessageData.class);
                    // Clearing only after a successful response keeps the old items on screen when
                    // a refresh fails.
                    if (page == 1) {
                        dataList.clear();
                    }
                    // Ten or more items is taken to mean more pages may follow; a shorter page is
                    // treated as the last, e.g. page 3 returning 4 items takes the else branch.
                    if (list.size() >= 10) {
                        adapter.l();
                    } else {
                        adapter.k();
                        adapter.d(false);
                    }
                    dataList.addAll(list);
                    adapter.f();
                } else {
                    // Example: load-more raised page from 2 to 3 and the call failed, so page goes
                    // back to 2 and the next a() requests 3 again; a failure on page 1 leaves page
                    // at 1.
                    if (page > 1) {
                        page--;
                        adapter.l();
                    }
                    ApiErrorHandler.handleError(NoticeMessageActivity.this, result);
                }
            }
        });
    }
}
