/*
 * Shows recruitment posts that match the user's saved subscription, with a header listing the
 * subscription keywords and the match count. getPersonalTailorApi fetches the subscription, fills
 * the header, then chains into getPersonalTailorListApi for page 1. Later pages come through the
 * adapter's load-more callback, which shares the page counter with that chain. Saving in
 * PersonalTailorEditActivity posts a PersonalTailorEvent, received here over EventBus, which
 * reloads from page 1. headViewHolder is set by addAdapterHead in initViews, and both response
 * callbacks write to its views.
 */
package com.lw.laowuclub.ui.activity.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexboxLayout;
import com.lw.laowuclub.R;
import com.lw.laowuclub.event.PersonalTailorEvent;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.HomeApi;
import com.lw.laowuclub.net.entity.PersonalTailorEntity;
import com.lw.laowuclub.net.entity.RecruitConfessionEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.home.adapter.RecruitAdapter;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;
import com.lw.laowuclub.ui.method.SpacesItemDecoration;
import com.lw.laowuclub.ui.method.TextSpanUtils;
import com.lw.laowuclub.ui.view.CustomLoadMoreView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonalTailorActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Holds the list rows and also owns the header view added in addAdapterHead.
     */
    private RecruitAdapter adapter;
    private ViewHolder headViewHolder;
    /**
     * Next page to request: loadData resets it to 1, and it rises by one after each successful
     * list response.
     */
    private int page = 1;//第几页
    private HomeApi homeApi;
    /**
     * Pixel value of dp_16, used for keyword chip margins.
     */
    private int dp16;

    @Override
    protected void initVariables() {
        dp16 = getResources().getDimensionPixelOffset(R.dimen.dp_16);
        adapter = new RecruitAdapter();
        homeApi = new HomeApi(this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_personal_tailor;
    }

    @Override
    protected void initViews() {
        // Registration lets onPersonalTailorEvent receive reload events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setText("私人订阅");

        // Passing recyclerView lets the adapter call onLoadMoreRequested when the list is scrolled
        // to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(10f),
                R.color.colorWindowBg).setFirstIndexSpace(false, false));
        recyclerView.setAdapter(adapter);
        // Creates headViewHolder, which the response callbacks need before they touch header
        // views.
        addAdapterHead();

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped post's detail screen, passing its id under "id".
                startActivity(new Intent(PersonalTailorActivity.this,
                        RecruitConfessionDetailActivity.class)
                        .putExtra("id", PersonalTailorActivity.this.adapter.getItem(position).getId()));
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The contact area passes the poster's uid and currentPosition 1 to
                    // ConnectionDataActivity.
                    case R.id.bottom_lin://联系TA
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("userid", PersonalTailorActivity.this.adapter.getItem(position).getUser().getUid());
                        bundle1.putInt("currentPosition", 1);
                        startActivityClass(bundle1, ConnectionDataActivity.class);
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // With page at 1, the list response replaces the adapter data instead of appending, so a
        // reload after an edit starts fresh.
        page = 1;
        getPersonalTailorApi();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current page, which was already advanced after the previous successful
        // response.
        getPersonalTailorListApi();
    }

    private void getPersonalTailorApi() {
        // The loading dialog is dismissed either in this callback or, after chaining, by the list
        // callback.
        homeApi.showLoading();
        homeApi.getPersonalTailorApi(new RxView<PersonalTailorEntity>() {
            @Override
            public void onResponse(boolean success, PersonalTailorEntity entity, String errorText) {
                if (success) {
                    // With no keywords, neither the header nor the list is touched; only the
                    // loading dialog is dismissed.
                    if (entity.getParam_words().size() > 0) {
                        headViewHolder.editTv.setText("去修改");
                        headViewHolder.lineView.setVisibility(View.VISIBLE);
                        headViewHolder.resultCountTv.setVisibility(View.VISIBLE);

                        // The span starts at index 3, just after "共有 ", and covers the count's
                        // length. For a count of "12", characters 3 to 5 turn blue.
                        String resultCountText = "共有 " + entity.getResult_count() + " 条符合条件的招人信息";
                        headViewHolder.resultCountTv.setText(TextSpanUtils.colorSpan(resultCountText, 3,
                                entity.getResult_count().length() + 3, R.color.colorBlue));

                        // Removes the old chips so that a reload after editing doesn't duplicate
                        // them.
                        headViewHolder.flexBoxLayout.removeAllViews();
                        for (String item : entity.getParam_words()) {
                            addFlexItemView(item);
                        }
                        // The list is fetched only once the header is filled; its callback
                        // dismisses the loading dialog.
                        getPersonalTailorListApi();
                    } else {
                        homeApi.dismissLoading();
                    }
                } else {
                    homeApi.dismissLoading();
                }
            }
        });
    }

    private void getPersonalTailorListApi() {
        homeApi.getPersonalTailorListApi(page, new RxView<ArrayList<RecruitConfessionEntity>>() {
            @Override
            public void onResponse(boolean success, ArrayList<RecruitConfessionEntity> entity, String errorText) {
                if (success) {
                    // Page 1 replaces the data; later pages append, and a null page adds nothing.
                    if (page == 1) {
                        adapter.setNewData(entity);
                    } else {
                        if (entity != null) {
                            adapter.addData(entity);
                        }
                    }

                    // A null or empty page ends load-more; otherwise the adapter may request the
                    // next page.
                    if (entity != null && entity.size() != 0) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }

                    // The page advances only on success, so a failed page is requested again on
                    // retry.
                    page++;
                } else {
                    adapter.loadMoreFail();
                }

                // The empty view depends on all loaded rows, not just this page.
                if (adapter.getData() != null && adapter.getData().size() != 0) {
                    headViewHolder.emptyView.setVisibility(View.GONE);
                } else {
                    headViewHolder.emptyView.setVisibility(View.VISIBLE);
                }

                homeApi.dismissLoading();
            }
        });
    }

    private void addAdapterHead() {
        // Inflated with no parent because the adapter places it as a header.
        View headView = getLayoutInflater().inflate(R.layout.head_personal_tailor, null);
        headViewHolder = new ViewHolder(headView);
        adapter.addHeaderView(headView);
    }

    /**
     * Adds one keyword as a bold 15sp chip. If dp16 were 48 px, it would get 48 px left and right
     * margins and 24 px top and bottom.
     */
    private void addFlexItemView(String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(getResources().getColor(R.color.color1F));
        textView.setIncludeFontPadding(false);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        FlexboxLayout.LayoutParams flexBoxParams = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flexBoxParams.setMargins(dp16, dp16 / 2, dp16, dp16 / 2);
        headViewHolder.flexBoxLayout.addView(textView, flexBoxParams);
    }

    @Subscribe
    public void onPersonalTailorEvent(PersonalTailorEvent event) {
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews so the finished activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * An inner class, so editClick can reach the activity's startActivityClass.
     */
    public class ViewHolder {
        @BindView(R.id.flex_box_layout)
        FlexboxLayout flexBoxLayout;
        @BindView(R.id.edit_tv)
        TextView editTv;
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.result_count_tv)
        TextView resultCountTv;
        @BindView(R.id.empty_view)
        View emptyView;


        ViewHolder(View headView) {
            // Fills the fields and the edit click through
            // PersonalTailorActivity$ViewHolder_ViewBinding.
            ButterKnife.bind(this, headView);
        }

        @OnClick(R.id.edit_tv)
        public void editClick() {
            startActivityClass(PersonalTailorEditActivity.class);
        }
    }
}
