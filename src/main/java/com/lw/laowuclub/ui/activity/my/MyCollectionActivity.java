/*
 * Shows the user's collections in three tabs: dynamic posts, and two SupplyNeedFragment instances
 * told apart only by their "type" argument (need, then supply). The tab labels are filled in by
 * getCollectionNumberApi from loadData: with counts when the request succeeds, and plain names
 * when it fails.
 */
package com.lw.laowuclub.ui.activity.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.app.AppConstants;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.MyApi;
import com.lw.laowuclub.net.entity.SupplyNeedNumberEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.my.fragment.SupplyNeedFragment;
import com.lw.laowuclub.ui.adapter.TabFragmentPagerAdapter;
import com.lw.laowuclub.ui.fragment.DynamicCollectionFragment;
import com.lw.laowuclub.ui.view.tablayout.TabLayout;

public class MyCollectionActivity extends BaseActivity {
    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Shared with the pager adapter; its entries stay null until the count request returns.
     */
    private String[] titles;
    private Fragment[] fragments;

    private MyApi myApi;

    @Override
    protected void initVariables() {
        // Three slots, one per fragment, in the same order.
        titles = new String[3];

        myApi = new MyApi(this);

        SupplyNeedFragment needFragment = new SupplyNeedFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", AppConstants.TYPE_NEED);
        needFragment.setArguments(bundle1);

        SupplyNeedFragment supplyFragment = new SupplyNeedFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", AppConstants.TYPE_SUPPLY);
        supplyFragment.setArguments(bundle2);

        // This order fixes the tabs: index 0 dynamic, 1 need, 2 supply, matching the titles
        // indexes used below.
        fragments = new Fragment[]{new DynamicCollectionFragment(), needFragment, supplyFragment};
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);

        titleLayoutTv.setText("我的收藏");

        viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // The limit equals the fragment count, so all three pages stay alive and switching tabs
        // does not recreate them.
        viewPager.setOffscreenPageLimit(fragments.length);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void loadData() {
        getCollectionNumberApi();
    }

    private void getCollectionNumberApi() {
        myApi.getCollectionNumberApi(new RxView() {
            @Override
            public void onResponse(boolean success, Object data, String msg) {
                if (success) {
                    SupplyNeedNumberEntity entity = (SupplyNeedNumberEntity) data;
                    // Each count is appended in brackets; e.g. getWeibo() returning 5 gives "动态
                    // (5)".
                    titles[0] = "动态 (" + entity.getWeibo() + ")";
                    titles[1] = "招聘信息 (" + entity.getNeed() + ")";
                    titles[2] = "供人信息 (" + entity.getSupply() + ")";
                    // The tabs are relabelled directly, and the code expects the tab layout to
                    // already hold three tabs.
                    tabLayout.getTabAt(0).setText(titles[0]);
                    tabLayout.getTabAt(1).setText(titles[1]);
                    tabLayout.getTabAt(2).setText(titles[2]);
                } else {
                    // On failure the tabs get names without counts and titles keeps its null
                    // entries.
                    tabLayout.getTabAt(0).setText("动态");
                    tabLayout.getTabAt(1).setText("招聘信息");
                    tabLayout.getTabAt(2).setText("供人信息");
                }
            }
        });
    }
}
