/*
 * Drives the subscription flow end to end against TestServer. One user publishes three needs that
 * differ only by city id or salary. The stored session opens the screen from the home tab, fills
 * the edit form with cities, a salary range and one work type, and saves. The list must then hold
 * only the post that meets every criterion. A second test checks the tag picker's three-type cap
 * on the screen and on the server.
 */
package com.lw.laowuclub.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The subscription screen shows the saved criteria and the matching recruitment posts; the
 * edit screen saves them and the list reloads.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalTailorTest {

    @Test
    public void savedCriteriaShowWithTheirMatchingPosts() throws Exception {
        // The stored session is the viewer; the user logged in next only publishes, so the matches
        // shown are that other user's posts.
        TestServer.storeSession("13708000021");
        String other = TestServer.login("13708000022");
        // Only this post meets every criterion saved below: city 442000 is chosen and 24150 lies
        // in 24100–24200. The next post fails only on salary (24300), the third only on city
        // (440100). All three share tag 3.
        Ui.publishNeed(other, "中山电子厂招普工", "3", "442000", "24150", "800");
        Ui.publishNeed(other, "中山电子厂招技工", "3", "442000", "24300", "800");
        Ui.publishNeed(other, "广州电子厂招普工", "3", "440100", "24150", "800");
        // Stored before MainActivity is built so the activity reads it on start; as in the other
        // tests, 0 opens the need page, where personal_tailor_tv is.
        SpUtils.put("home_show_current", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.personal_tailor_tv).performClick();
        PersonalTailorActivity tailor = Ui.next(main, PersonalTailorActivity.class);
        TextView editTv = tailor.findViewById(R.id.edit_tv);
        TestServer.await(() -> true);
        // The label reads 去定制 while nothing has been saved, and it turns to 去修改 after saving,
        // which the later wait relies on.
        assertEquals("去定制", editTv.getText().toString());

        editTv.performClick();
        Activity edit = Ui.next(tailor, PersonalTailorEditActivity.class);
        // The city row is clicked only once the dialog shown when the edit screen opens has gone.
        TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        edit.findViewById(R.id.address_rl).performClick();
        // The started city picker is answered directly with citys and ids extras, two names paired
        // by position with two ids; the label then counts the names as 已选 2 个.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("citys", "中山,佛山").putExtra("ids", "442000,440600"));
        assertEquals("已选 2 个", Ui.text(edit, R.id.address_tv));
        TestServer.await(() -> true);
        // What is typed and chosen before a picker opens stays when it returns.
        Ui.type(edit, R.id.min_xz_edit, "24100");
        Ui.type(edit, R.id.max_xz_edit, "24200");
        // Choosing monthly salary is what gives the saved salary chip its 薪资(月) prefix.
        Ui.click(edit.findViewById(R.id.month_xz_tv));
        edit.findViewById(R.id.tag_rl).performClick();
        Intent tagIntent = shadowOf(edit).getNextStartedActivity();
        // The tag screen is built from the exact intent the edit screen started, so the same
        // intent can later carry its result back.
        Activity tags = Robolectric.buildActivity(PersonalTailorTagActivity.class, tagIntent).setup().get();
        FlexboxLayout chips = tags.findViewById(R.id.flex_box_layout);
        // Chips come from the server, so the click waits until at least one exists; the 电子厂 chip
        // is found by its text rather than by its position.
        TestServer.await(() -> chips.getChildCount() > 0);
        chips.getChildAt(Ui.childTexts(chips).indexOf("电子厂")).performClick();
        // Leaving by the back arrow sets the result, and receiveResult hands that code and intent
        // to the edit screen, which then counts 已选 1 个.
        Ui.click(tags.findViewById(R.id.title_layout_left_img));
        shadowOf(edit).receiveResult(tagIntent, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        assertEquals("已选 1 个", Ui.text(edit, R.id.tag_tv));
        edit.findViewById(R.id.ok_tv).performClick();
        // Saving finishes the edit screen and toasts 订阅成功; the tailor screen, still open, reloads
        // its criteria and matches.
        TestServer.await(edit::isFinishing);
        assertTrue(ShadowToast.showedToast("订阅成功"));

        TestServer.await(() -> "去修改".contentEquals(editTv.getText()));
        // Chips list the cities first, then the tag, then the salary range, built from 24100 and
        // 24200 with the 薪资(月) prefix and the 元 suffix.
        assertEquals("[中山, 佛山, 电子厂, 薪资(月)24100-24200元]", Ui.childTexts(tailor.findViewById(R.id.flex_box_layout)).toString());
        TextView count = tailor.findViewById(R.id.result_count_tv);
        assertEquals(View.VISIBLE, count.getVisibility());
        // The one match is 中山电子厂招普工; the 24300 post fails the salary range and the 440100 post
        // fails the city.
        assertEquals("共有 1 条符合条件的招人信息", count.getText().toString());
        RecyclerView list = tailor.findViewById(R.id.recycler_view);
        // laidOut makes the rows children before their titles are read; the exact list check that
        // follows rules out any extra match.
        TestServer.await(() -> Ui.texts(Ui.laidOut(list), R.id.title_tv).contains("中山电子厂招普工"));
        assertEquals("[中山电子厂招普工]", Ui.texts(list, R.id.title_tv).toString());
    }

    @Test
    public void noMoreThanThreeWorkTypes() throws Exception {
        // The token is kept so that tailor/save can be called as this user at the end.
        String token = TestServer.storeSession("13708000023");
        // The screen opens with tags 1,2,3 already chosen, so the cap of three is already reached.
        Activity tags = Robolectric.buildActivity(PersonalTailorTagActivity.class,
                new Intent().putExtra("tags", "1,2,3")).setup().get();
        FlexboxLayout chips = tags.findViewById(R.id.flex_box_layout);
        // More than three chips must exist before the fourth one, index 3, can be clicked.
        TestServer.await(() -> chips.getChildCount() > 3);
        // The fourth choice is refused with a toast, and the counter stays at 3/3.
        chips.getChildAt(3).performClick();
        assertEquals("最多可选3种类型", ShadowToast.getTextOfLatestToast());
        assertEquals("选择你想看到的类型最多 3/3 个", Ui.text(tags, R.id.tag_number_tv));
        tags.findViewById(R.id.title_layout_left_img).performClick();
        // The result still carries the three preselected ids, unchanged by the refused click.
        assertEquals("1,2,3", shadowOf(tags).getResultIntent().getStringExtra("tags"));

        // The same four-tag save is sent straight to tailor/save, which must answer with state 0.
        assertEquals(0, TestServer.call(token, "POST", "tailor/save", "tag", "1,2,3,4").get("state").getAsInt());
    }
}
