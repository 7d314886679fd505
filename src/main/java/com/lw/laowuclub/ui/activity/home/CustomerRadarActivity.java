/*
 * Shows where today's customers came from: a grid of counts per source and a list of today's
 * viewers, both filled from one HomeApi request. initVariables creates the api and both adapters.
 * initViews attaches the adapters to the grid and the recycler and wires row taps. loadData starts
 * the request, and its success callback pushes the response into both adapters. Tapping a viewer
 * row opens ConnectionDataActivity with that viewer's uid under the key "userid".
 */
package com.lw.laowuclub.ui.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.HomeApi;
import com.lw.laowuclub.net.entity.CustomerRadarEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.home.adapter.CustomerRadarGridAdapter;
import com.lw.laowuclub.ui.activity.home.adapter.CustomerRadarListAdapter;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;
import com.lw.laowuclub.ui.view.MyGridView;
import com.lw.laowuclub.ui.view.ScrollVerRecyclerView;

/**
 * com.lw.laowuclub.ui.activity.home:
 *
 * @Description: 客户雷达
 */
public class CustomerRadarActivity extends BaseActivity {


    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.grid_view)
    MyGridView gridView;
    @BindView(R.id.recycler_view)
    ScrollVerRecyclerView recyclerView;

    private HomeApi homeApi;
    /**
     * The adapters are created once in initVariables and reused for the screen's lifetime;
     * responses only replace their contents, so initViews needs them to exist before it attaches
     * them.
     */
    private CustomerRadarGridAdapter gridAdapter;
    private CustomerRadarListAdapter listAdapter;


    @Override
    protected void initVariables() {
        homeApi = new HomeApi(this);
        gridAdapter = new CustomerRadarGridAdapter(this);
        listAdapter = new CustomerRadarListAdapter();
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_customer_radar;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setText("客户来源");
        gridView.setAdapter(gridAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);

        // The listener sits on the recycler view, so position is the tapped row's position in
        // listAdapter, the only adapter set on this recycler.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The cast holds because listAdapter is only filled with getToday_viewers() items
                // in showRadar.
                CustomerRadarEntity.TodayViewersBean entity = (CustomerRadarEntity.TodayViewersBean) listAdapter.getItem(position);
                bundle.putString("userid", entity.getUser().getUid());
                startActivityClass(bundle, ConnectionDataActivity.class);
            }
        });
    }

    @Override
    protected void loadData() {
        getCustomerRadarApi();
    }

     /**
     * 客户雷达
     */
    private void getCustomerRadarApi() {
        // The loading indicator is shown before the request and hidden at the start of showRadar,
        // so every response hides it, successful or not.
        homeApi.showLoading();
        homeApi.getCustomerRadarApi(new RxView() {
            @Override
            public void onResponse(boolean isSuccess, Object data, String message) {
                // onResponse receives an untyped Object; the cast relies on getCustomerRadarApi
                // delivering a CustomerRadarEntity.
                showRadar(isSuccess, (CustomerRadarEntity) data, message);
            }

            public void showRadar(boolean isSuccess, CustomerRadarEntity data, String message) {
                homeApi.dismissLoading();
                // On failure nothing is updated, so the grid and list keep whatever they showed
                // before, and the message is not shown.
                if (isSuccess) {
                    // The four today counts are passed positionally as gongqiu, weibo, profile,
                    // miniprogram; this order must match setListData's parameter order.
                    gridAdapter.setListData(data.getToday_counts().getGongqiu(), data.getToday_counts().getWeibo(),
                            data.getToday_counts().getProfile(), data.getToday_counts().getMiniprogram());
                    // setNewData replaces the list instead of appending, so each load shows only
                    // the latest viewers.
                    listAdapter.setNewData(data.getToday_viewers());
                }
            }
        });
    }
}
