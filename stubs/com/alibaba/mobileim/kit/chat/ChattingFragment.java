// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.kit.chat.ChattingFragment (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.kit.chat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactHeadClickListener;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat page for one conversation: the messages as "name：text" rows, an input and a send button.
 * Tapping a row reports a head click on its author; the conversation is marked read while shown.
 */
public class ChattingFragment extends Fragment {

    private static final String KIT_USER_ID = "kit_user_id";
    private static final String APP_KEY = "app_key";
    private static final String TARGET_ID = "target_id";

    private YWIMKit kit;
    private String appKey;
    private String selfId;
    private String targetId;
    private YWConversation conversation;
    private final List<YWMessage> messages = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static ChattingFragment newInstance(String kitUserId, String appKey, String targetId) {
        Bundle args = new Bundle();
        args.putString(KIT_USER_ID, kitUserId);
        args.putString(APP_KEY, appKey);
        args.putString(TARGET_ID, targetId);
        ChattingFragment fragment = new ChattingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        selfId = getArguments().getString(KIT_USER_ID);
        appKey = getArguments().getString(APP_KEY);
        targetId = getArguments().getString(TARGET_ID);
        kit = (YWIMKit) YWAPI.getIMKitInstance(selfId, appKey);
        conversation = kit.getConversationService().getConversationByUserId(targetId);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IYWContactHeadClickListener listener = kit.getContactService().getContactHeadClickListener();
                if (listener != null) {
                    String authorId = messages.get(position).getAuthorUserId();
                    listener.onUserHeadClick(ChattingFragment.this, conversation, authorId, appKey,
                            !TextUtils.equals(authorId, selfId));
                }
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(getContext());
        final EditText input = new EditText(getContext());
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.isEmpty()) {
                    return;
                }
                conversation.getMessageSender().sendMessage(YWMessageChannel.createTextMessage(text), 120, null);
                input.setText("");
                showMessages();
            }
        });
        bar.addView(send);
        root.addView(bar);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        IYWConversationService service = kit.getConversationService();
        service.addP2PPushListener(pushListener);
        service.markReaded(conversation);
        showMessages();
    }

    @Override
    public void onPause() {
        kit.getConversationService().removeP2PPushListener(pushListener);
        super.onPause();
    }

    /**
     * The chat page keeps no back-press handling of its own.
     */
    public boolean onBackPressed() {
        return false;
    }

    private final IYWP2PPushListener pushListener = new IYWP2PPushListener() {
        @Override
        public void onPushMessage(IYWContact contact, List<YWMessage> pushed) {
            if (TextUtils.equals(contact.getUserId(), targetId)) {
                kit.getConversationService().markReaded(conversation);
                showMessages();
            }
        }
    };

    private void showMessages() {
        messages.clear();
        messages.addAll(conversation.getMessages());
        adapter.clear();
        for (YWMessage message : messages) {
            String author = message.getAuthorUserId();
            String name = TextUtils.equals(author, selfId) ? "我"
                    : kit.getContactService().getContactProfileInfo(author, appKey).getShowName();
            adapter.add(name + "：" + message.getMessageBody().getContent());
        }
    }
}
