/*
 * Shows incoming friend requests and recommended contacts as two titled, expandable sections.
 * loadData shows the loading indicator and chains the requests: the friend-request callback always
 * starts the recommendation fetch. Only that second callback reveals the empty view and dismisses
 * loading, so the request section always comes before the recommendation section. A row's action
 * label sends type "1" and the swipe menu sends type "-1", both through postHandleFriendApi. A
 * success removes the row and sets RESULT_OK.
 */
package com.lw.laowuclub.ui.activity.message;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.laowuclub.R;
import com.lw.laowuclub.interfaces.SwipeItemTouchListener;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.MessageApi;
import com.lw.laowuclub.net.entity.FriendsEntity;
import com.lw.laowuclub.net.entity.FriendsTitleEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;
import com.lw.laowuclub.ui.adapter.NewFriendsAdapter;
import com.lw.laowuclub.ui.method.SpacesItemDecoration;
import com.lw.laowuclub.ui.method.ViewHelper;

import java.util.ArrayList;

public class NewFriendsActivity extends BaseActivity implements SwipeItemTouchListener<FriendsEntity> {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MessageApi messageApi;

    /**
     * Shared with the adapter, which is built with this list. newData appends section headers to
     * it and then notifies the adapter.
     */
    private ArrayList<MultiItemEntity> list;
    private NewFriendsAdapter adapter;

    @Override
    protected void initVariables() {
        messageApi = new MessageApi(this);

        list = new ArrayList<>();
        // Passes this activity as the SwipeItemTouchListener, so row taps come to onItemClick and
        // swipe-menu taps come to onRightMenuClick.
        adapter = new NewFriendsAdapter(list, this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_new_friends;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setText("新的人脉");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1, R.color.colorLine));

        recyclerView.setAdapter(adapter);

        ViewHelper.showEmptyView(recyclerView);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_type_tv:
                        // The cast needs the clicked position to hold a FriendsEntity, not a title
                        // header.
                        postHandleFriendApi(((FriendsEntity) NewFriendsActivity.this.adapter.getItem(position)).getUid(), "1", position);
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {
        messageApi.showLoading();
        getNewFriendsApi();
    }

    private void getNewFriendsApi() {
        messageApi.getNewFriendsApi(new RxView() {
            @Override
            public void onResponse(boolean mark, Object response, String resultJson) {
                onNewFriendsResponse(mark, (ArrayList<FriendsEntity>) response, resultJson);
            }

            public void onNewFriendsResponse(boolean mark, ArrayList<FriendsEntity> datas, String message) {
                // A failed, null or empty response adds no section.
                if (mark && datas != null && datas.size() > 0) {
                    newData("好友申请", datas);
                }
                // Runs whatever the first response was, so recommendations are always fetched and
                // loading stays up until they return.
                getRecommendApi();
            }
        });
    }

    private void getRecommendApi() {
        messageApi.getRecommendApi(new RxView() {
            @Override
            public void onResponse(boolean mark, Object response, String resultJson) {
                onRecommendResponse(mark, (ArrayList<FriendsEntity>) response, resultJson);
            }

            public void onRecommendResponse(boolean mark, ArrayList<FriendsEntity> datas, String message) {
                if (mark && datas != null && datas.size() > 0) {
                    newData("为你推荐", datas);
                }
                // Becomes visible after both requests, even when both sections were added.
                adapter.getEmptyView().setVisibility(View.VISIBLE);
                messageApi.dismissLoading();
            }
        });
    }

    /**
     * Wraps datas as sub-items under one title header. expandAll turns the sub-items into visible
     * rows. Example: 2 requests give 3 rows, one header and 2 entries.
     */
    private void newData(String title, ArrayList<FriendsEntity> datas) {
        FriendsTitleEntity titleEntity = new FriendsTitleEntity();
        titleEntity.setTitle(title);
        titleEntity.setSubItems(datas);

        list.add(titleEntity);

        adapter.notifyDataSetChanged();
        adapter.expandAll();
    }

    @Override
    public void onItemClick(FriendsEntity entity) {
        startActivity(new Intent(this, ConnectionDataActivity.class).putExtra("userid", entity.getUid()));
    }

    @Override
    public void onRightMenuClick(FriendsEntity entity, int position) {
        postHandleFriendApi(entity.getUid(), "-1", position);
    }

    /**
     * The position is the one captured at click time, and the row at that position is removed on
     * success.
     */
    private void postHandleFriendApi(final String uid, String type, final int position) {
        messageApi.showLoading();

        messageApi.postHandleFriendApi(uid, type, new RxView() {
            @Override
            public void onResponse(boolean mark, Object response, String resultJson) {
                if (mark) {
                    adapter.remove(position);
                    // Tells the calling screen that at least one request was handled. Calling it
                    // again on later successes keeps the same result.
                    setResult(RESULT_OK);
                }
                messageApi.dismissLoading();
            }
        });
    }
}
