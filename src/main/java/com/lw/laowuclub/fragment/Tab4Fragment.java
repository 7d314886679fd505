/*
 * Shows the user's profile tab. Each resume while the tab is not hidden, and each time it is shown
 * again, requests the profile and fills in the avatar, counts, rating, tags, certification badges
 * and business entry from the reply. Views are bound in onCreateView and released in
 * onDestroyView, and the asynchronous callback checks a bound field for null so that a late reply
 * is dropped. Red dots follow SharedPreferences flags that the matching click handlers reset, and
 * three of the entries open only once a profile has loaded.
 */
package com.lw.laowuclub.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.activity.AuthenticationActivity;
import com.lw.laowuclub.activity.AuthenticationGrActivity;
import com.lw.laowuclub.activity.BusinessActivity;
import com.lw.laowuclub.activity.CollectionActivity;
import com.lw.laowuclub.activity.MainTabActivity;
import com.lw.laowuclub.activity.ModifyDataActivity;
import com.lw.laowuclub.activity.OrderListActivity;
import com.lw.laowuclub.activity.RecordActivity;
import com.lw.laowuclub.activity.SetUpPasswordActivity;
import com.lw.laowuclub.activity.SettingActivity;
import com.lw.laowuclub.activity.VisitorActivity;
import com.lw.laowuclub.activity.WalletActivity;
import com.lw.laowuclub.activity.WebActivity;
import com.lw.laowuclub.api.ApiClient2;
import com.lw.laowuclub.api.ApiErrorHandler;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.data.MyProfileData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.MobclickAgentUtil;
import com.lw.laowuclub.utils.SharedPreferencesUtils;
import com.lw.laowuclub.utils.WindowManagerUtil;
import com.lw.laowuclub.view.AutoNewLineLayout;

/**
 * Tab第四页
 */
public class Tab4Fragment extends Fragment {

    public static final int TAB4_REQUEST_CODE = 17172;

    @Bind(R.id.all_title_linear)
    LinearLayout allTitleLinear;

    /**
     * Holds the last successfully parsed profile. It stays null until the first 200 reply, and
     * until then the settings, business and edit-profile clicks do nothing.
     */
    private MyProfileData profileData;

    @Bind(R.id.my_tab_view_group)
    AutoNewLineLayout myTabViewGroup;   // 我的评价

    /**
     * Mirrors the last onHiddenChanged value. It starts false, so the first onResume after
     * creation loads the profile even though onHiddenChanged has not run yet.
     */
    private boolean hidden;

    @Bind(R.id.header_img)
    ImageView headerImg;

    @Bind(R.id.name_tv)
    TextView nameTv;

    @Bind(R.id.rating_bar)
    RatingBar ratingBar;

    @Bind(R.id.supply_num_tv)
    TextView supplyNumTv;

    @Bind(R.id.need_num_tv)
    TextView needNumTv;

    @Bind(R.id.order_num_tv)
    TextView orderNumTv;

    @Bind(R.id.bond_number_tv)
    TextView bondNumberTv;

    @Bind(R.id.start_lin)
    LinearLayout startLin;

    @Bind(R.id.number_lin)
    LinearLayout numberLin;

    @Bind(R.id.score_tv)
    TextView scoreTv;

    @Bind(R.id.fangke_tv)
    TextView fangkeTv;

    @Bind(R.id.fans_tv)
    TextView fansTv;

    @Bind(R.id.following_tv)
    TextView followingTv;

    @Bind(R.id.gr_rz_tv)
    TextView grRzTv;

    @Bind(R.id.qy_rz_tv)
    TextView qyRzTv;

    @Bind(R.id.business_tv)
    TextView businessTv;

    @Bind(R.id.lin)
    LinearLayout lin;

    @Bind(R.id.top_img)
    ImageView topImg;

    @Bind(R.id.rz_tv)
    TextView rzTv;

    @Bind(R.id.red_view1)
    View redView1;

