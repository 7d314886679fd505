/*
 * Shows a user's recruitment (need) and worker-supply history as two tabs of the same fragment
 * type; each tab gets its type and the user id as arguments. The tab titles live in a shared array
 * that starts empty. It is filled with per-tab counts when the count request returns; on failure
 * the tabs get plain labels instead. The starting tab comes from the index extra.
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
import com.lw.laowuclub.ui.activity.my.fragment.SupplyNeedHistoryFragment;
import com.lw.laowuclub.ui.adapter.TabFragmentPagerAdapter;
import com.lw.laowuclub.ui.view.tablayout.TabLayout;

/**
 * Description:招聘/供人历史页面
 */
public class SupplyNeedHistoryActivity extends BaseActivity {


    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Two slots that stay null until the count response arrives; the array is passed to the pager
     * adapter before it is filled.
     */
    private String[] titles;
    private Fragment[] fragments;
    private MyApi myApi;
    private String userid;
    /**
     * Starting tab: 0 is need, 1 is supply, and the default is 0.
     */
    private int index;


    @Override
    protected void initVariables() {
        titles = new String[2];
        userid = getIntent().getStringExtra("userid");
        index = getIntent().getIntExtra("index", 0);
        myApi = new MyApi(this);

        SupplyNeedHistoryFragment needFragment = new SupplyNeedHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", AppConstants.TYPE_NEED);
        bundle.putString("userid", userid);
        needFragment.setArguments(bundle);
        SupplyNeedHistoryFragment supplyFragment = new SupplyNeedHistoryFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", AppConstants.TYPE_SUPPLY);
        bundle2.putString("userid", this.userid);
        supplyFragment.setArguments(bundle2);
        // This order fixes tab order: position 0 is need and 1 is supply, matching titles and the
        // count labels.
        fragments = new Fragment[]{needFragment, supplyFragment};

    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_supply_need_history;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setText("招聘/供人");
        viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // A limit of 2 covers both pages, so neither fragment is torn down when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        // Called after setupWithViewPager, so the tab strip follows the chosen page.
        viewPager.setCurrentItem(index);
    }

    @Override
    protected void loadData() {
        getGongqiuHistoryNumberApi();
    }

    /**
     * 招聘、供求历史的标题数目
     */
    private void getGongqiuHistoryNumberApi() {
        myApi.getGongqiuHistoryNumberApi(userid, new RxView() {
            @Override
            public void onResponse(boolean success, Object data, String error_msg) {
                showTabTitles(success, (SupplyNeedNumberEntity) data, error_msg);
            }

            void showTabTitles(boolean success, SupplyNeedNumberEntity data, String error_msg) {
                if (success) {
                    // For example, need 3 and supply 5 give "招聘信息 (3)" and "供人信息 (5)".
                    titles[0] = "招聘信息 (" + data.getNeed() + ")";
                    titles[1] = "供人信息 (" + data.getSupply() + ")";

                    // The tabs already exist, so their text is set directly rather than through
                    // the adapter's titles.
                    tabLayout.getTabAt(0).setText(titles[0]);
                    tabLayout.getTabAt(1).setText(titles[1]);
                } else {
                    tabLayout.getTabAt(0).setText("招聘信息");
                    tabLayout.getTabAt(1).setText("供人信息");
                }
            }
        });
    }
}
