/*
 * Shows one user's publish history as a paged list under three tabs. onCreate binds the views,
 * builds the adapter and tabs, then fetches the per-tab counts and the first page. Picking a tab
 * changes type and restarts at page 1 through onRefresh, while a() advances page. Each response
 * either replaces the list (page 1) or appends to it. Editing a row opens a publish screen for a
 * result, and a successful return refreshes the list. Deleting a row goes through a confirmation
 * dialog, removes the row locally and refetches the counts.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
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
import com.lw.laowuclub.adapter.RecordAdapter;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.api.PublishApi;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.data.RecordNumberData;
import com.lw.laowuclub.data.Tab1NewData;
import com.lw.laowuclub.dialog.ConfirmDialog;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.MobclickAgentUtil;
import com.lw.laowuclub.utils.ToastUtil;
import com.lw.laowuclub.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布历史界面
 */
public class RecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.b {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * page is 1-based. onRefresh resets it to 1 and a() raises it before fetching. A failed fetch
     * beyond page 1 lowers it again, so a failed page 2 leaves page at 1 and the next a() asks for
     * 2 again.
     */
    private int page = 1;
    /**
     * Both publish editors are started with this request code, and onActivityResult only refreshes
     * when the returned code equals it.
     */
    private final int requestCode = 74019;
    /**
     * The adapter receives this same list instance, so loadRecords and deleteRecord change it in
     * place and then call adapter.f(); assigning a new list here would leave the adapter showing
     * the old one.
     */
    private List<Tab1NewData> records;
    private RecordAdapter adapter;
    private Gson gson;
    private LoadingDialog loadingDialog;
    /**
     * type starts as needType to match tab 0. uid comes from the launching intent's "uid" extra
     * and goes to the adapter, fetchRecords and fetchRecordCounts.
     */
    private String type = MyData.needType, uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        // Binding must follow setContentView and come before initView, because initView
        // dereferences every bound field.
        ButterKnife.bind(this);
        initView();
        // Tabs must exist before loadRecordCounts labels them by index 0–2. initView must run
        // first because it creates the loadingDialog that the tab listener shows.
        initTabs();
        loadRecordCounts();
        loadRecords();
    }

    private void initView() {
        uid = getIntent().getStringExtra("uid");
        setLeftVisible(this);
        allTitleNameTv.setText("发布历史");
        loadingDialog = new LoadingDialog(this);
        // The dialog stays up until the loadRecords callback dismisses it, on success and on
        // failure alike.
        loadingDialog.show();
        records = new ArrayList<>();
        gson = new Gson();
        adapter = new RecordAdapter(records, uid);
        adapter.a(this);
        adapter.z();
        adapter.a(new CustomLoadMoreView());
        // The empty view is inflated with the RecyclerView's parent for layout params but is not
        // attached to it (false).
        adapter.f(getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false));
        swipeRefresh.setColorSchemeResources(R.color.colorRed);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.a(new OnItemClickListener() {
            @Override
            public void e(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The tapped row's id is sent to DetailActivity as the "id" extra; position
                // indexes records directly because no header is added here.
                startActivity(new Intent(RecordActivity.this, DetailActivity.class).putExtra("id", records.get(position).getId()));
            }

            @Override
            public void c(BaseQuickAdapter adapter, View view, int position) {
                super.c(adapter, view, position);
                final Tab1NewData data = records.get(position);
                switch (view.getId()) {
                    case R.id.edit_tv:
                        MobclickAgentUtil.setMobclickAgent(RecordActivity.this, "d_1023");
                        // The row's category decides which editor opens. A category equal to
                        // neither needType nor supllyType opens nothing.
                        if (data.getCategory().equals(MyData.needType)) {
                            startActivityForResult(new Intent(RecordActivity.this, PublishZrActivity.class).putExtra("data", data), requestCode);
                        } else if (data.getCategory().equals(MyData.supllyType)) {
                            startActivityForResult(new Intent(RecordActivity.this, PublishGrActivity.class).putExtra("data", data), requestCode);
                        }
                        break;
                    case R.id.delete_tv:
                        MobclickAgentUtil.setMobclickAgent(RecordActivity.this, "d_1022");
                        confirmDelete(data.getId(), position);
                        break;
                }
            }
        });
    }

    private void initTabs() {
        // The loop runs three times, for the indexes 0, 1 and 2 that the listener below compares
        // against and that loadRecordCounts uses for labels.
        for (int i = 0; i < 3; i++) {
            tabLayout.a(tabLayout.a().a((Object) i));
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.b() {
            @Override
            public void a(TabLayout.e tab) {
                // Value 0 selects needType, 1 selects supllyType and 2 selects expiredType. Any
                // other value leaves type unchanged but still shows the dialog and reloads.
                if ((int) tab.a() == 0) {
                    type = MyData.needType;
                } else if ((int) tab.a() == 1) {
                    type = MyData.supllyType;
                } else if ((int) tab.a() == 2) {
                    type = MyData.expiredType;
                }
                loadingDialog.show();
                // Going through onRefresh resets page to 1, so a newly selected type never
                // continues the previous type's paging.
                onRefresh();
            }

            @Override
            public void b(TabLayout.e tab) {

            }

            @Override
            public void c(TabLayout.e tab) {

            }
        });
    }

    /**
     * 确认删除
     */
    private void confirmDelete(final String id, final int position) {
        // Only the positive "是" button deletes; "否" only closes the dialog.
        new ConfirmDialog(this).setMessage("是否删除此条发布信息？").setNegativeButton("否").setPositiveButton("是", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteRecord(id, position);
            }
        }).show();
    }

    /**
     * 删除发布
     */
    private void deleteRecord(final String id, final int position) {
        loadingDialog.show();
        PublishApi.getInstance(this).deleteRecord(id, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                loadingDialog.dismiss();
                if (code == 200) {
                    ToastUtil.makeToast(RecordActivity.this, "删除信息成功");
                    // The row is removed at the position captured when it was tapped. The counts
                    // are fetched again so the tab labels include the deletion.
                    records.remove(position);
                    adapter.f();
                    loadRecordCounts();
                } else {
                    ApiErrorHandler.handleError(RecordActivity.this, result);
                }
            }
        });
    }

    /**
     * 加载信息列表
     */
    private void loadRecords() {
        PublishApi.getInstance(this).fetchRecords(page, type, uid, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                // The spinner stops and the dialog is dismissed before the result code is checked,
                // so an error does not leave the screen looking busy.
                swipeRefresh.setRefreshing(false);
                if (!adapter.n()) {
                    adapter.d(true);
                }
                loadingDialog.dismiss();
                if (code == 200) {
                    List<Tab1NewData> models = GsonUtil.fromJsonList(gson, result, Tab1NewData.class);
                    // On page 1 the old rows are cleared first so a refresh replaces them; later
                    // pages only append.
                    if (page == 1) {
                        records.clear();
                    }
                    // The branch depends on batch size: 10 or more rows take l(), while 0–9 rows,
                    // an empty batch included, take k() and d(false).
                    if (models.size() >= 10) {
                        adapter.l();
                    } else {
                        adapter.k();
                        adapter.d(false);
                    }
                    records.addAll(models);
                    adapter.f();
                } else {
                    // After a failed fetch beyond page 1, page is rolled back so the same page is
                    // requested next time. A failed page 1 keeps the current rows.
                    if (page > 1) {
                        page--;
                        adapter.l();
                    }
                    ApiErrorHandler.handleError(RecordActivity.this, result);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // With page set to 1, a successful response clears records before adding the new batch.
        page = 1;
        loadRecords();
    }

    @Override
    public void a() {
        // page is raised before the request; a failed response lowers it again inside loadRecords.
        page++;
        loadRecords();
    }

    /**
     * 加载各类数量
     */
    private void loadRecordCounts() {
        PublishApi.getInstance(this).fetchRecordCounts(uid, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                // A failed count request is ignored, so the tab labels keep their previous text
                // and no error is shown.
                if (code == 200) {
                    RecordNumberData data = GsonUtil.fromJSONData(gson, result, RecordNumberData.class);
                    // Labels are applied by tab index, so the order here must match the 0/1/2 type
                    // mapping in initTabs.
                    tabLayout.a(0).a("招人信息(" + data.getNeed() + ")");
                    tabLayout.a(1).a("供人信息(" + data.getSupply() + ")");
                    tabLayout.a(2).a("已失效(" + data.getExpired() + ")");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed editor result, or another request code, leaves the list untouched.
        if (resultCode == RESULT_OK) {
            if (this.requestCode == requestCode) {
                onRefresh();
            }
        }
    }
}
