/*
 * Shows a company's bills in a paged, pull-to-refresh list and opens the detail or publish screens
 * from it. initViews reads the company id and admin flag from the intent and wires the adapter and
 * listeners, then loadBills asks for the first page. Refresh resets page to 1 and load-more
 * advances it, and both then call loadBills. Its callback replaces the rows on page 1 and appends
 * them otherwise, and a RESULT_OK from a launched screen reloads from page 1.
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.adapter.BusinessBillAdapter;
import com.lw.laowuclub.api.ApiClient2;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.BusinessBillData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.MobclickAgentUtil;
import com.lw.laowuclub.view.CustomLoadMoreView;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 企业发单
 */
public class BusinessBillActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.all_title_right_tv)
    TextView allTitleRightTv;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private Gson gson;
    private ArrayList<BusinessBillData> bills;
    private BusinessBillAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * This is the page to request next; at 1 the response replaces the list rather than adding to
     * it.
     */
    private int page = 1;
    private String companyId;//企业id
    private int isAdmin;//是否是管理员，1是 0不是
    /**
     * The detail and publish launches share this code, so a RESULT_OK from either one triggers a
     * refresh in onActivityResult.
     */
    private final int requestCode = 530;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_bill);
        ButterKnife.bind(this);

        initViews();

        loadBills();
    }

    private void initViews() {
        allTitleNameTv.setText("企业发单");
        setLeftVisible(this);

        isAdmin = getIntent().getIntExtra("is_admin", 0);

        companyId = getIntent().getStringExtra("id");

        // Only admins get the right-hand title text; rightClick repeats the admin check because
        // the view stays clickable either way.
        if (isAdmin == 1) {
            allTitleRightTv.setText("发布");
        }

        gson = new Gson();

        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        bills = new ArrayList<>();
        adapter = new BusinessBillAdapter(bills);
        adapter.a(this);
        adapter.a(new CustomLoadMoreView());
        adapter.f(getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        swipeRefresh.setColorSchemeResources(R.color.colorRed);
        swipeRefresh.setOnRefreshListener(this);

        recyclerView.a(new OnItemClickListener() {
            @Override
            public void e(BaseQuickAdapter adapter, View view, int position) {
                MobclickAgentUtil.setMobclickAgent(BusinessBillActivity.this, "d_1009");
                Bundle bundle = new Bundle();
                // The tapped bill goes to the detail screen as a Serializable extra under data,
                // with the admin flag and company id under the keys that screen reads.
                bundle.putSerializable("data", (Serializable) bills.get(position));
                startActivityForResult(new Intent(BusinessBillActivity.this, BusinessDetailActivity.class)
                        .putExtra("is_admin", isAdmin)
                        .putExtra("companyid", companyId)
                        .putExtras(bundle), requestCode);
            }
        });
    }

    @OnClick(R.id.all_title_right_tv)
    public void rightClick() {
        if (isAdmin == 1) {
            startActivityForResult(new Intent(this, BusinessPublishActivity.class)
                    .putExtra("companyid", companyId), requestCode);
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadBills();
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request is sent and stepped back if the request fails.
        page++;
        loadBills();
    }

    private void loadBills() {
        ApiClient2.getInstance(this).getBusinessBills(page, companyId, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                // Every response, success or failure, first ends the refresh indicator and
                // dismisses the loading dialog shown in initViews.
                swipeRefresh.setRefreshing(false);
                if (!adapter.n()) {
                    adapter.d(true);
                }
                loadingDialog.dismiss();
                if (code == 200) {
                    ArrayList<BusinessBillData> newBills = GsonUtil.fromJsonList(gson, result, BusinessBillData.class);

                    // Page 1 comes from the initial load, a pull-to-refresh or a reload after a
                    // returning screen, so the old rows are dropped before the new ones are added.
                    if (page == 1) {
                        bills.clear();
                        recyclerView.b(0);
                    }

                    // A response of 10 or more bills takes the first branch; a shorter one, for
                    // example 7 bills, takes the second, and on page 1 leaves exactly those 7
                    // rows.
                    if (newBills.size() >= 10) {
                        adapter.l();
                    } else {
                        adapter.k();
                        adapter.d(false);
                    }

                    bills.addAll(newBills);
                    adapter.f();
                } else {
                    // Only load-more pages are rolled back. If page 3 fails, page returns to 2, so
                    // the next load-more asks for 3 again; a failed page 1 stays at 1.
                    if (page > 1) {
                        page--;
                    }
                    ApiErrorHandler.handleError(BusinessBillActivity.this, result);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must match; a cancelled or unrelated result leaves the list as it is.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            onRefresh();
        }
    }
}
