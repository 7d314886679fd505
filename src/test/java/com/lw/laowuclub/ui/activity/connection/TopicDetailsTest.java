/*
 * Follows a circle from the connection tab's hot circles row into its detail screen. Two posts go
 * into different groups first, so the circle's feed can be shown to hold one and not the other.
 * The test finds the hot row child titled with the group and opens TopicDetailsActivity from the
 * intent it starts. It then waits for the heat text, checks the description, and finds the feed
 * fragment whose tag ends in :0. Last, it checks that publishing from this screen starts with the
 * group already chosen.
 */
package com.lw.laowuclub.ui.activity.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.connection.fragment.DynamicFragment;
import com.lw.laowuclub.ui.activity.publish.PublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A circle from the hot circles row: its header, its feed, and publishing into it.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailsTest {

    @Test
    public void hotCircleOpensItsHeaderAndFeed() throws Exception {
        String other = TestServer.login("13910000041");
        TestServer.call(other, "POST", "weibo/publish", "content", "物流园招分拣", "type", "feed", "group", "物流快递");
        TestServer.call(other, "POST", "weibo/publish", "content", "别的圈子", "type", "feed", "group", "餐饮服务");
        TestServer.storeSession("13910000042");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.connection_tab_tv).performClick();
        ViewGroup hot = main.findViewById(R.id.h_lin_layout);
        // The hot row fills after a server call, so the test waits for children before scanning
        // them.
        TestServer.await(() -> hot.getChildCount() > 0);
        View circle = null;
        // Keeps the last child whose title matches. If none matches, circle stays null and the
        // click throws.
        for (int i = 0; i < hot.getChildCount(); i++) {
            if ("物流快递".equals(Ui.text(hot.getChildAt(i), R.id.title_tv))) {
                circle = hot.getChildAt(i);
            }
        }
        circle.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("物流快递", intent.getStringExtra("group"));

        TopicDetailsActivity activity = Robolectric.buildActivity(TopicDetailsActivity.class, intent).setup().get();
        TextView heat = activity.findViewById(R.id.head_message_tv);
        // The header text ends with the heat label once the circle's details have loaded.
        TestServer.await(() -> heat.getText().toString().endsWith("热度"));
        assertEquals("圈子简介：分拣、搬运、配送用工", Ui.text(activity, R.id.head_des_tv));
        DynamicFragment recommended = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The fragment whose tag ends in :0 is the first page of the circle's feeds.
            if (f instanceof DynamicFragment && f.getTag().endsWith(":0")) {
                recommended = (DynamicFragment) f;
            }
        }
        // Copied into a final local so the lambda below can capture it, since recommended is
        // reassigned in the loop.
        DynamicFragment feed = recommended;
        TestServer.await(() -> DynamicFeedTest.row(feed, "物流园招分拣") != null);
        assertNull(DynamicFeedTest.row(feed, "别的圈子"));

        activity.findViewById(R.id.publish_img).performClick();
        Intent publish = Ui.started(activity, PublishActivity.class);
        PublishActivity publishActivity = Robolectric.buildActivity(PublishActivity.class, publish).setup().get();
        // The publish screen starts with the circle's group already chosen.
        assertEquals("物流快递", Ui.text(publishActivity, R.id.group_tv));
    }
}
