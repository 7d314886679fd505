// Stand-in for the Alibaba OpenIM SDK's com.alibaba.mobileim.kit.chat.ChattingFragment (not served by any registry): only the members this app calls.
package com.alibaba.mobileim.kit.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageOperateion;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactHeadClickListener;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Chat page for one conversation: the messages as rows of the author's name (a tap reports a head
 * click on the author) and the text, whose links and numbers are tappable as the app's chatting
 * operations (AdviceBinder) say; an input and a send button. The conversation is marked read
 * while shown.
 */
public class ChattingFragment extends Fragment {

    private static final String KIT_USER_ID = "kit_user_id";
    private static final String APP_KEY = "app_key";
    private static final String TARGET_ID = "target_id";
    private static final Pattern NUMBER = Pattern.compile("\\d{5,}");

    private YWIMKit kit;
    private String appKey;
    private String selfId;
    private String targetId;
    private YWConversation conversation;
    private IMChattingPageOperateion operation;
    private LinearLayout messageList;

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
        // This stub page calls only onUrlClick and onNumberClick of the bound operations; the
        // SDK's own chat page also consults the other hooks, such as message clicks, custom
        // message views and reply bar items, so overrides of those take no effect here.
        operation = createOperation();

        // The page here is a plain scroll list with an input bar built in code, and any class
        // bound for CHATTING_FRAGMENT_UI_POINTCUT is never applied, unlike the SDK's chat page,
        // which takes its UI customisation from that binding.
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(getContext());
        messageList = new LinearLayout(getContext());
        messageList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(messageList);
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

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

    /** The operations the app bound for the chat page, or the defaults. */
    private IMChattingPageOperateion createOperation() {
        Class<?> advice = AdviceBinder.getAdvice(PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT);
        if (advice == null) {
            return new IMChattingPageOperateion(new Pointcut());
        }
        try {
            return (IMChattingPageOperateion) advice.getConstructor(Pointcut.class).newInstance(new Pointcut());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void showMessages() {
        messageList.removeAllViews();
        for (final YWMessage message : conversation.getMessages()) {
            final String author = message.getAuthorUserId();
            String name = TextUtils.equals(author, selfId) ? "我"
                    : kit.getContactService().getContactProfileInfo(author, appKey).getShowName();
            LinearLayout row = new LinearLayout(getContext());
            TextView head = new TextView(getContext());
            head.setText(name + "：");
            head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IYWContactHeadClickListener listener = kit.getContactService().getContactHeadClickListener();
                    if (listener != null) {
                        listener.onUserHeadClick(ChattingFragment.this, conversation, author, appKey,
                                !TextUtils.equals(author, selfId));
                    }
                }
            });
            row.addView(head);
            TextView content = new TextView(getContext());
            content.setText(linkify(message, content));
            content.setMovementMethod(LinkMovementMethod.getInstance());
            row.addView(content);
            messageList.addView(row);
        }
    }

    /** The text with its links and numbers as spans that call the app's operations first. */
    private CharSequence linkify(final YWMessage message, final TextView view) {
        String text = message.getMessageBody().getContent();
        SpannableString spannable = new SpannableString(text);
        Matcher url = Patterns.WEB_URL.matcher(text);
        while (url.find()) {
            final String link = url.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (!operation.onUrlClick(ChattingFragment.this, message, link, conversation)) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    }
                }
            }, url.start(), url.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Matcher number = NUMBER.matcher(text);
        while (number.find()) {
            if (spannable.getSpans(number.start(), number.end(), ClickableSpan.class).length > 0) {
                continue;
            }
            final String phone = number.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (!operation.onNumberClick(getActivity(), phone, view)) {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                    }
                }
            }, number.start(), number.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
