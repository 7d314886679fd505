/*
 * Seeds three need posts (one with an end date already past) and one supply post through the
 * server. It then reaches my publishing history from the recruit form's 从历史中创建 and checks the
 * counts in both tab titles and the newest-first order. Finally it deletes one post after a
 * confirm and republishes the expired one, which must then head the list.
 */
package com.lw.laowuclub.ui.activity.my;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.publish.PublishRecruitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The recruit form's "从历史中创建" opens my publishing history: both tabs count my posts; a
 * post is deleted after a confirm, and an expired one is published again at the head.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplyNeedHistoryTest {

    @Test
    public void historyCountsDeletesAndRepublishes() throws Exception {
        String me = TestServer.storeSession("13960000071");
        // This post is sent raw with a 2020 end date, so it is the expired one. The next two go
        // through Ui.publishNeed, and the supply post ends in 2099.
        TestServer.call(me, "POST", "gongqiu/publish", "category", "need", "title", "历史过期厂", "tag", "1",
                "man", "5", "age", "18~40", "district", "440300", "duration", "2020-1-1", "salary_type", "day",
                "xinzi", "200.0", "fanfei_type", "day", "lirun", "20.0", "phone", "13960000071");
        Ui.publishNeed(me, "历史删除厂", "2", "440300", "5100.0", "600.0");
        Ui.publishNeed(me, "历史保留厂", "2", "440300", "5300.0", "650.0");
        Ui.publishSupply(me, "3", "8", "320500", "250", "2099-1-1");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The path is "+", then 招聘 in the dialog, then the recruit form, whose first fragment
        // holds repeat_tv.
        Ui.click(main.findViewById(R.id.publish_tv));
        ShadowDialog.getLatestDialog().findViewById(R.id.recruit_tv).performClick();
        PublishRecruitActivity form = Ui.next(main, PublishRecruitActivity.class);
        Ui.click(form.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.repeat_tv));
        SupplyNeedHistoryActivity history = Ui.next(form, SupplyNeedHistoryActivity.class);
        TabLayout tabs = history.findViewById(R.id.tab_layout);
        // Tab titles carry counts, and the need tab counts the expired post too. The wait allows
        // for the counts arriving after the tabs are drawn.
        Ui.await(() -> "招聘信息 (3)".equals(String.valueOf(tabs.getTabAt(0).getText())));
        assertEquals("供人信息 (1)", String.valueOf(tabs.getTabAt(1).getText()));

        Fragment needTab = history.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = needTab.getView().findViewById(R.id.recycler_view);
        Ui.await(() -> Ui.ended(list));
        // The order is the reverse of publishing, newest first.
        assertEquals(Arrays.asList("历史保留厂", "历史删除厂", "历史过期厂"), Ui.texts(list, R.id.title_tv));

        // Row 1 is 历史删除厂. The delete is confirmed in the dialog, and the list reloads to two rows.
        Ui.tapChild(list, 1, R.id.item_delete_tv);
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
        Ui.await(() -> Ui.ended(list) && Ui.texts(list, R.id.title_tv).size() == 2);
        assertEquals("删除成功", Ui.toast());
        assertEquals(Arrays.asList("历史保留厂", "历史过期厂"), Ui.texts(list, R.id.title_tv));

        // After the delete, row 1 is the expired 历史过期厂. Republishing it must move it to row 0.
        Ui.tapChild(list, 1, R.id.item_repeat_tv);
        Ui.await(() -> Ui.ended(list) && "历史过期厂".equals(Ui.text(list, 0, R.id.title_tv)));
        assertEquals("重发成功", Ui.toast());
        // A keyword search on the server finds exactly one listed need with that title after the
        // republish.
        assertEquals(1, TestServer.call(me, "GET", "gongqiu/list", "page", "1", "category", "need", "keywords", "历史过期厂")
                .getAsJsonArray("data").size());
    }
}
