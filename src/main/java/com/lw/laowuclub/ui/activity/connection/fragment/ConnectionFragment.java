/*
 * Builds the 找人 page: a horizontal strip of hot circles, a flex grid of 精准人脉 tags, and a three-tab
 * pager of DynamicFragment feeds. initVariables creates the API helper, the three feed fragments
 * with their argument bundles, and the pixel sizes; the fragments must exist before initViews
 * hands them to the pager adapter. loadData requests both server lists. Each response callback
 * clears its container and rebuilds it, hiding the section and its header when the list is empty.
 * Pull-to-refresh reloads the hot circles and refreshes only the feed currently shown.
 */
package com.lw.laowuclub.ui.activity.connection.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.ConnectionApi;
import com.lw.laowuclub.net.entity.ConnectionHotCircleEntity;
import com.lw.laowuclub.ui.activity.connection.ConnectionAccurateActivity;
import com.lw.laowuclub.ui.activity.connection.TopicDetailsActivity;
import com.lw.laowuclub.ui.activity.search.SearchConditionActivity;
import com.lw.laowuclub.ui.adapter.TabFragmentPagerAdapter;
import com.lw.laowuclub.ui.fragment.BaseFragment;
import com.lw.laowuclub.ui.view.tablayout.TabLayout;
import com.lw.laowuclub.utils.RoundedCornerTransform;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 *    人脉 - 找人Fragment
 */
