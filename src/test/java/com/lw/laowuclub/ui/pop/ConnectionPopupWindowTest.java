/*
 * Runs the profile screen against TestServer with accounts made for each test. TestServer.call
 * acts as either account through its token, while the app acts as the account from signIn, since
 * the request the other side receives carries that account's name. Each test opens
 * ConnectionDataActivity for a userid and waits for the loaded profile to show. It then opens the
 * more menu from the latest popup Robolectric recorded and checks the add-friend item, the toast
 * and the other side's pending requests.
 */
package com.lw.laowuclub.ui.pop;

import static com.lw.laowuclub.Ui.click;
import static com.lw.laowuclub.Ui.signIn;
import static com.lw.laowuclub.Ui.token;
import static com.lw.laowuclub.Ui.uid;
import static com.lw.laowuclub.Ui.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A friend request from a profile page's "more" menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionPopupWindowTest {

    @Test
    public void addFriendFromAProfileSendsARequest() throws Exception {
        JsonObject me = signIn("13914000401");
        JsonObject other = user("13914000402");
        // The name is set before the profile opens so that the request carries it; the last assert
        // reads 陈工 back from the receiver's list.
        TestServer.call(token(me), "POST", "user/profile/save", "realname", "陈工");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectionDataActivity.class).putExtra("userid", uid(other));
        ConnectionDataActivity profile = Robolectric.buildActivity(ConnectionDataActivity.class, intent).setup().get();
        // The menu is opened only after the loaded profile shows its chat icon, so the add-friend
        // item already reflects the server's answer.
        TestServer.await(() -> profile.findViewById(R.id.chat_img).getVisibility() == View.VISIBLE);

        click(profile.findViewById(R.id.head_more_img));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.add_friend_tv).getVisibility());
        click(menu.findViewById(R.id.add_friend_tv));
        // await polls until the latest toast is the request-sent message, because the request
        // reaches the server asynchronously.
        TestServer.await(() -> "申请已发送，待对方同意".equals(ShadowToast.getTextOfLatestToast()));
        // Read as the receiver, the list must hold exactly one pending request, from the account
        // named 陈工.
        JsonArray requests = TestServer.call(token(other), "GET", "friend/new").getAsJsonArray("data");
        assertEquals(1, requests.size());
        assertEquals("陈工", requests.get(0).getAsJsonObject().get("realname").getAsString());
    }

    /**
     * Each call builds a fresh profile activity and waits for its name header to fill, rather than
     * for the chat icon.
     */
    private static View moreMenu(String userid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectionDataActivity.class).putExtra("userid", userid);
        ConnectionDataActivity profile = Robolectric.buildActivity(ConnectionDataActivity.class, intent).setup().get();
        TestServer.await(() -> !Ui.text(profile, R.id.head_name_tv).isEmpty());
        click(profile.findViewById(R.id.head_more_img));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void ownProfileOffersNoFriendRequestAndAFriendIsNotAskedAgain() throws Exception {
        JsonObject me = signIn("13914000411");
        JsonObject friend = user("13914000412");
        TestServer.call(token(me), "POST", "user/profile/save", "realname", "周工");
        TestServer.call(token(friend), "POST", "user/profile/save", "realname", "吴工");
        // The friend asks and this account accepts with status 1 through the server, so the two
        // are already friends before any screen opens.
        TestServer.call(token(friend), "POST", "friend/add", "user_id", uid(me));
        TestServer.call(token(me), "POST", "friend/handle", "user_id", uid(friend), "status", "1");

        // On one's own profile the add-friend item is GONE, not merely invisible.
        assertEquals(View.GONE, moreMenu(uid(me)).findViewById(R.id.add_friend_tv).getVisibility());

        // For a friend the item still shows. Tapping it gives the already-friends toast and, as
        // the count of 0 below confirms, sends no new request.
        click(moreMenu(uid(friend)).findViewById(R.id.add_friend_tv));
        TestServer.await(() -> "你们已经是好友了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, TestServer.call(token(friend), "GET", "friend/new").getAsJsonArray("data").size());
    }
}
