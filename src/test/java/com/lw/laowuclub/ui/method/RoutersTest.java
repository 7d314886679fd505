/*
 * Drives DeepLinkRouter.dispatchAction and UrlRouter.openUrl against one bare Robolectric
 * activity, then reads that activity's shadow to see which screen each call started and with what
 * string extra. Started intents wait in a queue, and assertOpened takes one intent per call, so
 * each positive call is checked right after it, in launch order. The negative test makes all its
 * calls first and then checks once that nothing was queued.
 */
package com.lw.laowuclub.ui.method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lw.laowuclub.ui.activity.WebActivity;
import com.lw.laowuclub.ui.activity.connection.DynamicDetailsActivity;
import com.lw.laowuclub.ui.activity.connection.TopicDetailsActivity;
import com.lw.laowuclub.ui.activity.home.RecruitConfessionDetailActivity;
import com.lw.laowuclub.ui.activity.home.RecruitSpecialListActivity;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;
import com.lw.laowuclub.ui.activity.my.NoticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * K2: push/banner actions and server web URLs open the screens they name, with the extra each
 * screen reads.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutersTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets a fresh activity
     * whose queue of started intents starts empty.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Takes the oldest intent the activity started and compares its target class by name. A null
     * key skips the extra check, for screens that are opened without one.
     */
    private void assertOpened(Class<?> screen, String key, String value) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (key != null) {
            assertEquals(value, intent.getStringExtra(key));
        }
    }

    @Test
    public void deepLinkActionsOpenTheirScreens() {
        DeepLinkRouter.dispatchAction(activity, "App_Weibo", "{\"id\":\"5\"}");
        assertOpened(DynamicDetailsActivity.class, "id", "5");
        DeepLinkRouter.dispatchAction(activity, "App_View", "{\"name\":\"message\"}");
        assertOpened(NoticeActivity.class, null, null);
        // The payload key and the extra key can differ: uid arrives as userid here, and id arrives
        // as group_id below.
        DeepLinkRouter.dispatchAction(activity, "App_User", "{\"uid\":\"10001\"}");
        assertOpened(ConnectionDataActivity.class, "userid", "10001");
        DeepLinkRouter.dispatchAction(activity, "App_Browser", "{\"url\":\"http://www.club.example/a\"}");
        assertOpened(WebActivity.class, "url", "http://www.club.example/a");
        DeepLinkRouter.dispatchAction(activity, "App_Gongqiu", "{\"id\":\"7\"}");
        assertOpened(RecruitConfessionDetailActivity.class, "id", "7");
        DeepLinkRouter.dispatchAction(activity, "App_Gongqiugroup", "{\"id\":\"2\"}");
        assertOpened(RecruitSpecialListActivity.class, "group_id", "2");
        DeepLinkRouter.dispatchAction(activity, "App_Group", "{\"name\":\"劳务圈\"}");
        assertOpened(TopicDetailsActivity.class, "group", "劳务圈");
    }

    @Test
    public void unknownOrBrokenActionsOpenNothing() {
        // Each of these must open nothing and must not throw: a view name other than message, an
        // unknown action, a payload that is not JSON, a null action and an empty URL.
        DeepLinkRouter.dispatchAction(activity, "App_View", "{\"name\":\"other\"}");
        DeepLinkRouter.dispatchAction(activity, "App_Unknown", "{\"id\":\"1\"}");
        DeepLinkRouter.dispatchAction(activity, "App_Weibo", "not json");
        DeepLinkRouter.dispatchAction(activity, null, "{}");
        UrlRouter.openUrl(activity, "");
        // One null check covers all five calls, because any launch would still be waiting in the
        // queue.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void serverUrlsOpenTheirScreensAndOthersTheWebPage() {
        String host = "http://www.club-app.example/";
        // The topic name arrives percent-encoded in the path and must be decoded back to 劳务圈
        // before it becomes the group extra.
        UrlRouter.openUrl(activity, host + "weibo/group/detail/%E5%8A%B3%E5%8A%A1%E5%9C%88");
        assertOpened(TopicDetailsActivity.class, "group", "劳务圈");
        UrlRouter.openUrl(activity, host + "weibo/index/gongqiudetail/7");
        assertOpened(RecruitConfessionDetailActivity.class, "id", "7");
        // The same gongqiudetail tail leads to two screens: under index it opens the detail screen
        // with id, and under group it opens the special list with group_id.
        UrlRouter.openUrl(activity, host + "weibo/group/gongqiudetail/2");
        assertOpened(RecruitSpecialListActivity.class, "group_id", "2");
        UrlRouter.openUrl(activity, host + "weibo/index/weibodetail/5");
        assertOpened(DynamicDetailsActivity.class, "id", "5");
        UrlRouter.openUrl(activity, host + "ucenter/index/information/10001");
        assertOpened(ConnectionDataActivity.class, "userid", "10001");
        // A server path that matches no screen falls back to the web page, which gets the full URL
        // unchanged.
        UrlRouter.openUrl(activity, host + "weibo/statics/about");
        assertOpened(WebActivity.class, "url", host + "weibo/statics/about");
    }
}
