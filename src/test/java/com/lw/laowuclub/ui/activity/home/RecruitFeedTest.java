/*
 * Checks the home need page's paging, pull refresh and banner against TestServer. Another user
 * publishes eleven needs, and the expected titles are built newest first by inserting each one at
 * the front. The stored session opens MainActivity on the need page and compares the first eleven
 * rows. It then refreshes after a twelfth post and taps the banner's first page.
 */
package com.lw.laowuclub.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.utils.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab's need (招人) page lists what others published, newest first, loading more to
 * the end; a pull refresh brings a new post; the banner opens the post it names.
 */
@RunWith(RobolectricTestRunner.class)
public class RecruitFeedTest {

    @Test
    public void needPageListsPagesRefreshesAndOpensBanner() throws Exception {
        String other = TestServer.login("13960000001");
        List<String> titles = new ArrayList<>();
        String newest = null;
        for (int i = 1; i <= 11; i++) {
            // Inserting at index 0 reverses the publish order, so titles runs from 分页测试11厂 down to
            // 分页测试1厂, matching the feed's newest-first order.
            titles.add(0, "分页测试" + i + "厂");
            // After the loop, newest holds the id returned by the eleventh publish, the post the
            // banner must open.
            newest = Ui.publishNeed(other, "分页测试" + i + "厂", "1", "320500", "6000.0", "900.0");
        }
        TestServer.storeSession("13960000002");
        SpUtils.put("home_show_current", 0);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Ui.await(() -> Ui.ended(list));
        // Rows from other posts on the server may follow, so only the first eleven are compared.
        List<String> shown = Ui.texts(list, R.id.title_tv);
        assertEquals(titles, shown.subList(0, 11));                 // eleven of mine: past page one
        // Tag 1, given when publishing, shows as 普工.
        assertEquals("普工", Ui.text(list, 0, R.id.tag_tv));

        Ui.publishNeed(other, "刷新后新厂", "1", "320500", "6000.0", "900.0");
        ((SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoRefresh(0, 300, 1f);   // as a pull does
        // The new post must now head the list, which shows that the refresh fetched page one
        // again.
        Ui.await(() -> Ui.ended(list) && "刷新后新厂".equals(Ui.text(list, 0, R.id.title_tv)));

        // The banner view's first child is its ViewPager; page 0 is clicked once the pager has
        // children.
        ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner_view)).getChildAt(0);
        Ui.await(() -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertTrue(open.getComponent().getClassName().endsWith("RecruitConfessionDetailActivity"));
        assertEquals(newest, open.getStringExtra("id"));
    }
}
