/*
 * Shows the list of MoneyGoData records for the item whose id comes in the launching Intent's "id"
 * extra. onCreate sets the layout and binds views, then initViews builds an empty list, an adapter
 * over that same list and a loading dialog that is shown at once. loadData then asks MoneyApi for
 * the records. Its callback closes the dialog and either appends the parsed records and refreshes
 * the list, or passes the response body to ApiErrorHandler. Tapping the title closes the screen.
 */
package com.lw.laowuclub.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.api.MoneyApi;
import com.lw.laowuclub.adapter.MoneyGoAdapter;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.MoneyGoData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity - 钱去向
 */
public class MoneyGoActivity extends BaseActivity {

    private String itemId;
    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.list_view)
    ListView listView;

    private MoneyGoAdapter adapter;
    private List<MoneyGoData> moneyGoList;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_go);
        // Binding must follow setContentView so the ids exist, and must precede initViews, which
        // uses the bound fields.
        ButterKnife.bind(this);
        initViews();
        loadData();
    }

    private void initViews() {
        // Created before the adapter because the adapter is given this very list; loadData later
        // fills it and notifies the adapter.
        moneyGoList = new ArrayList<>();
        allTitleNameTv.setText("钱去向");
        // May be null if the extra is absent; it is passed to the request unchanged.
        itemId = getIntent().getStringExtra("id");
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        adapter = new MoneyGoAdapter(this, moneyGoList);
        listView.setAdapter(adapter);
    }

    @OnClick(R.id.all_title_name_tv)
    public void nameClick() {
        finish();
    }

    private void loadData() {
        MoneyApi.getInstance(this).getMoneyGoList(itemId, new ResultCallback() {
            @Override
            public void getResult(String json, int code) {

                // Dismissed before the code check so the dialog closes on failure as well as on
                // success.
                loadingDialog.dismiss();
                if (code == 200) {

                    Gson gson = new Gson();
                    List<MoneyGoData> list = GsonUtil.fromJsonList(gson, json, MoneyGoData.class);
                    // Appends rather than replaces; loadData runs once from onCreate, so the list
                    // starts empty.
                    moneyGoList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    ApiErrorHandler.handle(MoneyGoActivity.this, json);
                }
            }
        });
    }
}
