/*
 * Drives the connection tab's keyword chips against the shared test server. It reads the first
 * chip, checks that the change button replaces it, and then picks a chip whose role no server user
 * has yet, so the list it sees later holds only users set up here. Two more users get profiles
 * before the chip is tapped: one with the chosen role and one with another role. The opened list
 * must show only the matching user, and tapping that row's follow button must switch it to the
 * followed label.
 */
package com.lw.laowuclub.ui.activity.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A keyword chip lists the users whose role matches it; follow one.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionAccurateTest {

    @Test
    public void keywordListsMatchingUsersAndFollows() throws Exception {
        String me = TestServer.storeSession("13910000051");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.connection_tab_tv).performClick();
        ViewGroup chips = main.findViewById(R.id.flex_box_layout);
        // Chips arrive from the server asynchronously, so the first chip is read only once at
        // least one exists.
        TestServer.await(() -> chips.getChildCount() > 0);
        String keyword = ((TextView) chips.getChildAt(0)).getText().toString();
        // 换一批 gives other keywords
        main.findViewById(R.id.accurate_change_tv).performClick();
        TestServer.await(() -> !keyword.equals(((TextView) chips.getChildAt(0)).getText().toString()));
        // a keyword no other test's user has for a role (the server is shared), so the list is ours
        TextView chosen = null;
        // The loop stops at the first chip whose role query returns an empty data array. If every
        // chip already has users, chosen stays null and the getText call after the loop throws.
        for (int i = 0; i < chips.getChildCount() && chosen == null; i++) {
            String word = ((TextView) chips.getChildAt(i)).getText().toString();
            if (TestServer.call(me, "GET", "accurate/users", "position", word).getAsJsonArray("data").size() == 0) {
                chosen = (TextView) chips.getChildAt(i);
            }
        }
        String chip = chosen.getText().toString();
        // The role is saved only after the server confirmed nobody has it, so the list opened next
        // contains exactly this user.
        TestServer.call(TestServer.login("13910000052"), "POST", "user/profile/save", "realname", "王经理", "role", chip);
        TestServer.call(TestServer.login("13910000053"), "POST", "user/profile/save", "realname", "李会计", "role", "会计");

        chosen.performClick();
        ConnectionAccurateActivity activity = Ui.next(main, ConnectionAccurateActivity.class);
        assertEquals(chip, Ui.text(activity, R.id.title_layout_tv));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the refresh starts after 150 ms
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        TestServer.await(() -> adapter.getData().size() > 0);
        assertNotNull(Ui.row(list, R.id.name_tv, "王经理"));
        // Checks the absence of the user saved with a different role, proving the list is filtered
        // by the chip's role.
        assertNull(Ui.row(list, R.id.name_tv, "李会计"));
        View row = Ui.row(list, R.id.name_tv, "王经理");

        TextView follow = row.findViewById(R.id.gz_tv);
        Ui.tap(list, follow);
        TestServer.await(() -> "已关注".equals(follow.getText().toString()));
    }
}
