/*
 * Message tab in which two lists share one area: chat conversations from the IM kit and a friends
 * list from the server, switched by two tab labels. Conversations are reloaded in onResume, on
 * unread changes and when the fragment is shown again. Friends are fetched in loadData, on being
 * shown, and after the new-friends screen returns OK. The fragment attaches itself as the
 * total-unread listener of the last kit it saw, and detaches when the kit changes or the view is
 * destroyed. It also handles swipe rows, opening a chat on tap and deleting a conversation from
 * the right menu.
 */
package com.lw.laowuclub.ui.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.IYWConversationUnreadChangeListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lw.laowuclub.R;
import com.lw.laowuclub.interfaces.SwipeItemTouchListener;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.MessageApi;
import com.lw.laowuclub.net.entity.FriendsEntity;
import com.lw.laowuclub.net.entity.FriendsTitleEntity;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;
import com.lw.laowuclub.ui.adapter.FriendsAdapter;
import com.lw.laowuclub.ui.adapter.MessageAdapter;
import com.lw.laowuclub.ui.fragment.BaseFragment;
import com.lw.laowuclub.ui.im.ChatActivity;
import com.lw.laowuclub.ui.im.ImManager;
import com.lw.laowuclub.ui.pop.MessagePopupWindow;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 消息：聊天会话列表、好友列表，新的人脉、手机联系人入口
 */
public class MessageFragment extends BaseFragment implements SwipeItemTouchListener<YWConversation>, IYWConversationUnreadChangeListener {
    /**
     * Request code for the new-friends screen; an OK result from it reloads the friends list.
     */
    private static final int REQUEST_NEW_FRIENDS = 31;

    @BindView(R.id.conversation_tab_tv)
    TextView conversationTabTv;
    @BindView(R.id.friends_tab_tv)
    TextView friendsTabTv;
    @BindView(R.id.conversation_recycler_view)
    RecyclerView conversationRecyclerView;
    @BindView(R.id.friends_recycler_view)
    RecyclerView friendsRecyclerView;

    private MessageApi messageApi;
    /**
     * Kit that the unread listener and messageAdapter are currently bound to. It is compared by
     * identity to notice when ImManager returns a different kit.
     */
    private YWIMKit imKit;
    /**
     * Created in refreshConversations, so it stays null until a kit is available.
     */
    private MessageAdapter messageAdapter;
    private FriendsAdapter friendsAdapter;

    @Override
    protected void initVariables() {
        messageApi = new MessageApi(mActivity);
        // Built early with an empty list so initViews can attach it before any friends arrive.
        friendsAdapter = new FriendsAdapter(new ArrayList<MultiItemEntity>());
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initViews() {
        conversationRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        friendsRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        friendsRecyclerView.setAdapter(friendsAdapter);
        // Only friend rows open the profile screen; taps on the group title row, which sits in the
        // same adapter, are ignored.
        friendsRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = friendsAdapter.getItem(position);
                if (item instanceof FriendsEntity) {
                    startActivity(new Intent(mActivity, ConnectionDataActivity.class).putExtra("userid", ((FriendsEntity) item).getUid()));
                }
            }
        });
        // The screen starts on the conversation tab.
        showList(true);
    }

    @Override
    protected void loadData() {
        // Both loads run again from onHiddenChanged whenever the fragment is shown after being
        // hidden.
        refreshConversations();
        getFriendsApi();
    }

    // 从聊天页返回时，会话的最新消息
    @Override
    public void onResume() {
        super.onResume();
        refreshConversations();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }

    @OnClick({R.id.conversation_tab_tv, R.id.friends_tab_tv, R.id.add_img, R.id.new_friends_tv, R.id.mail_list_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.conversation_tab_tv:
                showList(true);
                break;
            case R.id.friends_tab_tv:
                showList(false);
                break;
            case R.id.add_img:
                new MessagePopupWindow(this).show(view);
                break;
            case R.id.new_friends_tv:
                startActivityClass(NewFriendsActivity.class, REQUEST_NEW_FRIENDS);
                break;
            case R.id.mail_list_tv:
                startActivityClass(MailListActivity.class);
                break;
        }
    }

    private void showList(boolean conversations) {
        // Labels and lists are toggled together, so exactly one list is visible and exactly one
        // label is selected.
        conversationTabTv.setSelected(conversations);
        friendsTabTv.setSelected(!conversations);
        conversationRecyclerView.setVisibility(conversations ? View.VISIBLE : View.GONE);
        friendsRecyclerView.setVisibility(conversations ? View.GONE : View.VISIBLE);
    }

    // 聊天会话，未登录聊天服务器时为空
    private void refreshConversations() {
        YWIMKit kit = ImManager.getInstance().getIMKit();
        // Without a kit there is nothing to show, and the conversation list keeps whatever it
        // already had.
        if (kit == null) return;
        // A different kit instance gets a fresh adapter and listener. The old kit's listener is
        // removed first so that kit can no longer call back into this fragment.
        if (kit != imKit) {
            removeUnreadListener();
            imKit = kit;
            messageAdapter = new MessageAdapter(kit, this);
            conversationRecyclerView.setAdapter(messageAdapter);
            kit.getConversationService().addTotalUnreadChangeListener(this);
        }
        // Always replaces the rows with the kit's current list, for example after an unread count
        // changes.
        messageAdapter.setNewData(kit.getConversationService().getConversationList());
    }

    private void removeUnreadListener() {
        if (imKit != null) {
            imKit.getConversationService().removeTotalUnreadChangeListener(this);
        }
    }

    @Override
    public void onUnreadChange() {
        // Any change to the total unread count rebuilds the list, so the counts and order follow
        // the kit.
        refreshConversations();
    }

    @Override
    public void onItemClick(YWConversation item) {
        // Expects a one-to-one conversation body; the contact's user id becomes the chat target.
        String userId = ((YWP2PConversationBody) item.getConversationBody()).getContact().getUserId();
        startActivity(new Intent(mActivity, ChatActivity.class).putExtra("targetId", userId));
    }

    @Override
    public void onRightMenuClick(YWConversation item, int position) {
        // Deletes the conversation on the kit first, then removes the row by position, so the list
        // changes without a full reload.
        imKit.getConversationService().deleteConversation(item);
        messageAdapter.remove(position);
    }

    // 好友列表
    private void getFriendsApi() {
        messageApi.getFriendsApi(new RxView<ArrayList<FriendsEntity>>() {
            @Override
            public void onResponse(boolean success, ArrayList<FriendsEntity> datas, String message) {
                // A failed request leaves the current friends list as it is.
                if (!success) return;
                ArrayList<MultiItemEntity> list = new ArrayList<>();
                // Null or empty data gives an empty list, so no group title is shown.
                if (datas != null && datas.size() > 0) {
                    FriendsTitleEntity titleEntity = new FriendsTitleEntity();
                    titleEntity.setTitle("我的好友");
                    // All friends become sub-items of one title row.
                    titleEntity.setSubItems(datas);
                    list.add(titleEntity);
                }
                friendsAdapter.setNewData(list);
                // Must follow setNewData, because expanding works on the rows already in the
                // adapter.
                friendsAdapter.expandAll();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, skips the reload.
        if (requestCode == REQUEST_NEW_FRIENDS && resultCode == Activity.RESULT_OK) {
            getFriendsApi();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is detached before the kit is dropped, so a later onUnreadChange cannot
        // reach a fragment without views. Clearing imKit makes the next refresh attach to the kit
        // again.
        removeUnreadListener();
        imKit = null;
    }
}
