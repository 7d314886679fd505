/*
 * Opens the new-friends screen from the message tab and checks how pending requests and
 * recommendations are listed, accepted, rejected, and kept when the server refuses. Each test
 * prepares server state with TestServer calls under each user's token before open() builds the
 * screen. open() waits until the lists have answered, so the row positions the tests use are
 * stable. Headers take rows 0 and, when present, 2, so data rows sit at odd positions. friendsOf
 * reads the server's own friend list, so results are checked apart from the UI.
 */
package com.lw.laowuclub.ui.activity.message;

import static com.lw.laowuclub.Ui.click;
import static com.lw.laowuclub.ui.activity.message.MessageFragmentTest.messageTab;
import static com.lw.laowuclub.Ui.signIn;
import static com.lw.laowuclub.Ui.tap;
import static com.lw.laowuclub.Ui.text;
import static com.lw.laowuclub.Ui.token;
import static com.lw.laowuclub.Ui.uid;
import static com.lw.laowuclub.Ui.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * New connections: friend requests to accept or reject, and recommendations.
 */
@RunWith(RobolectricTestRunner.class)
public class NewFriendsActivityTest {

    /**
     * Only the realname is saved, so rows can be matched by a readable name rather than a uid.
     */
    private static void name(JsonObject user, String realname) throws Exception {
        TestServer.call(token(user), "POST", "user/profile/save", "realname", realname);
    }

    private static JsonArray friendsOf(JsonObject user) throws Exception {
        return TestServer.call(token(user), "GET", "friend/list").getAsJsonArray("data");
    }

    /** Both lists have answered (the empty view is shown when none has rows) and the rows are laid out. */
    static boolean answered(RecyclerView list) {
        // The cast assumes a BaseQuickAdapter. Child and item counts match only once every item
        // has a laid-out view, so getChildAt can reach each row by position.
        return ((BaseQuickAdapter) list.getAdapter()).getEmptyView().getVisibility() == View.VISIBLE
                && list.getChildCount() == list.getAdapter().getItemCount();
    }

    private static NewFriendsActivity open() throws Exception {
        MainActivity main = messageTab();
        click(main.findViewById(R.id.new_friends_tv));
        // Ui.next gives the NewFriendsActivity started from the main screen.
        NewFriendsActivity activity = Ui.next(main, NewFriendsActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> answered(list));
        return activity;
    }

    @Test
    public void acceptingARequestMakesBothFriends() throws Exception {
        JsonObject me = signIn("13914000201");
        JsonObject asker = user("13914000202");
        JsonObject friend = user("13914000203");
        JsonObject friendsFriend = user("13914000204");
        name(asker, "张工头");
        name(friendsFriend, "赵经理");
        // Me and friendsFriend each become friends of friend, which makes friendsFriend a friend
        // of a friend. The list is then expected to recommend that user, while the asker's request
        // is left pending.
        TestServer.call(token(me), "POST", "friend/add", "user_id", uid(friend));
        TestServer.call(token(friend), "POST", "friend/handle", "user_id", uid(me), "status", "1");
        TestServer.call(token(friendsFriend), "POST", "friend/add", "user_id", uid(friend));
        TestServer.call(token(friend), "POST", "friend/handle", "user_id", uid(friendsFriend), "status", "1");
        TestServer.call(token(asker), "POST", "friend/add", "user_id", uid(me));

        NewFriendsActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Expected layout: header, the request, header, the recommendation. Only the request shows
        // the item_type_tv button.
        assertEquals("好友申请", text(list.getChildAt(0), R.id.title_tv));
        assertEquals("张工头", text(list.getChildAt(1), R.id.item_name_tv));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.item_type_tv).getVisibility());
        assertEquals("为你推荐", text(list.getChildAt(2), R.id.title_tv));
        assertEquals("赵经理", text(list.getChildAt(3), R.id.item_name_tv));
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.item_type_tv).getVisibility());
        MessageFragmentTest.swipeLeft(list.getChildAt(3));   // only requests swipe open
        // A recommendation row must not scroll when swiped, so its scrollX stays 0.
        assertEquals(0, list.getChildAt(3).getScrollX());

        // Accepting removes the request row, leaving three items, and sets RESULT_OK for the
        // calling screen.
        tap(list, list.getChildAt(1).findViewById(R.id.item_type_tv));
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // My friend list's index 0 is friend, who was added first, so the asker is expected at
        // index 1. The new friendship is checked from both sides.
        assertEquals(uid(asker), friendsOf(me).get(1).getAsJsonObject().get("uid").getAsString());
        assertEquals(uid(me), friendsOf(asker).get(0).getAsJsonObject().get("uid").getAsString());
    }

    @Test
    public void rejectingRemovesTheRequestAndAHandledOneStays() throws Exception {
        JsonObject me = signIn("13914000211");
        JsonObject rejected = user("13914000212");
        JsonObject elsewhere = user("13914000213");
        TestServer.call(token(elsewhere), "POST", "friend/add", "user_id", uid(me));
        TestServer.call(token(rejected), "POST", "friend/add", "user_id", uid(me));
        NewFriendsActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Three items are expected: one header and the two requests, with no recommendation
        // section since nobody has friends. Row 1 must be the later request, from rejected,
        // because the reject below is checked against that user.
        assertEquals(3, list.getAdapter().getItemCount());

        // The swipe opens the right menu, whose item rejects the request.
        MessageFragmentTest.swipeLeft(list.getChildAt(1));
        click(list.getChildAt(1).findViewById(R.id.right_menu_tv));
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(0, friendsOf(me).size());
        assertEquals(0, friendsOf(rejected).size());
        // After the reject, the server's friend/new list holds only the other request.
        assertEquals(1, TestServer.call(token(me), "GET", "friend/new").getAsJsonArray("data").size());

        // accepted on another phone meanwhile: the server refuses, the row stays
        TestServer.call(token(me), "POST", "friend/handle", "user_id", uid(elsewhere), "status", "1");
        // That request was already accepted on the server, so tapping accept in the stale row gets
        // a refusal toast. The test waits for that text, and the row count and my single friend
        // stay unchanged.
        tap(list, list.getChildAt(1).findViewById(R.id.item_type_tv));
        TestServer.await(() -> "没有该好友申请".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(1, friendsOf(me).size());
    }
}
