/*
 * Checks the connection tab's three feeds and holds helpers that the other tests reuse. connection
 * finds the tab's fragment among MainActivity's fragments, feed finds one of its child feeds by
 * the index ending its tag, and row finds a post by its content text. recommended opens the tab
 * and waits for a post in the middle feed, and publishPictures posts a multipart form straight to
 * the test server. The test sets cities and posts for three users, then checks picture rows,
 * likes, follow, opening a profile, the followed and same-city feeds, and unfollowing with its
 * confirmation.
 */
package com.lw.laowuclub.ui.activity.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.PhotoActivity;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;
import com.lw.laowuclub.ui.activity.connection.fragment.ConnectionFragment;
import com.lw.laowuclub.ui.activity.connection.fragment.DynamicFragment;
import com.lw.laowuclub.ui.view.tablayout.TabLayout;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The connection tab's feed (关注 / 推荐 / 同城), likes and follows.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicFeedTest {

    public static ConnectionFragment connection(MainActivity activity) {
        // Returns the first ConnectionFragment added to the activity, or null before the tab has
        // been created.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConnectionFragment) {
                return (ConnectionFragment) f;
            }
        }
        return null;
    }

    /** The feed fragment of the connection tab at index (0 关注, 1 推荐, 2 同城). */
    public static DynamicFragment feed(MainActivity activity, int index) {
        ConnectionFragment connection = connection(activity);
        if (connection != null) {
            for (Fragment child : connection.getChildFragmentManager().getFragments()) {
                // Matches child fragments whose tag ends in a colon and the page index. A feed
                // that has not been created yet makes this return null.
                if (child instanceof DynamicFragment && child.getTag().endsWith(":" + index)) {
                    return (DynamicFragment) child;
                }
            }
        }
        return null;
    }

    /** The row of the feed showing content, or null. */
    public static View row(DynamicFragment fragment, String content) {
        // Matches on the post's text view, so two posts with identical content cannot be told
        // apart.
        return Ui.row(fragment.getView().findViewById(R.id.recycler_view), R.id.head_content_tv, content);
    }

    /** Opens the connection tab and gives its 推荐 feed once it shows the post with content. */
    public static DynamicFragment recommended(MainActivity main, String content) throws Exception {
        main.findViewById(R.id.connection_tab_tv).performClick();
        // Both the fragment and the row are looked up again on every check, since the child feed
        // may not exist yet when the tab is first clicked.
        TestServer.await(() -> feed(main, 1) != null && row(feed(main, 1), content) != null);
        return feed(main, 1);
    }

    /** Publishes content with pictures (PNG, width x 30) as the user of token, as the app's multipart call does. */
    static void publishPictures(String token, String content, int... widths) throws Exception {
        // The content and type=image fields go first, followed by one image[] part per requested
        // width.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("content", content).addFormDataPart("type", "image");
        for (int width : widths) {
            // Each picture is a PNG of the given width and height 30, with a file name taken from
            // its width.
            body.addFormDataPart("image[]", width + ".png", RequestBody.create(MediaType.parse("image/png"), Ui.png(width, 30)));
        }
        Request request = new Request.Builder().url(TestServer.SERVER.getBaseUrl() + "weibo/publish")
                .header("token", token).post(body.build()).build();
        // The response is closed by try-with-resources, and the body must contain a state of 1 for
        // the publish to count as done.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"state\":1"));
        }
    }

    @Test
    public void feedShowsPostsLikesAndFollows() throws Exception {
        String other = TestServer.login("13910000001");
        Ui.publishDynamic(other, "招焊工二十名");
        // This user and the session user share city 110100, while the next user gets 310100, so
        // the same-city feed can tell them apart.
        TestServer.call(other, "POST", "user/profile/save", "pos_city", "110100");
        String elsewhere = TestServer.login("13910000003");
        TestServer.call(elsewhere, "POST", "user/profile/save", "pos_city", "310100");
        Ui.publishDynamic(elsewhere, "上海的动态");
        publishPictures(other, "一张图", 60);
        publishPictures(other, "五张图", 10, 20, 30, 40, 50);
        String me = TestServer.storeSession("13910000002");
        TestServer.call(me, "POST", "user/profile/save", "pos_city", "110100");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = recommended(activity, "招焊工二十名").getView().findViewById(R.id.recycler_view);
        // picture rows: one picture at its size, five in their two rows; a tap shows it full screen
        View one = row(feed(activity, 1), "一张图").findViewById(R.id.item_img_one);
        // A lone picture is laid out at its own width, which publishPictures set to 60.
        assertEquals(60, one.getLayoutParams().width);
        Ui.tap(list, one);
        Ui.started(activity, PhotoActivity.class);
        View five = row(feed(activity, 1), "五张图").findViewById(R.id.item_img5);
        five.performClick();
        Intent photos = shadowOf(activity).getNextStartedActivity();
        assertEquals(5, photos.getStringArrayListExtra("pictures").size());
        // item_img5 is the fifth picture, so the viewer receives all five pictures and the
        // zero-based index 4.
        assertEquals(4, photos.getIntExtra("index", 0));

        DynamicFragment recommended = feed(activity, 1);
        // Each check looks the row up again rather than holding one View across taps.
        assertEquals("＋关注", ((TextView) row(recommended, "招焊工二十名").findViewById(R.id.gz_tv)).getText().toString());
        Ui.tap(list, row(recommended, "招焊工二十名").findViewById(R.id.item_buttons_support_tv));
        TestServer.await(() -> "1".equals(((TextView) row(recommended, "招焊工二十名")
                .findViewById(R.id.item_buttons_support_tv)).getText().toString()));
        Ui.tap(list, row(recommended, "招焊工二十名").findViewById(R.id.gz_tv));
        TestServer.await(() -> "已关注".equals(((TextView) row(recommended, "招焊工二十名")
                .findViewById(R.id.gz_tv)).getText().toString()));
        // Tapping the avatar opens the author's profile, keyed by the uid that Ui.uid gives for
        // the author's token.
        Ui.tap(list, row(recommended, "招焊工二十名").findViewById(R.id.head_img));
        Intent profile = Ui.started(activity, ConnectionDataActivity.class);
        assertEquals(Ui.uid(other),
                profile.getStringExtra("userid"));
        // the followed user's post is now in 关注
        TabLayout tabs = connection(activity).getView().findViewById(R.id.tab_layout);
        tabs.getTabAt(0).select();
        TestServer.await(() -> row(feed(activity, 0), "招焊工二十名") != null);
        // The user in city 310100 was never followed, so their post must be absent here.
        assertNull(row(feed(activity, 0), "上海的动态"));
        // 同城: posts of users in my city
        tabs.getTabAt(2).select();
        TestServer.await(() -> row(feed(activity, 2), "招焊工二十名") != null);
        // The 310100 user lives in another city than the session user, so 同城 leaves their post
        // out.
        assertNull(row(feed(activity, 2), "上海的动态"));
        // unfollowing asks first
        tabs.getTabAt(1).select();
        // Tapping follow on a row that is already followed opens a confirm dialog instead of
        // unfollowing at once.
        Ui.tap(list, row(recommended, "招焊工二十名").findViewById(R.id.gz_tv));
        assertEquals("确定取消关注TA？", Ui.text(ShadowDialog.getLatestDialog(), R.id.content_tv));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        TestServer.await(() -> "＋关注".equals(((TextView) row(recommended, "招焊工二十名")
                .findViewById(R.id.gz_tv)).getText().toString()));
    }
}
