/*
 * Opens the topics screen from the home need page and then its first topic, against TestServer.
 * Another user publishes two needs with different tags in the same city. The topic's list must
 * show the 电子厂 post and leave out the other one.
 */
package com.lw.laowuclub.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The topics screen lists the topics; a topic shows its header and its posts.
 */
@RunWith(RobolectricTestRunner.class)
public class RecruitSpecialTest {

    @Test
    public void aTopicShowsItsHeaderAndPosts() throws Exception {
        TestServer.storeSession("13708000011");
        String other = TestServer.login("13708000012");
        // A tag 1 post and a tag 10 post share city 441900; the first topic, 电子厂专场, lists the
        // first and not the second.
        Ui.publishNeed(other, "东莞电子厂招普工", "1", "441900", "25000", "800");
        Ui.publishNeed(other, "东莞物流招司机", "10", "441900", "27000", "500");
        SpUtils.put("home_show_current", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.recruit_special_tv).performClick();
        // The topics activity is built from the intent the button started, so it receives the same
        // extras.
        Intent intent = shadowOf(main).getNextStartedActivity();
        RecruitSpecialActivity topics = Robolectric.buildActivity(RecruitSpecialActivity.class, intent).setup().get();
        RecyclerView list = topics.findViewById(R.id.recycler_view);
        // Exactly three topic rows must be present before row 0 is read.
        TestServer.await(() -> list.getChildCount() == 3);
        assertEquals("招聘专题", Ui.text(topics, R.id.title_layout_tv));
        View row = list.getChildAt(0);
        assertEquals("电子厂专场", Ui.text(row, R.id.title_tv));

        Ui.tap(list, row);
        RecruitSpecialListActivity topic = Ui.next(topics, RecruitSpecialListActivity.class);
        // The header fills in only after its request returns, so the test waits for a non-empty
        // title.
        TestServer.await(() -> Ui.text(topic, R.id.title_tv).length() > 0);
        assertEquals("电子厂专场", Ui.text(topic, R.id.title_tv));
        assertEquals("电子厂普工、技工招聘信息汇总", Ui.text(topic, R.id.des_tv));
        // Only the 更新于： prefix is checked, since the time after it varies.
        assertEquals(true, Ui.text(topic, R.id.time_tv).startsWith("更新于："));
        RecyclerView posts = topic.findViewById(R.id.recycler_view);
        TestServer.await(() -> Ui.texts(Ui.laidOut(posts), R.id.title_tv).contains("东莞电子厂招普工"));
        // The tag 10 post is left out of this topic.
        assertFalse(Ui.texts(posts, R.id.title_tv).contains("东莞物流招司机"));
    }
}
