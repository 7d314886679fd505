/*
 * Publishes one post from each single-page form and checks that it heads the
 * RecruitConfessionActivity list of its type. The list is built first; the intent its title button
 * starts is used both to build the form and later as the key for replaying the form's result to
 * the list, which then reloads. pick, workType and otherClaim fill pickers, the work type loaded
 * from the server, and the 其他要求 screen; PublishZrGrChecksTest uses pick and workType too.
 */
package com.lw.laowuclub.ui.activity.publish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.home.OtherClaimActivity;
import com.lw.laowuclub.ui.activity.home.RecruitConfessionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The single-page forms PublishZrActivity (招聘) and PublishGrActivity (供人), opened from
 * RecruitConfessionActivity's title button, with 其他要求 through OtherClaimActivity; each post then
 * heads the category list, which refreshes on the form's result.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishZrGrTest {

    /** Taps a picker row and confirms the picker's first choice. */
    static void pick(Activity form, int row) {
        // Relies on the latest dialog being the picker this click opened.
        Ui.click(form.findViewById(row));
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
    }

    /** Picks the first work type, once the types have come from the server and the picker shows. */
    static void workType(Activity form) throws Exception {
        // getLatestDialog is null before any dialog exists. isShowing keeps an earlier, dismissed
        // picker from ending the wait, so the row is clicked again until the work-type picker is
        // actually up.
        Ui.await(() -> {
            Ui.click(form.findViewById(R.id.post_type_lin));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv));
    }

    /** Opens 其他要求, types there and comes back with it. */
    static void otherClaim(Activity form, int row, String text) {
        Ui.click(form.findViewById(row));
        // The recorded intent builds OtherClaimActivity by hand, so the claim screen receives the
        // form's extras.
        Intent open = shadowOf(form).getNextStartedActivity();
        OtherClaimActivity claim = Robolectric.buildActivity(OtherClaimActivity.class, open).setup().get();
        Ui.type(claim, R.id.edit_text, text);
        Ui.click(claim.findViewById(R.id.title_layout_tv_right));
        // The claim's own result code and intent are passed back to the form, as the system would
        // deliver them.
        shadowOf(form).receiveResult(open, shadowOf(claim).getResultCode(), shadowOf(claim).getResultIntent());
    }

    static RecruitConfessionActivity list(String type) throws Exception {
        // The type extra picks the list; the tests use need and supply.
        RecruitConfessionActivity list = Robolectric.buildActivity(RecruitConfessionActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        // Returns only after the first load has ended, so later waits see the reload and not the
        // first fill.
        Ui.await(() -> Ui.ended((RecyclerView) list.findViewById(R.id.recycler_view)));
        return list;
    }

    /** Sends the form, hands its result back to the list, and waits for the list to lead with text. */
    static void publishAndExpect(RecruitConfessionActivity list, Intent open, Activity form, int rowId, String text, String toast) throws Exception {
        Ui.click(form.findViewById(R.id.ok_tv));
        Ui.await(form::isFinishing);
        assertEquals(toast, Ui.toast());
        // Only the result code is passed back to the list, with no data intent.
        shadowOf(list).receiveResult(open, shadowOf(form).getResultCode(), null);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Waits for the reload to end with the given text in the first row's given view.
        Ui.await(() -> Ui.ended(rows) && text.equals(Ui.text(rows, 0, rowId)));
    }

    @Test
    public void zrPostHeadsTheNeedList() throws Exception {
        TestServer.storeSession("13960000091");
        RecruitConfessionActivity list = list("need");
        Ui.click(list.findViewById(R.id.title_layout_right_img));
        // This intent is kept both to build the form and as the request to answer when the result
        // goes back to the list.
        Intent open = shadowOf(list).getNextStartedActivity();
        PublishZrActivity form = Robolectric.buildActivity(PublishZrActivity.class, open).setup().get();
        Ui.type(form, R.id.name_edit, "单页招聘测试厂");
        workType(form);
        Ui.type(form, R.id.number_edit, "15");
        pick(form, R.id.age_lin);
        Ui.click(form.findViewById(R.id.city_lin));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("city", "杭州").putExtra("id", "330100"));
        pick(form, R.id.end_date_lin);
        form.findViewById(R.id.salary_radio1).performClick();                   // 月薪
        Ui.type(form, R.id.di_salary_edit, "2500");
        Ui.type(form, R.id.salary_edit, "5900");
        form.findViewById(R.id.fanfei_radio1).performClick();                   // 月返
        pick(form, R.id.time_main_layout);
        // After the duration picker, the duration row shows 持续返费.
        assertEquals("持续返费", Ui.text(form, R.id.continued_time_tv));
        Ui.type(form, R.id.profit_edit, "666");
        Ui.type(form, R.id.phone_edit, "13960000091");
        otherClaim(form, R.id.other_content_lin, "需要夜班");
        // The text typed on the claim screen must appear in the form once its result is handed
        // back.
        assertEquals("需要夜班", Ui.text(form, R.id.other_content_tv));

        // A recruit row is found by its name view holding the company.
        publishAndExpect(list, open, form, R.id.item_name_tv, "单页招聘测试厂", "发布招聘成功");
    }

    @Test
    public void grPostHeadsTheSupplyList() throws Exception {
        TestServer.storeSession("13960000092");
        RecruitConfessionActivity list = list("supply");
        Ui.click(list.findViewById(R.id.title_layout_right_img));
        Intent open = shadowOf(list).getNextStartedActivity();
        PublishGrActivity form = Robolectric.buildActivity(PublishGrActivity.class, open).setup().get();
        pick(form, R.id.nation_lin);
        assertEquals("汉族", Ui.text(form, R.id.nation_tv));
        workType(form);
        // Only the count of men is typed, and the supply row must show it as 77人.
        Ui.type(form, R.id.man_number_edit, "77");
        pick(form, R.id.age_lin);
        pick(form, R.id.salary_type_lin);                                       // 时薪
        Ui.type(form, R.id.salary_edit, "21");
        Ui.type(form, R.id.month_edit, "260");
        Ui.type(form, R.id.profit_edit, "2");
        Ui.click(form.findViewById(R.id.city_lin));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("citys", "宁波").putExtra("ids", "330200"));
        pick(form, R.id.end_date_lin);
        Ui.type(form, R.id.phone_edit, "13960000092");
        otherClaim(form, R.id.other_content_lin, "可夜班");

        publishAndExpect(list, open, form, R.id.item_center_left_tv, "77人", "发布供人成功");
    }
}