    @Bind(R.id.red_view2)
    View redView2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab4, null);
        ButterKnife.bind(this, view);
        WindowManagerUtil.setViewPaddingTop(allTitleLinear, getActivity());
        initViews();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Stored so that onResume can skip loading while this tab is hidden behind another one.
        this.hidden = hidden;

        if (!hidden) {
            MobclickAgentUtil.setMobclickAgent(getActivity(), "d_1000");
            loadProfile();
            refreshRedDots();
        }
    }

    /**
     * Marks the tab as seen by writing is_check_my as true and hides the red dot on
     * MainTabActivity. It then shows each local dot whose flag is stored as false; a missing key
     * reads as true, so no dot appears until false has been stored. The dots are only ever
     * switched on here, while bondClick and authenticationClick switch them off and write true
     * back.
     */
    private void refreshRedDots() {
        SharedPreferencesUtils.setParam(getContext(), "is_check_my", true);

        if (getActivity() instanceof MainTabActivity)
            ((MainTabActivity) getActivity()).redDotView.setVisibility(View.GONE);

        if ((boolean) SharedPreferencesUtils.getParam(getContext(), "is_check_my_order", true) == false)
            redView1.setVisibility(View.VISIBLE);

        if ((boolean) SharedPreferencesUtils.getParam(getContext(), "is_check_my_renzheng", true) == false)
            redView2.setVisibility(View.VISIBLE);

    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume also runs on return from the activities started below, so the profile is
        // fetched again after each of them.
        if (!hidden) loadProfile();
    }

    /**
     * Created once in initViews and dismissed both by the profile callback and in onDestroyView.
     */
    private LoadingDialog loadingDialog;

    private void initViews() {

        loadingDialog = new LoadingDialog(getActivity());

        // Dismissed in the loadProfile callback, on success and on error alike, or with the view.
        loadingDialog.show();

        if (getActivity() instanceof MainTabActivity) {
            // Pads the bottom by MainTabActivity's mainHeight; under any other host activity no
            // padding is added.
            lin.setPadding(0, 0, 0, ((MainTabActivity) getActivity()).mainHeight);
        }

        // Posted so that it runs after layout, when allTitleLinear has a measured height; read
        // straight away in onCreateView, that height would still be 0.
        allTitleLinear.post(new Runnable() {
            @Override
            public void run() {
                // 顶部背景图与标题栏等高
                topImg.getLayoutParams().height = allTitleLinear.getMeasuredHeight();
            }
        });

        // The dots are also checked once here at creation, because onHiddenChanged fires only on a
        // later hide or show and not for the first display.
        refreshRedDots();
    }

    /**
     * Requests the profile through ApiClient2 and applies the reply in the callback. Both onResume
     * and onHiddenChanged trigger this method, so requests can overlap; each reply rebuilds the
     * tag list rather than appending to it.
     */
    private void loadProfile() {
        ApiClient2.getInstance(getActivity()).getProfile(new ResultCallback() {
            @Override
            public void getResult(String results, int code) {

                // The view was destroyed, and the dialog dismissed with it, while the request was
                // in flight.
                if (nameTv == null) {
                    return;
                }

                // Runs for every reply, error or not, so the dialog shown in initViews closes on
                // the first reply to arrive.
                loadingDialog.dismiss();

                if (code == 200) {

                    // Parses the reply body into a new MyProfileData. The views below read from
                    // it, and from now on the click handlers use it too.
                    profileData = GsonUtil.fromJSONData(new Gson(), results, MyProfileData.class);

                    Glide.with(getActivity())
                            .load(profileData.getAvatar())
                            .d()
                            .into(headerImg);

                    // 昵称
                    nameTv.setText(profileData.getNickname());

                    fangkeTv.setText(profileData.getView());
                    fansTv.setText(profileData.getFans());
                    followingTv.setText(profileData.getFollowing());

                    // Stars arrive as a string. A value not above 0 leaves startLin as the layout
                    // set it; "4.5" shows the row, with 4.5 in both the bar and scoreTv.
                    if (Float.parseFloat(profileData.getStars()) > 0) {

                        startLin.setVisibility(View.VISIBLE);

                        // 评价分数
                        ratingBar.setRating(Float.parseFloat(profileData.getStars()));
                        scoreTv.setText(profileData.getStars());

                        // 评价标签列表
                        myTabViewGroup.removeAllViews();
                        // The removeAllViews call above clears the tags from the previous load, so
                        // repeated loads do not stack duplicate tags.
                        for (int i = 0; i < profileData.getTags().size(); i++) {
                            MyProfileData.MyProfileTagsData tagData =
                                    profileData.getTags().get(i);

                            TextView textView = null;
                            textView = new TextView(getActivity());
                            // The count is appended straight after the text with no separator, so
                            // a tag with content "A" and num 3 reads "A3".
                            textView.setText(tagData.getContent() + tagData.getNum());
                            // setPadding takes raw pixels, not dp; the text size of 10 below is in
                            // sp.
                            textView.setPadding(15, 5, 15, 5);
                            textView.setBackgroundResource(R.drawable.red_line_corners_bg);
                            textView.setTextSize(10);
                            textView.setTextColor(getResources().getColor(R.color.colorRed));
                            myTabViewGroup.addView(textView);
                        }
                    }

                    // numberLin is shown only when there is at least one order. The supply and
                    // need counts appear with it and are never checked on their own.
                    if (profileData.getOrder_num() > 0) {

                        numberLin.setVisibility(View.VISIBLE);

                        supplyNumTv.setText(profileData.getSupply_num() + "");
                        needNumTv.setText(profileData.getNeed_num() + "");       // 需求数量
                        orderNumTv.setText(profileData.getOrder_num() + "");     // 订单数量
                    }

                    if (profileData.getOrder_msg() > 0) {
                        bondNumberTv.setVisibility(View.VISIBLE);
                        bondNumberTv.setText(profileData.getOrder_msg() + "");
                    }

                    if (profileData.getCertificate() != null) {

                        // 个人认证
                        if (profileData.getCertificate().getPerson().equals("1")) {
                            // A person value of "1" replaces the rzTv prompt with both badges but
                            // styles only the personal one. The company badge becomes visible too,
                            // yet keeps its layout style unless the next check also passes.
                            rzTv.setVisibility(View.GONE);
                            grRzTv.setVisibility(View.VISIBLE);
                            qyRzTv.setVisibility(View.VISIBLE);
                            grRzTv.setBackgroundResource(R.drawable.white_line_bg);
                            grRzTv.setTextColor(getResources().getColor(R.color.colorWhite));
                            DensityUtil.setTextDrawable(getActivity(),
                                    grRzTv, R.drawable.icon_gr_rz2, "个人认证", 0);
                        }
                        // 企业认证
                        if (profileData.getCertificate().getCompany().equals("1") ||
                                profileData.getCertificate().getZhongjie().equals("1")) {
                            // A company or zhongjie value of "1" styles qyRzTv. When both are "1"
                            // the company label wins, because it is tested first below.
                            rzTv.setVisibility(View.GONE);
                            grRzTv.setVisibility(View.VISIBLE);
                            qyRzTv.setVisibility(View.VISIBLE);
                            qyRzTv.setBackgroundResource(R.drawable.white_line_bg);
                            qyRzTv.setTextColor(getResources().getColor(R.color.colorWhite));

                            if (profileData.getCertificate().getCompany().equals("1")) {
                                // 企业认证
                                DensityUtil.setTextDrawable(getActivity(),
                                        qyRzTv, R.drawable.icon_qy_rz2, "派遣资质认证", 0);
                            } else {
                                // 中介认证
                                DensityUtil.setTextDrawable(getActivity(),
                                        qyRzTv, R.drawable.icon_qy_rz2, "中介资质认证", 0);
                            }
                        }
                    }

                    // 商户
                    if (!profileData.getCompany().equals("0")) {
                        // Any company value other than "0" shows the business entry, and
                        // businessClick passes that same value as the id extra.
                        businessTv.setVisibility(View.VISIBLE);
                    }

                } else {
                    // A non-200 reply goes to ApiErrorHandler with the raw body. It leaves the
                    // views and profileData from the last success as they were.
                    ApiErrorHandler.handleError(getActivity(), results); // 错误处理
                }
            }
        });
    }

    // 设置
    @OnClick(R.id.set_up_img)
    public void setUpClick() {
        if (profileData != null) {
            MobclickAgentUtil.setMobclickAgent(getActivity(), "d_1003");

            // Defaults to "0" when receive_msg is null or empty, so SettingActivity always gets a
            // string extra.
            String receive_msg = "0";
            if (!TextUtils.isEmpty(profileData.getReceive_msg())) {
                receive_msg = profileData.getReceive_msg();
            }
            startActivity(new Intent(getActivity(), SettingActivity.class)
                    .putExtra("receive_msg", receive_msg));
        }
    }

    // 访客
    @OnClick(R.id.fangke_lin)
    public void fangkeClick() {
        // type:0访客，type:1粉丝，type:2关注
        startActivity(new Intent(getActivity(), VisitorActivity.class).putExtra("type", 0));
    }

    // 粉丝
    @OnClick(R.id.fans_lin)
    public void fansClick() {
        // type:0访客，type:1粉丝，type:2关注
        startActivity(new Intent(getActivity(), VisitorActivity.class).putExtra("type", 1));
    }

    // 关注
    @OnClick(R.id.following_lin)
    public void followingClick() {
        // type:0访客，type:1粉丝，type:2关注
        startActivity(new Intent(getActivity(), VisitorActivity.class).putExtra("type", 2));
    }

    @OnClick(R.id.business_tv)
    public void businessClick() {
        if (profileData != null) {
            MobclickAgentUtil.setMobclickAgent(getActivity(), "d_1007");
            startActivity(new Intent(getActivity(), BusinessActivity.class)
                    .putExtra("id", profileData.getCompany()));
        }
    }

    // 收藏
    @OnClick(R.id.collection_tv)
    public void collectionClick() {
        MobclickAgentUtil.setMobclickAgent(getActivity(), "d_1024");
        startActivity(new Intent(getActivity(), CollectionActivity.class));
    }

    //修改个人信息
    @OnClick(R.id.top_lin)
    public void headerImgClick() {
        if (profileData != null) {
            MobclickAgentUtil.setMobclickAgent(getActivity(), "d_1001");
            Bundle bundle = new Bundle();
            // Passes the whole profile as a Serializable extra, so MyProfileData has to implement
            // Serializable for this call to compile.
            bundle.putSerializable("data", profileData);
            startActivity(new Intent(getActivity(), ModifyDataActivity.class).putExtras(bundle));
        }
    }

    //我的记录
    @OnClick(R.id.record_tv)
    public void recordClick() {
        MobclickAgentUtil.setMobclickAgent(getActivity(), "d_1021");
        startActivity(new Intent(getActivity(), RecordActivity.class));
    }

    //个人认证
    @OnClick(R.id.authentication_lin)
    public void authenticationClick() {
        MobclickAgentUtil.setMobclickAgent(getActivity(), "d_1018");
        startActivity(new Intent(getActivity(), AuthenticationActivity.class));
        // Opening certification hides its dot and stores true, so refreshRedDots will not show
        // that dot again.
        redView2.setVisibility(View.GONE);
        SharedPreferencesUtils.setParam(getContext(), "is_check_my_renzheng", true);
    }

    //我的钱包
    @OnClick(R.id.wallet_tv)
    public void walletClick() {
        MobclickAgentUtil.setMobclickAgent(getActivity(), "d_1016");

        // The wallet opens only when checkAuthentication returns true. Otherwise that method has
        // already started the screen for the missing step.
        if (checkAuthentication())
            startActivity(new Intent(getActivity(), WalletActivity.class));
    }

    //我的订单
    @OnClick(R.id.bond_lin)
    public void bondClick() {
        startActivity(new Intent(getActivity(), OrderListActivity.class));
        // Follows the same pattern as the certification dot, applied to the order dot.
        redView1.setVisibility(View.GONE);
        SharedPreferencesUtils.setParam(getContext(), "is_check_my_order", true);
    }

    //推荐
    @OnClick(R.id.tj_tv)
    public void tiClick() {
        startActivity(new Intent(getActivity(), WebActivity.class)
                .putExtra("url", "http://www.club-site.example/weibo/yaoqing")
        );
    }

    /**
     * Returns true only when both MyData.isAuthentication and MyData.isPayPassword are true.
     * Otherwise it starts exactly one activity, checking authentication first: with neither flag
     * set only AuthenticationGrActivity opens, and SetUpPasswordActivity opens only when
     * authentication is set but the pay password is not.
     */
    private boolean checkAuthentication() {
        boolean isAuthentication = false;

        if (!MyData.isAuthentication || !MyData.isPayPassword) {
            if (!MyData.isAuthentication)
                startActivity(new Intent(getActivity(), AuthenticationGrActivity.class));
            else if (!MyData.isPayPassword)
                startActivity(new Intent(getActivity(), SetUpPasswordActivity.class));

            isAuthentication = false;
        } else {
            isAuthentication = true;
        }

        return isAuthentication;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed before unbinding, so a dialog still open from initViews does not outlive the
        // view. ButterKnife.unbind then nulls the fields that a pending profile callback checks.
        loadingDialog.dismiss();
        ButterKnife.unbind(this);
    }

}
