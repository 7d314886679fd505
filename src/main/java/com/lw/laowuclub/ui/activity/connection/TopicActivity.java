/*
 * Lets the user pick a group from a list and returns its name to the caller. loadData shows a
 * loading indicator and calls getTopicApi, which fills the adapter when the response arrives.
 * Tapping a row sets RESULT_OK with the group name under "group" and finishes the screen.
 */
package com.lw.laowuclub.ui.activity.connection;

import android.content.Intent;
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
import com.lw.laowuclub.net.entity.GroupEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.adapter.TopicAdapter;
import com.lw.laowuclub.ui.method.SpacesItemDecoration;
import com.lw.laowuclub.ui.method.ViewHelper;

import java.util.ArrayList;

public class TopicActivity extends BaseActivity {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ConnectionApi connectionApi;
    private TopicAdapter adapter;
    /**
     * Starts at 1 so the first response replaces the adapter data; it goes up by one after each
     * successful response.
     */
    private int page = 1;

    @Override
    protected void initVariables() {
        connectionApi = new ConnectionApi(this);
        adapter = new TopicAdapter();
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_topic;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setText("圈子列表");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1, R.color.colorLine));
        recyclerView.setAdapter(adapter);
        ViewHelper.showEmptyView(recyclerView);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Only the group's name is returned, not the whole entity.
                intent.putExtra("group", ((GroupEntity) TopicActivity.this.adapter.getItem(position)).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    protected void loadData() {
        // showLoading here is matched by dismissLoading in the response handler, which runs on
        // success and failure alike, so the indicator closes once any response arrives.
        connectionApi.showLoading();
        getTopicApi();
    }

    private void getTopicApi() {
        connectionApi.getGroupListApi(new RxView() {
            @Override
            public void onResponse(boolean isSuccess, Object pojo, String msg) {
                ArrayList<GroupEntity> list = (ArrayList) pojo;
                handleGroupResponse(isSuccess, list, msg);
            }

            public void handleGroupResponse(boolean isSuccess, ArrayList<GroupEntity> list, String msg) {
                if (isSuccess) {
                    // Page 1 replaces the data, even with null; later pages append, and a null
                    // list is skipped.
                    if (page == 1) {
                        adapter.setNewData(list);
                    } else {
                        if (list != null) adapter.addData(list);
                    }
                    // A null or empty list puts the adapter in its load-more end state; otherwise
                    // the footer is marked complete.
                    if (list == null || list.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    page++;
                } else {
                    // On failure page does not advance.
                    adapter.loadMoreFail();
                }
                // Reveals the adapter's empty view once a response has come back, whatever its
                // outcome.
                adapter.getEmptyView().setVisibility(View.VISIBLE);
                connectionApi.dismissLoading();
            }
        });
    }
}
