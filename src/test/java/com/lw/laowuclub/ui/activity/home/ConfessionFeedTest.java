/*
 * Sets up supply posts and views on the server, then flips the home tab with the floating switch
 * and checks the supply page. Another user posts in two cities, the session user posts one of
 * their own, and two other users view it, so the greeting should count two views. The stored
 * home_show_current is forced to 0 first, so the switch is seen to change it to 1. The city filter
 * is checked by feeding a CitySingleGridActivity result back with receiveResult.
 */
package com.lw.laowuclub.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.city.CitySingleGridActivity;
import com.lw.laowuclub.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The floating switch turns the home tab to the supply (供人) page, which greets me with my
 * views today and lists supply posts, narrowed to a city picked in CitySingleGridActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfessionFeedTest {

    @Test
    public void switchShowsSupplyPageFilteredByCity() throws Exception {
        String other = TestServer.login("13960000021");
        Ui.publishSupply(other, "2", "31", "350500", "260", "2099-6-30");
        Ui.publishSupply(other, "2", "32", "510100", "240", "2099-6-30");
        String me = TestServer.storeSession("13960000022");
        String mine = Ui.publishSupply(me, "7", "3", "330100", "200", "2099-6-30");
        // Two different users open the session user's post, giving the two views the page is
        // expected to count.
        TestServer.call(other, "GET", "gongqiu/detail", "id", mine);
        TestServer.call(TestServer.login("13960000023"), "GET", "gongqiu/detail", "id", mine);
        // Starting from 0 makes the switch's toggle visible as the stored value 1.
        SpUtils.put("home_show_current", 0);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.switch_img).performClick();
        assertEquals(1, (int) (Integer) SpUtils.get("home_show_current", 0));
        Ui.await(() -> Gongqiu.supplyPage(activity) != null);
        View page = Gongqiu.supplyPage(activity);
        TextView browse = page.findViewById(R.id.browse_number_tv);
        Ui.await(() -> "2次浏览".equals(browse.getText().toString()));
        assertTrue(Ui.text(page, R.id.head_name_tv).startsWith("欢迎光临："));
        RecyclerView list = page.findViewById(R.id.recycler_view);
        Ui.await(() -> Ui.ended(list));
        // containsAll rather than equals, so rows beyond the two posts set up here do not fail the
        // check.
        assertTrue(Ui.texts(list, R.id.people_number_tv).containsAll(java.util.Arrays.asList("31", "32")));

        page.findViewById(R.id.city_relative).performClick();
        Intent picker = Ui.started(activity, CitySingleGridActivity.class);
        // The picked city id 350500 matches only the first supply post, so the filtered list
        // should hold just the count 31.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("city", "泉州").putExtra("id", "350500"));
        Ui.await(() -> Ui.ended(list) && Ui.texts(list, R.id.people_number_tv).equals(Collections.singletonList("31")));
        assertEquals("泉州", Ui.text(page, R.id.city_tv));
    }
}
