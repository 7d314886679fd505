/*
 * Shows a paged list of information items fetched with the "subscribe" filter, above a row of the
 * user's subscribed tags drawn as text chips. onCreateView binds the views, builds the adapter and
 * then starts both requests. Pull-to-refresh resets page to 1 and reloads both, while a() advances
 * page and fetches the next batch. Each information response either replaces the list on page 1 or
 * appends to it, and a failed later page rolls page back. Scrolling hides or shows the hosting
 * MainTabActivity's mainLinearLayout, and isMainBarVisible remembers that state so it can be
 * restored when the tab is shown again.
 */
package com.lw.laowuclub.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lw.laowuclub.R;
import com.lw.laowuclub.activity.MainTabActivity;
import com.lw.laowuclub.activity.NewsDetailActivity;
import com.lw.laowuclub.activity.SubscribeActivity;
import com.lw.laowuclub.adapter.InformationAdapter;
import com.lw.laowuclub.api.ApiService;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.InformationData;
import com.lw.laowuclub.data.TagData;
import com.lw.laowuclub.dialog.LoadingDialog;
import com.lw.laowuclub.utils.DensityUtil;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.MobclickAgentUtil;
import com.lw.laowuclub.utils.RecyclerViewScrollDetector;
import com.lw.laowuclub.utils.SpacesItemDecoration;
import com.lw.laowuclub.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class Tab2TakeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.b {
    /**
     * Chip spacing unit in pixels: 3dp converted once in initViews and multiplied in showTags.
     */
    private int tagPadding;
    private Gson gson;
    /**
     * 1-based page number; its value when a response arrives decides whether that response
     * replaces or appends items.
     */
    private int page = 1;
    private InformationAdapter adapter;
    /**
     * List handed to InformationAdapter; item clicks index into it by position.
     */
    private List<InformationData> informationList;
    private LoadingDialog loadingDialog;
    private View emptyView;
    /**
     * Last bar state set by the scroll detector, read back in onHiddenChanged.
     */
    private boolean isMainBarVisible = true;
    private final static int REQUEST_CODE_SUBSCRIBE = 1858;
    @Bind(R.id.add_lin)
    LinearLayout addLin;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab2_take, null);
        // Binding must come before initViews, which uses recyclerView, swipeRefresh and addLin;
        // initViews must in turn run before the loads, because their callbacks use adapter, gson
        // and loadingDialog.
        ButterKnife.bind(this,view);
        initViews();
        loadInformation();
        loadTags();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            // Passes the key b_1003 to MobclickAgentUtil each time this tab becomes visible.
            MobclickAgentUtil.setMobclickAgent(getActivity(),"b_1003");
            if (getActivity() instanceof MainTabActivity){
                // Puts the bar back the way this tab's own scrolling last left it, so returning to
                // the tab keeps the bar state consistent.
                if (isMainBarVisible){
                    ((MainTabActivity) getActivity()).mainLinearLayout.setVisibility(View.VISIBLE);
                }else {
                    ((MainTabActivity) getActivity()).mainLinearLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    private void initViews() {
        if (getActivity() instanceof MainTabActivity){
            ((MainTabActivity) getActivity()).mainLinearLayout.setVisibility(View.VISIBLE);
        }
        tagPadding = DensityUtil.dip2px(getActivity(),3f);
        gson = new Gson();
        informationList = new ArrayList<>();
        loadingDialog = new LoadingDialog(getActivity());
        // This dialog is dismissed by the first information response or, failing that, by
        // onDestroyView.
        loadingDialog.show();

        adapter = new InformationAdapter(informationList);
        adapter.a(this);
        adapter.a(new CustomLoadMoreView());
        // The parent is passed only so the empty view gets matching layout params; attachToRoot is
        // false, so it is not added there.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_view,
                (ViewGroup) recyclerView.getParent(),false);
        adapter.f(emptyView);
        // Tapping the empty view opens the subscribe screen with the same request code as add_img,
        // so onActivityResult reloads after either route.
        emptyView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(), SubscribeActivity.class),
                        REQUEST_CODE_SUBSCRIBE);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpacesItemDecoration(
                DensityUtil.dip2px(getActivity(),5f),1,Color.WHITE,0));
        recyclerView.setAdapter(adapter);
        // Hides the bar on scroll up and shows it on scroll down, and only when hosted by
        // MainTabActivity; the flag is updated only in that case too.
        recyclerView.a(new RecyclerViewScrollDetector() {
            @Override
            public void onScrollUp() {
                if (getActivity() instanceof MainTabActivity){
                    ((MainTabActivity) getActivity()).mainLinearLayout.setVisibility(View.GONE);
                    isMainBarVisible = false;
                }
            }

            @Override
            public void onScrollDown() {
                if (getActivity() instanceof MainTabActivity){
                    ((MainTabActivity) getActivity()).mainLinearLayout.setVisibility(View.VISIBLE);
                    isMainBarVisible = true;
                }
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void e(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the clicked item's id under the "id" extra.
                startActivity(new Intent(getActivity(),NewsDetailActivity.class)
                        .putExtra("id",informationList.get(position).getId()));
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.colorRed);
        swipeRefresh.setOnRefreshListener(this);
    }

    private void showTags(ArrayList<TagData> tagList) {
        // Old chips are removed first, so each successful tag response fully replaces the row.
        addLin.removeAllViews();
        for (TagData tagData : tagList){
            TextView textView = new TextView(getActivity());
            textView.setText(tagData.getName());
            textView.setTextSize(11);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // The left margin is double the others. With tagPadding at 3dp, chips get about 6dp on
            // the left and 3dp on the other sides, and the padding below gives about 9dp
            // horizontally and 3dp vertically.
            layoutParams.setMargins(tagPadding * 2,tagPadding,tagPadding,tagPadding);
            textView.setLayoutParams(layoutParams);
            textView.setPadding(tagPadding * 3,tagPadding,tagPadding * 3,tagPadding);
            textView.setBackgroundResource(R.drawable.red_line_corners_bg);
            textView.setTextColor(getResources().getColor(R.color.colorRed));
            addLin.addView(textView);
        }
        // An empty tag list leaves no children, so a single placeholder label is shown instead;
        // its left padding of 24 is raw pixels, not dp.
        if (addLin.getChildCount() == 0){
            TextView textView = new TextView(getActivity());
            textView.setText("暂无订阅");
            textView.setTextSize(13);
            textView.setPadding(24,0,0,0);
            addLin.addView(textView);
        }
    }

    private void loadTags(){
        ApiService.getInstance(getActivity()).getSubscribeTags(new ResultCallback() {
            // swipeRefresh is nulled by the view binder's unbind, which is why it serves as the
            // destroyed-view test below.
            @Override
            public void getResult(String result, int flag) {
                // The view was destroyed while the request was in flight.
                if (swipeRefresh == null) {
                    return;
                }
                // Only a 200 flag updates the chips; any other flag leaves the current row
                // untouched.
                if (flag == 200){
                    ArrayList<TagData> tagList = GsonUtil.fromJsonList(gson,result,TagData.class);
                    showTags(tagList);
                }
            }
        });
    }

    private void loadInformation() {
        ApiService.getInstance(getActivity()).getInformationList(page, "subscribe", new ResultCallback() {
            @Override
            public void getResult(String result, int flag) {
                // The view was destroyed while the request was in flight.
                if (swipeRefresh == null) {
                    return;
                }
                // Every response that gets past the null check stops the refresh spinner and
                // dismisses the loading dialog, whether it succeeded or not.
                swipeRefresh.setRefreshing(false);
                if (!adapter.n()) {
                    adapter.d(true);
                }
                loadingDialog.dismiss();
                if (flag == 200){
                    List<InformationData> dataList = GsonUtil.fromJsonList(gson,result,InformationData.class);
                    // Page 1 means a first load or a refresh, so old items are dropped before the
                    // new batch is added.
                    if (page == 1){
                        informationList.clear();
                    }
                    // A batch of 10 or more items goes through adapter.l(). A shorter one, for
                    // example 7 items, goes through adapter.k() and adapter.d(false) instead. In
                    // both cases the items are appended afterwards.
                    if (dataList.size() >= 10){
                        adapter.l();
                    }else {
                        adapter.k();
                        adapter.d(false);
                    }
                    informationList.addAll(dataList);
                    adapter.f();
                }else if (page > 1){
                    // A failed later page is rolled back. For example, if page 3 fails, page
                    // returns to 2, so the next a() asks for page 3 again. A failed page 1 keeps
                    // the existing items.
                    page--;
                    adapter.l();
                }
            }
        });
    }

    @OnClick(R.id.add_img)
    public void addClick() {
        // Same request code as the empty-view tap, so both routes end in onActivityResult.
        startActivityForResult(new Intent(getActivity(), SubscribeActivity.class),
                REQUEST_CODE_SUBSCRIBE);
    }

    @Override
    public void onRefresh() {
        // Resetting page before loading makes the response replace the list instead of appending
        // to it.
        page = 1;
        loadTags();
        loadInformation();
    }

    @Override
    public void a() {
        // Increments before loading so the request asks for the next page; loadInformation's
        // failure branch undoes this increment.
        page++;
        loadInformation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the dialog in case no response arrived before the view went away, then
        // unbinds, which nulls swipeRefresh for any pending callbacks.
        loadingDialog.dismiss();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for this request code triggers a reload of the tags and of the
        // first page.
        if (resultCode == Activity.RESULT_OK && REQUEST_CODE_SUBSCRIBE == requestCode){
            loadTags();
            onRefresh();
        }
    }
}
