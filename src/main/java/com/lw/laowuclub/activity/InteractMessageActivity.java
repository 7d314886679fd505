/*
 * Shows a paged list of notices fetched by loadNotices for "ucenter", with pull-to-refresh and
 * loading of further pages. page is the shared cursor: onRefresh resets it to 1, a() advances it,
 * and loadData fetches whatever page it holds, clearing the list first when it is 1. Tapping an
 * item passes its method and param to WebJavaScriptUtil, and tapping its header image opens
 * DataActivity for the sender.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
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
import com.lw.laowuclub.adapter.InteractMessageAdapter;
import com.lw.laowuclub.api.FriendApi;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.NoticeMessageData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.WebJavaScriptUtil;
import com.lw.laowuclub.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class InteractMessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.b {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    private Gson gson;
    private List<NoticeMessageData> messages;
    private LoadingDialog loadingDialog;
    private InteractMessageAdapter adapter;

    /**
     * Page to fetch next; 1 means the list is replaced rather than extended.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interact_message);
        ButterKnife.bind(this);
        initView();
        // The first load starts right away; initView has already shown the loading dialog that the
        // callback dismisses.
        loadData();
    }

    private void initView() {
        setLeftVisible(this);
        allTitleNameTv.setText("");
        gson = new Gson();
        messages = new ArrayList<>();
        loadingDialog = new LoadingDialog(this);
        adapter = new InteractMessageAdapter(messages);
        adapter.a(this);
        adapter.a(new CustomLoadMoreView());
        View view = getLayoutInflater().inflate(R.layout.empty_view,(ViewGroup) recyclerView.getParent(), false);
        adapter.f(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.a(new OnItemClickListener() {
            @Override
            public void e(BaseQuickAdapter adapter, View view, int position) {
                NoticeMessageData data = messages.get(position);
                WebJavaScriptUtil webJavaScriptUtil = new WebJavaScriptUtil(InteractMessageActivity.this);
                webJavaScriptUtil.MessageReceiverIntent(data.getMethod(), data.getParam());
            }

            @Override
            public void c(BaseQuickAdapter adapter, View view, int position) {
                super.c(adapter, view, position);
                switch (view.getId()) {
                    // Only the header image is handled; other child view ids fall through with no
                    // action.
                    case R.id.header_img:
                        Intent intent1 = new Intent(InteractMessageActivity.this, DataActivity.class)
                                .putExtra("to_uid", messages.get(position).getFrom_user().getUid());
                        startActivity(intent1);
                        break;
                }
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.colorRed);
        swipeRefresh.setOnRefreshListener(this);
        loadingDialog.show();

    }


    @Override
    public void onRefresh() {
        // Resetting to the first page makes the callback clear messages before adding the fresh
        // list.
        page = 1;
        loadData();
    }

    // 加载下一页
    @Override
    public void a() {
        // Advances before loading; if the request fails, loadData's callback steps page back so
        // the same page is requested again.
        page++;
        loadData();
    }

    private void loadData() {
        FriendApi.getInstance(this).loadNotices(page, "ucenter", new ResultCallback() {
            @Override
            public void getResult(String result, int state) {
                // Spinner and dialog are cleared on every outcome, success or failure.
                swipeRefresh.setRefreshing(false);
                if (!adapter.n()) {
                    adapter.d(true);
                }
                loadingDialog.dismiss();
                if (state == 200) {
                    List<NoticeMessageData> list = GsonUtil.fromJsonList(gson, result, NoticeMessageData.class);
                    if (page == 1) {
                        messages.clear();
                    }
                    // A page of ten or more items and a shorter page take different adapter calls;
                    // e.g. 10 items take the first branch, 7 the second.
                    if (list.size() >= 10) {
                        adapter.l();
                    } else {
                        adapter.k();
                        adapter.d(false);
                    }
                    messages.addAll(list);
                    adapter.f();
                } else {
                    // Only pages after the first are rolled back, since page 1 was never advanced;
                    // the list keeps what it already had.
                    if (page > 1) {
                        page--;
                        adapter.l();
                    }
                    ApiErrorHandler.handleError(InteractMessageActivity.this, result);
                }
            }
        });
    }

}
