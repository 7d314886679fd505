/*
 * Shows a paged list of people linked to a user or a company. The integer "type" extra picks the
 * title and is passed to both the adapter and every request. When the "companyid" extra is empty,
 * the list is fetched per user with "userid"; otherwise it is fetched per company, and both
 * branches handle the reply the same way. onRefresh resets page to 1 and a() increments it, then
 * each calls loadVisitors. The callback clears the list on a successful page 1, appends each page,
 * and rolls page back when a later page fails. Tapping a row opens DataActivity for that row's
 * uid.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.adapter.VisitorAdapter;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.api.UserApi;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.VisitorData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.view.CustomLoadMoreView;

import java.util.ArrayList;

public class VisitorActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.b {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Page number of the next request, counted from 1. Only onRefresh, a() and a failed callback
     * change it.
     */
    private int page = 1;
    /**
     * Read once from the intent and defaults to 0 when the extra is absent. It stays fixed for the
     * life of the screen, so refreshes and later pages always fetch the same kind of list.
     */
    private int visitType;
    private VisitorAdapter visitorAdapter;
    private ArrayList<VisitorData> visitors;
    private LoadingDialog loadingDialog;
    private String companyId;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor);
        ButterKnife.bind(this);
        initView();
        loadVisitors();
    }

    private void initView() {
        visitType = getIntent().getIntExtra("type", 0);
        companyId = getIntent().getStringExtra("companyid");
        userId = getIntent().getStringExtra("userid");
        // A type other than 0, 1 or 2 matches no branch, so no title text is set here.
        if (visitType == 0) {
            allTitleNameTv.setText("访客");
        } else if (visitType == 1) {
            allTitleNameTv.setText("粉丝");
        } else if (visitType == 2) {
            allTitleNameTv.setText("关注");
        }
        setLeftVisible(this);
        visitors = new ArrayList<>();
        loadingDialog = new LoadingDialog(this);
        // The dialog is shown only here and dismissed by every response in either branch, success
        // or error, so refreshes and later pages run without it.
        loadingDialog.show();
        visitorAdapter = new VisitorAdapter(visitType, visitors);
        visitorAdapter.f(getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false));
        visitorAdapter.setLoadMoreView(new CustomLoadMoreView());
        visitorAdapter.a(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(visitorAdapter);
        // Position i indexes visitors directly, so the adapter must show exactly this list, in the
        // same order, with no rows before it. Otherwise the tap would open the wrong profile or
        // throw IndexOutOfBoundsException.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void e(BaseQuickAdapter adapter, View view, int i) {
                startActivity(new Intent(VisitorActivity.this, DataActivity.class)
                        .putExtra("to_uid", visitors.get(i).getUid()));
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.colorRed);
        swipeRefresh.setOnRefreshListener(this);
    }

    private void loadVisitors() {
        // TextUtils.isEmpty is true for both null and "", so a missing "companyid" extra also
        // selects the per-user request. If the "userid" extra is missing too, userId is null here.
        if (TextUtils.isEmpty(companyId)) {
            UserApi.getInstance(this).getUserVisitorList(visitType, page, userId, new ResultCallback() {
                @Override
                public void getResult(String response, int code) {
                    swipeRefresh.setRefreshing(false);
                    if (!visitorAdapter.n()) {
                        visitorAdapter.d(true);
                    }
                    loadingDialog.dismiss();
                    if (code == 200) {
                        ArrayList<VisitorData> temp = GsonUtil.fromJsonList(new Gson(), response, VisitorData.class);
                        // The list is cleared only after a successful page-1 response, so a failed
                        // pull-to-refresh leaves the old rows in place.
                        if (page == 1) {
                            visitors.clear();
                        }
                        // A page of 10 or more items is treated as possibly not the last. For
                        // example, 12 items on page 1 take this branch, while 3 items take the
                        // else branch, which also calls d(false).
                        if (temp.size() >= 10) {
                            visitorAdapter.l();
                        } else {
                            visitorAdapter.k();
                            visitorAdapter.d(false);
                        }
                        visitors.addAll(temp);
                        visitorAdapter.f();
                    } else {
                        // Rolling back keeps page pointing at the last page that loaded. For
                        // example, a failed request for page 4 sets page to 3, so the next a()
                        // asks for page 4 again. Page 1 is never lowered.
                        if (page > 1) {
                            page--;
                            visitorAdapter.l();
                        }
                        ApiErrorHandler.handleError(VisitorActivity.this, response);
                    }
                }
            });
        } else {
            // This callback repeats the per-user one line for line, so any change to how replies
            // are handled must be made in both.
            UserApi.getInstance(this).getCompanyVisitorList(visitType, page, companyId, new ResultCallback() {
                @Override
                public void getResult(String response, int code) {
                    swipeRefresh.setRefreshing(false);
                    if (!visitorAdapter.n()) {
                        visitorAdapter.d(true);
                    }
                    loadingDialog.dismiss();
                    if (code == 200) {
                        ArrayList<VisitorData> temp = GsonUtil.fromJsonList(new Gson(), response, VisitorData.class);
                        if (page == 1) {
                            visitors.clear();
                        }
                        if (temp.size() >= 10) {
                            visitorAdapter.l();
                        } else {
                            visitorAdapter.k();
                            visitorAdapter.d(false);
                        }
                        visitors.addAll(temp);
                        visitorAdapter.f();
                    } else {
                        if (page > 1) {
                            page--;
                            visitorAdapter.l();
                        }
                        ApiErrorHandler.handleError(VisitorActivity.this, response);
                    }
                }
            });
        }

    }

    @Override
    public void onRefresh() {
        page = 1;
        loadVisitors();
    }

    @Override
    public void a() {
        // The page moves forward before the request. A failed reply lowers it again in the
        // callback, so a page that failed is not skipped.
        page++;
        loadVisitors();
    }
}
