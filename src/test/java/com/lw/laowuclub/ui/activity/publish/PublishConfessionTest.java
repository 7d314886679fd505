/*
 * Publishes a supply post through the two-step form reached by "+" then 供人, and checks that it
 * heads the home supply feed. Rows of the first step are filled by index. City pickers are not
 * run; their results are handed straight back to the form. Each step's own check is hit once on
 * the way: the missing men/women count on the first step, and the short phone number on the
 * second.
 */
package com.lw.laowuclub.ui.activity.publish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.home.Gongqiu;
import com.lw.laowuclub.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * "+" → 供人 opens the two-step supply form; what it sends leads the home supply feed. The
 * first step's own check (men or women count) and the second step's phone check give their toasts.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishConfessionTest {

    @Test
    public void publishedSupplyLeadsTheSupplyFeed() throws Exception {
        TestServer.storeSession("13960000061");
        // Stored before MainActivity is built, so the home screen sees it during setup. The feed
        // read below is the supply page.
        SpUtils.put("home_show_current", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = Gongqiu.supplyPage(main).findViewById(R.id.recycler_view);
        // Waiting for the first load to end means the row found at index 0 later can only be the
        // new post.
        Ui.await(() -> Ui.ended(feed));

        Ui.click(main.findViewById(R.id.publish_tv));
        ShadowDialog.getLatestDialog().findViewById(R.id.confession_tv).performClick();
        PublishConfessionActivity form = Ui.next(main, PublishConfessionActivity.class);
        View first = form.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rows = first.findViewById(R.id.recycler_view);
        // Rows of the first step by index: 0, 2 and 5 are picked with Gongqiu.pick. Row 1 opens
        // the work-type dialog, row 3 a single-city picker and row 4 a multi-city picker.
        Gongqiu.pick(rows, 0);
        // Row 1 is tapped repeatedly until the work-type dialog appears with its ok button.
        Ui.await(() -> {                                   // the work types arrive from the server
            Ui.tap(Ui.laidOut(rows), 1);
            return ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv) != null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        Gongqiu.pick(rows, 2);
        Ui.tap(Ui.laidOut(rows), 3);
        // The picker intent is popped and answered with an OK result directly. The single-city
        // answer uses "city" and "id"; the multi-city answer uses "citys" and "ids".
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("city", "成都").putExtra("id", "510100"));
        Ui.tap(Ui.laidOut(rows), 4);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("citys", "苏州,无锡").putExtra("ids", "320500,320200"));
        Gongqiu.pick(rows, 5);
        first.findViewById(R.id.next_tv).performClick();
        // Without a men or women count, the first step stays put and shows this toast.
        assertEquals("请输入男女人数", Ui.toast());
        Ui.type(first, R.id.man_edit_text, "41");
        Ui.click(first.findViewById(R.id.next_tv));

        // The second step is the form's fragment at index 1.
        View next = form.getSupportFragmentManager().getFragments().get(1).getView();
        ((TabLayout) next.findViewById(R.id.xz_tab_layout)).getTabAt(1).select();   // 日薪
        RecyclerView salary = next.findViewById(R.id.xz_recycler_view);
        // In the salary list, row 0 gets 280 and row 1 gets 30.
        Gongqiu.type(salary, 0, "280");
        Gongqiu.type(salary, 1, "30");
        Ui.type(next, R.id.phone_edit_text, "1396000");
        next.findViewById(R.id.publish_tv).performClick();
        // A seven-digit phone is refused before anything is sent.
        assertEquals("请输入正确的手机号", Ui.toast());
        Ui.type(next, R.id.phone_edit_text, "13960000061");
        next.findViewById(R.id.publish_tv).performClick();
        Ui.await(form::isFinishing);
        assertEquals("发布供人成功", Ui.toast());

        // The new post must head the feed with 41 people, and its place is the single city from
        // row 3, not the multi-city choice.
        Ui.await(() -> Ui.ended(feed) && "41".equals(Ui.text(feed, 0, R.id.people_number_tv)));
        assertEquals("成都", Ui.text(feed, 0, R.id.where_tv));
    }
}
