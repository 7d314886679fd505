/*
 * Shows one group's detail page: the group name arrives as the "group" intent extra, and two
 * DynamicFragment pages for it sit behind a ViewPager with styled tabs, the second page also
 * flagged with is_samecity "1". initVariables must run before initViews, which reads the fragments
 * and the pixel sizes it computes. An AppBarLayout offset listener scrolls a toolbar background
 * image and shows the group name in the title bar once the header name scrolls up under the
 * toolbar. loadData fetches the group's details and fills the header, closing the page if the
 * request fails.
 */
package com.lw.laowuclub.ui.activity.connection;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.ConnectionApi;
import com.lw.laowuclub.net.entity.GroupDetailsEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.connection.fragment.DynamicFragment;
import com.lw.laowuclub.ui.activity.publish.PublishActivity;
import com.lw.laowuclub.ui.adapter.TabFragmentPagerAdapter;
import com.lw.laowuclub.ui.method.TextSpanUtils;
import com.lw.laowuclub.ui.view.tablayout.TabLayout;
import com.lw.laowuclub.utils.RoundedCornerTransform;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;

public class TopicDetailsActivity extends BaseActivity {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.bg_img)
    ImageView bgImg;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.top_img)
    ImageView topImg;
    @BindView(R.id.tool_bg_img)
    ImageView toolBgImg;
    @BindView(R.id.head_name_tv)
    TextView headNameTv;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.head_des_tv)
    TextView headDesTv;
    @BindView(R.id.head_message_tv)
    TextView headMessageTv;
    @BindView(R.id.topic_layout)
    View topicLayout;
    /**
     * Tab titles; each index matches the fragments array, and setTabCustomView creates one custom
     * tab view per entry.
     */
    private String[] titles = new String[]{"推荐", "同城"};
    private DynamicFragment[] fragments;
    private String group;
    private ConnectionApi connectionApi;

    /**
     * Pixel size of R.dimen.dp_200, used as the header's scroll span in the background-image
     * shift.
     */
    private int dp200;

    /**
     * Status bar height plus title bar height, in pixels; the toolbar is sized to it, so the
     * collapsed toolbar's height includes the status bar.
     */
    private int toolbarHeight;

    /**
     * Measured height of headNameTv, read lazily in the offset listener; 0 means it has not been
     * read yet.
     */
    private int headNameHeight;

    /**
     * Screen position of headNameTv, captured together with headNameHeight and reused for every
     * later offset check.
     */
    private Rect rect = new Rect();

    /**
     * Whether titleLayoutTv currently shows the group name, so the text is set only when that
     * state flips.
     */
    private boolean isTitleShow;

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_topic_details;
    }


    @Override
    protected void initVariables() {
        group = getIntent().getStringExtra("group");
        connectionApi = new ConnectionApi(this);

        dp200 = ((int) getResources().getDimensionPixelSize(R.dimen.dp_200));
        toolbarHeight = StatusBarUtils.getStatusBarHeight((Context) this) + getResources().getDimensionPixelSize(R.dimen.dp_title_layout_height);

        DynamicFragment dynamicFragment = new DynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("group", group);
        dynamicFragment.setArguments(bundle);

        DynamicFragment dynamicFragment1 = new DynamicFragment();
        Bundle bundle1 = new Bundle();
        // Same group as the first page, plus the is_samecity flag that sets the second page apart.
        bundle1.putString("is_samecity", "1");
        bundle1.putString("group", group);
        dynamicFragment1.setArguments(bundle1);

        fragments = new DynamicFragment[]{dynamicFragment, dynamicFragment1};
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);
        MobclickAgent.onEvent(this, "dynamic0002");

        headNameTv.setText(group);

        toolbar.getLayoutParams().height = toolbarHeight;

        viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // A limit above the two pages keeps both fragments alive when switching tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        setTabCustomView();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabSelected(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tabSelected(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab scrolls that page's list back to the top.
                fragments[viewPager.getCurrentItem()].scrollToTop();

            }
        });
        // The listener styles tabs only on later changes, so the first tab gets the selected style
        // here.
        tabSelected(tabLayout.getTabAt(0), true);


        //        title监听
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // AppBarLayout offsets run from 0 when the header is expanded to negative values
                // as it collapses; within the first dp200 - toolbarHeight pixels, the toolbar
                // background scrolls in step. Example: with dp200 at 600 and toolbarHeight at 240
                // the span is 360, so the scroll y moves from -180 at offset 0 to 180 at offset
                // -360.
                if (i >= -dp200 + toolbarHeight) {
                    toolBgImg.scrollTo(0, -i - (dp200 - toolbarHeight) / 2);
                }

