/*
 * Shows search results for dynamic items in a paged RecyclerView and lets the user act on each
 * row. A keyword from setKeyword, or the fragment becoming visible, calls refreshData, which
 * restarts at page 1 only when the page is visible and the keyword differs from the one last
 * requested; onLoadMoreRequested then fetches later pages. Each reply passes a staleness check in
 * searchDynamicApi before handleDynamicList merges it into the adapter and advances page. Row
 * clicks open detail, profile, topic, photo, repost or web screens, or call the follow and like
 * APIs, which update the entity and its view in place; edits made on the detail screen return
 * through onActivityResult.
 */
package com.lw.laowuclub.ui.activity.search.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.ConnectionApi;
import com.lw.laowuclub.net.api.HomeApi;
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
import com.lw.laowuclub.ui.fragment.BasePagerFragment;
import com.lw.laowuclub.ui.method.SpacesItemDecoration;
import com.lw.laowuclub.ui.method.ViewHelper;
import com.lw.laowuclub.ui.method.UrlRouter;
import com.lw.laowuclub.ui.view.CustomLoadMoreView;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SearchDynamicFragment extends BasePagerFragment implements
        BaseQuickAdapter.RequestLoadMoreListener, BasePagerFragment.OnFragmentIsVisibleListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private HomeApi homeApi;
    private ConnectionApi connectionApi;
    /**
     * Next page to request: refreshData resets it to 1 and handleDynamicList advances it only
     * after a successful reply, so a failed load-more asks for the same page again.
     */
    private int page;
    private DynamicAdapter adapter;
    /**
     * keyword is the latest term from setKeyword; lastKeyword is the term of the most recent
     * request, set as soon as it is sent, and is what refreshData and the reply check compare
     * against.
     */
    private String lastKeyword, keyword;
    /**
     * Built on the first more-button click and reused for every later row, rebound each time to
     * that row's item and position.
     */
    private DynamicMoreDialog dynamicMoreDialog;

    /**
     * Request code for every DynamicDetailsActivity launched here; onActivityResult acts only on
     * this code and only with RESULT_OK.
     */
    public static final int REQUEST_CODE_DETAILS = 914;

    @Override
    protected void initVariables() {
        homeApi = new HomeApi(mActivity);
        connectionApi = new ConnectionApi(mActivity);
        adapter = new DynamicAdapter(mActivity);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_search_recycler;
    }

    @Override
    protected void initViews() {
        MobclickAgent.onEvent(mActivity,"search0003");
        // Reaching the end of the list now calls onLoadMoreRequested on this fragment.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(10.0F), R.color.colorWindowBg)
                .setLastIndexSpace(false, false));
        recyclerView.setAdapter(adapter);
        // The empty view stays in place; handleDynamicList makes it visible after each reply, and
        // the adapter shows it only while there are no rows.
        ViewHelper.showEmptyView(recyclerView);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivityForResult(new Intent(getContext(), DynamicDetailsActivity.class)
                        .putExtra("id", SearchDynamicFragment.this.adapter.getItem(position).getId()), REQUEST_CODE_DETAILS);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(SearchDynamicFragment.this.adapter, view, position);
                final DynamicEntity item = SearchDynamicFragment.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ad_layout://广告跳转
                        UrlRouter.openUrl(getContext(), item.getAd_data().getUrl());
                        break;
                    case R.id.circle_tv:
                        startActivity(new Intent(mActivity, TopicDetailsActivity.class)
                                .putExtra("group", item.getGroup()));
                        break;
                    case R.id.gz_tv:
                        final TextView tv = (TextView) view.findViewById(R.id.gz_tv);
                        // Unfollowing (is_following 1) needs the dialog's confirm button before
                        // postFollowApi runs; following calls it at once.
                        if (item.getUser().getIs_following() == 1) {
                            new PromptDialog(mActivity).setTitle("提示").setContent("确定取消关注TA？")
                                    .setNo("取消").setOk("取消关注", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    postFollowApi(item, tv);
                                }
                            }).show();
                        } else {
                            postFollowApi(item, tv);
                        }
                        break;
                    case R.id.head_content_tv:
                        TextView tv1 = (TextView) view;
                        // Opens details only when both selection ends are -1, that is, when the
                        // text holds no selection.
                        if (tv1.getSelectionStart() == -1 && tv1.getSelectionEnd() == -1) {
                            startActivityForResult(new Intent(getContext(), DynamicDetailsActivity.class)
                                    .putExtra("id", item.getId()), REQUEST_CODE_DETAILS);
                        }
                        break;
                    case R.id.head_img:
                        startActivity(new Intent(getContext(), ConnectionDataActivity.class)
                                .putExtra("userid", item.getUid()));
                        break;
                    case R.id.head_more_img:
                        if (dynamicMoreDialog == null) {
                            dynamicMoreDialog = new DynamicMoreDialog(getContext());
                        }
                        // The dialog gets moreHandler and this row index, so a delete chosen there
                        // reaches moreHandler with the index in arg1.
                        dynamicMoreDialog.setData(item).setHandler(moreHandler, position).show();
                        break;
                    case R.id.head_name_tv:
                        startActivity(new Intent(getContext(), ConnectionDataActivity.class)
                                .putExtra("userid", item.getUid()));
                        break;
                    case R.id.item_buttons_repost_tv://转发
                        startActivity(new Intent(getContext(), ForwardActivity.class)
                                .putExtra("id", item.getId())
                                .putExtra("share", item.getShare()));
                        break;
                    case R.id.item_buttons_support_tv://点赞
                        TextView tv2 = (TextView) view.findViewById(R.id.item_buttons_support_tv);
                        supportApi(item, tv2);
                        break;
                    case R.id.item_img_one:
                        Intent intent = new Intent(getContext(), PhotoActivity.class);
                        // Only the first image of the post is opened in the photo viewer, with
                        // long click enabled.
                        DynamicImageEntity imageEntity = item.getWeibo_data().getImage().get(0);
                        intent.putExtra("picture", imageEntity.getBig());
                        intent.putExtra("is_long_click", true);
                        StatusBarUtils.startActivityWithTransition(getContext(), view, intent);
                        break;
                    case R.id.item_repost_lin:
                        // view type 48 opens the reposted source dynamic, others open the shared link
                        if (SearchDynamicFragment.this.adapter.getItemViewType(position) == 48) {
                            startActivityForResult(new Intent(getContext(), DynamicDetailsActivity.class)
                                    .putExtra("id", item.getWeibo_data().getSourceId()), REQUEST_CODE_DETAILS);
                        } else {
                            startActivity(new Intent(getContext(), WebActivity.class)
                                    .putExtra("url", item.getWeibo_data().getSite_link()));
                        }
                        break;
                }
            }
        });
        // Visibility changes now call onIsVisibleToUser, so a keyword set while the page was
        // hidden is searched once the page is shown.
        setIsVisibleListener(this);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refreshData();
    }

    @Override
    public void onIsVisibleToUser(boolean isVisible) {
        refreshData();
    }

    private void refreshData() {
        // Example: setKeyword("a") while hidden does nothing; on becoming visible lastKeyword is
        // empty, so page 1 of "a" loads; calling setKeyword("a") again while visible does not
        // reload because lastKeyword already equals "a".
        if (isVisibleToUser && (TextUtils.isEmpty(lastKeyword)
                || !lastKeyword.equals(keyword))) {
            page = 1;
            recyclerView.scrollToPosition(0);
            homeApi.showLoading();
            searchDynamicApi();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        searchDynamicApi();
    }

    //搜索动态
    private void searchDynamicApi() {
        // lastKeyword is updated before the reply so a second refreshData for the same term is
        // skipped; the keyword and page are copied so the callback can tell whether it still
        // matches. Example: the user searches "a" then "ab"; the "a" reply finds lastKeyword "ab"
        // and is dropped.
        lastKeyword = keyword;
        final String requestKeyword = keyword;
        final int requestPage = page;
        homeApi.searchDynamicApi(page, keyword, new RxView<ArrayList<DynamicEntity>>() {
            @Override
            public void onResponse(boolean isSuccess, ArrayList<DynamicEntity> data, String message) {
                // A reply for an earlier keyword or page is outdated and dropped.
                if (!TextUtils.equals(requestKeyword, lastKeyword) || requestPage != page) {
                    return;
                }
                handleDynamicList(isSuccess, data, message);
            }
        });
    }

    private void handleDynamicList(boolean isSuccess, ArrayList<DynamicEntity> list, String message) {
        homeApi.dismissLoading();
        if (isSuccess) {
            // Page 1 replaces the whole list, even with null; later pages append only non-null
            // results.
            if (page == 1) {
                adapter.setNewData(list);
            } else if (list != null) {
                adapter.addData(list);
            }
            // A null or empty page ends paging, so the load-more footer shows its end state and
            // stops asking.
            if (list != null && list.size() != 0) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
            // Advanced on success only, including an empty page, which loadMoreEnd has already
            // stopped.
            page++;
        } else {
            adapter.loadMoreFail();
        }
        // Shown after success and failure alike; the adapter decides whether it appears.
        adapter.getEmptyView().setVisibility(View.VISIBLE);
    }

    private void postFollowApi(final DynamicEntity entity, final TextView button) {
        connectionApi.postFollowApi(entity.getUid(), new RxView() {
            @Override
            public void onResponse(boolean isSuccess, Object data, String message) {
                if (isSuccess) {
                    // The state after a successful call is the opposite of the cached
                    // is_following, and the button text, color and background are switched to
                    // match.
                    if (entity.getUser().getIs_following() == 1) {
                        entity.getUser().setIs_following(0);
                        button.setText("＋关注");
                        button.setTextColor(getResources().getColor(R.color.colorRed));
                        button.setBackgroundResource(R.drawable.corners2_red_line);
                    } else {
                        entity.getUser().setIs_following(1);
                        button.setText("已关注");
                        button.setTextColor(getResources().getColor(R.color.color4D));
                        button.setBackgroundResource(R.drawable.corners2_e5bg);
                    }
                }
            }
        });
    }

    //点赞
    private void supportApi(final DynamicEntity dynamicEntity, final TextView textView) {
        connectionApi.supportApi(dynamicEntity.getId(), new RxView() {
            @Override
            public void onResponse(boolean isSuccess, Object data, String message) {
                if (isSuccess) {
                    // support_count is stored as text and parsed here, so it must hold a decimal
                    // integer. Example: count "5" with is_supported 0 becomes "6" and 1; count "1"
                    // with is_supported 1 becomes "0" and 0, and the label is cleared.
                    int count = Integer.parseInt(dynamicEntity.getSupport_count());
                    if (dynamicEntity.getIs_supported() == 0) {
                        ViewHelper.setCompoundDrawable(textView, R.mipmap.common_btn_like_n_copy, 0);
                        dynamicEntity.setSupport_count((count + 1) + "");
                        dynamicEntity.setIs_supported(1);
                    } else {
                        ViewHelper.setCompoundDrawable(textView, R.mipmap.common_btn_like_n, 0);
                        dynamicEntity.setSupport_count((count - 1) + "");
                        dynamicEntity.setIs_supported(0);
                    }
                    // A zero count is shown as an empty label rather than "0".
                    if (dynamicEntity.getSupport_count().equals("0")) {
                        textView.setText("");
                    } else {
                        textView.setText(dynamicEntity.getSupport_count());
                    }
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler moreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj.toString().equals("delete")) {
                adapter.remove(msg.arg1);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_DETAILS:
                    // The detail screen returns the item id and a tag naming the change; the loop
                    // stops at the first row whose id matches.
                    String id = data.getStringExtra("id");
                    String tag = data.getStringExtra("tag");
                    int length = adapter.getData().size();
                    for (int i = 0; i < length; i++) {
                        DynamicEntity dynamicEntity = adapter.getItem(i);
                        if (id.equals(dynamicEntity.getId())) {
                            // "delete" removes the row, "collected" updates only the entity field,
                            // and "support" updates like state and count and redraws the row; any
                            // other tag changes nothing.
                            if (tag.equals("delete")) {
                                adapter.remove(i);
                            } else if (tag.equals("collected")) {
                                dynamicEntity.setIs_collected(data.getIntExtra("is_collected", 0));
                            } else if (tag.equals("support")) {
                                dynamicEntity.setIs_supported(data.getIntExtra("is_support", 0));
                                dynamicEntity.setSupport_count(data.getStringExtra("support_count"));
                                SearchDynamicFragment.this.adapter.notifyItemChanged(i);
                            }
                            break;
                        }
                    }
                    break;
            }
        }
    }
}
