/*
 * Shows a user's profile page, either another user's or the viewer's own. initVariables reads the
 * user id and the first tab from the launching intent and builds three pager fragments that all
 * receive that id. initViews needs those fragments for the adapter, and it wires the collapsing
 * header. An AppBarLayout offset listener scrolls the toolbar background and puts the name in the
 * title once the header name has scrolled under the toolbar. loadData fetches the profile through
 * MyApi, and applyConnectionData fills the header, counters, badges and company card. Click
 * handling and the follow toggle both depend on the loaded entity.
 */
package com.lw.laowuclub.ui.activity.my;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.MyApi;
import com.lw.laowuclub.net.entity.ConnectionDataEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.PhotoActivity;
import com.lw.laowuclub.ui.activity.company.CompanyDetailActivity;
import com.lw.laowuclub.ui.activity.connection.fragment.DynamicFragment;
import com.lw.laowuclub.ui.activity.my.fragment.ConfessionListFragment;
import com.lw.laowuclub.ui.activity.my.fragment.RecruitListFragment;
import com.lw.laowuclub.ui.adapter.TabFragmentPagerAdapter;
import com.lw.laowuclub.ui.fragment.BasePagerFragment;
import com.lw.laowuclub.ui.im.ChatActivity;
import com.lw.laowuclub.ui.pop.ConnectionPopupWindow;
import com.lw.laowuclub.ui.view.MyViewPager;
import com.lw.laowuclub.ui.view.tablayout.TabLayout;
import com.lw.laowuclub.utils.BlurTransformation;
import com.lw.laowuclub.utils.CircleCropTransform;
import com.lw.laowuclub.utils.RoundedCornerTransform;
import com.lw.laowuclub.utils.SpUtils;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 好友主页
 */

