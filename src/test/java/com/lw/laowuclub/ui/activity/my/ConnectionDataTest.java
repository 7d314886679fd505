/*
 * Checks a user's profile page, reached through my fans list, against data published on the test
 * server, and then the page's own-profile and unknown-user modes. rows() finds a tab's fragment
 * among the page's fragments by exact class and reads its adapter data, so a tab can be read only
 * after it has been created. The first test switches the pager to each tab in turn, then exercises
 * follow, unfollow, chat and the company card. The second builds the page without a userid to get
 * the signed-in user's own page.
 */
package com.lw.laowuclub.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.company.CompanyDetailActivity;
import com.lw.laowuclub.ui.activity.connection.fragment.DynamicFragment;
import com.lw.laowuclub.ui.activity.my.fragment.ConfessionListFragment;
import com.lw.laowuclub.ui.activity.my.fragment.RecruitListFragment;
import com.lw.laowuclub.ui.im.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A user's page, reached from my fans: header, counts, follow and unfollow, chat, company card,
 * and the tabs of their dynamics, need and supply posts.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionDataTest {

    /** The rows of the page's tab that is a fragment of that class. */
    private static java.util.List<?> rows(ConnectionDataActivity page, Class<?> tab) {
        // Fragments match only by exact class equality, so a subclass of the tab's fragment would
        // not match.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == tab) {
                RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
                // A tab whose adapter is not set yet counts as empty, which lets callers poll
                // until its data arrives.
                return list.getAdapter() == null ? java.util.Collections.emptyList() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
            }
        }
        // This is reached when no fragment of that class is attached yet.
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    @Test
    public void aFansPageShowsThemAndTheirPostsAndFollowsBack() throws Exception {
        // me and other are passed to TestServer.call as tokens and to Ui.uid to get the user id.
        String me = Ui.me("13912000081", "主页甲");
        String other = Ui.other("13912000082", "主页乙");
        String otherUid = Ui.uid(other);
        TestServer.call(other, "POST", "user/profile/save", "company_name", "鑫达劳务", "role", "经理", "signature", "专注电子厂用工");
        // other follows me, which puts other in my fans list; the page's counts below depend on
        // this one follow.
        TestServer.call(other, "POST", "user/follow", "user_id", Ui.uid(me));
        Ui.publishDynamic(other, "急招夜班");
        Ui.publishNeed(other, "招普工50名", "1", "350200", "8000", "800");
        Ui.publishSupply(other, "1", "30", "350200", "180", "2099-12-31");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(Mine.myTab(main, "主页甲").findViewById(R.id.fans_number_lin));
        FansListActivity fans = Ui.next(main, FansListActivity.class);
        RecyclerView fansList = fans.findViewById(R.id.recycler_view);
        Ui.await(() -> fansList.getAdapter().getItemCount() > 1);
        assertEquals("关注我的人", Ui.text(fans, R.id.title_layout_tv));
        Ui.tap(fansList, "主页乙");
        ConnectionDataActivity page = Ui.next(fans, ConnectionDataActivity.class);
        TestServer.await(() -> "主页乙".equals(Ui.text(page, R.id.head_name_tv)));
        // The header joins company name and role with no separator.
        assertEquals("鑫达劳务经理", Ui.text(page, R.id.head_company_tv));
        assertEquals("专注电子厂用工", Ui.text(page, R.id.des_tv));
        // The page shows one visit, one user that other follows, and no followers of other yet.
        assertEquals("1", Ui.text(page, R.id.fw_number_tv));
        assertEquals("1", Ui.text(page, R.id.t_gz_number_tv));
        assertEquals("0", Ui.text(page, R.id.gz_t_number_tv));
        // On another user's page, chat is shown and edit is hidden.
        assertEquals("TA's page: follow and chat, no edit", View.VISIBLE, page.findViewById(R.id.chat_img).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.bj_tv).getVisibility());
        assertEquals("鑫达劳务", Ui.text(page, R.id.company_name_tv));
        Class<?>[] tabs = {DynamicFragment.class, RecruitListFragment.class, ConfessionListFragment.class};
        // Selecting each pager page makes its fragment exist. Each tab must then list exactly the
        // one post published above.
        for (int i = 0; i < tabs.length; i++) {
            ((ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(i);
            Class<?> tab = tabs[i];
            Ui.await(() -> rows(page, tab).size() == 1);
        }

        // Ui.settle runs after each click so the follow request finishes before the label and the
        // server are checked. The second click unfollows, leaving me following nobody.
        Ui.click(page, R.id.gz_tv);
        Ui.settle();
        assertEquals("已关注", Ui.text(page, R.id.gz_tv));
        assertTrue(TestServer.call(me, "GET", "user/following").getAsJsonArray("data").toString().contains(otherUid));
        Ui.click(page, R.id.gz_tv);
        Ui.settle();
        assertEquals("关注", Ui.text(page, R.id.gz_tv));
        assertEquals(0, TestServer.call(me, "GET", "user/following").getAsJsonArray("data").size());
        Ui.click(page, R.id.chat_img);
        Intent chat = Ui.started(page, ChatActivity.class);
        // The chat is addressed by other's uid in the targetId extra.
        assertEquals(otherUid, chat.getStringExtra("targetId"));
        Ui.click(page, R.id.company_cs_layout);
        Ui.started(page, CompanyDetailActivity.class);
    }

    @Test
    public void myOwnPageHasEditAndNoViewOfMineCountsAndAnUnknownUserClosesThePage() throws Exception {
        Ui.me("13912000083", "主页丙");
        // With no userid extra the page shows the signed-in user: edit visible, follow hidden, the
        // following label worded for me, zero visits, and no company section.
        ConnectionDataActivity own = Robolectric.buildActivity(ConnectionDataActivity.class).setup().get();
        TestServer.await(() -> "主页丙".equals(Ui.text(own, R.id.head_name_tv)));
        assertEquals(View.VISIBLE, own.findViewById(R.id.bj_tv).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.gz_tv).getVisibility());
        assertEquals("我关注的人", Ui.text(own, R.id.t_gz_tz));
        assertEquals("0", Ui.text(own, R.id.fw_number_tv));
        assertEquals(View.GONE, own.findViewById(R.id.company_cs_layout).getVisibility());

        // A userid the server does not know makes the page finish itself.
        ConnectionDataActivity unknown = Robolectric.buildActivity(ConnectionDataActivity.class,
                new Intent().putExtra("userid", "99999")).setup().get();
        TestServer.await(unknown::isFinishing);
    }
}
