/*
 * Reposts another user's post from the feed and checks the repost everywhere it shows. The feed's
 * repost button starts ForwardActivity, which is built from that intent, shows the source as
 * author and content, and finishes after sending. A manual refresh of the feed then brings in the
 * repost with its source line, which opens the source post by id. Meanwhile the source's repost
 * count reads 1, and the server records the repost text as a comment on the source.
 */
package com.lw.laowuclub.ui.activity.connection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.connection.fragment.DynamicFragment;
import com.lw.laowuclub.ui.activity.home.ForwardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Reposting a dynamic with a comment; the repost heads the feed and shows its source.
 */
@RunWith(RobolectricTestRunner.class)
public class ForwardTest {

    @Test
    public void repostHeadsTheFeedAndShowsItsSource() throws Exception {
        String id = Ui.publishDynamic(TestServer.login("13910000031"), "厂里缺人");
        String me = TestServer.storeSession("13910000032");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DynamicFragment feed = DynamicFeedTest.recommended(main, "厂里缺人");
        RecyclerView list = feed.getView().findViewById(R.id.recycler_view);
        Ui.tap(list, DynamicFeedTest.row(feed, "厂里缺人").findViewById(R.id.item_buttons_repost_tv));
        Intent intent = Ui.started(main, ForwardActivity.class);

        ForwardActivity forward = Robolectric.buildActivity(ForwardActivity.class, intent).setup().get();
        // The source is shown as the author's name, a full-width colon, then the content.
        assertEquals("13910000031：厂里缺人", Ui.text(forward, R.id.repost_tv));
        Ui.type(forward, R.id.edit_text, "帮转");
        forward.findViewById(R.id.title_layout_tv_right).performClick();
        // Sending finishes the activity, so waiting for isFinishing marks the repost as done
        // before the toast is read.
        TestServer.await(forward::isFinishing);
        assertEquals("转发成功", ShadowToast.getTextOfLatestToast());

        // onRefresh is called directly so the feed loads the newly published repost.
        feed.onRefresh();
        TestServer.await(() -> DynamicFeedTest.row(feed, "帮转") != null);
        View row = DynamicFeedTest.row(feed, "帮转");
        assertEquals("@13910000031：厂里缺人", Ui.text(row, R.id.item_repost_tv));
        Ui.tap(list, row.findViewById(R.id.item_repost_lin));
        // The source block opens the source post and passes its id.
        assertEquals(id, shadowOf(main).getNextStartedActivity().getStringExtra("id"));
        assertEquals("1", ((TextView) DynamicFeedTest.row(feed, "厂里缺人").findViewById(R.id.item_buttons_repost_tv)).getText().toString());
        // "also as a comment" was on
        JsonObject comment = TestServer.call(me, "GET", "weibo/comments", "id", id, "page", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // The newest comment on the source, first on page one, carries the repost text.
        assertEquals("帮转", comment.get("content").getAsString());
    }
}
