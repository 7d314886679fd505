/*
 * Shows one company's profile, looked up by the "id" intent extra: name, employee count with
 * scope, intro, logo, a horizontal gallery strip, a member list and an information list.
 * initVariables, initViews and loadData override BaseActivity hooks; loadData calls
 * getCompanyDetailApi, whose callback fills every view and keeps the response in entity.
 * onViewClicked reads entity to open the logo or a gallery image in PhotoActivity, the info link
 * in an outside viewer, or CompanySetUpActivity. A scroll listener shows the title bar name only
 * after the in-page name row has scrolled out of sight.
 */
package com.lw.laowuclub.ui.activity.company;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.laowuclub.ImageLoader;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.CompanyApi;
import com.lw.laowuclub.net.entity.CompanyDetailEntity;
import com.lw.laowuclub.net.entity.CompanyGalleryEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.PhotoActivity;
import com.lw.laowuclub.ui.activity.company.adapter.CompanyInfoAdapter;
import com.lw.laowuclub.ui.activity.company.adapter.CompanyMemBerAdapter;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;
import com.lw.laowuclub.ui.method.SpacesItemDecoration;
import com.lw.laowuclub.ui.view.ScrollVerRecyclerView;
import com.lw.laowuclub.utils.RoundedCornerTransform;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;