public class ConnectionFragment extends BaseFragment implements OnRefreshListener{

    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.hot_tv)
    TextView hotTv;
    @BindView(R.id.h_scroll_view)
    HorizontalScrollView hScrollView;
    @BindView(R.id.h_lin_layout)
    LinearLayout hLinLayout;
    @BindView(R.id.accurate_tv)
    TextView accurateTv;
    @BindView(R.id.accurate_change_tv)
    TextView accurateChangeTv;
    @BindView(R.id.flex_box_layout)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * titles and fragments are parallel arrays: index i in each is the same tab, and the analytics
     * ids and the refresh target depend on this order.
     */
    private String[] titles = {"关注","推荐","同城"};
    private DynamicFragment[] fragments; // 继承于 DynamicFragment 子类
    private ConnectionApi connectionApi; // 找人api
    private int hItemWidth; // 热门圈 item 宽度
    private int dp8;
    private int dp16;

    @Override
    protected void initVariables() {
        connectionApi = new ConnectionApi(mActivity);
        // The follow feed gets type=concerned, the same-city feed gets is_samecity=1, and the
        // recommend feed gets no arguments at all.
        DynamicFragment dynamicFollowFragment = new DynamicFragment();
        Bundle type = new Bundle();
        type.putString("type","concerned");
        dynamicFollowFragment.setArguments(type);
        DynamicFragment dynamicRecommendFragment = new DynamicFragment();
        DynamicFragment dynamicNearbyFragment = new DynamicFragment();
        Bundle nearby = new Bundle();
        nearby.putString("is_samecity","1");
        dynamicNearbyFragment.setArguments(nearby);

        fragments = new DynamicFragment[]{dynamicFollowFragment, dynamicRecommendFragment,  dynamicNearbyFragment};

        dp8 = getResources().getDimensionPixelOffset(R.dimen.dp_8);
        dp16 = getResources().getDimensionPixelOffset(R.dimen.dp_16);
        // Each hot-circle item is a quarter-and-a-bit of the screen, so four and a half items fit
        // across; for example, a 1080px screen gives 1080 / 4.5 = 240px per item.
        hItemWidth = (int) (StatusBarUtils.getScreenWidth() / 4.5f);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_connection;
    }

    @Override
    protected void initViews() {
        MobclickAgent.onEvent(mActivity,"dynamic01");
        StatusBarUtils.fitTitleLayout(titleLayout,mActivity);
        // viewPager设置Adapter
        viewPager.setAdapter(new TabFragmentPagerAdapter(getChildFragmentManager(), titles, fragments));
        // With only three pages, a limit of 3 keeps every feed fragment alive, so scrollToTop and
        // onRefresh can reach any of them.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        // This must run after setupWithViewPager, because that call creates the tabs getTabAt
        // returns; called earlier, it would get no tabs to style.
        setTabCustomView(); // 设置自定义的tab view
        // tab切换处理
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String umengEventId;
                // Positions follow the titles order: 0 is 关注, 1 is 推荐, and any other position is
                // logged as 同城.
                if (tab.getPosition() == 0){
                    umengEventId = "dynamic001";
                }else if (tab.getPosition() == 1){
                    umengEventId = "dynamic002";
                }else {
                    umengEventId = "dynamic003";
                }
                MobclickAgent.onEvent(mActivity,umengEventId);
                // tabSelected casts the tab's custom view, so it relies on setTabCustomView having
                // run first.
                tabSelected(tab,true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tabSelected(tab,false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //回到顶部置顶
                fragments[viewPager.getCurrentItem()].scrollToTop();
            }
        });
        // 初始 选中推荐
        TabLayout.Tab tab = tabLayout.getTabAt(1);
        // The listener is registered before this call, so selecting 推荐 here also runs
        // onTabSelected, which styles the tab and logs its event.
        tab.select();
        //刷新设置
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            MobclickAgent.onEvent(mActivity,"dynamic01");
        }
    }

    @Override
    protected void loadData() {
        hotCircleListApi();
        // The hot-circle list and the tag grid are both fetched on load. Pull-to-refresh reloads
        // only the hot circles; the tags reload only through the 换一批 button.
        accurateConnectionListApi();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        hotCircleListApi();
        // Only the visible feed is refreshed; the other two keep their data until they are
        // refreshed themselves.
        fragments[viewPager.getCurrentItem()].onRefresh();
    }

    /**
     * 热门圈子接口
     */
    private void hotCircleListApi() {
        connectionApi.hotCircleListApi(new RxView() {
            @Override
            public void onResponse(boolean success, Object t, String errorMsg) {
                // The response object is cast to the list type without a check.
                showHotCircles(success,(ArrayList<ConnectionHotCircleEntity>)t,errorMsg);
            }
            /**
             * 设置热门圈子view
             * @param success
             * @param t 热门圈子list
             * @param errorMsg
             */
            public void showHotCircles(boolean success, ArrayList<ConnectionHotCircleEntity> t, String errorMsg) {
                // A failed response changes nothing, so the old items and their visibility stay on
                // screen.
                if (success) {
                    // The strip is cleared before adding, so a refresh replaces the items instead
                    // of appending to them.
                    hLinLayout.removeAllViews();
                    if (t != null && t.size() > 0) {
                        hotTv.setVisibility(View.VISIBLE);
                        hScrollView.setVisibility(View.VISIBLE);
                        setHScrollViewData(t);
                    } else {
                        hotTv.setVisibility(View.GONE);
                        hScrollView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    //动态设置scrollView 数据
    private void setHScrollViewData(ArrayList<ConnectionHotCircleEntity> data) {
        for (ConnectionHotCircleEntity entity : data) {
            // The item is inflated with no parent; the LayoutParams passed to addView then fix its
            // width at hItemWidth.
            View itemView = getLayoutInflater().inflate(R.layout.item_connection_grid, null);
            HotViewHolder holder = new HotViewHolder(itemView);
            ImageLoader.with(this).load(entity.getLogo()).transform(new RoundedCornerTransform(8)).into(holder.topImg);
            holder.titleTv.setText(entity.getName());
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(hItemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            hLinLayout.addView(itemView, itemParams);
            // The entity is stored as the view's tag; the click handler reads it back from the
            // clicked view and passes the circle's name as the "group" extra.
            itemView.setTag(entity);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mActivity,"dynamic0001");
                    final ConnectionHotCircleEntity tag = (ConnectionHotCircleEntity) v.getTag();
                    startActivity(new Intent(mActivity,TopicDetailsActivity.class).putExtra("group",tag.getName()));
                }
            });
        }
    }

    /**
     * 精准人脉接口
     */
    private void accurateConnectionListApi() {
        connectionApi.accurateConnectionListApi(new RxView() {
            @Override
            public void onResponse(boolean success, Object t, String errorMsg) {
                showAccurateList(success,(ArrayList<String>)t,errorMsg);
            }
            /**
             *
             * @param success
             * @param t 精准人脉列表
             * @param errorMsg
             */
            public void showAccurateList(boolean success, ArrayList<String> t, String errorMsg){
                if (success){

                    // As with the hot circles, only a successful response clears the grid and
                    // rebuilds it.
                    flexboxLayout.removeAllViews();
                    if (t != null && t.size() > 0){
                        accurateTv.setVisibility(View.VISIBLE);
                        flexboxLayout.setVisibility(View.VISIBLE);
                        // The header, the grid and the 换一批 button are shown or hidden together.
                        accurateChangeTv.setVisibility(View.VISIBLE);

                        for (String text : t) {
                            // Each string becomes one tag view; the FlexboxLayout wraps the tags
                            // onto as many rows as needed.
                            addFlexItemView(text);
                        }
                    }else {
                        accurateTv.setVisibility(View.GONE);
                        flexboxLayout.setVisibility(View.GONE);
                        accurateChangeTv.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /*
     *设置自定义的tab view
     */
    private void setTabCustomView() {
        for (int i = 0; i < titles.length; i++) {
            View tabView = LayoutInflater.from(mActivity).inflate(R.layout.tab_connection_layout,null);
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // The root of tab_connection_layout is cast to a TextView here and again in
            // tabSelected, so that layout's root must be a TextView.
            tab.setCustomView(tabView);
            ((TextView) tabView).setText(titles[i]);
        }
    }

    /*
    * 选中的tab处理
    */
    private void tabSelected(TabLayout.Tab tab, boolean isSelect) {
        // The selected tab gets 20sp bold text and unselected tabs get 15sp normal text, so the
        // titles switch size on every tab change.
        TextView tabTv = (TextView) tab.getCustomView();
        if (isSelect){
            tabTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            tabTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            tabTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            tabTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }
    }

    @OnClick({R.id.search_tv,R.id.accurate_change_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_tv: // 搜索
                Bundle bundle = new Bundle();
                // The search screen opens with currentPosition set to 2 in its bundle.
                bundle.putInt("currentPosition",2);
                startActivityClass(bundle,SearchConditionActivity.class);
                break;
            case R.id.accurate_change_tv:// 精准人脉换一批
                // Asks for a new batch; the current tags are replaced only if this request
                // succeeds.
                accurateConnectionListApi();
                break;
        }
    }

    /**
     * Builds one tag: 13sp single-line text cut with an ellipsis at the end, 16dp horizontal and
     * 8dp vertical padding, and 8dp margins on every side. Tapping it opens the
     * accurate-connection screen with the tag text as "title".
     */
    private void addFlexItemView(final String text) {
        TextView textView = new TextView(mActivity);
        textView.setText(text);
        textView.setBackgroundResource(R.drawable.corners22_f5f7bg_line);
        textView.setPadding(dp16,dp8,dp16,dp8);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        textView.setTextColor(getResources().getColor(R.color.color63));
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mActivity,"dynamic0101");
                Bundle bundle = new Bundle();
                bundle.putString("title",text);
                startActivityClass(bundle,ConnectionAccurateActivity.class);
            }
        });
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(dp8,dp8,dp8,dp8);
        flexboxLayout.addView(textView,params);
    }

    /*
      *  热门圈 - 子view holder
      */
    public class HotViewHolder {
        @BindView(R.id.top_img)
        ImageView topImg;
        @BindView(R.id.title_tv)
        TextView titleTv;

        /**
         * Both fields are bound from the item view at construction, before setHScrollViewData
         * reads them. The Unbinder returned by bind is not kept.
         */
        HotViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
