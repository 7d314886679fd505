/*
 * Tests the IM chat page, ChatActivity, against TestServer accounts and the IM kits obtained
 * through YWAPI. The messages helper walks the chat page's view tree to its list of message rows,
 * and row joins a row's author and text. clickSpan fires a clickable span in a row's text. The
 * tests cover opening a chat from the conversation list and returning to it, links and phone
 * numbers in messages, and chatting with customer service when no target is given. They also cover
 * being kicked by a login elsewhere and the chat buttons on a post and a profile.
 */
package com.lw.laowuclub.ui.im;

import static com.lw.laowuclub.Ui.click;
import static com.lw.laowuclub.ui.activity.message.MessageFragmentTest.send;
import static com.lw.laowuclub.Ui.signIn;
import static com.lw.laowuclub.Ui.text;
import static com.lw.laowuclub.Ui.token;
import static com.lw.laowuclub.Ui.uid;
import static com.lw.laowuclub.Ui.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.google.gson.JsonObject;
import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.WebActivity;
import com.lw.laowuclub.ui.activity.home.RecruitConfessionDetailActivity;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;
import com.lw.laowuclub.ui.activity.register.LoginActivity;
import com.lw.laowuclub.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Chatting with a user in the IM's chat page; D7: the IM reports the account logged in elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /** The chat page's message rows: each the author's name and the text. */
    private static LinearLayout messages(ChatActivity chat) {
        // The message list is two levels below frame_layout's first child; its grandparent holds
        // the input bar at index 1, which the tests use to find the text field and its send
        // button.
        ViewGroup root = (ViewGroup) ((ViewGroup) chat.findViewById(R.id.frame_layout)).getChildAt(0);
        return (LinearLayout) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
    }

    private static String row(LinearLayout messages, int i) {
        ViewGroup row = (ViewGroup) messages.getChildAt(i);
        // Each row has the author view first and the text second; joined, a received row reads as
        // the sender's uid, a full-width colon and the text, and a sent row as the 我 label, the
        // colon and the text.
        return ((TextView) row.getChildAt(0)).getText() + "" + ((TextView) row.getChildAt(1)).getText();
    }

    @Test
    public void aConversationOpensTheChatWhereASentMessageShowsAndListsFirst() throws Exception {
        JsonObject me = signIn("13914000101");
        JsonObject other = user("13914000102");
        send(other, me, "明天来面试");
        ActivityController<MainActivity> list = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = list.get();
        click(main.findViewById(R.id.message_tab_tv));
        RecyclerView conversations = main.findViewById(R.id.conversation_recycler_view);
        // The message sent from the other account makes exactly one conversation appear.
        TestServer.await(() -> conversations.getChildCount() == 1);

        click(conversations.getChildAt(0));
        // Pausing and stopping the main screen mirrors it going to the background when the chat
        // opens; it is restarted and resumed after the chat closes so the list reloads.
        list.pause().stop();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(uid(other), intent.getStringExtra("targetId"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        TestServer.await(() -> true);
        LinearLayout messages = messages(chat);
        assertEquals(uid(other) + "：明天来面试", row(messages, 0));
        EditText input = (EditText) ((ViewGroup) ((ViewGroup) messages.getParent().getParent()).getChildAt(1)).getChildAt(0);
        input.setText("好的，几点？");
        click(((ViewGroup) input.getParent()).getChildAt(1));
        assertEquals("我：好的，几点？", row(messages, 1));
        // The other account's kit shows the sent text as its latest content, proving the message
        // reached the other side and not just the local list.
        YWIMKit otherKit = (YWIMKit) YWAPI.getIMKitInstance(uid(other), "");
        YWConversation atOther = otherKit.getConversationService().getConversationByUserId(uid(me));
        assertEquals("好的，几点？", atOther.getLatestContent());

        chat.onBackPressed();
        list.restart().start().resume();
        TestServer.await(() -> "好的，几点？".equals(text(conversations.getChildAt(0), R.id.item_content_tv)));
        // With the conversation read, the unread badge is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, conversations.getChildAt(0).findViewById(R.id.item_number_tv).getVisibility());
    }

    private static void clickSpan(LinearLayout messages, int i, int span) {
        // The spans come from the row's text view: index 0 is the first clickable span, here the
        // web link, and index 1 is the phone number.
        TextView content = (TextView) ((ViewGroup) messages.getChildAt(i)).getChildAt(1);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[span].onClick(content);
    }

    @Test
    public void linksOpenInTheWebPageNumbersOfferACallAndHeadsOpenTheProfile() throws Exception {
        JsonObject me = signIn("13914000111");
        JsonObject other = user("13914000112");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("targetId", uid(other));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The message arrives after the chat is already open, so it must appear in the list live.
        send(other, me, "详情见 www.example.com 或打 13800138000");
        TestServer.await(() -> messages(chat).getChildCount() == 1);
        LinearLayout messages = messages(chat);

        clickSpan(messages, 0, 0);
        Intent web = Ui.started(chat, WebActivity.class);
        assertEquals("https://www.example.com", web.getStringExtra("url"));

        clickSpan(messages, 0, 1);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // The number's menu has three items; the first dials and the third copies.
        assertEquals(3, menu.getListView().getAdapter().getCount());
        assertEquals("复制到剪贴板", menu.getListView().getAdapter().getItem(2));
        shadowOf(menu).clickOnItem(0);
        Intent dial = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800138000", dial.getDataString());

        // Tapping a row's author view opens that user's profile page, with the uid passed as
        // userid.
        click(((ViewGroup) messages.getChildAt(0)).getChildAt(0));
        Intent profile = Ui.started(chat, ConnectionDataActivity.class);
        assertEquals(uid(other), profile.getStringExtra("userid"));
    }

    @Test
    public void withoutATargetTheChatIsWithCustomerService() throws Exception {
        signIn("13914000141");
        // With no targetId extra, the message goes to the customer-service account, which becomes
        // the first conversation in the list.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        EditText input = (EditText) ((ViewGroup) ((ViewGroup) messages(chat).getParent().getParent()).getChildAt(1)).getChildAt(0);
        input.setText("怎么认证公司？");
        click(((ViewGroup) input.getParent()).getChildAt(1));
        YWConversation service = ImManager.getInstance().getIMKit().getConversationService().getConversationList().get(0);
        assertEquals("劳务圈客服", ((YWP2PConversationBody) service.getConversationBody()).getContact().getUserId());
        assertEquals("怎么认证公司？", service.getLatestContent());
    }

    @Test
    public void loggedInElsewhereClearsTheSessionAndOpensLogin() throws Exception {
        signIn("13914000121");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A login on another phone must finish the main screen, show a toast, start LoginActivity
        // from the application context and remove the token, user_id and umeng_id keys.
        ImManager.getInstance().getIMKit().loginElsewhere();
        TestServer.await(() -> main.isFinishing());
        assertEquals("被踢下线，请重新登录", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(SpUtils.contains("token"));
        assertFalse(SpUtils.contains("user_id"));
        assertFalse(SpUtils.contains("umeng_id"));

        // The next account to log in chats as itself, not on the kicked account's kit.
        String next = user("13914000122").get("umeng_id").getAsString();
        // login2 is called directly with the new account's umeng_id; assertSame then checks that
        // ImManager holds the very kit YWAPI gives for that id.
        ImManager.getInstance().login2(next, "pw");
        assertSame(YWAPI.getIMKitInstance(next, null), ImManager.getInstance().getIMKit());
    }

    @Test
    public void aPostsAndAProfilesChatButtonsOpenAChatWithItsAuthor() throws Exception {
        signIn("13914000131");
        JsonObject author = user("13914000132");
        // publishNeed returns the post id, which the detail page takes as its id extra.
        String post = Ui.publishNeed(token(author), "聊天测试电子厂", "1", "110100", "12000.0", "1500.0");
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), RecruitConfessionDetailActivity.class).putExtra("id", post);
        RecruitConfessionDetailActivity postPage = Robolectric.buildActivity(RecruitConfessionDetailActivity.class, detail).setup().get();
        // The chat button is used only after the title shows, that is, once the post has loaded.
        Ui.await(() -> "聊天测试电子厂".equals(Ui.text(postPage, R.id.title_tv)));
        click(postPage.findViewById(R.id.chat_tv));
        Intent chat = Ui.started(postPage, ChatActivity.class);
        assertEquals(uid(author), chat.getStringExtra("targetId"));

        Intent data = new Intent(RuntimeEnvironment.getApplication(), ConnectionDataActivity.class).putExtra("userid", uid(author));
        ConnectionDataActivity profile = Robolectric.buildActivity(ConnectionDataActivity.class, data).setup().get();
        // The profile's chat button becomes visible after the user data arrives, so it is awaited
        // before the click.
        TestServer.await(() -> profile.findViewById(R.id.chat_img).getVisibility() == View.VISIBLE);
        click(profile.findViewById(R.id.chat_img));
        assertEquals(uid(author), shadowOf(profile).getNextStartedActivity().getStringExtra("targetId"));

        // The intent the post page started is reused to open the chat, so the sent message becomes
        // the new chat's first row.
        ChatActivity page = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        EditText input = (EditText) ((ViewGroup) ((ViewGroup) messages(page).getParent().getParent()).getChildAt(1)).getChildAt(0);
        input.setText("你好，还招人吗？");
        click(((ViewGroup) input.getParent()).getChildAt(1));
        assertEquals("我：你好，还招人吗？", row(messages(page), 0));
    }
}
