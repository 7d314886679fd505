/*
 * Opens a need's detail screen from the home feed and drives each action on it against TestServer.
 * One user sets a name and company and publishes two needs. The stored session taps the newer need
 * and checks the header, the salary row, the company and the publisher's other post. It then
 * toggles the star, checking the server's collection list each time, and checks the intents
 * started by chat, company, call and share. The intent captured from the feed tap builds the
 * detail activity, and its id extra is reused to query the server.
 */
package com.lw.laowuclub.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A tap on a need row opens its detail (header, salary rows, company, publisher, their other
 * posts); the star collects and uncollects it on the server; the company card, chat, call and
 * share hand over to CompanyDetailActivity, ChatActivity, the dialler and the share sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class RecruitConfessionDetailTest {

    @Test
    public void rowOpensDetailWhoseStarCollects() throws Exception {
        String other = TestServer.login("13960000031");
        TestServer.call(other, "POST", "user/profile/save", "realname", "周经理", "company_name", "详情测试人力公司");
        // The older post is published first, so it does not head the feed; it later appears alone
        // among the publisher's other posts.
        Ui.publishNeed(other, "详情测试旧厂", "2", "320500", "5200.0", "700.0");
        Ui.publishNeed(other, "详情测试新厂", "3", "440300", "6800.0", "1200.0");
        String me = TestServer.storeSession("13960000032");
        SpUtils.put("home_show_current", 0);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // The feed is newest first, so row 0 must be the second post before it is tapped.
        Ui.await(() -> Ui.ended(list) && "详情测试新厂".equals(Ui.text(list, 0, R.id.title_tv)));
        Ui.tap(list, 0);
        Intent open = shadowOf(home).getNextStartedActivity();

        // The detail is built from the exact intent the feed started, and that intent carries the
        // post id in its id extra.
        RecruitConfessionDetailActivity detail = Robolectric.buildActivity(RecruitConfessionDetailActivity.class, open).setup().get();
        Ui.await(() -> "详情测试新厂".equals(Ui.text(detail, R.id.title_tv)));
        assertEquals("招人信息详情", Ui.text(detail, R.id.bar_title_tv));
        // The last publish argument, 1200.0, shows here as 返费1200元, and the one before it, 6800.0,
        // shows as the 6800元/月 salary row below.
        assertEquals("返费1200元", Ui.text(detail, R.id.lr_money_tv));
        assertEquals("详情测试人力公司", Ui.text(detail, R.id.company_name_tv));
        RecyclerView body = detail.findViewById(R.id.detail_recycler_view);
        assertTrue(Ui.texts(body, R.id.right_tv).contains("6800元/月"));
        RecyclerView others = detail.findViewById(R.id.data_recycler_view);
        Ui.await(() -> Ui.laidOut(others).getChildCount() > 0);
        // The other-posts list leaves out the post on screen, so only the older post remains.
        assertEquals(java.util.Collections.singletonList("详情测试旧厂"), Ui.texts(others, R.id.title_tv));

        ImageView star = detail.findViewById(R.id.bar_collection_img);
        star.performClick();
        // The star's state is read from the resource its drawable was created from: nav_collect_s
        // after collecting, nav_collect_n after uncollecting.
        Ui.await(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.nav_collect_s);
        // The server agrees with the star: the viewer's need collections hold one item now, and
        // none after the second click.
        assertEquals(1, TestServer.call(me, "GET", "gongqiu/collections", "page", "1", "tag", "need").getAsJsonArray("data").size());
        star.performClick();
        Ui.await(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.nav_collect_n);
        assertEquals(0, TestServer.call(me, "GET", "gongqiu/collections", "page", "1", "tag", "need").getAsJsonArray("data").size());

        Ui.click(detail.findViewById(R.id.chat_tv));
        Intent chat = shadowOf(detail).getNextStartedActivity();
        // Only the class name without its package is compared, by stripping everything up to the
        // last dot.
        assertEquals("ChatActivity", chat.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The chat target must be the publisher's umeng_id, as the detail API returns it for this
        // post id.
        String publisher = TestServer.call(me, "GET", "gongqiu/detail", "id", open.getStringExtra("id"))
                .getAsJsonObject("data").getAsJsonObject("user").get("umeng_id").getAsString();
        assertEquals(publisher, chat.getStringExtra("targetId"));

        Ui.click(detail.findViewById(R.id.company_cs_layout));
        assertTrue(shadowOf(detail).getNextStartedActivity().getComponent().getClassName().endsWith("CompanyDetailActivity"));

        // The permission is granted before the tap so that the call button starts ACTION_CALL; the
        // number is the publisher's login number.
        shadowOf(detail.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        Ui.click(detail.findViewById(R.id.call_phone_tv));
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13960000031", call.getDataString());

        Ui.click(detail.findViewById(R.id.bar_share_img));
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);   // 微信
        // Item 0 of the chooser starts ACTION_SEND, and its text ends with the gongqiudetail link
        // built from the post id.
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("gongqiudetail/" + open.getStringExtra("id")));
    }
}
