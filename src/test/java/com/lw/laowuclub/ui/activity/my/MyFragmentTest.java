/*
 * Drives the 我的 tab of a real MainActivity against the test server. One test arranges everything
 * through TestServer.call before the activity is built: a saved company and role, an approved id
 * proof, a mutual follow, one dynamic each and a collect. It then checks the header layout and
 * text, the verified mark, each count and the notice dot, which opening the notices must clear
 * both on screen and on the server. The other test clicks each entry in turn and checks which
 * screen the popped intent names.
 */
package com.lw.laowuclub.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The 我的 tab: my picture, name, verified mark, company and role, the counts, and the red dot
 * of new notices, which opening the notices clears.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Test
    public void myTabShowsMeMyCountsAndTheNoticeDot() throws Exception {
        String me = Ui.me("13912000051", "我的甲");
        String uid = Ui.uid(me);
        TestServer.call(me, "POST", "user/profile/save", "company_name", "鑫达劳务", "role", "经理");
        // The id picture is uploaded with my session, then reviewed with a null session and status
        // "1"; the approved proof is what the verified mark checked below depends on.
        Ui.upload(me, "prove/id/upload", Ui.png(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "id.png", 8, 8, 0));
        TestServer.call(null, "POST", "prove/review", "uid", uid, "type", "id", "status", "1");
        String other = Ui.other("13912000052", "我的乙");
        String otherUid = Ui.uid(other);
        // The follows go both ways, so following and fans each come to 1. The other user's follow
        // also gives me an unread notice, which lights the dot.
        TestServer.call(other, "POST", "user/follow", "user_id", uid);
        TestServer.call(me, "POST", "user/follow", "user_id", otherUid);
        Ui.publishDynamic(me, "今天招50名普工");
        String dynamic = Ui.publishDynamic(other, "包吃住");
        // Collecting the other user's dynamic makes the collect count 1. My own single dynamic
        // makes the publish count 1.
        TestServer.call(me, "POST", "weibo/collect", "target_id", dynamic);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View my = Mine.myTab(main, "我的甲");
        View top = my.findViewById(R.id.top_data_rela);
        for (int id : new int[]{R.id.head_img, R.id.head_name_tv}) {
            // Each header view must sit at least the header's top padding below the header's own
            // y, so it stays out of the space that padding reserves.
            assertTrue("below the status bar", Ui.y(my.findViewById(id)) - Ui.y(top) >= top.getPaddingTop());
        }
        assertEquals("鑫达劳务经理", Ui.text(my, R.id.head_des_tv));
        // Index 2 of getCompoundDrawables is the right-hand drawable, in the order left, top,
        // right, bottom.
        assertNotNull("verified mark", ((TextView) my.findViewById(R.id.head_name_tv)).getCompoundDrawables()[2]);
        assertEquals("1", Ui.text(my, R.id.gz_number_tv));
        assertEquals("1", Ui.text(my, R.id.fans_number_tv));
        assertEquals("1", Ui.text(my, R.id.push_number_tv));
        assertEquals("1", Ui.text(my, R.id.sc_number_tv));
        // The dot depends on a separate server query that ends after the tab is drawn, so this
        // waits instead of asserting at once.
        TestServer.await(() -> my.findViewById(R.id.my_red_view).getVisibility() == View.VISIBLE);

        Ui.click(my.findViewById(R.id.notice_lin));
        // The dot is hidden at the moment of the click, before NoticeActivity has loaded anything.
        assertEquals(View.GONE, my.findViewById(R.id.my_red_view).getVisibility());
        Ui.next(main, NoticeActivity.class);
        Ui.settle();
        // The server's unread count is read only after NoticeActivity has been entered and the
        // looper settled, because loading the list is what marks the notices read.
        assertEquals(0, TestServer.call(me, "GET", "common/reddot").getAsJsonObject("data").get("message").getAsInt());
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        String uid = Ui.uid(Ui.me("13912000053", "我的丙"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View my = Mine.myTab(main, "我的丙");
        // entries and screens are parallel arrays: the click on entries[i] must start screens[i].
        // Fans and following both open FansListActivity, and the header opens my own
        // ConnectionDataActivity.
        int[] entries = {R.id.fans_number_lin, R.id.gz_number_lin, R.id.top_data_rela, R.id.sc_number_lin,
                R.id.my_wallet_tv, R.id.history_tv, R.id.business_card_tv};
        Class<?>[] screens = {FansListActivity.class, FansListActivity.class, ConnectionDataActivity.class,
                MyCollectionActivity.class, MyWalletActivity.class, SupplyNeedHistoryActivity.class, BusinessCardActivity.class};
        for (int i = 0; i < entries.length; i++) {
            Ui.click(my.findViewById(entries[i]));
            // getNextStartedActivity pops the oldest queued intent, so each pass reads the intent
            // its own click produced.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Only the first two entries, fans and following, are checked for my uid in the
            // "userid" extra.
            if (i < 2) assertEquals(uid, started.getStringExtra("userid"));
        }
    }
}
