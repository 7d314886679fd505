/*
 * Page that lists the user's collected dynamic posts in a RecyclerView, with pull-to-refresh and
 * load-more paging. initViews wires the adapter, item clicks and the refresh layout, then starts
 * an automatic refresh. Both onRefresh (after setting page to 1) and onLoadMoreRequested fetch
 * through getMyCollectionApi, which drops stale responses by comparing a request sequence number.
 * Item clicks open details, profiles, topics, forwards, photos or a more-actions dialog, and they
 * toggle follow or like state in place. Rows are removed either by moreHandler after the dialog or
 * by onActivityResult after the details screen.
 */
package com.lw.laowuclub.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.ConnectionApi;
import com.lw.laowuclub.net.api.MyApi;
import com.lw.laowuclub.net.entity.DynamicEntity;
import com.lw.laowuclub.net.entity.DynamicImageEntity;
import com.lw.laowuclub.ui.activity.PhotoActivity;
import com.lw.laowuclub.ui.activity.WebActivity;
import com.lw.laowuclub.ui.activity.connection.DynamicDetailsActivity;
import com.lw.laowuclub.ui.activity.connection.TopicDetailsActivity;
import com.lw.laowuclub.ui.activity.home.ForwardActivity;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;
import com.lw.laowuclub.ui.adapter.DynamicAdapter;
import com.lw.laowuclub.ui.dialog.DynamicMoreDialog;
import com.lw.laowuclub.ui.dialog.PromptDialog;
import com.lw.laowuclub.ui.method.SpacesItemDecoration;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.ui.method.UrlRouter;
import com.lw.laowuclub.ui.view.CustomLoadMoreView;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;

/**
 * 收藏的动态
 */

