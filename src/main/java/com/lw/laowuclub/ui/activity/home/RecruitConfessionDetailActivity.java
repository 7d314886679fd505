/*
 * Shows the detail page for one recruit or supply post whose id arrives as the "id" intent extra.
 * The base activity's hooks set up the API helper, adapters and lists, then the views, then one
 * detail request. The callback stores the response in data, fills the header, company, grouped
 * body, poster and recommendation sections, and picks the bar title and adapter by category. Click
 * handling reads data and currentPosition, so taps do nothing until a successful response has set
 * data. The collect button toggles the saved state through a second request and updates data only
 * when that request succeeds.
 */
package com.lw.laowuclub.ui.activity.home;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.laowuclub.R;
import com.lw.laowuclub.app.AppConstants;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.HomeApi;
import com.lw.laowuclub.net.entity.RecruitConfessionBodyEntity;
import com.lw.laowuclub.net.entity.RecruitConfessionBodyItemEntity;
import com.lw.laowuclub.net.entity.RecruitConfessionDetailEntity;
import com.lw.laowuclub.net.entity.RecruitConfessionEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.company.CompanyDetailActivity;
import com.lw.laowuclub.ui.activity.home.adapter.ConfessionAdapter;
import com.lw.laowuclub.ui.activity.home.adapter.RecruitAdapter;
import com.lw.laowuclub.ui.activity.home.adapter.RecruitConfessionDetailAdapter;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;
import com.lw.laowuclub.ui.im.ChatActivity;
import com.lw.laowuclub.ui.method.SpacesItemDecoration;
import com.lw.laowuclub.ui.method.ShareHelper;
import com.lw.laowuclub.ui.method.TextSpanUtils;
import com.lw.laowuclub.ui.view.ScrollVerRecyclerView;
import com.lw.laowuclub.utils.CircleCropTransform;
import com.lw.laowuclub.utils.PhoneCallUtils;
import com.lw.laowuclub.utils.RoundedCornerTransform;
import com.lw.laowuclub.ImageLoader;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class RecruitConfessionDetailActivity extends BaseActivity {
    @BindView(R.id.bar_back_img)
    ImageView barBackImg;
    @BindView(R.id.bar_title_tv)
    TextView barTitleTv;
    @BindView(R.id.bar_collection_img)
    ImageView barCollectionImg;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.lr_money_tv)
    TextView lrMoneyTv;
    @BindView(R.id.tag_tv)
    TextView tagTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.logo_img)
    ImageView logoImg;
    @BindView(R.id.company_name_tv)
    TextView companyNameTv;
    @BindView(R.id.company_people_tv)
    TextView companyPeopleTv;
    @BindView(R.id.company_des_tv)
    TextView companyDesTv;
    @BindView(R.id.company_cs_layout)
    ConstraintLayout companyCsLayout;
    @BindView(R.id.detail_recycler_view)
    ScrollVerRecyclerView detailRecyclerView;
    @BindView(R.id.other_title_tv)
    TextView otherTitleTv;
    @BindView(R.id.other_content_tv)
    TextView otherContentTv;
    @BindView(R.id.avatar_img)
    ImageView avatarImg;
    @BindView(R.id.notice_tv)
    TextView noticeTv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.badges_lin)
    LinearLayout badgesLin;
    @BindView(R.id.user_company_name_tv)
    TextView userCompanyNameTv;
    @BindView(R.id.user_active_tv)
    TextView userActiveTv;
    @BindView(R.id.he_ps_title_tv)
    TextView hePsTitleTv;
    @BindView(R.id.bottom_line)
    View bottomLine;
    @BindView(R.id.see_all_tv)
    TextView seeAllTv;
    @BindView(R.id.data_recycler_view)
    ScrollVerRecyclerView dataRecyclerView;

    /**
     * Post id from the launching intent; it is sent with both the detail request and the collect
     * toggle request.
     */
    private String id;
    private HomeApi homeApi;
    /**
     * Last successful detail response; stays null until one arrives and after a failed one, which
     * is what makes onViewClicked ignore taps.
     */
    private RecruitConfessionDetailEntity data;
    private ArrayList<MultiItemEntity> detailList;
    private RecruitConfessionDetailAdapter detailAdapter;
    private PhoneCallUtils permissionManager;
    /**
     * Tab index forwarded to ConnectionDataActivity: 1 by default, set to 2 when the loaded post's
     * category equals TYPE_SUPPLY.
     */
    private int currentPosition = 1;

    @Override
    protected void initVariables() {
        id = getIntent().getStringExtra("id");

        homeApi = new HomeApi(this);
        detailList = new ArrayList<>();
        // The adapter keeps detailList itself, so the response handler must clear and refill this
        // same list instance rather than assign a new one.
        detailAdapter = new RecruitConfessionDetailAdapter(detailList);
        
        permissionManager = new PhoneCallUtils(this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_recruit_confession_detail;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(barBackImg);
        //隐藏可点击布局
        ((View) companyCsLayout.getParent()).setVisibility(View.INVISIBLE);

        //设置recycler view的属性
        detailRecyclerView.setLayoutManager(new LinearLayoutManager(this));//这里是垂直线性布局
        //默认底部不留间隙
        detailRecyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(10.0F)).setLastIndexSpace(false,false));
        detailRecyclerView.setAdapter(detailAdapter);

        //底部招人、供人数据
        dataRecyclerView.setLayoutManager(new LinearLayoutManager(this));//这里用线性显示
        //底部不留间隙
        dataRecyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(10.0F),R.color.colorWindowBg).setLastIndexSpace(false,false));
        // Tapping a recommended item opens another instance of this activity for that item's id;
        // the cast requires that whichever adapter the response installs holds
        // RecruitConfessionEntity items.
        dataRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecruitConfessionEntity entity = (RecruitConfessionEntity) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id",entity.getId());
                startActivityClass(bundle,RecruitConfessionDetailActivity.class);
            }
        });

        //友盟统计
        MobclickAgent.onEvent(this,"home0901");
    }

    @Override
    protected void loadData() {
        recruitConfessionDetailApi();
    }

    private void recruitConfessionDetailApi() {
        // The loading indicator is shown before the request and dismissed first thing in the
        // callback, on success and failure alike.
        homeApi.showLoading();
        homeApi.recruitConfessionDetailApi(id, new RxView<RecruitConfessionDetailEntity>() {
            @Override
            public void onResponse(boolean isSuccess, RecruitConfessionDetailEntity o, String msg) {
                showRecruitDetail(isSuccess,o,msg);
            }

            // Always dismisses loading and reveals the company area's parent; every other section
            // is filled only when isSuccess is true, and on failure only the bar title changes.
            public void showRecruitDetail(boolean isSuccess, RecruitConfessionDetailEntity entity, String msg) {
                homeApi.dismissLoading();
                //显示可点击布局
                ((View) companyCsLayout.getParent()).setVisibility(View.VISIBLE);

                if(isSuccess) {
                    data = entity;
                    // For example, a supply post sets currentPosition to 2, so the poster and
                    // see-all links open ConnectionDataActivity on that tab instead of tab 1.
                    if (data.getCategory().equals(AppConstants.TYPE_SUPPLY)) {
                        currentPosition = 2;
                    }
                    
                    //显示是否收藏
                    if (entity.getIs_collected().equals("1")) {
                        // "1" shows the filled collect icon; any other value shows the empty one,
                        // matching the toggle logic in recruitConfessionCollectionApi.
                        barCollectionImg.setImageResource(R.mipmap.nav_collect_s);
                    } else {
                        barCollectionImg.setImageResource(R.mipmap.nav_collect_n);
                    }
                    
                    // Only TYPE_NEED uses RecruitAdapter; every other category, TYPE_SUPPLY
                    // included, gets ConfessionAdapter. A new adapter is created per response, and
                    // both receive the same recommend_items list.
                    if (entity.getCategory().equals(AppConstants.TYPE_NEED)) {
                        barTitleTv.setText("招人信息详情");
                        //招人信息
                        RecruitAdapter adapter = new RecruitAdapter();
                        dataRecyclerView.setAdapter(adapter);
                        adapter.setNewData(entity.getRecommend_items());
                    } else {
                        barTitleTv.setText("供人信息详情");
                        //供人信息
                        ConfessionAdapter adapter = new ConfessionAdapter();
                        dataRecyclerView.setAdapter(adapter);
                        adapter.setNewData(entity.getRecommend_items());
                    }
                    //更新头部信息
                    titleTv.setText(entity.getHeader().getTitle());
                    lrMoneyTv.setText(entity.getHeader().getPrice());
                    tagTv.setText(entity.getHeader().getIntro());
                    startTimeTv.setText("更新："+entity.getHeader().getCreate_time());
                    endTimeTv.setText("截止日期："+entity.getHeader().getExpire_time());

                    //更新所属企业
                    if (entity.getCompany() != null) {
                        //显示企业点击区域
                        companyCsLayout.setVisibility(View.VISIBLE);
                        // This company block runs only when the response carries a company; the
                        // logo is loaded with rounded corners into logoImg.
                        ImageLoader.with(RecruitConfessionDetailActivity.this).load(entity.getCompany().getLogo()).transform(new RoundedCornerTransform()).into(logoImg);
                        companyNameTv.setText(entity.getCompany().getName());
                        companyPeopleTv.setText(entity.getCompany().getEmployees());
                        companyDesTv.setText(entity.getCompany().getScope());
                    }

                    //列表
                    detailList.clear();
                    // Each top-level body group receives its own content entries as sub-items, and
                    // only the groups go into detailList. For example, 2 groups of 3 entries give
                    // a list of 2, which expandAll then opens into 8 rows.
                    for (RecruitConfessionBodyEntity topItem : entity.getBody()) {
                        for (RecruitConfessionBodyItemEntity item:topItem.getContent()) {
                            topItem.addSubItem(item);
                        }
                        detailList.add(topItem);
                    }
                    // The adapter is notified of the new top-level groups first, and expandAll
                    // then opens every group so its sub-items are shown.
                    detailAdapter.notifyDataSetChanged();
                    detailAdapter.expandAll();
                    
                    //更新其他信息
                    if (!TextUtils.isEmpty(entity.getOther_content())) {
                        //设置控件可见
                        otherTitleTv.setVisibility(View.VISIBLE);
                        otherContentTv.setVisibility(View.VISIBLE);
                        
                        // The other-info title and text stay in their layout state unless the
                        // response has non-empty other_content.
                        otherContentTv.setText(entity.getOther_content());
                    }

                    //更新发布人信息
                    ImageLoader.with(RecruitConfessionDetailActivity.this).load(entity.getUser().getAvatar()).transform(new CircleCropTransform()).into(avatarImg);
                    userNameTv.setText(entity.getUser().getRealname());
                    // Rebuilds the badge row from the poster's badge image URLs.
                    initBadgesItemView(entity.getUser().getBadges());
                    if (!TextUtils.isEmpty(entity.getUser().getCompany_name())) {
                        userCompanyNameTv.setVisibility(View.VISIBLE);
                        // The company name and role are joined directly; for example "Acme" and
                        // "Manager" display as "AcmeManager".
                        userCompanyNameTv.setText(entity.getUser().getCompany_name()+entity.getUser().getRole());
                    }
                    noticeTv.setText(entity.getNotice());
                    String activeStr = entity.getUser().getLast_active_time();
                    if (!TextUtils.isEmpty(activeStr)) {
                        userActiveTv.setVisibility(View.VISIBLE);
                        String text = "最近活跃："+activeStr;
                        // The label is the fixed prefix followed by activeStr, and TextSpanUtils
                        // colours it blue using activeStr's length and -1.
                        userActiveTv.setText(TextSpanUtils.colorSpan(text,activeStr.length(),-1,R.color.colorBlue));
                    }

                    // The recommendation title, list, divider and see-all link are revealed only
                    // when there is at least one recommended item; the adapter above is installed
                    // either way.
                    if (entity.getRecommend_items().size() > 0) {
                        //显示推荐列表标题
                        hePsTitleTv.setVisibility(View.VISIBLE);

                        dataRecyclerView.setVisibility(View.VISIBLE);
                        bottomLine.setVisibility(View.VISIBLE);
                        seeAllTv.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The failure path leaves data unset, so every button handled by onViewClicked
                    // stays inert.
                    barTitleTv.setText("信息详情");
                }
            }
        });
    }

    /**
     * Clears any earlier badges, then adds one ImageView per URL: wrap-content width, dp_15 height
     * and a dp_5 left margin. Three URLs give three images, each with its own left gap, loaded
     * asynchronously into views already attached.
     */
    private void initBadgesItemView(ArrayList<String> data) {
        badgesLin.removeAllViews();
        int size = data.size();
        int width = getResources().getDimensionPixelOffset(R.dimen.dp_5);
        int height = getResources().getDimensionPixelOffset(R.dimen.dp_15);
        //每个徽章左边距为width，高度为height
        for (int i=0;i<size;i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,height);
            params.leftMargin = width;
            badgesLin.addView(imageView,params);
            ImageLoader.with(this).load(data.get(i)).into(imageView);
        }
    }

    /**
     * Sends the opposite of the current state: "1" becomes "0", and any other value becomes "1".
     * The icon and data.is_collected change only when the request succeeds, so a failed request
     * leaves both as they were.
     */
    private void recruitConfessionCollectionApi() {
        String state;
        if (data.getIs_collected().equals("1")) {
            state = "0";
        } else {
            state = "1";
        }
        homeApi.recruitConfessionCollectionApi(id, state, new RxView<Object>() {
            @Override
            public void onResponse(boolean isSuccess, Object o, String msg) {
                if (isSuccess) {
                    if (state.equals("1")) {
                        barCollectionImg.setImageResource(R.mipmap.nav_collect_s);
                    } else {
                        barCollectionImg.setImageResource(R.mipmap.nav_collect_n);
                    }
                    data.setIs_collected(state);
                }
            }
        });
    }

    /**
     * All seven bound views route here and are told apart by id; nothing happens until data holds
     * a loaded post.
     */
    @OnClick({R.id.bar_collection_img, R.id.company_cs_layout, R.id.see_all_tv, R.id.bar_share_img, R.id.user_cs_layout, R.id.call_phone_tv, R.id.chat_tv})
    public void onViewClicked(View view) {
        if (data == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.bar_collection_img:
                recruitConfessionCollectionApi();
                break;
            case R.id.bar_share_img:
                // Sharing is skipped when the response had no share payload.
                if (data.getShare() != null) {
                    ShareHelper.getInstance().shareWebLink(this,data.getShare());
                }
                break;
            case R.id.chat_tv:
                MobclickAgent.onEvent(this,"home0903");
                //聊天
                Bundle chatBundle = new Bundle();
                chatBundle.putString("targetId",data.getUser().getUmeng_id());
                startActivityClass(chatBundle, ChatActivity.class);
                //聊天界面进入动画
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.call_phone_tv:
                MobclickAgent.onEvent(this,"home0902");
                //拨打电话
                permissionManager.callPhone(data.getUser().getMobile());
                break;
            // The poster area and the see-all link both open ConnectionDataActivity with the
            // poster's uid and currentPosition.
            case R.id.user_cs_layout:
                Bundle bundle = new Bundle();
                bundle.putString("userid",data.getUser().getUid());
                bundle.putInt("currentPosition",currentPosition);
                startActivityClass(bundle,ConnectionDataActivity.class);
                break;
            case R.id.see_all_tv:
                Bundle bundle2 = new Bundle();
                bundle2.putString("userid",data.getUser().getUid());
                bundle2.putInt("currentPosition",currentPosition);
                startActivityClass(bundle2,ConnectionDataActivity.class);
                break;
            case R.id.company_cs_layout:
                MobclickAgent.onEvent(this,"home0904");
                
                Bundle bundle3 = new Bundle();
                // Reads data.getCompany() directly; the company area that triggers this is filled
                // only when the response includes a company.
                bundle3.putString("id",data.getCompany().getId());
                startActivityClass(bundle3,CompanyDetailActivity.class);
                break;
        }
    }
}
