/*
 * Lists the local chat conversations, newest first. When a user id is known, it also adds up to
 * two summary rows for notice and interaction messages fetched from the server. loadConversations
 * reads every conversation from the chat client, drops empty ones and sorts the rest by last
 * message time. onRefresh reruns it into the list given to the adapter and requests the summaries
 * again. It runs on every onResume as well as on pull-to-refresh. Tapping a row opens its chat,
 * the b override offers deletion, and tapping the avatar opens DataActivity for that user name.
 */
package com.lw.laowuclub.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.lw.laowuclub.R;
import com.lw.laowuclub.activity.DataActivity;
import com.lw.laowuclub.activity.InteractMessageActivity;
import com.lw.laowuclub.activity.NoticeMessageActivity;
import com.lw.laowuclub.adapter.Tab3MessageAdapter;
import com.lw.laowuclub.api.FriendApi;
import com.lw.laowuclub.callback.ResultCallback;
import com.lw.laowuclub.data.MyData;
import com.lw.laowuclub.data.OverMessageData;
import com.lw.laowuclub.dialog.ConfirmDialog;
import com.lw.laowuclub.im.activity.ChatActivity;
import com.lw.laowuclub.utils.GsonUtil;
import com.lw.laowuclub.utils.MobclickAgentUtil;
import com.lw.laowuclub.view.CircularImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Tab3MessageFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private List<EMConversation> conversations;
    private Tab3MessageAdapter adapter;
    /**
     * Saved in onCreateView so that addMessageItem can inflate rows later, when summary data
     * arrives.
     */
    private LayoutInflater inflater;
    /**
     * Row labels indexed by addMessageItem's position argument: 0 for the system summary, 1 for
     * the ucenter one.
     */
    private String[] titles = {"通知消息","互动消息"};
    private Gson gson;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.fragment_tab3_message,null);
        ButterKnife.bind(this,view);
        initViews();
        return view;
    }

    private void initViews() {
        gson = new Gson();
        conversations = new ArrayList<>();
        // Filled before the adapter is created, so the first layout already has the conversations.
        conversations.addAll(loadConversations());
        adapter = new Tab3MessageAdapter(conversations);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener(){
            @Override
            public void e(BaseQuickAdapter ad, View view, int position) {
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                // The position indexes straight into conversations, and that conversation's user
                // name becomes the "userId" extra.
                intent.putExtra("userId", conversations.get(position).getUserName());
                startActivity(intent);
            }

            @Override
            public void b(BaseQuickAdapter ad, View view, final int position) {
                super.b(ad, view, position);
                new ConfirmDialog(getActivity())
                        .setContent("确定删除本条消息？")
                        .setNegativeButton("取消")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The position was captured when the dialog opened. Confirming
                                // deletes that conversation by user name, with true as the second
                                // argument, and then onRefresh rebuilds the list from the chat
                                // client.
                                EMClient.getInstance().chatManager()
                                        .deleteConversation(conversations.get(position).getUserName(),true);
                                onRefresh();
                            }
                        }).show();
            }

            @Override
            public void c(BaseQuickAdapter ad, View view, int position) {
                super.c(ad, view, position);
                // Only taps on header_img react; other child views fall through the switch.
                switch (view.getId()){
                    case R.id.header_img:
                        MobclickAgentUtil.setMobclickAgent(getActivity(),"c_1003");
                        startActivity(new Intent(getActivity(), DataActivity.class)
                                .putExtra("to_uid", conversations.get(position).getUserName()));
                        break;
                }
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.colorRed);
        swipeRefresh.setOnRefreshListener(this);
    }

    private void showOverMessages(OverMessageData data) {
        adapter.w();
        adapter.f();
        // A summary row is added only when its latest message has a non-null create_time; a null
        // time skips that row.
        if (data.getSystem().getLastest().getCreate_time() != null){
            addMessageItem(0, data.getSystem());
        }
        if (data.getUcenter().getLastest().getCreate_time() != null){
            addMessageItem(1, data.getUcenter());
        }
    }

    private void addMessageItem(int position, OverMessageData.MessageData messageData) {
        View view = inflater.inflate(R.layout.item_tab3_message,null);
        TextView nameTv = (TextView) view.findViewById(R.id.name_tv);
        TextView contentTv = (TextView) view.findViewById(R.id.content_tv);
        TextView timeTv = (TextView) view.findViewById(R.id.time_tv);
        TextView numberTv = (TextView) view.findViewById(R.id.number_tv);
        CircularImage headerImg = (CircularImage) view.findViewById(R.id.header_img);
        nameTv.setText(titles[position]);
        headerImg.setImageResource(R.drawable.icon_app);
        contentTv.setText(messageData.getLastest().getContent());
        timeTv.setText(messageData.getLastest().getCreate_time());
        // getUnread must hold a decimal integer string, because parseInt throws otherwise. For
        // example, "3" shows the badge with 3, while "0" leaves the badge as the layout defines
        // it.
        if (Integer.parseInt(messageData.getUnread()) > 0){
            numberTv.setVisibility(View.VISIBLE);
            numberTv.setText(messageData.getUnread());
        }
        adapter.b(view);
        // The tag carries the row position so the click handler can tell the two rows apart: 0
        // opens NoticeMessageActivity, and anything else opens InteractMessageActivity.
        view.setTag(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((int)v.getTag() == 0){
                    startActivity(new Intent(getActivity(), NoticeMessageActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), InteractMessageActivity.class));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    protected List<EMConversation> loadConversations() {
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // The map's values are iterated while holding the map's monitor.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations with no messages are skipped, and each one kept is paired with its
                // last message time as the sort key.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        try {
            // newest conversation first
            sortConversations(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unwraps the sorted pairs, keeping only the conversations in their sorted order.
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    private void sortConversations(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                // Equal times compare as 0; otherwise the larger time sorts first. For example,
                // compare(100, 200) returns 1, which places 200 ahead of 100.
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else {
                    return con2.first.longValue() > con1.first.longValue() ? 1 : -1;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // The summary request is asynchronous, while the conversations below are reloaded
        // synchronously, and the spinner stops at once rather than waiting for the summaries.
        loadOverMessages();
        conversations.clear();
        conversations.addAll(loadConversations());
        adapter.f();
        swipeRefresh.setRefreshing(false);
    }

    private void loadOverMessages(){
        // No request is made while MyData.uid is empty, so no summary rows appear without it.
        if (!TextUtils.isEmpty(MyData.uid)){
            FriendApi.getInstance(getActivity()).getOverMessage(new ResultCallback() {
                @Override
                public void getResult(String result, int code) {
                    if (code == 200){
                        // Uses the gson instance created in initViews.
                        OverMessageData data = GsonUtil.fromJSONData(gson,result,OverMessageData.class);
                        showOverMessages(data);
                    }
                }
            });
        }
    }
}
