/*
 * Shows a paged feed of posts in a RecyclerView, filtered by the type, group, uid and is_samecity
 * strings read from the fragment arguments. loadData and onRefresh reset page to 1 and request the
 * first page, and load-more requests ask for the current page; only the latest request's response
 * reaches handleResponse. Row taps open the detail, profile, topic, web, photo, forward and ad
 * screens. Follow and like taps call the API and then patch the entity and the tapped view in
 * place. Rows are removed or updated from detail-screen results and from the more dialog's
 * handler, and a publish event triggers a delayed scroll-to-top and refresh.
 */
package com.lw.laowuclub.ui.activity.connection.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.laowuclub.R;
import com.lw.laowuclub.event.PublishDynamicEvent;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.ConnectionApi;
import com.lw.laowuclub.net.entity.DynamicEntity;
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

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DynamicFragment extends BasePagerFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Every launch of the detail screen uses this code, so onActivityResult can match the changes
     * it returns to a row.
     */
    public static final int REQUEST_CODE_DETAILS = 914;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private String type;
    private String group;
    private String uid;
    private String is_samecity;
    /**
     * Next page to request: 1 means the response replaces the list, and each successful response
     * increments it. For example, after a refresh succeeds it becomes 2, so the next load-more
     * asks for page 2.
     */
    private int page = 1;
    // Sequence number of the latest list request; older responses are ignored.
    private int listRequestSeq;
    private DynamicAdapter adapter;
    private ConnectionApi connectionApi;
    private DynamicMoreDialog dynamicMoreDialog;


    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void initViews() {
        // Paired with the unregister in onDestroyView, so the subscription follows the view's
        // lifecycle.
        EventBus.getDefault().register(this);
        // Without arguments the four filters stay null and are passed to every list request as
        // null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
            group = bundle.getString("group");
            uid = bundle.getString("uid");
            is_samecity = bundle.getString("is_samecity");
        }
        connectionApi = new ConnectionApi(mActivity);
        adapter = new DynamicAdapter(getActivity());
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end, which
        // fetches the page that is current at that moment.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        ViewHelper.showEmptyView(recyclerView);
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(10f), R.color.colorWindowBg));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opened for result so that a delete, collect or like made on the detail screen
                // comes back through onActivityResult.
                startActivityForResult(new Intent(getContext(), DynamicDetailsActivity.class).putExtra("id", ((DynamicEntity) DynamicFragment.this.adapter.getItem(position)).getId()), REQUEST_CODE_DETAILS);

            }


            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(DynamicFragment.this.adapter, view, position);
                DynamicEntity item = DynamicFragment.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.head_img:
                    case R.id.head_name_tv:
                        startActivity(new Intent(getContext(), ConnectionDataActivity.class)
                                .putExtra("userid", item.getUid()));
                        break;
                    case R.id.gz_tv:
                        TextView gz_tv = (TextView) view.findViewById(R.id.gz_tv);
                        // Unfollowing needs confirmation in a dialog, while following calls the
                        // API at once. postFollowApi toggles whichever state the entity holds when
                        // its response arrives.
                        if (item.getUser().getIs_following() == 1) {
                            new PromptDialog(mActivity).setTitle("提示")
                                    .setContent("确定取消关注TA？")
                                    .setNo("取消")
                                    .setOk("取消关注", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            postFollowApi(item, gz_tv);
                                        }
                                    }).show();
                        } else {
                            postFollowApi(item, gz_tv);
                        }
                        break;
                    case R.id.circle_tv:
                        startActivity(new Intent(mActivity, TopicDetailsActivity.class).putExtra("group", item.getGroup()));
                        break;
                    case R.id.item_repost_lin:
                        // Rows whose adapter view type is 48 open the reposted post's source id in
                        // the detail screen. Any other type opens the repost's site link in a web
                        // view.
                        if (DynamicFragment.this.adapter.getItemViewType(position) == 48) {
                            startActivityForResult(new Intent(getContext(), DynamicDetailsActivity.class).putExtra("id", item.getWeibo_data().getSourceId()), REQUEST_CODE_DETAILS);
                        } else {
                            startActivity(new Intent(getContext(), WebActivity.class).putExtra("url", item.getWeibo_data().getSite_link()));
                        }
                        break;
                    case R.id.head_content_tv:
                        TextView head_content_tv = (TextView) view;
                        // Both selection ends are -1 only when no text is selected, so a tap that
                        // selects text in the post body does not also open the details.
                        if (head_content_tv.getSelectionStart() == -1 && head_content_tv.getSelectionEnd() == -1) {
                            startActivityForResult(new Intent(getContext(), DynamicDetailsActivity.class).putExtra("id", item.getId()), REQUEST_CODE_DETAILS);
                        }
                        break;
                    case R.id.item_buttons_support_tv:
                        TextView supportView = (TextView) view.findViewById(R.id.item_buttons_support_tv);
                        supportApi(item, supportView);
                        break;
                    case R.id.item_buttons_repost_tv:
                        startActivity(new Intent(getContext(), ForwardActivity.class).putExtra("id", item.getId())
                                .putExtra("share", item.getShare()));
                        break;
                    case R.id.item_img_one:
                        Intent intent = new Intent(getContext(), PhotoActivity.class);
                        // Only the first image's large URL is passed, even if the post has more
                        // images.
                        intent.putExtra("picture", item.getWeibo_data().getImage().get(0).getBig());
                        intent.putExtra("is_long_click", true);
                        StatusBarUtils.startActivityWithTransition(getContext(), view, intent);
                        break;
                    case R.id.head_more_img:
                        // The dialog is created on first use and reused. setHandler gives it
                        // moreHandler and this row's position so it can ask for the row to be
                        // removed.
                        if (dynamicMoreDialog == null) {
                            dynamicMoreDialog = new DynamicMoreDialog(getContext());
                        }
                        dynamicMoreDialog.setData(item).setHandler(moreHandler, position).show();
                        break;
                    case R.id.ad_layout:
                        UrlRouter.openUrl(getContext(), item.getAd_data().getUrl());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // The loading indicator shown here is dismissed in handleResponse, on success and on
        // failure alike.
        connectionApi.showLoading();
        onRefresh();
    }

    @Override
    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    public void onRefresh() {
        // Because page is 1, the response to the request below replaces the adapter data instead
        // of appending to it.
        page = 1;
        getDynamicListApi();
    }

    @Override
    public void onLoadMoreRequested() {
        getDynamicListApi();
    }

    private void getDynamicListApi() {
        // Each request gets a fresh sequence number, and a response whose number is no longer the
        // latest is dropped. For example, a load-more sends 3 and a refresh sends 4 before 3
        // returns; response 3 is then ignored, so it cannot append a stale page or advance page.
        final int seq = ++listRequestSeq;
        connectionApi.getDynamicListApi(page, type, group, is_samecity, uid, new RxView<ArrayList<DynamicEntity>>() {
            @Override
            public void onResponse(boolean state, ArrayList<DynamicEntity> data, String message) {
                if (seq != listRequestSeq) {
                    return;
                }
                handleResponse(state, data, message);
            }

            public void handleResponse(boolean state, ArrayList<DynamicEntity> data, String message) {

                if (state) {
                    // The first page replaces the data, which may be null. Later pages are
                    // appended only when data is non-null.
                    if (page == 1) {
                        adapter.setNewData(data);
                    } else {
                        if (data != null)
                            adapter.addData(data);
                    }
                    // A null or empty page marks loading as finished so no further load-more
                    // fires. Otherwise the footer is reset so the next scroll to the end can
                    // request again.
                    if (data == null || data.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    // page advances on every success, including an empty page.
                    page++;
                } else {
                    // On failure page is left unchanged, so retrying load-more asks for the same
                    // page again.
                    adapter.loadMoreFail();
                }
                adapter.getEmptyView().setVisibility(View.VISIBLE);
                connectionApi.dismissLoading();
                // When the parent is ConnectionFragment, its pull-to-refresh header is finished
                // with a 300 ms delay.
                if (getParentFragment() != null && getParentFragment() instanceof ConnectionFragment) {
                    ((ConnectionFragment) getParentFragment()).refreshLayout.finishRefresh(300);
                }

            }
        });
    }


    /**
     * The follow endpoint is called with the author's uid. On success the entity's is_following
     * flag is flipped and the tapped button's text, color and background are changed to match. On
     * failure nothing changes.
     */
    private void postFollowApi(DynamicEntity dynamicEntity, TextView gz_tv) {
        connectionApi.postFollowApi(dynamicEntity.getUid(), new RxView() {
            @Override
            public void onResponse(boolean state, Object data, String message) {
                if (state) {
                    if (dynamicEntity.getUser().getIs_following() == 1) {
                        dynamicEntity.getUser().setIs_following(0);
                        gz_tv.setText("＋关注");
                        gz_tv.setTextColor(getResources().getColor(R.color.colorRed));
                        gz_tv.setBackgroundResource(R.drawable.corners2_red_line);
                    } else {
                        dynamicEntity.getUser().setIs_following(1);
                        gz_tv.setText("已关注");
                        gz_tv.setTextColor(getResources().getColor(R.color.color4D));
                        gz_tv.setBackgroundResource(R.drawable.corners2_e5bg);
                    }
                }
            }
        });
    }

    private void supportApi(DynamicEntity dynamicEntity, TextView supportView) {
        connectionApi.supportApi(dynamicEntity.getId(), new RxView() {
            @Override
            public void onResponse(boolean state, Object data, String message) {
                if (state) {
                    // The count is stored as a string, parsed, changed by one in the direction of
                    // the toggle and stored back. For example, "5" while not liked becomes "6"
                    // with is_supported 1, and liking again turns it back to "5" with is_supported
                    // 0.
                    int count = Integer.parseInt(dynamicEntity.getSupport_count());
                    if (dynamicEntity.getIs_supported() == 0) {
                        ViewHelper.setCompoundDrawable(supportView, R.mipmap.common_btn_like_n_copy, 0);
                        dynamicEntity.setSupport_count(++count + "");
                        dynamicEntity.setIs_supported(1);
                    } else {
                        ViewHelper.setCompoundDrawable(supportView, R.mipmap.common_btn_like_n, 0);
                        dynamicEntity.setSupport_count(--count + "");
                        dynamicEntity.setIs_supported(0);
                    }
                    // A count of "0" is shown as blank text instead of a number.
                    if (dynamicEntity.getSupport_count().equals("0")) {
                        supportView.setText("");
                    } else {
                        supportView.setText(dynamicEntity.getSupport_count());
                    }
                }
            }
        });
    }


    /**
     * Receives messages from the more dialog. obj "delete" removes the row at arg1, the position
     * captured when the dialog was opened.
     */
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
        // Results other than RESULT_OK are ignored. An OK result from the detail screen must carry
        // the "id" and "tag" extras.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_DETAILS: {
                    String id = data.getStringExtra("id");
                    String tag = data.getStringExtra("tag");
                    int count = adapter.getData().size();
                    // A linear scan stops at the first row whose id matches. "delete" removes that
                    // row, "collected" updates the flag, and "support" updates the like state and
                    // count and then redraws the row.
                    for (int i = 0; i < count; i++) {
                        DynamicEntity dynamicEntity = adapter.getItem(i);
                        if (id.equals(dynamicEntity.getId())) {
                            if (tag.equals("delete")) {
                                adapter.remove(i);
                            } else if (tag.equals("collected")) {
                                dynamicEntity.setIs_collected(data.getIntExtra("is_collected", 0));
                            } else if (tag.equals("support")) {
                                dynamicEntity.setIs_supported(data.getIntExtra("is_support", 0));
                                dynamicEntity.setSupport_count(data.getStringExtra("support_count"));
                                adapter.notifyItemChanged(i);
                            }
                            break;
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Used to delay and merge the refreshes triggered by publish events.
     */
    private Handler delayedHandler = new Handler();

    @Subscribe
    public void onPublishDynamicEvent(PublishDynamicEvent publishDynamicEvent) {
        // Cancelling the pending refresh before posting a new one means several events within 800
        // ms give one scroll and refresh, 800 ms after the last event.
        delayedHandler.removeCallbacks(runnable);
        delayedHandler.postDelayed(runnable, 800L);

    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            scrollToTop();
            onRefresh();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending refresh so it cannot run after the view is gone. The unregister pairs
        // with the register in initViews.
        delayedHandler.removeCallbacks(runnable);
        EventBus.getDefault().unregister(this);
    }

}
