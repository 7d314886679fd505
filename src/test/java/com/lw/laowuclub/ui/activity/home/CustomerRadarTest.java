/*
 * Creates views of the session user's post and profile by a second user, then opens the customer
 * radar from the home page and checks its counts and its viewer list. count builds a grid cell
 * straight through the adapter and reads its number text, so the grid does not need to be laid
 * out. The viewer opens the post twice and the profile once, so the first three cells are expected
 * to read 2, 0 and 1.
 */
package com.lw.laowuclub.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;
import com.lw.laowuclub.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The customer radar counts today's views of my posts and lists who viewed them.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerRadarTest {

    private static String count(GridView grid, int cell) {
        // A new view is asked for with no view to reuse, so each call reflects the adapter's
        // current data.
        return ((TextView) grid.getAdapter().getView(cell, null, grid).findViewById(R.id.number_tv)).getText().toString();
    }

    @Test
    public void radarShowsTodaysViewsAndViewers() throws Exception {
        String mine = TestServer.storeSession("13708000031");
        String viewer = TestServer.login("13708000032");
        TestServer.call(viewer, "POST", "user/profile/save", "realname", "王经理", "company_name", "雷达劳务");
        String post = Ui.publishNeed(mine, "雷达电子厂", "3", "440300", "23000", "800");
        TestServer.call(viewer, "GET", "gongqiu/detail", "id", post);
        TestServer.call(viewer, "GET", "gongqiu/detail", "id", post);
        // The session user's uid is fetched from the server so the viewer can open that exact
        // profile.
        String uid = TestServer.call(mine, "GET", "user/my").getAsJsonObject("data").get("uid").getAsString();
        TestServer.call(viewer, "GET", "user/data", "userid", uid);

        // The home page index is set to 1 before MainActivity starts, so lin1 is on the page it
        // shows.
        SpUtils.put("home_show_current", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lin1).performClick();
        CustomerRadarActivity radar = Ui.next(main, CustomerRadarActivity.class);
        GridView grid = radar.findViewById(R.id.grid_view);
        TestServer.await(() -> "2次".equals(count(grid, 0)));
        assertEquals("0次", count(grid, 1));
        assertEquals("1次", count(grid, 2));
        RecyclerView viewers = Ui.laidOut(radar.findViewById(R.id.recycler_view));
        // Two post views plus a profile view by the same user still produce a single viewer row.
        assertEquals(1, viewers.getChildCount());
        assertEquals("王经理", Ui.text(viewers, 0, R.id.user_name_tv));
        assertEquals("雷达劳务", Ui.text(viewers, 0, R.id.user_company_name_tv));

        // Tapping the viewer's row opens their profile screen.
        Ui.tap(viewers, viewers.getChildAt(0));
        assertEquals(ConnectionDataActivity.class.getName(),
                shadowOf(radar).getNextStartedActivity().getComponent().getClassName());
    }
}
