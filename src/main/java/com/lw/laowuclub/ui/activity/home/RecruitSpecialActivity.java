/*
 * Shows the recruitment topic list and opens a topic's detail screen on tap. initVariables builds
 * the HomeApi helper and the adapter, and initViews then attaches that adapter to the
 * RecyclerView, so the adapter must exist before initViews runs. loadData fetches the topics once.
 * On success the callback replaces the adapter's data, and it hides the loading indicator on
 * either outcome.
 */
package com.lw.laowuclub.ui.activity.home;

import android.graphics.Color;
import android.os.Bundle;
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
import com.lw.laowuclub.net.api.HomeApi;
import com.lw.laowuclub.net.entity.RecruitSpecialEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.home.adapter.RecruitSpecialAdapter;
import com.lw.laowuclub.ui.method.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;

public class RecruitSpecialActivity extends BaseActivity {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private HomeApi homeApi;
    private RecruitSpecialAdapter adapter;

    @Override
    protected void initVariables() {
        homeApi = new HomeApi(this);
        adapter = new RecruitSpecialAdapter();
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_recruit_special;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setText("招聘专题");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(12.0F), Color.WHITE)
                .setFirstIndexSpace(true, true));
        recyclerView.setAdapter(adapter);
        // The tap reads the row from this activity's adapter field, not from the listener's
        // parameter. Both refer to the same RecruitSpecialAdapter, because it is the only adapter
        // ever set on this list.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The "group_id" key must match the extra that RecruitSpecialListActivity reads in
                // its initVariables. There it becomes the id for both its detail request and its
                // list requests.
                bundle.putString(
                        "group_id", ((RecruitSpecialEntity) RecruitSpecialActivity.this.adapter.getItem(position)).getId());
                startActivityClass(bundle, RecruitSpecialListActivity.class);
            }
        });
    }

    @Override
    protected void loadData() {
        getRecruitSpecialListApi();
    }

    private void getRecruitSpecialListApi() {
        homeApi.showLoading();
        homeApi.getRecruitSpecialListApi(new RxView() {
            @SuppressWarnings("unchecked")
            @Override
            public void onResponse(boolean success, Object object, String msg) {
                // The response arrives as Object and is cast unchecked to the topic list, so a
                // payload of another type fails with a ClassCastException.
                onListLoaded(success, (ArrayList<RecruitSpecialEntity>) object, msg);
            }

            public void onListLoaded(boolean success, ArrayList<RecruitSpecialEntity> list, String msg) {
                // On failure the previous rows stay in place. dismissLoading below runs in both
                // branches, so the indicator is hidden whatever the outcome.
                if (success) {
                    adapter.setNewData(list);
                }
                homeApi.dismissLoading();
            }
        });
    }
}
