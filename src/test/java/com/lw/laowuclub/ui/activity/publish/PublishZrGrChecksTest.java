/*
 * Presses send on PublishZrActivity and PublishGrActivity, filling one more field each time and
 * asserting the toast. The order of the assertions therefore follows the order in which each form
 * checks its fields. Range failures are fixed by retyping a value or by switching the salary or
 * rebate radio, so a single form reaches every range. Each account's history stays empty, showing
 * that no refusal reached the server. The Gr test then opens OtherClaimActivity and confirms empty
 * text, which must toast the input's hint and keep the screen open.
 */
package com.lw.laowuclub.ui.activity.publish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.home.OtherClaimActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The checks: every required field and range of PublishZrActivity and PublishGrActivity gives its
 * toast in the order the forms check them, and an empty 其他要求 is refused; nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishZrGrChecksTest {

    /**
     * Presses the form's ok button and returns the toast it produced.
     */
    private static String send(Activity form) {
        Ui.click(form.findViewById(R.id.ok_tv));
        return Ui.toast();
    }

    @Test
    public void zrChecksEachFieldAndRange() throws Exception {
        String me = TestServer.storeSession("13960000101");
        PublishZrActivity form = Robolectric.buildActivity(PublishZrActivity.class).setup().get();
        // An empty form fails first on the company name.
        assertEquals("请填写企业名称2-15个字", send(form));
        Ui.type(form, R.id.name_edit, "检查厂");
        assertEquals("请选择岗位类型", send(form));
        PublishZrGrTest.workType(form);
        assertEquals("请填写本次招聘人数1-9999个人", send(form));
        Ui.type(form, R.id.number_edit, "3");
        assertEquals("请选择年龄范围", send(form));
        PublishZrGrTest.pick(form, R.id.age_lin);
        assertEquals("请选择工作地点", send(form));
        // The city screen is not run; its recorded intent is answered with a city and id, as the
        // picker would send.
        Ui.click(form.findViewById(R.id.city_lin));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("city", "杭州").putExtra("id", "330100"));
        assertEquals("请选择截止日期", send(form));
        PublishZrGrTest.pick(form, R.id.end_date_lin);
        assertEquals("请选择薪资类型", send(form));
        form.findViewById(R.id.salary_radio1).performClick();                   // 月薪
        assertEquals("请选择返费类型", send(form));
        form.findViewById(R.id.fanfei_radio1).performClick();                   // 月返
        assertEquals("请填写薪资", send(form));
        // A salary of 400 clears the required check here, but fails later against the monthly 500
        // minimum once every required field is present.
        Ui.type(form, R.id.salary_edit, "400");
        assertEquals("请填写供人方利润", send(form));
        Ui.type(form, R.id.profit_edit, "5");
        assertEquals("请填写正确联系电话", send(form));
        Ui.type(form, R.id.phone_edit, "13960000101");
        // Ranges are checked only after all required fields: the base comes first, and 2000 passes
        // so the total of 400 fails next.
        assertEquals("请填写底薪100-50000元", send(form));
        Ui.type(form, R.id.di_salary_edit, "2000");
        assertEquals("综合薪资500-100000元", send(form));
        // Switching to hourly brings in monthly hours: 50 fails, and 200 passes so the 400 salary
        // fails 2-99.
        form.findViewById(R.id.salary_radio3).performClick();                   // 时薪
        Ui.type(form, R.id.month_edit, "50");
        assertEquals("请填写月保底时长100-360小时", send(form));
        Ui.type(form, R.id.month_edit, "200");
        assertEquals("薪资范围2-99元", send(form));
        // Under a daily salary, 5000 is over 3000. With 200 accepted, the monthly rebate then asks
        // for its duration.
        form.findViewById(R.id.salary_radio2).performClick();                   // 日薪
        Ui.type(form, R.id.salary_edit, "5000");
        assertEquals("薪资范围10-3000元", send(form));
        Ui.type(form, R.id.salary_edit, "200");
        assertEquals("请选择持续返费时长", send(form));
        PublishZrGrTest.pick(form, R.id.time_main_layout);
        // The profit of 5 still in the field fails the monthly rebate's 10 minimum.
        assertEquals("供人方利润10-9999元", send(form));
        // A one-time rebate needs a return time. 800 fills it, but then profit 5 fails 10-50000;
        // after profit 500, the 800 days fail 1-730.
        form.findViewById(R.id.fanfei_radio4).performClick();                   // 一次返
        assertEquals("请填写返费时间", send(form));
        Ui.type(form, R.id.fanfei_shijian_edit, "800");
        assertEquals("供人方利润10-50000元", send(form));
        Ui.type(form, R.id.profit_edit, "500");
        assertEquals("返费时间1-730天", send(form));
        // With an hourly rebate, the profit of 500 fails 0.1-99. A daily rebate with 2000 then
        // fails 1-1000.
        form.findViewById(R.id.fanfei_radio3).performClick();                   // 时返
        assertEquals("供人方利润0.1-99元", send(form));
        form.findViewById(R.id.fanfei_radio2).performClick();                   // 日返
        Ui.type(form, R.id.profit_edit, "2000");
        assertEquals("供人方利润1-1000元", send(form));
        // No refused send left a post in the history.
        assertEquals(0, TestServer.call(me, "GET", "gongqiu/history", "page", "1").getAsJsonArray("data").size());
    }

    @Test
    public void grChecksEachFieldAndOtherClaimRefusesEmpty() throws Exception {
        String me = TestServer.storeSession("13960000102");
        PublishGrActivity form = Robolectric.buildActivity(PublishGrActivity.class).setup().get();
        // An empty Gr form fails first on nation.
        assertEquals("请选择民族", send(form));
        PublishZrGrTest.pick(form, R.id.nation_lin);
        assertEquals("请选择期望岗位类型", send(form));
        PublishZrGrTest.workType(form);
        assertEquals("请输入本次招聘人数", send(form));
        // A count of women alone satisfies the headcount check.
        Ui.type(form, R.id.woman_number_edit, "6");
        assertEquals("请选择年龄范围", send(form));
        PublishZrGrTest.pick(form, R.id.age_lin);
        assertEquals("请选择薪资类型", send(form));
        PublishZrGrTest.pick(form, R.id.salary_type_lin);                       // 时薪
        assertEquals("请选择可安排区域", send(form));
        Ui.click(form.findViewById(R.id.city_lin));
        // This form's city screen answers with the plural extras citys and ids.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("citys", "宁波").putExtra("ids", "330200"));
        assertEquals("请选择截止日期", send(form));
        PublishZrGrTest.pick(form, R.id.end_date_lin);
        assertEquals("请填写正确联系电话", send(form));
        Ui.type(form, R.id.phone_edit, "13960000102");
        assertEquals("请输入薪资要求", send(form));
        Ui.type(form, R.id.salary_edit, "20");
        assertEquals("请输入利润要求", send(form));
        // With an hourly salary type, the salary 20 and profit 2 pass, and the monthly hours come
        // next.
        Ui.type(form, R.id.profit_edit, "2");
        assertEquals("请输入月保底时长", send(form));
        // No refused send left a post in the history.
        assertEquals(0, TestServer.call(me, "GET", "gongqiu/history", "page", "1").getAsJsonArray("data").size());

        Ui.click(form.findViewById(R.id.other_content_lin));
        OtherClaimActivity claim = Ui.next(form, OtherClaimActivity.class);
        Ui.click(claim.findViewById(R.id.title_layout_tv_right));
        // An empty claim gives the input's own hint as its toast, and the screen does not finish.
        assertEquals(((EditText) claim.findViewById(R.id.edit_text)).getHint().toString(), Ui.toast());
        assertEquals(false, claim.isFinishing());
    }
}