public class DynamicCollectionFragment extends BasePagerFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    private MyApi myApi;
    private ConnectionApi connectionApi;
    private DynamicAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private DynamicMoreDialog dynamicMoreDialog;
    /**
     * Page number for the next request. It is set to 1 on refresh and incremented after each
     * successful response.
     */
    private int page = 1;
    // Sequence number of the latest list request; older responses are ignored.
    private int listRequestSeq;
    /**
     * Receives messages from DynamicMoreDialog. msg.obj is read as an action string and msg.arg1
     * as the adapter position; only "delete" and "collected" remove that row.
     */
    private Handler moreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String data = (String) msg.obj;
            if (data.equals("delete") || data.equals("collected")) {
                adapter.remove(msg.arg1);
            }
        }
    };
    /**
     * One request code is used for every details launch, so onActivityResult can apply edits made
     * there to this list.
     */
    private final int REQUEST_CODE_DETAILS = 0x395;

    @Override
    protected void initVariables() {
        // mActivity is already set because onAttach runs before init() calls this hook.
        myApi = new MyApi(mActivity);
        connectionApi = new ConnectionApi(mActivity);
        adapter = new DynamicAdapter(getActivity());
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void initViews() {
        // Attaches load-more to this recycler; reaching the end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        ViewHelper.showEmptyView(recyclerView);
        // Adds an 8dp gap between items, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(8.0F), R.color.colorWindowBg));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opened for a result under REQUEST_CODE_DETAILS, so a delete, uncollect or like
                // made in details updates this list.
                startActivityForResult(new Intent(getContext(), DynamicDetailsActivity.class)
                        .putExtra("id", ((DynamicEntity) DynamicCollectionFragment.this.adapter.getItem(position)).getId()), REQUEST_CODE_DETAILS);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The fragment's own adapter is passed on to the superclass handler rather than
                // the argument.
                super.onItemChildClick(DynamicCollectionFragment.this.adapter, view, position);
                final DynamicEntity dynamicEntity = (DynamicEntity) DynamicCollectionFragment.this.adapter.getItem(position);

                switch (view.getId()) {
                    case R.id.head_img:
                    case R.id.head_name_tv:
                        startActivity(new Intent(getContext(), ConnectionDataActivity.class).putExtra("userid", dynamicEntity.getUid()));
                        break;
                    case R.id.ad_layout:
                        UrlRouter.openUrl(getContext(), dynamicEntity.getAd_data().getUrl());
                        break;
                    case R.id.gz_tv:
                        // findViewById on the clicked view returns the view itself, because its
                        // own id is gz_tv.
                        final TextView textView = (TextView) view.findViewById(R.id.gz_tv);
                        // Unfollowing asks for confirmation first, while following posts at once.
                        // Both paths call the same API, and postFollowApi flips the local state
                        // when the call succeeds.
                        if (dynamicEntity.getUser().getIs_following() == 1) {
                            new PromptDialog(mActivity).setTitle("提示").setContent("确定取消关注TA？").setNo("取消")
                                    .setOk("取消关注", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            postFollowApi(dynamicEntity, textView);
                                        }
                                    }).show();
                        } else {
                            postFollowApi(dynamicEntity, textView);
                        }
                        break;
                    case R.id.circle_tv:
                        startActivity(new Intent(mActivity, TopicDetailsActivity.class).putExtra("group", dynamicEntity.getGroup()));
                        break;
                    case R.id.item_buttons_support_tv:
                        TextView supportTv = (TextView) view.findViewById(R.id.item_buttons_support_tv);
                        supportApi(dynamicEntity, supportTv);
                        break;
                    case R.id.item_buttons_repost_tv:
                        startActivity(new Intent(getContext(), ForwardActivity.class)
                                .putExtra("id", dynamicEntity.getId())
                                .putExtra("share", dynamicEntity.getShare()));
                        break;
                    case R.id.item_repost_lin:
                        // Items of view type 48 open the source dynamic's details by its source
                        // id. Any other type opens the repost's site link in a WebActivity.
                        int type = DynamicCollectionFragment.this.adapter.getItemViewType(position);
                        if (type == 48) {
                            startActivityForResult(new Intent(getContext(), DynamicDetailsActivity.class).putExtra("id",
                                    dynamicEntity.getWeibo_data().getSourceId()), REQUEST_CODE_DETAILS);
                        } else {
                            startActivity(new Intent(getContext(), WebActivity.class).putExtra("url", dynamicEntity.getWeibo_data().getSite_link()));
                        }
                        break;
                    case R.id.item_img_one:
                        Intent intent = new Intent(getContext(), PhotoActivity.class);
                        // Only the first image of the item is passed to the photo viewer.
                        intent.putExtra("picture", ((DynamicImageEntity) dynamicEntity.getWeibo_data().getImage().get(0)).getBig());
                        // 是否可以长按
                        intent.putExtra("is_long_click", true);
                        StatusBarUtils.startActivityWithTransition(getContext(), view, intent);
                        break;
                    case R.id.head_more_img:
                        // The dialog is created on first use and reused; each show points it at
                        // the tapped item and position.
                        if (dynamicMoreDialog == null) {
                            dynamicMoreDialog = new DynamicMoreDialog(getContext());
                        }
                        dynamicMoreDialog.setData(dynamicEntity).setHandler(moreHandler, position).show();
                        break;
                    case R.id.head_content_tv:
                        TextView contentTextView = (TextView) view;
                        // When both selection ends are -1, no span in the text is selected and the
                        // tap opens details. Otherwise nothing happens here.
                        if (contentTextView.getSelectionStart() == -1 && contentTextView.getSelectionEnd() == -1) {
                            // 没有选中话题和用户
                            startActivityForResult(new Intent(getContext(), DynamicDetailsActivity.class)
                                    .putExtra("id", dynamicEntity.getId()), REQUEST_CODE_DETAILS);
                            break;
                        }
                }
            }
        });
        refreshLayout.setOnRefreshListener(this);
        // Starts the refresh animation after a short delay; the refresh layout then calls
        // onRefresh, which loads page 1.
        refreshLayout.autoRefresh(150, 300, (float) 1.0);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes handleList replace the list instead of appending to it.
        page = 1;
        getMyCollectionApi();
    }

    @Override
    public void onLoadMoreRequested() {
        // page already holds the next page number, because each success increments it.
        getMyCollectionApi();
    }

    /**
     * 获取我的收藏列表
     */
    private void getMyCollectionApi() {
        // Each request takes a new number, and only the newest one is applied. For example, a
        // refresh gets seq 3 while a load-more with seq 2 is still pending; when the response for
        // 2 arrives, 2 != 3 and it is dropped.
        final int seq = ++listRequestSeq;
        myApi.getMyCollectionApi(page, new RxView() {
            @Override
            public void onResponse(boolean z, Object o, String s) {
                if (seq != listRequestSeq) {
                    return;
                }
                handleList(z, (ArrayList<DynamicEntity>) o, s);
            }

            public void handleList(boolean success, ArrayList<DynamicEntity> list, String msg) {
                if (success) {
                    // Page 1 replaces the adapter data; later pages append, and a null list adds
                    // nothing.
                    if (page == 1) {
                        adapter.setNewData(list);
                    } else if (list != null) {
                        adapter.addData(list);
                    }
                    // A null or empty page ends paging. A non-empty page re-arms load-more for the
                    // next request.
                    if (list == null || list.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    // page advances even when the page was empty. For example, an empty page 3
                    // leaves page at 4, but loadMoreEnd stops further requests until a refresh
                    // resets it.
                    page++;
                } else {
                    // On failure page is left unchanged, so a retry asks for the same page again.
                    adapter.loadMoreFail();
                }
                adapter.getEmptyView().setVisibility(View.VISIBLE);
                // Refresh is finished on both success and failure, so the spinner always stops.
                refreshLayout.finishRefresh(300);
            }
        });
    }

    /**
     * 关注接口
     */
    private void postFollowApi(final DynamicEntity dynamicEntity, final TextView textView) {
        // The same endpoint handles both follow and unfollow. The local flag and button style
        // change only on success, based on the value before the call.
        connectionApi.postFollowApi(dynamicEntity.getUid(), new RxView() {
            @Override
            public void onResponse(boolean z, Object o, String s) {
                if (z) {
                    if (dynamicEntity.getUser().getIs_following() == 1) {
                        dynamicEntity.getUser().setIs_following(0);
                        textView.setText("＋关注");
                        textView.setTextColor(getResources().getColor(R.color.colorRed));
                        textView.setBackgroundResource(R.drawable.corners2_red_line);
                    } else {
                        dynamicEntity.getUser().setIs_following(1);
                        textView.setText("已关注");
                        textView.setTextColor(getResources().getColor(R.color.color4D));
                        textView.setBackgroundResource(R.drawable.corners2_e5bg);
                    }
                }
            }
        });
    }

    /**
     * 点赞接口
     */
    private void supportApi(final DynamicEntity dynamicEntity, final TextView textView) {
        connectionApi.supportApi(dynamicEntity.getId(), new RxView() {
            @Override
            public void onResponse(boolean z, Object o, String s) {
                if (z) {
                    // support_count must be a numeric string, or parseInt throws
                    // NumberFormatException. For example, "12" on a post not yet liked becomes
                    // "13" with is_supported set to 1.
                    int count = Integer.parseInt(dynamicEntity.getSupport_count());
                    if (dynamicEntity.getIs_supported() == 0) {
                        ViewHelper.setCompoundDrawable(textView, R.mipmap.common_btn_like_n_copy, 0);
                        dynamicEntity.setSupport_count("" + (count + 1));
                        dynamicEntity.setIs_supported(1);
                    } else {
                        ViewHelper.setCompoundDrawable(textView, R.mipmap.common_btn_like_n, 0);
                        dynamicEntity.setSupport_count("" + (count - 1));
                        dynamicEntity.setIs_supported(0);
                    }
                    // A count of zero is shown as empty text rather than "0".
                    if (dynamicEntity.getSupport_count().equals("0")) {
                        textView.setText("");
                    } else {
                        textView.setText(dynamicEntity.getSupport_count());
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and the data is expected to carry an "id" and a
        // "tag" extra.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_DETAILS:
                    // 详情中修改了，刷新列表
                    String details_id = data.getStringExtra("id");
                    String tag = data.getStringExtra("tag");
                    DynamicEntity details;
                    // Finds the first item with the returned id. The loop breaks right after
                    // remove(i), so the index shift caused by the removal never affects it.
                    for (int i = 0, j = adapter.getData().size(); i < j; i++) {
                        details = adapter.getItem(i);
                        if (details_id.equals(details.getId())) {
                            if (tag.equals("delete") || tag.equals("collected")) {
                                // 删除/取消收藏
                                adapter.remove(i);
                            } else if (tag.equals("support")) {
                                // 点了赞
                                details.setIs_supported(data.getIntExtra("is_support", 0));
                                details.setSupport_count(data.getStringExtra("support_count"));
                                // Redraws just the changed row with the like state copied from the
                                // details screen.
                                adapter.notifyItemChanged(i);
                            }
                            break;
                        }
                    }
                    break;
            }
        }
    }
}
