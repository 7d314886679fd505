/*
 * Drives the main screen's message tab against the test server and the IM kit. A message arrives
 * from a befriended user, its conversation row is swiped open and deleted, and then the friends
 * tab, its entry rows and the plus menu are checked. NewFriendsActivityTest reuses the static send
 * and swipeLeft helpers. messageTab is the shared entry point: it builds MainActivity fully set up
 * and switches to the tab. Every test signs in and prepares server state before any activity is
 * built, so the screens load that data on creation.
 */
package com.lw.laowuclub.ui.activity.message;

import static com.lw.laowuclub.Ui.signIn;
import static com.lw.laowuclub.Ui.token;
import static com.lw.laowuclub.Ui.uid;
import static com.lw.laowuclub.Ui.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.google.gson.JsonObject;
import com.google.zxing.client.android.CaptureActivity;
import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.search.SearchConditionActivity;
import com.lw.laowuclub.ui.im.ImManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The message tab: conversations from the IM, friends, and its "+" menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    /** from (on their own phone) sends text to to through the IM. */
    public static void send(JsonObject from, JsonObject to, String text) {
        // The kit is looked up by the sender's umeng_id, so the message is sent as that user and
        // not as the one signed in.
        YWIMKit kit = (YWIMKit) YWAPI.getIMKitInstance(from.get("umeng_id").getAsString(), "");
        // The conversation is addressed by the recipient's umeng_id. No callback is given, so
        // nothing here waits for delivery; the test later polls the list instead.
        kit.getConversationService().getConversationByUserId(to.get("umeng_id").getAsString())
                .getMessageSender().sendMessage(YWMessageChannel.createTextMessage(text), 120, null);
    }

    /** A finger dragged from a row's right edge leftwards by its width's half. */
    static void swipeLeft(View row) {
        // The gesture runs along the row's vertical middle and starts 5 pixels inside the right
        // edge, so the down event lands on the row itself.
        float y = row.getHeight() / 2f;
        float x = row.getWidth() - 5;
        // All events share one down time, as one MotionEvent gesture requires, and event times
        // step by 10 ms.
        long now = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Each move is a further tenth of the width to the left. For a 1000-pixel row, x goes
            // 995, 895, 795, 695, 595, 495, ending half the width from the start.
            row.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, x - i * row.getWidth() / 10f, y, 0));
        }
        // The up event repeats the last move's position, so the release adds no extra distance; it
        // comes at 60 ms, after the last move at 50 ms.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x - row.getWidth() / 2f, y, 0));
    }

    /**
     * setup() takes the activity through create, start and resume to visible, so the tab views
     * exist before the click.
     */
    static MainActivity messageTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main.findViewById(R.id.message_tab_tv));
        return main;
    }

    @Test
    public void listsConversationsAndFriends() throws Exception {
        JsonObject me = signIn("13914000001");
        JsonObject friend = user("13914000002");
        TestServer.call(token(friend), "POST", "user/profile/save", "realname", "王经理");
        TestServer.call(token(friend), "POST", "friend/add", "user_id", uid(me));
        TestServer.call(token(me), "POST", "friend/handle", "user_id", uid(friend), "status", "1");
        send(friend, me, "明天来面试");

        MainActivity main = messageTab();
        RecyclerView conversations = main.findViewById(R.id.conversation_recycler_view);
        // The conversation list fills asynchronously, so the test polls until exactly one row is
        // laid out.
        TestServer.await(() -> conversations.getChildCount() == 1);
        View row = conversations.getChildAt(0);
        // The conversation row shows the friend's uid, not the realname saved above; the friends
        // list further down shows the realname.
        assertEquals(uid(friend), Ui.text(row, R.id.item_name_tv));
        assertEquals("明天来面试", Ui.text(row, R.id.item_content_tv));
        // The row shows one unread message and a time formatted as two-digit hours and minutes.
        assertEquals("1", Ui.text(row, R.id.item_number_tv));
        assertTrue(Ui.text(row, R.id.item_time_tv).matches("\\d\\d:\\d\\d"));

        swipeLeft(row);
        View menu = row.findViewById(R.id.right_menu_tv);
        // The menu opens by an animated scroll. Each poll advances the main looper by 50 ms until
        // the row has scrolled by exactly the menu's width.
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return row.getScrollX() == menu.getWidth();
        });
        Ui.click(menu);
        TestServer.await(() -> conversations.getChildCount() == 0);
        // Deleting the row must also remove the conversation from the IM kit's own list, not only
        // from the adapter.
        assertTrue(ImManager.getInstance().getIMKit().getConversationService().getConversationList().isEmpty());

        Ui.click(main.findViewById(R.id.friends_tab_tv));
        RecyclerView friends = main.findViewById(R.id.friends_recycler_view);
        // Two children are expected: a section header and the single friend row.
        TestServer.await(() -> friends.getChildCount() == 2);
        assertEquals("我的好友", Ui.text(friends.getChildAt(0), R.id.title_tv));
        assertEquals("王经理", Ui.text(friends.getChildAt(1), R.id.item_name_tv));
        Ui.tap(friends, friends.getChildAt(1));
        // Tapping the friend starts an activity whose userid extra is the friend's uid.
        assertEquals(uid(friend), shadowOf(main).getNextStartedActivity().getStringExtra("userid"));

        Ui.click(main.findViewById(R.id.new_friends_tv));
        Ui.started(main, NewFriendsActivity.class);
        Ui.click(main.findViewById(R.id.mail_list_tv));
        Ui.started(main, MailListActivity.class);
    }

    /**
     * Each call opens the menu again and returns the content of the latest popup the application
     * has shown. Callers click an item in it before opening the menu again.
     */
    private static View showPlusMenu(MainActivity main) throws Exception {
        Ui.click(main.findViewById(R.id.add_img));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    @Test
    public void plusMenuScansWithTheCameraAndAddsFriendsThroughSearch() throws Exception {
        signIn("13914000011");
        // The controller is kept so the activity can be paused and resumed around the permission
        // request.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Ui.click(main.findViewById(R.id.message_tab_tv));

        Ui.click(showPlusMenu(main).findViewById(R.id.add_friend_tv));
        Ui.started(main, SearchConditionActivity.class);

        // This first scan attempt runs with camera and storage permissions not yet granted.
        Ui.click(showPlusMenu(main).findViewById(R.id.sweep_tv));
        controller.pause().resume();   // the system's permission dialog, denied
        assertEquals("扫描需要系统相机相关权限，请在应用管理中打开并重试", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity yields the oldest unchecked started intent, which here is the
        // permission request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());

        // Once the three permissions are granted, the same menu item starts the scanner directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.click(showPlusMenu(main).findViewById(R.id.sweep_tv));
        Intent scan = Ui.started(main, CaptureActivity.class);
    }
}
