/*
 * Checks the visitors, following and fans lists opened from a profile page's counts, and the
 * titles FansListActivity picks from its type and userid extras. open() clicks a count, takes the
 * started list activity and waits for the first page. When more than ten rows are expected, it
 * scrolls to the end so the next page loads.
 */
package com.lw.laowuclub.ui.activity.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.net.entity.FansEntity;
import com.lw.laowuclub.ui.adapter.FansListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Visitors, following and fans lists from a profile page, from what the server recorded, paged.
 */
@RunWith(RobolectricTestRunner.class)
public class FansListTest {

    private static List<FansEntity> open(ConnectionDataActivity page, int count, int size) throws Exception {
        Ui.click(page, count);
        FansListActivity list = Ui.next(page, FansListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        FansListAdapter adapter = (FansListAdapter) rows.getAdapter();
        // At most ten rows arrive first. For size 12 it waits for 10, scrolls to the last item so
        // more load, then waits for all 12.
        Ui.await(() -> adapter.getData().size() >= Math.min(size, 10));
        if (size > 10) {
            rows.scrollToPosition(adapter.getItemCount() - 1);
            Ui.await(() -> adapter.getData().size() == size);
        }
        return adapter.getData();
    }

    @Test
    public void visitorsFollowingAndFansOfMyPage() throws Exception {
        String me = Ui.me("13912000091", "粉丝甲");
        String uid = Ui.uid(me);
        // Twelve distinct users each request my user data, which the server records as visits.
        // This pushes the count past ten, so a second page is needed.
        for (int i = 0; i < 12; i++) {
            TestServer.call(Ui.other("139120001" + (10 + i), "访客" + i), "GET", "user/data", "userid", uid);
        }
        String fan = Ui.other("13912000130", "粉丝乙");
        TestServer.call(fan, "POST", "user/follow", "user_id", uid);
        TestServer.call(me, "POST", "user/follow", "user_id", Ui.uid(fan));
        TestServer.call(me, "POST", "user/follow", "user_id", Ui.uid(Ui.other("13912000131", "粉丝丙")));

        ConnectionDataActivity page = Robolectric.buildActivity(ConnectionDataActivity.class).setup().get();
        TestServer.await(() -> "12".equals(Ui.text(page, R.id.fw_number_tv)));
        List<FansEntity> visitors = open(page, R.id.fw_number_lin, 12);
        // The newest visitor comes first, with a just-now time label.
        assertEquals("访客11", visitors.get(0).getRealname());
        assertEquals("刚刚", visitors.get(0).getCreate_time());
        List<FansEntity> following = open(page, R.id.t_gz_number_lin, 2);
        // The following list is newest first as well.
        assertEquals("粉丝丙", following.get(0).getRealname());
        assertEquals("粉丝乙", following.get(1).getRealname());
        List<FansEntity> fans = open(page, R.id.gz_t_number_lin, 1);
        assertEquals("粉丝乙", fans.get(0).getRealname());
    }

    @Test
    public void titlesSayWhoseListItIs() throws Exception {
        Ui.me("13912000132", "粉丝丁");
        String other = Ui.uid(Ui.other("13912000133", "粉丝戊"));
        // Each case is type, userid and the expected title; an empty userid means my own list.
        String[][] cases = {{"fans", "", "关注我的人"}, {"following", "", "我关注的人"}, {"fans", other, "关注TA的人"},
                {"following", other, "TA关注的人"}, {"view", other, "访客"}};
        for (String[] c : cases) {
            FansListActivity list = Robolectric.buildActivity(FansListActivity.class,
                    new Intent().putExtra("type", c[0]).putExtra("userid", c[1])).setup().get();
            assertEquals(c[2], Ui.text(list, R.id.title_layout_tv));
        }
    }
}
