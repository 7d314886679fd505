/*
 * Lets the user choose a work type. The full tag list is fetched once in onCreate, shown through
 * TagAdapter, and the tapped TagsData is returned as the "data" extra with RESULT_OK before the
 * screen finishes. A caller only receives the choice if it starts this screen for a result.
 */
package com.lw.laowuclub.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.adapter.TagAdapter;
import com.lw.laowuclub.api.ApiClient;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.TagsData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择工种界面
 */
public class ScreenActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.all_title_name_tv)
    TextView allTitleNameTv;
    @Bind(R.id.list_view)
    ListView listView;

    /**
     * TagAdapter holds this same list. loadTags only appends and never clears, so repeated loads
     * would duplicate entries.
     */
    private List<TagsData> tags;
    private TagAdapter adapter;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        ButterKnife.bind(this);
        initView();
        loadTags();
    }

    private void initView() {
        setLeftVisible(this);
        allTitleNameTv.setText("选择工种类型");
        tags = new ArrayList<>();
        loadingDialog = new LoadingDialog(this);
        adapter = new TagAdapter(this, tags);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * 加载工种列表
     */
    private void loadTags() {
        loadingDialog.show();
        ApiClient.getInstance(this).fetchTags(new ResultCallback() {
            @Override
            public void getResult(String result, int code) {
                // Dismissed before the result code is checked, so the dialog closes on errors too.
                loadingDialog.dismiss();
                if (code == 200) {
                    List<TagsData> models = GsonUtil.fromJsonList(new Gson(), result, TagsData.class);
                    // The whole response is added in one step; there is no paging.
                    tags.addAll(models);
                    adapter.notifyDataSetChanged();
                } else {
                    ApiErrorHandler.handleError(ScreenActivity.this, result);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position indexes tags directly because the list has no header.
        TagsData tagData = tags.get(position);
        Intent intent = new Intent();
        // The selected TagsData travels back to the caller under "data".
        intent.putExtra("data", tagData);
        // The result is set before finish() so the caller's onActivityResult receives RESULT_OK
        // and the intent.
        setResult(RESULT_OK, intent);
        finish();
    }
}
