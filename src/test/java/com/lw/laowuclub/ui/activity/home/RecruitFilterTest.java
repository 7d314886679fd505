/*
 * Drives the need page's three filters and the screen popup's input checks against TestServer.
 * homeWithTwoPosts can publish two needs that differ in tag, city id and salary; it then signs in
 * a second user and opens MainActivity on the need page. popup fetches whichever popup window was
 * shown last. The first test narrows the list by work type, salary range and province in turn,
 * checking it each time; the second fills in reversed ranges and reads the toasts.
 */
package com.lw.laowuclub.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.city.CityMultiActivity;
import com.lw.laowuclub.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

/**
 * The need page's work type, screen and district filters, and the screen popup's range checks.
 */
@RunWith(RobolectricTestRunner.class)
public class RecruitFilterTest {

    private static View popup() {
        // Idling the main looper for a second lets the popup finish showing before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void fill(View popup, int id, String text) {
        ((EditText) popup.findViewById(id)).setText(text);
    }

    /**
     * With publish false no posts are added, for tests that only use the popup.
     */
    private MainActivity homeWithTwoPosts(boolean publish) throws Exception {
        String other = TestServer.login("13960000011");
        if (publish) {
            // 甲厂 has tag 4, city 440300 and salary 5010; 乙厂 has tag 5, city 320500 and salary
            // 6500. Each filter below keeps only one of them.
            Ui.publishNeed(other, "过滤测试甲厂", "4", "440300", "5010.0", "800.0");
            Ui.publishNeed(other, "过滤测试乙厂", "5", "320500", "6500.0", "900.0");
        }
        TestServer.storeSession("13960000012");
        SpUtils.put("home_show_current", 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Ui.await(() -> Ui.ended(list));
        return activity;
    }

    @Test
    public void workTypeAndSalaryRangeNarrowTheList() throws Exception {
        MainActivity activity = homeWithTwoPosts(true);
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        Ui.await(() -> {                                   // the work types arrive apart from the list
            activity.findViewById(R.id.tag_relative).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        // laidOut makes the tag rows children before tap picks one of them by index.
        RecyclerView tags = popup().findViewById(R.id.recycler_view);
        Ui.laidOut(tags);
        Ui.tap(tags, 5);                                   // 全部, 普工, 技工, 电子厂, 服装厂, 食品厂
        // Tag 5 is 食品厂, so only 乙厂 remains, and the filter button shows the tag's name.
        Ui.await(() -> Ui.ended(list) && Ui.texts(list, R.id.title_tv).equals(Collections.singletonList("过滤测试乙厂")));
        assertEquals("食品厂", Ui.text(activity, R.id.tag_tv));

        Ui.tap(tags, 0);                                   // 全部 again
        // 全部 lifts the tag filter: more than one row means both posts are back, and the button
        // falls back to 工种.
        Ui.await(() -> Ui.ended(list) && Ui.texts(list, R.id.title_tv).size() > 1);
        assertEquals("工种", Ui.text(activity, R.id.tag_tv));
        activity.findViewById(R.id.screen_relative).performClick();
        View screen = popup();
        screen.findViewById(R.id.salary_radio1).performClick();  // 月薪
        // The range 5005–5015 takes in 甲厂's 5010 and leaves out 乙厂's 6500.
        fill(screen, R.id.salary_min_edit, "5005");
        fill(screen, R.id.salary_max_edit, "5015");
        screen.findViewById(R.id.ok_tv).performClick();
        Ui.await(() -> Ui.ended(list) && Ui.texts(list, R.id.title_tv).equals(Collections.singletonList("过滤测试甲厂")));

        activity.findViewById(R.id.city_relative).performClick();          // a province (全部) from CityMultiActivity
        Intent picker = Ui.started(activity, CityMultiActivity.class);
        // The salary range still holds, which excludes 乙厂, and the province 江苏 (320000) excludes
        // 甲厂's city 440300, so the list ends up empty.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("citys", "江苏").putExtra("ids", "320000"));
        Ui.await(() -> Ui.ended(list) && Ui.texts(list, R.id.title_tv).isEmpty());
        assertEquals("江苏", Ui.text(activity, R.id.city_tv));
        Ui.click(activity.findViewById(R.id.city_relative));
        // 广东 (440000), with the salary range still set, leaves 甲厂 and its city 440300 as the only
        // row.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("citys", "广东").putExtra("ids", "440000"));
        Ui.await(() -> Ui.ended(list) && Ui.texts(list, R.id.title_tv).equals(Collections.singletonList("过滤测试甲厂")));
    }

    @Test
    public void screenPopupRejectsReversedRanges() throws Exception {
        MainActivity activity = homeWithTwoPosts(false);
        activity.findViewById(R.id.screen_relative).performClick();
        View screen = popup();
        // A minimum above the maximum is refused at once with 薪资价格区间有误, without waiting for any
        // request.
        fill(screen, R.id.salary_min_edit, "6000");
        fill(screen, R.id.salary_max_edit, "5000");
        Ui.click(screen.findViewById(R.id.ok_tv));
        assertEquals("薪资价格区间有误", ShadowToast.getTextOfLatestToast());

        // The salary range is made valid (6000–6000) so that the check reaches the fanfei range,
        // which is then reversed.
        fill(screen, R.id.salary_max_edit, "6000");
        fill(screen, R.id.fanfei_min_edit, "900");
        fill(screen, R.id.fanfei_max_edit, "100");
        Ui.click(screen.findViewById(R.id.ok_tv));
        assertEquals("返费价格区间有误", ShadowToast.getTextOfLatestToast());
    }
}
