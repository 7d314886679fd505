/*
 * Shows red-envelope records for the user passed in the "data" extra. A list header holds the
 * avatar, name, total money and receive/send toggles. onCreate builds the adapter, then the header
 * (which needs the adapter and user), then fetches page 1 of the current type. Switching the radio
 * group changes type and restarts at page 1, while a() advances page. Page-1 responses also
 * refresh the header counts and total.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.adapter.RedRecordAdapter;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.api.FriendApi;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.RedRecordData;
import com.lw.laowuclub.data.TypeRedData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.SpacesItemDecoration;
import com.lw.laowuclub.view.CircularImage;
import com.lw.laowuclub.view.CustomLoadMoreView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 红包记录界面
 */
public class RedRecordActivity extends BaseActivity implements BaseQuickAdapter.b {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private TextView nameText, moneyText;
    private ImageView headerImage;
    private RadioGroup radioGroup;
    private RadioButton receiveButton, sendButton;
    /**
     * The adapter holds this same list, so responses clear and append to it in place before
     * calling adapter.f().
     */
    private List<TypeRedData> redRecords;
    private RedRecordAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * Read in initView from the "data" extra. initHeader reads its nickname and avatar, so
     * initView must run first.
     */
    private TypeRedData.UserData user;
    /**
     * Either "receive" or "send". The radio group switches it, and it is sent with each
     * fetchRedRecords call.
     */
    private String type = "receive";
    /**
     * page is 1-based. a() raises it, and a failed fetch beyond page 1 lowers it again so that
     * page is retried.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_record);
        ButterKnife.bind(this);
        initView();
        initHeader();
        loadRecords();
    }

    private void initView() {
        // The cast requires the caller to put a TypeRedData.UserData under "data".
        user = (TypeRedData.UserData) getIntent().getSerializableExtra("data");
        loadingDialog = new LoadingDialog(this);
        allTitleNameTv.setText("红包记录");
        redRecords = new ArrayList<>();
        adapter = new RedRecordAdapter(redRecords, type);
        adapter.z();
        adapter.a(new CustomLoadMoreView());
        adapter.a(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.a(new SpacesItemDecoration(1, 1, getResources().getColor(R.color.colorLine), 255));
        recyclerView.setAdapter(adapter);
        recyclerView.a(new OnItemClickListener() {
            @Override
            public void e(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The tapped row's record is sent to ReceiveRedActivity as a Serializable "data"
                // extra.
                startActivity(new Intent(RedRecordActivity.this, ReceiveRedActivity.class).putExtra("data", (Serializable) redRecords.get(position)));
            }
        });
        // Shown before the first fetch and dismissed in the loadRecords callback whatever the
        // result.
        loadingDialog.show();
    }

    private void initHeader() {
        // The header is inflated with the RecyclerView's parent for layout params but not
        // attached; it is handed to the adapter instead.
        View headerView = getLayoutInflater().inflate(R.layout.red_record_head, (ViewGroup) recyclerView.getParent(), false);
        headerImage = (CircularImage) headerView.findViewById(R.id.header_img);
        nameText = (TextView) headerView.findViewById(R.id.name_tv);
        moneyText = (TextView) headerView.findViewById(R.id.money_tv);
        receiveButton = (RadioButton) headerView.findViewById(R.id.radio_bt1);
        sendButton = (RadioButton) headerView.findViewById(R.id.radio_bt2);
        radioGroup = (RadioGroup) headerView.findViewById(R.id.radio_group);
        adapter.b(headerView);
        nameText.setText(user.getNickname());
        Glide.with(this).load(user.getAvatar()).d().a(headerImage);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both cases set the new type and reset page to 1, so the response clears the list
                // and rewrites the header counts. An unrecognised id does nothing.
                switch (checkedId) {
                    case R.id.radio_bt1:
                        type = "receive";
                        page = 1;
                        loadRecords();
                        loadingDialog.show();
                        break;
                    case R.id.radio_bt2:
                        type = "send";
                        page = 1;
                        loadRecords();
                        loadingDialog.show();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.all_title_name_tv})
    public void titleClick() {
        finish();
    }

    /**
     * 加载红包记录
     */
    private void loadRecords() {
        FriendApi.getInstance(this).fetchRedRecords(page, type, new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                if (!adapter.n()) {
                    adapter.d(true);
                }
                loadingDialog.dismiss();
                if (code == 200) {
                    RedRecordData recordData = GsonUtil.fromJSONData(new Gson(), result, RedRecordData.class);
                    // Counts and total money are only written on page 1, so later pages leave the
                    // header as the first page set it.
                    if (page == 1) {
                        redRecords.clear();
                        receiveButton.setText("收到（" + recordData.getReceive_count() + "）");
                        sendButton.setText("发出（" + recordData.getSend_count() + "）");
                        moneyText.setText("¥ " + recordData.getTotal_money());
                    }
                    // The branch depends on batch size: 10 or more rows take l(), while 0–9 rows
                    // take c(false) and d(false).
                    if (recordData.getRows().size() >= 10) {
                        adapter.l();
                    } else {
                        adapter.c(false);
                        adapter.d(false);
                    }
                    redRecords.addAll(recordData.getRows());
                    adapter.f();
                } else {
                    // Rolls back a failed page so the next a() asks for the same page again. A
                    // failed page 1 keeps the current rows.
                    if (page > 1) {
                        page--;
                        adapter.l();
                    }
                    ApiErrorHandler.handleError(RedRecordActivity.this, result);
                }
            }
        });
    }

    @Override
    public void a() {
        // page is raised before the request, and loadRecords lowers it again if the request fails.
        page++;
        loadRecords();
    }
}