public class CompanyDetailActivity extends BaseActivity {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.title_layout_tv_right)
    TextView titleLayoutTvRight;
    @BindView(R.id.v_scroll_view)
    NestedScrollView vScrollView;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.logo_img)
    ImageView logoImg;
    @BindView(R.id.des_tv)
    TextView desTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.h_lin)
    LinearLayout hLin;
    @BindView(R.id.member_recycler)
    ScrollVerRecyclerView memberRecycler;
    @BindView(R.id.info_recycler)
    ScrollVerRecyclerView infoRecycler;
    @BindView(R.id.more_tv)
    TextView moreTv;

    private CompanyApi companyApi;
    private CompanyInfoAdapter infoAdapter;
    private CompanyMemBerAdapter memBerAdapter;
    /**
     * Last successful detail response; it stays null until a load succeeds, and while null
     * onViewClicked ignores every click.
     */
    private CompanyDetailEntity entity;
    /**
     * maxShowTitleHeight is filled on the first scroll; the thumbnail size is half the screen
     * width with a 0.58 height ratio, e.g. 1080 px wide gives 540 x 313 (540 * 0.58 = 313.2,
     * truncated).
     */
    private int maxShowTitleHeight, sImageWidth, sImageHeight;
    /**
     * Full-size gallery image URLs in gallery order; every thumbnail click sends this whole list,
     * plus its own index, to PhotoActivity.
     */
    private ArrayList<String> bigList;
    private String id;

    @Override
    protected void initVariables() {
        id = getIntent().getStringExtra("id");
        sImageWidth = StatusBarUtils.getScreenWidth() / 2;
        sImageHeight = (int) (sImageWidth * 0.58f);
        companyApi = new CompanyApi(this);
        bigList = new ArrayList<>();
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_company_detail;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setVisibility(View.GONE);
        titleLayoutTvRight.setText("编辑");
        memBerAdapter = new CompanyMemBerAdapter();
        memberRecycler.setLayoutManager(new LinearLayoutManager(this));
        memberRecycler.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(16)).setLastIndexSpace(false, false));
        memberRecycler.setAdapter(memBerAdapter);
        memberRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the tapped member's profile, passing that member's uid under the "userid"
                // key.
                bundle.putString("userid", memBerAdapter.getItem(position).getUid());
                startActivityClass(bundle, ConnectionDataActivity.class);
            }
        });

        infoAdapter = new CompanyInfoAdapter();
        infoRecycler.setLayoutManager(new LinearLayoutManager(this));
        infoRecycler.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(16)).setLastIndexSpace(false, false));
        infoRecycler.setAdapter(infoAdapter);
        // Show the title text once the company name has scrolled out of view
        vScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Measured here rather than in initViews because nameTv may not be laid out yet;
                // while the sum is still 0 it is tried again on the next scroll. For example, top
                // 200 and height 60 give 260, so the title appears once scrollY exceeds 260.
                if (maxShowTitleHeight <= 0) {
                    maxShowTitleHeight = nameTv.getMeasuredHeight() + nameTv.getTop();
                }
                if (scrollY > maxShowTitleHeight) {
                    titleLayoutTv.setVisibility(View.VISIBLE);
                } else {
                    titleLayoutTv.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        getCompanyDetailApi();
    }

    private void getCompanyDetailApi() {
        companyApi.showLoading();
        // On failure no view is changed and entity keeps its earlier value; the loading dialog is
        // dismissed on both paths.
        companyApi.getCompanyDetailApi(id, new RxView<CompanyDetailEntity>() {
            @Override
            public void onResponse(boolean isSuccess, CompanyDetailEntity data, String msg) {
                if (isSuccess) {
                    entity = data;
                    titleLayoutTv.setText(data.getName());
                    nameTv.setText(data.getName());
                    desTv.setText(data.getEmployees() + " · " + data.getScope());
                    contentTv.setText(data.getIntro());
                    ImageLoader.with(CompanyDetailActivity.this).load(data.getLogo()).transform(new RoundedCornerTransform()).into(logoImg);
                    addScrollImage(data.getGallery());
                    memBerAdapter.setNewData(data.getMembers());
                    infoAdapter.setNewData(data.getInformation());

                    // This only ever shows the link text and the edit button, and never hides
                    // them, so their hidden state must come from the layout.
                    if (!TextUtils.isEmpty(entity.getInfo_link())) {
                        moreTv.setVisibility(View.VISIBLE);
                    }
                    // Only a company admin (is_admin == 1) sees the edit button.
                    if (entity.getIs_admin() == 1) {
                        titleLayoutTvRight.setVisibility(View.VISIBLE);
                    }
                }
                companyApi.dismissLoading();
            }
        });
    }

    private void addScrollImage(ArrayList<CompanyGalleryEntity> gallery) {
        // Resets the URL list so thumbnail indexes line up with this gallery.
        bigList.clear();
        for (int i = 0; i < gallery.size(); i++) {
            CompanyGalleryEntity entity = gallery.get(i);
            bigList.add(entity.getImage());
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(sImageWidth, sImageHeight);
            // Each listener captures its own copy of the loop index, so it opens the image it was
            // built for.
            final int index = i;
            // Only the first thumbnail gets a left margin and every one gets a right margin, so
            // the strip has the same 15 dp gap at both ends and between images.
            if (i == 0) {
                layoutParams.leftMargin = DensityUtil.dp2px(15);
            }
            layoutParams.rightMargin = DensityUtil.dp2px(15);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CompanyDetailActivity.this, PhotoActivity.class);
                    intent
                            .putExtra("pictures", bigList)
                            .putExtra("index", index);
                    StatusBarUtils.startActivityWithTransition(CompanyDetailActivity.this, v, intent);
                }
            });
            hLin.addView(imageView, layoutParams);
            // The strip shows the small thumb image, while bigList holds the full image that
            // PhotoActivity displays.
            ImageLoader.with(this).load(entity.getThumb()).transform(new RoundedCornerTransform(false)).into(imageView);
        }
    }

    @OnClick({R.id.logo_img, R.id.more_tv, R.id.title_layout_tv_right})
    public void onViewClicked(View view) {
        // Clicks before the first successful load do nothing, since every branch below reads
        // entity.
        if (entity != null) {
            switch (view.getId()) {
                case R.id.logo_img:
                    Intent intent = new Intent(this, PhotoActivity.class);
                    intent.putExtra("picture", entity.getLogo());
                    StatusBarUtils.startActivityWithTransition(this, logoImg, intent);
                    break;
                case R.id.more_tv:
                    Intent action = new Intent();
                    action.setAction("android.intent.action.VIEW");
                    // An empty or unusable link with no app to handle it throws
                    // ActivityNotFoundException, which is caught so the tap does nothing.
                    Uri content_url = Uri.parse(entity.getInfo_link());
                    action.setData(content_url);
                    try {
                        startActivity(action);
                    } catch (ActivityNotFoundException ignored) {
                    }
                    break;
                case R.id.title_layout_tv_right:
                    startActivityClass(CompanySetUpActivity.class);
                    break;
            }
        }
    }
}
