/*
 * Publishes a recruit post through the two-step form and checks that the home feed's first row
 * shows its company, salary and rebate. firstStepFilled and nextStep are package-level helpers
 * that PublishRecruitChecksTest also uses: the first opens the form from the main screen and fills
 * step one for a given company, and the second advances to step two and returns its view.
 */
package com.lw.laowuclub.ui.activity.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
 * "+" → 招人 opens the two-step recruit form; what it sends leads the home need feed.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishRecruitTest {

    /** Opens the form from the main screen's publish sheet and fills its first step. */
    static PublishRecruitActivity firstStepFilled(MainActivity main, String company) throws Exception {
        // The sheet is the latest dialog after the publish click; its recruit entry opens the
        // form.
        Ui.click(main.findViewById(R.id.publish_tv));
        ShadowDialog.getLatestDialog().findViewById(R.id.recruit_tv).performClick();
        PublishRecruitActivity form = Ui.next(main, PublishRecruitActivity.class);
        View first = form.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rows = first.findViewById(R.id.recycler_view);
        Gongqiu.type(rows, 0, company);
        Ui.await(() -> {                                   // the work types arrive from the server
            // Row 1 is tapped again on each round until a dialog with an ok button appears,
            // because the picker cannot open before the work types are loaded.
            Ui.tap(Ui.laidOut(rows), 1);
            return ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv) != null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        // Row 2 is typed, rows 3 and 5 take a picker choice, and row 4 starts a city screen.
        Gongqiu.type(rows, 2, "30");
        Gongqiu.pick(rows, 3);
        Ui.tap(Ui.laidOut(rows), 4);
        // Robolectric records the city screen's intent without running it, so a chosen city and id
        // are handed back as its result.
        Intent city = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(city, Activity.RESULT_OK, new Intent().putExtra("city", "深圳").putExtra("id", "440300"));
        Gongqiu.pick(rows, 5);
        return form;
    }

    static View nextStep(PublishRecruitActivity form) {
        // Fragment 0 is step one; after next is pressed, fragment 1 holds step two's view.
        form.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.next_tv).performClick();
        // The toast shown at this point is read and dropped.
        Ui.toast();
        return form.getSupportFragmentManager().getFragments().get(1).getView();
    }

    @Test
    public void publishedRecruitLeadsTheNeedFeed() throws Exception {
        TestServer.storeSession("13960000041");
        // Stored before the main screen is built, so the value 0 is already there when it starts.
        SpUtils.put("home_show_current", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView feed = main.findViewById(R.id.recycler_view);
        // The feed must finish its first load before anything is posted.
        Ui.await(() -> Ui.ended(feed));

        PublishRecruitActivity form = firstStepFilled(main, "发布测试电子厂");
        View next = nextStep(form);
        RecyclerView salary = next.findViewById(R.id.xz_recycler_view);
        RecyclerView rebate = next.findViewById(R.id.fan_recycler_view);
        Gongqiu.type(salary, 0, "3000");
        Gongqiu.type(salary, 1, "5600");
        Gongqiu.type(rebate, 0, "850");
        Gongqiu.pick(rebate, 1);
        Ui.type(next, R.id.phone_edit_text, "13960000041");
        next.findViewById(R.id.publish_tv).performClick();
        Ui.await(form::isFinishing);
        // The form finishes first, and the success toast is read only after that.
        assertEquals("发布招聘成功", Ui.toast());

        // Waits until the feed has ended and its first title is the new company, so a reload that
        // has not yet run does not fail the test.
        Ui.await(() -> Ui.ended(feed) && "发布测试电子厂".equals(Ui.text(feed, 0, R.id.title_tv)));
        assertEquals("5600", Ui.text(feed, 0, R.id.xz_money_tv));
        // The rebate field is only checked to contain 850, because it shows more text than the
        // bare number.
        assertTrue(Ui.text(feed, 0, R.id.fan_money_tv).contains("850"));
    }
}