public class ConnectionDataActivity extends BaseActivity {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.head_name_tv)
    TextView headNameTv;
    @BindView(R.id.head_company_tv)
    TextView headCompanyTv;
    @BindView(R.id.bg_img)
    ImageView bgImg;
    @BindView(R.id.head_more_img)
    ImageView headMoreImg;
    @BindView(R.id.tool_bg_img)
    ImageView toolBgImg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    MyViewPager viewPager;
    @BindView(R.id.gz_tv)
    TextView gzTv;
    @BindView(R.id.chat_img)
    ImageView chatImg;
    @BindView(R.id.gz_t_number_tv)
    TextView gzTNumberTv;
    @BindView(R.id.gz_t_tv)
    TextView gzTTv;
    @BindView(R.id.t_gz_tz)
    TextView tGzTz;
    @BindView(R.id.gz_des_tv)
    TextView gzDesTv;
    @BindView(R.id.fw_number_tv)
    TextView fwNumberTv;
    @BindView(R.id.t_gz_number_tv)
    TextView tGzNumberTv;
    @BindView(R.id.company_cs_layout)
    ConstraintLayout companyCsLayout;
    @BindView(R.id.des_tv)
    TextView desTv;
    @BindView(R.id.badges_lin)
    LinearLayout badgesLin;
    @BindView(R.id.logo_img)
    ImageView logoImg;
    @BindView(R.id.company_name_tv)
    TextView companyNameTv;
    @BindView(R.id.company_people_tv)
    TextView companyPeopleTv;
    @BindView(R.id.company_des_tv)
    TextView companyDesTv;
    @BindView(R.id.bj_tv)
    TextView bjTv;

    /**
     * Id of the profile being shown. It is passed to the fragments, the follow request, the list
     * screens and the popup.
     */
    private String userid;
    /**
     * Index of the tab to open first, taken from the intent with 0 as default. It must be 0 to 2
     * because only three tabs exist.
     */
    private int currentPosition;
    private int dp125;
    /**
     * Status bar height plus the title layout height. It is the toolbar's height and also the
     * boundary the offset listener compares against.
     */
    private int toolbarHeight;
    private BasePagerFragment[] fragments;
    private String[] titles = {"动态", "招人", "供人"};
    private ConnectionDataEntity entity;
    private MyApi myApi;
    /**
     * Tracks whether the title currently shows the name, so the text is changed only when the
     * state flips and not on every offset callback.
     */
    private boolean isTitleShow;
    /**
     * This height and rect are filled only after layout by the posted runnable. Until then both
     * are zero, so the title threshold is toolbarHeight.
     */
    private int headNameHeight;
    private Rect rect = new Rect();
    private ConnectionPopupWindow connectionPopupWindow;

    @Override
    protected void initVariables() {
        Intent in = getIntent();
        userid = in.getStringExtra("userid");
        currentPosition = in.getIntExtra("currentPosition", 0);
        // A missing or empty extra means the viewer's own profile, so the stored user_id is used
        // instead.
        if (TextUtils.isEmpty(userid)) {
            userid = (String) SpUtils.get("user_id","");
        }

        myApi = new MyApi(this);
        dp125 = getResources().getDimensionPixelSize(R.dimen.dp_125);
        toolbarHeight = StatusBarUtils.getStatusBarHeight(this) +getResources().getDimensionPixelSize(R.dimen.dp_title_layout_height);

        // Each fragment gets its own Bundle carrying the same "uid".
        DynamicFragment dynamicFragment = new DynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid",userid);
        dynamicFragment.setArguments(bundle);

        RecruitListFragment recruitListFragment = new RecruitListFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("uid",userid);
        recruitListFragment.setArguments(bundle1);

        ConfessionListFragment confessionListFragment = new ConfessionListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("uid",userid);
        confessionListFragment.setArguments(bundle2);

        fragments = new BasePagerFragment[]{dynamicFragment, recruitListFragment, confessionListFragment};
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_connection_data;
    }

    @Override
    protected void initViews() {
        MobclickAgent.onEvent(this,"profile001");

        setLeftBackClick(titleLayoutLeftImg);

        // The toolbar height is enlarged to cover the status bar as well as the title bar.
        toolbar.getLayoutParams().height = toolbarHeight;

        // Posted so it runs after layout, when the measured height and the on-screen rect of the
        // name are valid.
        headNameTv.post(new Runnable() {
            @Override
            public void run() {
                headNameTv.getGlobalVisibleRect(rect);
                headNameHeight = headNameTv.getMeasuredHeight();
            }
        });

        // 滚动背景图，名字滑出后在标题栏显示名字
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // While the collapse is within one toolbar height, the background scrolls with it,
                // shifted by half the size difference. With dp125=350 and toolbarHeight=200,
                // offset 0 scrolls to -75 and offset -200 scrolls to 125.
                if (verticalOffset >= -toolbarHeight) {
                    toolBgImg.scrollTo(0, -verticalOffset - (dp125 - toolbarHeight) / 2);
                } else if (verticalOffset <= (toolbarHeight - headNameHeight - rect.top)) {
                    if (!isTitleShow) {
                        // If the profile has not loaded yet, the flag is still set, so the title
                        // stays blank until the name scrolls back out and in again.
                        if (entity != null) {
                            titleLayoutTv.setText(entity.getRealname());
                        }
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

        // Multiplying by the window background colour tints both blurred avatar images toward that
        // colour.
        toolBgImg.setColorFilter(getResources().getColor(R.color.colorWindowBg), PorterDuff.Mode.MULTIPLY);
        bgImg.setColorFilter(getResources().getColor(R.color.colorWindowBg), PorterDuff.Mode.MULTIPLY);

        viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // A limit of 3 is at least the number of pages, so none of the three fragments is
        // destroyed when swiping.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        // The custom TextViews must be installed before any tabSelected call, because it casts
        // getCustomView to TextView.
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
                // Tapping the already selected tab asks the visible fragment to scroll its list to
                // the top.
                fragments[viewPager.getCurrentItem()].scrollToTop();
            }
        });

        // Tab 0 gets the selected style by a direct call. Any other position is selected through
        // the tab, so the listener styles it.
        if (currentPosition == 0) {
            tabSelected(tabLayout.getTabAt(0), true);
        } else {
            tabLayout.getTabAt(currentPosition).select();
        }
    }

    @Override
    protected void loadData() {
        getConnectionDataApi();
    }

    private void getConnectionDataApi() {
        myApi.getConnectionDataApi(userid, new RxView() {
            @Override
            public void onResponse(boolean isStatus, Object o, String error) {
                // The response object is cast to ConnectionDataEntity. A failed request closes the
                // page instead of showing a partial profile.
                applyConnectionData(isStatus, (ConnectionDataEntity) o, error);
            }
        });
    }

    private void applyConnectionData(boolean isStatus, ConnectionDataEntity entity, String error) {
        if (isStatus) {
            this.entity = entity;
            // The same 128px avatar is loaded three times: once cropped to a circle for the head,
            // and twice blurred for the header and toolbar backgrounds.
            ImageLoader.with(this).load(entity.getAvatar128()).placeholder(R.mipmap.icon_default_user).dontAnimate().transform(new CircleCropTransform()).into(headImg);
            ImageLoader.with(this).load(entity.getAvatar128()).dontAnimate().transform(new BlurTransformation(20, 5)).into(bgImg);
            ImageLoader.with(this).load(entity.getAvatar128()).dontAnimate().transform(new BlurTransformation(20, 5)).into(toolBgImg);

            headNameTv.setText(this.entity.getRealname());
            initBadgesItemView(this.entity.getBadges());
            // Another user's profile reveals the follow and chat buttons. The viewer's own profile
            // relabels the two follow counters and shows the edit button instead.
            if (!SpUtils.get("user_id", "").toString().equals(userid)) {
                gzTv.setVisibility(View.VISIBLE);
                chatImg.setVisibility(View.VISIBLE);
            } else {
                tGzTz.setText("我关注的人");
                gzTTv.setText("关注我的人");
                bjTv.setVisibility(View.VISIBLE);
            }
            // Only the followed state is applied here, as a grey "已关注" button. Otherwise the
            // button keeps its appearance from the layout.
            if (this.entity.getIs_following() == 1) {
                gzTv.setBackgroundResource(R.drawable.corners20_grey_bg);
                gzTv.setText("已关注");
            }
            // The company name and the role are joined with no separator.
            headCompanyTv.setText(this.entity.getCompany_name() + this.entity.getRole());
            // The shared-connection text and the signature are shown only when not empty, so their
            // views stay in their layout state otherwise.
            if (!TextUtils.isEmpty(this.entity.getIntersection())){
                gzDesTv.setVisibility(View.VISIBLE);
                gzDesTv.setText(this.entity.getIntersection());
            }
            if (!TextUtils.isEmpty(this.entity.getSignature())){
                desTv.setVisibility(View.VISIBLE);
                desTv.setText(this.entity.getSignature());
            }
            fwNumberTv.setText(this.entity.getViews());
            tGzNumberTv.setText(this.entity.getFollowing());
            gzTNumberTv.setText(this.entity.getFans());
            // The company card appears only when a company object exists. The company click case
            // reads getCompany() relying on this.
            if (this.entity.getCompany() != null) {
                companyCsLayout.setVisibility(View.VISIBLE);
                ImageLoader.with(this).load(this.entity.getCompany().getLogo()).transform(new RoundedCornerTransform()).into(logoImg);
                companyNameTv.setText(this.entity.getCompany().getName());
                companyPeopleTv.setText(this.entity.getCompany().getEmployees());
                companyDesTv.setText(this.entity.getCompany().getScope());
            }
        } else {
            finish();
        }
    }

    private void initBadgesItemView(ArrayList<String> badgesData) {
        // Existing badges are cleared so a repeated call does not append duplicates. badgesData
        // must not be null, since size() is called on it.
        badgesLin.removeAllViews();
        int badgesDataCount = badgesData.size(); // 数据总数量
        int badgesMargin = getResources().getDimensionPixelOffset(R.dimen.dp_5);
        int widthHeight = getResources().getDimensionPixelOffset(R.dimen.dp_15);

        for (int i = 0; i < badgesDataCount; i++) {
            ImageView itemImg = new ImageView(this);

            // Each badge is dp_15 tall with its width wrapping the loaded image, and a dp_5 left
            // margin spaces it from the previous one.
            LinearLayout.LayoutParams itemImgLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,widthHeight);
            itemImgLp.leftMargin = badgesMargin;

            badgesLin.addView(itemImg, itemImgLp);
            ImageLoader.with(this).load(badgesData.get(i)).into(itemImg);
        }
    }

    @OnClick({R.id.gz_tv, R.id.fw_number_lin, R.id.t_gz_number_lin, R.id.gz_t_number_lin,
            R.id.head_img , R.id.chat_img ,  R.id.bg_img, R.id.company_cs_layout,R.id.head_more_img,R.id.bj_tv})
    public void onViewClicked(View view) {
        // Every click is ignored until the profile has loaded, because several cases read entity.
        if (entity!=null){
            Intent intent;
            switch (view.getId()) {
                case R.id.gz_tv:
                    postFollowApi();
                    break;
                // The three counter rows open the same list screen, and the "type" extra ("view",
                // "following" or "fans") chooses which list it shows for userid.
                case R.id.fw_number_lin:
                    // 浏览量
                    intent = new Intent(this, FansListActivity.class);
                    intent.putExtra("type", "view").putExtra("userid", userid);
                    startActivity(intent);
                    break;
                case R.id.t_gz_number_lin:
                    // 他关注
                    intent = new Intent(this, FansListActivity.class);
                    intent.putExtra("type", "following").putExtra("userid", userid);
                    startActivity(intent);
                    break;
                case R.id.gz_t_number_lin:
                    // 关注他
                    intent = new Intent(this, FansListActivity.class);
                    intent.putExtra("type", "fans").putExtra("userid", userid);
                    startActivity(intent);
                    break;
                // Both the head and the background open the 512px avatar with a shared-element
                // transition from the tapped view.
                case R.id.head_img:
                    intent = new Intent(this, PhotoActivity.class);
                    intent.putExtra("picture", entity.getAvatar512());
                    StatusBarUtils.startActivityWithTransition(this,headImg,intent);
                    break;
                case R.id.chat_img:
                    MobclickAgent.onEvent(this,"profile002");
                    // Chat is addressed by the entity's umeng id, not by userid.
                    startActivity(new Intent(this, ChatActivity.class).putExtra("targetId",entity.getUmeng_id()));
                    this.overridePendingTransition(R.anim.slide_right_in,R.anim.slide_left_out);
                    break;
                case R.id.bg_img:
                    intent = new Intent(this, PhotoActivity.class);
                    intent.putExtra("picture", entity.getAvatar512());
                    StatusBarUtils.startActivityWithTransition(this,bgImg,intent);
                    break;
                case R.id.head_more_img:
                    // The popup is created on first use for this userid and reused on later taps.
                    if (connectionPopupWindow==null){
                        connectionPopupWindow = new ConnectionPopupWindow(this,userid);
                    }
                    connectionPopupWindow.show(headMoreImg);
                    break;
                case R.id.company_cs_layout:
                    Bundle bundle = new Bundle();
                    // The company id goes through the Bundle helper rather than an Intent extra.
                    bundle.putString("id",entity.getCompany().getId());
                    startActivityClass(bundle, CompanyDetailActivity.class);
                    break;
                case R.id.bj_tv:
                    // 编辑企业名片
                    startActivity(new Intent(this, BusinessCardActivity.class));
                    break;
            }
        }
    }

    private void postFollowApi() {
        // The loading indicator is shown before the request and dismissed in the callback after
        // either outcome.
        myApi.showLoading();
        myApi.postFollowApi(userid, new RxView() {
            @Override
            public void onResponse(boolean isStatus, Object o, String error) {
                if (isStatus) {
                    // The new state is derived by flipping the local is_following flag. The
                    // response body is not read, so the button shows the opposite of what it
                    // showed before.
                    if (entity.getIs_following() == 1) {
                        entity.setIs_following(0);
                        gzTv.setBackgroundResource(R.drawable.corners20_blue_bg);
                        gzTv.setText("关注");
                    } else {
                        entity.setIs_following(1);
                        gzTv.setBackgroundResource(R.drawable.corners20_grey_bg);
                        gzTv.setText("已关注");
                    }
                }
                myApi.dismissLoading();
            }
        });
    }

    private void setTabCustomView() {
        for (int i = 0; i < titles.length; i++) {
            // Inflated with no parent. The layout's root must be a TextView, since it is cast and
            // both setTabCustomView and tabSelected rely on that.
            View tabView = LayoutInflater.from(this).inflate(R.layout.tab_connection_layout, null);
            tabLayout.getTabAt(i).setCustomView(tabView);
            TextView tabTitle = (TextView) tabView;
            tabTitle.setText(titles[i]);
        }
    }

    /**
     * A selected tab gets 20sp bold text and an unselected one gets 15sp normal text. The tab must
     * already carry the custom TextView.
     */
    private void tabSelected(TabLayout.Tab tab, boolean select) {
        TextView textView = (TextView) tab.getCustomView();
        if (select) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
