/*
 * Shows cities grouped under index headers in an expandable list, beside a side index list.
 * Tapping a city either returns its name and id to the caller or, when the launching intent
 * carries a "type" extra, saves the city id under that key through the profile API. BaseActivity's
 * hooks drive the setup: initVariables builds the lists and adapters, initViews attaches them and
 * the tap handlers, and loadData fetches the groups. One pass in handleCities fills both lists,
 * and each index entry stores the adapter row of its group's header so that a tap can scroll
 * there. Toasts are centered while the screen is resumed and reset on stop.
 */
package com.lw.laowuclub.ui.activity.city;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.HomeApi;
import com.lw.laowuclub.net.entity.CityItemEntity;
import com.lw.laowuclub.net.entity.InitialCityEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.city.adapter.CityAdapter;
import com.lw.laowuclub.ui.activity.city.adapter.CityRightAdapter;
import com.lw.laowuclub.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class CitySingleActivity extends BaseActivity {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_right)
    RecyclerView recyclerViewRight;

    /**
     * Profile field key taken from the intent; when it is null or empty, the picked city is
     * returned as a result instead of being saved.
     */
    private String type;

    private ArrayList<MultiItemEntity> list;
    private CityAdapter adapter;
    private CityRightAdapter rightAdapter;
    /**
     * Holds one map per group, with its "name" and the "parentPosition" row of its header, in the
     * same order as the groups in list.
     */
    private ArrayList<HashMap<String, String>> rightList;

    /**
     * Shared with the index tap handler, which scrolls the main list through it.
     */
    private LinearLayoutManager linearLayoutManager;

    private HomeApi homeApi;

    @Override
    protected void initVariables() {
        type = getIntent().getStringExtra("type");

        homeApi = new HomeApi(this);
        list = new ArrayList<>();
        rightList = new ArrayList<>();
        adapter = new CityAdapter(list);
        rightAdapter = new CityRightAdapter();
        linearLayoutManager = new LinearLayoutManager(this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_city_single;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);

        titleLayoutTv.setText("选择城市");

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerViewRight.setLayoutManager(new LinearLayoutManager(CitySingleActivity.this));
        recyclerViewRight.setAdapter(rightAdapter);
        recyclerViewRight.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The index position maps straight into rightList, because rightAdapter is given
                // that same list.
                View viewToast = ToastUtils.inflate(R.layout.toast_layout);
                ((TextView) viewToast.findViewById(R.id.text)).setText(rightList.get(position).get("name"));

                // parentPosition was written by newMap from an int, so it parses back. An offset
                // of 0 puts the group header at the top of the visible area.
                linearLayoutManager.scrollToPositionWithOffset(Integer.parseInt(rightList.get(position).get("parentPosition")), 0);
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows of view type 22 are cast to CityItemEntity; taps on any other row are
                // ignored.
                if (adapter.getItemViewType(position) == 22) {
                    CityItemEntity entity = (CityItemEntity) adapter.getItem(position);
                    if (TextUtils.isEmpty(type)) {
                        Intent intent = new Intent();
                        intent.putExtra("city", entity.getName());
                        intent.putExtra("id", entity.getId());
                        // Hands "city" and "id" back to the caller with RESULT_OK, then closes the
                        // screen.
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        map.put(type, entity.getId());

                        // The screen stays open until the save succeeds.
                        postProfileApi(map);
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        initialCityApi();
    }

    private void initialCityApi() {
        homeApi.showLoading();
        homeApi.initialCityApi(new RxView() {
            @Override
            public void onResponse(boolean b, Object o, String s) {
                // Unchecked cast; the response object is assumed to be the list of groups.
                handleCities(b, (ArrayList<InitialCityEntity>) o, s);
            }

            public void handleCities(boolean success, ArrayList<InitialCityEntity> cities, String message) {
                if (success) {
                    // Running adapter row of the current group's header. For example, groups
                    // holding 3 and 2 cities put their headers at rows 0 and 4.
                    int position = 0;
                    for (InitialCityEntity entity : cities) {
                        for (CityItemEntity item : entity.getList()) {
                            // Each city is added as a sub item so that expandAll can show it under
                            // its header.
                            entity.addSubItem(item);
                        }

                        list.add(entity);
                        HashMap<String, String> map = newMap(entity.getName(), position);
                        // each group takes one header row plus its expanded cities
                        position += entity.getList().size() + 1;
                        rightList.add(map);
                    }

                    rightAdapter.setNewData(rightList);
                    adapter.notifyDataSetChanged();
                    // Must come after the groups are added, because the positions stored in
                    // rightList assume every group is expanded.
                    adapter.expandAll();
                }
                // Runs on failure too; on failure both lists stay empty and the message is
                // ignored.
                homeApi.dismissLoading();
            }
        });
    }

    private void postProfileApi(HashMap<String, String> map) {
        homeApi.showLoading();
        homeApi.postProfileApi(map, new RxView() {
            @Override
            public void onResponse(boolean success, Object o, String s) {
                // Dismissed before success is checked; on failure the screen stays open and no
                // message is shown.
                homeApi.dismissLoading();
                if (success) {
                    ToastUtils.show("保存成功");
                    finish();
                }
            }
        });
    }

    private HashMap<String, String> newMap(String letter, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", letter);
        // The row is stored as a string because all map values are strings; the index tap handler
        // parses it back.
        map.put("parentPosition", "" + position);

        return map;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Undoes the centering set in onResume by passing -1 values, and cancels any toast that is
        // still pending.
        ToastUtils.setGravity(-1, -1, -1);
        ToastUtils.cancel();
    }
}
