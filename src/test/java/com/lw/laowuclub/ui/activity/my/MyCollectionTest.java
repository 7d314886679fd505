/*
 * Collects one dynamic, one need and two supply posts from another user. It then opens 我的收藏 from
 * the 我的 tab and checks the total, the tab titles with their counts, and each tab's rows. rows()
 * selects a pager page and fetches that position's fragment through the pager adapter, so a tab's
 * data can be polled whether or not its view exists yet.
 */
package com.lw.laowuclub.ui.activity.my;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.view.tablayout.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * 我的收藏 from the 我的 tab: tab titles with counts, and the collected dynamics, need and
 * supply posts.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionTest {

    /** The rows of page i once it has been shown. */
    private static List<?> rows(MyCollectionActivity collection, int i) {
        ((ViewPager) collection.findViewById(R.id.view_pager)).setCurrentItem(i);
        // The fragment is fetched through the pager adapter for the position just selected.
        Fragment page = (Fragment) ((ViewPager) collection.findViewById(R.id.view_pager)).getAdapter()
                .instantiateItem((ViewPager) collection.findViewById(R.id.view_pager), i);
        // Before the fragment's view is created there is no list, and before the adapter is set
        // there is no data. Both count as empty, so callers keep polling.
        RecyclerView list = page.getView() == null ? null : page.getView().findViewById(R.id.recycler_view);
        return list == null || list.getAdapter() == null ? java.util.Collections.emptyList()
                : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    @Test
    public void collectionsShowTheirCountsAndTheCollectedPosts() throws Exception {
        String me = Ui.me("13912000141", "收藏甲");
        String other = Ui.other("13912000142", "收藏乙");
        String dynamic = Ui.publishDynamic(other, "长期招叉车工");
        TestServer.call(me, "POST", "weibo/collect", "target_id", dynamic);
        // Need and supply posts are collected through the same endpoint by id, whereas the dynamic
        // used target_id on its own endpoint.
        TestServer.call(me, "POST", "gongqiu/collect", "id", Ui.publishNeed(other, "招叉车工", "1", "350200", "8000", "500"), "status", "1");
        for (int i = 0; i < 2; i++) {
            TestServer.call(me, "POST", "gongqiu/collect", "id", Ui.publishSupply(other, "1", "20", "350200", "200", "2099-12-31"), "status", "1");
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.view.View my = Mine.myTab(main, "收藏甲");
        // The total counts all four collected items: one dynamic, one need and two supply posts.
        assertEquals("4", Ui.text(my, R.id.sc_number_tv));
        Ui.click(my.findViewById(R.id.sc_number_lin));
        MyCollectionActivity collection = Ui.next(main, MyCollectionActivity.class);
        TabLayout tabs = collection.findViewById(R.id.tab_layout);
        // Tab titles carry their counts and fill in only after loading, so the test waits on the
        // first one it checks.
        TestServer.await(() -> "招聘信息 (1)".equals(String.valueOf(tabs.getTabAt(1).getText())));
        assertEquals("供人信息 (2)", String.valueOf(tabs.getTabAt(2).getText()));
        Ui.await(() -> rows(collection, 0).size() == 1);
        Ui.await(() -> rows(collection, 1).size() == 1);
        Ui.await(() -> rows(collection, 2).size() == 2);
    }
}
