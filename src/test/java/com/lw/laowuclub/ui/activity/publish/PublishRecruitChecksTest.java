/*
 * Drives the two-step recruit form, opened from MainActivity's publish sheet, and asserts the
 * toast each check gives. Each step gets one bad value at a time, which is then corrected so the
 * next check is reached. Step one is tried empty and with a one-character company. Step two walks
 * the salary tabs 0 to 2 and the rebate tabs 0 to 3 with out-of-range values. After every refusal
 * the account's history must still be empty, and a valid daily-salary post must then leave out
 * fields typed on earlier tabs. firstStepFilled and nextStep come from PublishRecruitTest.
 */
package com.lw.laowuclub.ui.activity.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.home.Gongqiu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The recruit form's checks: the required rows and company length of step one, and the salary, rebate, hours and
 * phone ranges of step two, each with its toast; nothing is sent while one fails.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishRecruitChecksTest {

    /**
     * Presses step two's publish button and returns the toast that follows, so each assertion
     * pairs one refusal with its message.
     */
    private static String publish(View next) {
        next.findViewById(R.id.publish_tv).performClick();
        return Ui.toast();
    }

    @Test
    public void eachRangeAndRequiredRowHasItsToast() throws Exception {
        // The session string returned here is used later as the caller for the history and detail
        // calls.
        String me = TestServer.storeSession("13960000051");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main.findViewById(R.id.publish_tv));
        // The publish sheet is the latest dialog shown after the click, so it is cast from
        // ShadowDialog rather than looked up.
        com.lw.laowuclub.ui.dialog.PublishDialog sheet = (com.lw.laowuclub.ui.dialog.PublishDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.recruit_tv).performClick();
        PublishRecruitActivity empty = Ui.next(main, PublishRecruitActivity.class);
        // Pressing next on the untouched first step must give the incomplete-form toast before any
        // row is filled.
        empty.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.next_tv).performClick();
        assertEquals("请将信息填写完整", Ui.toast());

        // A one-character company fails the 2-15 length rule while every other row is valid; the
        // company row is then retyped with a five-character name so step one passes.
        PublishRecruitActivity form = PublishRecruitTest.firstStepFilled(main, "厂");
        View first = form.getSupportFragmentManager().getFragments().get(0).getView();
        first.findViewById(R.id.next_tv).performClick();
        assertEquals("企业单位2-15个字", Ui.toast());
        Gongqiu.type((RecyclerView) first.findViewById(R.id.recycler_view), 0, "检查测试厂");

        View next = PublishRecruitTest.nextStep(form);
        RecyclerView salary = next.findViewById(R.id.xz_recycler_view);
        RecyclerView rebate = next.findViewById(R.id.fan_recycler_view);
        TabLayout salaryTabs = next.findViewById(R.id.xz_tab_layout);
        TabLayout rebateTabs = next.findViewById(R.id.fan_tab_layout);
        // Nothing is typed on step two yet, so the incomplete toast comes before any range check.
        assertEquals("请将信息填写完整", publish(next));
        // A valid rebate of 850 plus a picked second row are set first, so the salary ranges are
        // the checks that fail next.
        Gongqiu.type(rebate, 0, "850");
        Gongqiu.pick(rebate, 1);
        // Salary tab 0 has two rows: a base of 50 is under the 100 minimum, and then a base of
        // 3000 with a total of 400 is under the 500 minimum.
        Gongqiu.type(salary, 0, "50");
        Gongqiu.type(salary, 1, "5600");
        assertEquals("员工底薪范围100-50000元", publish(next));
        Gongqiu.type(salary, 0, "3000");
        Gongqiu.type(salary, 1, "400");
        assertEquals("综合薪资范围500-100000元", publish(next));
        // Tab 1 takes a single amount: 5 is below the 10-3000 range. Tab 2 then rejects 100
        // against 2-99.
        salaryTabs.getTabAt(1).select();
        Gongqiu.type(salary, 0, "5");
        assertEquals("员工薪资范围10-3000元", publish(next));
        salaryTabs.getTabAt(2).select();
        Gongqiu.type(salary, 0, "100");
        assertEquals("员工薪资范围2-99元", publish(next));
        // An hourly 20 passes, so the second row, monthly hours, is checked: 50 fails 100-360 and
        // 200 passes.
        Gongqiu.type(salary, 0, "20");
        Gongqiu.type(salary, 1, "50");
        assertEquals("月保底时长100-360小时", publish(next));
        Gongqiu.type(salary, 1, "200");

        // The salary block now passes, so the rebate amount left on tab 0 is retyped as 5, under
        // that tab's minimum of 10.
        Gongqiu.type(rebate, 0, "5");
        assertEquals("供人利润10-9999元", publish(next));
        rebateTabs.getTabAt(1).select();
        Gongqiu.type(rebate, 0, "2000");
        assertEquals("供人利润1-1000元", publish(next));
        rebateTabs.getTabAt(2).select();
        Gongqiu.type(rebate, 0, "100");
        assertEquals("供人利润0.1-99元", publish(next));
        // Tab 3 has two rows; an amount of 5 fails 10-50000, and 500 then passes while the second
        // row keeps 7.
        rebateTabs.getTabAt(3).select();
        Gongqiu.type(rebate, 0, "5");
        Gongqiu.type(rebate, 1, "7");
        assertEquals("供人利润10-50000元", publish(next));
        Gongqiu.type(rebate, 0, "500");
        // A five-digit number is the last thing refused.
        Ui.type(next, R.id.phone_edit_text, "12345");
        assertEquals("请输入正确的手机号", publish(next));
        // An empty first page of history shows that none of the refused presses sent a post.
        assertEquals(0, TestServer.call(me, "GET", "gongqiu/history", "page", "1").getAsJsonArray("data").size());

        // A daily salary after the refused hourly one carries neither its 保底 nor the monthly
        // rebate's 持续返费时长 along.
        salaryTabs.getTabAt(1).select();
        // 200 lies inside the daily range 10-3000, and the phone matches the session's number, so
        // this press is accepted.
        Gongqiu.type(salary, 0, "200");
        Ui.type(next, R.id.phone_edit_text, "13960000051");
        next.findViewById(R.id.publish_tv).performClick();
        // The form finishes once the post is accepted; the first history entry is then taken as
        // the new post.
        Ui.await(form::isFinishing);
        String id = TestServer.call(me, "GET", "gongqiu/history", "page", "1").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
        String detail = TestServer.call(me, "GET", "gongqiu/detail", "id", id).get("data").toString();
        // The detail JSON is the assertion message, so a failure shows which label was carried
        // along.
        assertTrue(detail, detail.contains("元/天") && !detail.contains("月保底时长") && !detail.contains("持续返费时长"));
    }
}