//                headNameTv滚动区域
                if (headNameHeight == 0) {
                    headNameTv.getGlobalVisibleRect(rect);
                    headNameHeight = headNameTv.getMeasuredHeight();
                }
                // The title appears once the offset has lifted the name's bottom edge to the
                // toolbar's bottom. Example: with rect.top at 500, a name height of 60 and
                // toolbarHeight at 240, the threshold is -320, so offsets of -320 or below show
                // the name.
                if (i <= toolbarHeight - headNameHeight - rect.top) {
                    if (!isTitleShow) {
                        titleLayoutTv.setText(group);
                        isTitleShow = true;
                    }
                } else {
                    if (isTitleShow) {
                        titleLayoutTv.setText("");
                        isTitleShow = false;
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        getGroupDetailsApi();
    }

    private void getGroupDetailsApi() {
        connectionApi.getGroupDetailsApi(group, new RxView<GroupDetailsEntity>() {
            @Override
            public void onResponse(boolean code, GroupDetailsEntity data, String error) {
                // code is the success flag; on failure the page closes rather than stay with an
                // empty header.
                if (code) {
                    topicLayout.setVisibility(View.VISIBLE);
                    headMessageTv.setText(data.getRead_count() + "热度");
                    String des = "圈子简介：" + data.getIntro();
                    // Colours only the first five characters, the label prefix, and leaves the
                    // intro text in its default colour.
                    headDesTv.setText(TextSpanUtils.colorSpan(des, 0, 5, R.color.colorWhite));

                    ImageLoader.with(TopicDetailsActivity.this).load(data.getBg_img()).centerCrop().into(bgImg);
                    // The same background image also fills the toolbar background that the offset
                    // listener scrolls.
                    ImageLoader.with(TopicDetailsActivity.this).load(data.getBg_img()).centerCrop().into(toolBgImg);
                    ImageLoader.with(TopicDetailsActivity.this).load(data.getLogo()).transform(new RoundedCornerTransform()).into(topImg);
                } else {
                    finish();
                }
            }
        });
    }

    //    初始化 tab
    private void setTabCustomView() {
        for (int i = 0; i < titles.length; i++) {
            // Inflated without a parent; the root of tab_connection_layout must be a TextView,
            // because both this cast and tabSelected rely on it, and getTabAt(i) assumes
            // setupWithViewPager made one tab per title.
            View view1 = LayoutInflater.from(this).inflate(R.layout.tab_connection_layout, null);
            tabLayout.getTabAt(i).setCustomView(view1);
            ((TextView) view1).setText(titles[i]);
        }
    }

    /**
     * Styles a tab's custom TextView: 20sp bold when b is true, 15sp normal otherwise.
     */
    private void tabSelected(TabLayout.Tab tab, boolean b) {
        TextView view = (TextView) tab.getCustomView();
        if (b) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @OnClick(R.id.publish_img)
    public void publishClick() {
        // Hands the current group to PublishActivity under the same "group" key this page was
        // opened with.
        Bundle bundle = new Bundle();
        bundle.putString("group", group);
        startActivityClass(bundle, PublishActivity.class);
    }
}
