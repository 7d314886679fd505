package com.lw.laowuclub.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.utils.SpUtils;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * B4: the topics screen lists the topics; a topic shows its header and its posts.
 */
@RunWith(RobolectricTestRunner.class)
public class RecruitSpecialTest {

    @Before
    @After
    public void clicksThrough() throws Exception {
        clicksEnabled();
    }

    /**
     * ButterKnife's click listeners take one click until the main looper runs the runnable that
     * lets the next one through; a test that ends right after such a click leaves it unrun (the
     * looper is reset between tests) and every later click is dropped. Lets clicks through again.
     */
    public static void clicksEnabled() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Taps a view in a list (a row or a view in one) as a finger would: down and up at its centre. */
    public static void tap(RecyclerView list, View view) {
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + view.getWidth() / 2f;
        float y = at[1] - origin[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The titles of the post rows shown. */
    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title_tv);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aTopicShowsItsHeaderAndPosts() throws Exception {
        TestServer.storeSession("13708000011");
        String other = TestServer.login("13708000012");
        Gongqiu.publishNeed(other, "东莞电子厂招普工", "1", "441900", "25000", "800");
        Gongqiu.publishNeed(other, "东莞物流招司机", "10", "441900", "27000", "500");
        SpUtils.put("home_show_current", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.recruit_special_tv).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        RecruitSpecialActivity topics = Robolectric.buildActivity(RecruitSpecialActivity.class, intent).setup().get();
        RecyclerView list = topics.findViewById(R.id.recycler_view);
        TestServer.await(() -> list.getChildCount() == 3);
        assertEquals("招聘专题", text(topics, R.id.title_layout_tv));
        View row = list.getChildAt(0);
        assertEquals("电子厂专场", ((TextView) row.findViewById(R.id.title_tv)).getText().toString());

        tap(list, row);
        intent = shadowOf(topics).getNextStartedActivity();
        RecruitSpecialListActivity topic = Robolectric.buildActivity(RecruitSpecialListActivity.class, intent).setup().get();
        TestServer.await(() -> text(topic, R.id.title_tv).length() > 0);
        assertEquals("电子厂专场", text(topic, R.id.title_tv));
        assertEquals("电子厂普工、技工招聘信息汇总", text(topic, R.id.des_tv));
        assertEquals(true, text(topic, R.id.time_tv).startsWith("更新于："));
        RecyclerView posts = topic.findViewById(R.id.recycler_view);
        TestServer.await(() -> titles(Gongqiu.laidOut(posts)).contains("东莞电子厂招普工"));
        assertFalse(titles(posts).contains("东莞物流招司机"));
    }
}
