/*
 * Lets the server create notices through another user's actions, then reads them in
 * NoticeActivity. The first test checks their wording, newest first, and that a tap starts the
 * dynamic or the user's page with the right id. The second test checks that the list pages ten at
 * a time and that listing alone brings the server's unread count to zero.
 */
package com.lw.laowuclub.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.net.entity.NoticeEntity;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.connection.DynamicDetailsActivity;
import com.lw.laowuclub.ui.adapter.NoticeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * 通知列表 from the 我的 tab lists what the server told me (a follow, a comment), newest first;
 * a tap opens the user or the dynamic.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Test
    public void noticesOfAFollowAndACommentOpenTheUserAndTheDynamic() throws Exception {
        String me = Ui.me("13912000061", "通知甲");
        String dynamic = Ui.publishDynamic(me, "招焊工");
        String other = Ui.other("13912000062", "通知乙");
        TestServer.call(other, "POST", "user/follow", "user_id", Ui.uid(me));
        // The comment comes after the follow, so its notice is newer and is listed first.
        TestServer.call(other, "POST", "weibo/comment", "target_id", dynamic, "content", "还招人吗");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(Mine.myTab(main, "通知甲").findViewById(R.id.notice_lin));
        NoticeActivity notices = Ui.next(main, NoticeActivity.class);
        Ui.settle();
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        List<NoticeEntity> rows = ((NoticeAdapter) list.getAdapter()).getData();
        assertEquals(2, rows.size());
        // The comment notice reads: sender name, then 评论了你的动态：, then the comment text. A follow
        // notice is the name followed by 关注了你.
        assertEquals("通知乙评论了你的动态：还招人吗", rows.get(0).getContent());
        assertEquals("通知乙关注了你", rows.get(1).getContent());

        Ui.tap(list, "通知乙评论了你的动态：还招人吗");
        // A comment notice opens DynamicDetailsActivity with the dynamic id in the "id" extra.
        Intent opened = Ui.started(notices, DynamicDetailsActivity.class);
        assertEquals(dynamic, opened.getStringExtra("id"));
        Ui.tap(list, "通知乙关注了你");
        // A follow notice opens ConnectionDataActivity with the follower's uid in "userid".
        opened = shadowOf(notices).getNextStartedActivity();
        assertEquals(ConnectionDataActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Ui.uid(other), opened.getStringExtra("userid"));
    }

    @Test
    public void noticesArePagedAndCountAsReadOnceListed() throws Exception {
        String me = Ui.me("13912000063", "通知丙");
        String uid = Ui.uid(me);
        // Six users each call follow three times. The test expects 12 rows in all, so the second
        // page adds 2 after the first 10.
        for (int i = 0; i < 6; i++) {
            String other = Ui.other("1391200007" + i, "关注者" + i);
            TestServer.call(other, "POST", "user/follow", "user_id", uid);
            TestServer.call(other, "POST", "user/follow", "user_id", uid);
            TestServer.call(other, "POST", "user/follow", "user_id", uid);
        }
        // NoticeActivity is built directly with an empty intent; it needs no extras to load the
        // stored session's notices.
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        Ui.settle();
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        NoticeAdapter adapter = (NoticeAdapter) list.getAdapter();
        assertEquals(10, adapter.getData().size());
        list.scrollToPosition(adapter.getItemCount() - 1);
        TestServer.await(() -> adapter.getData().size() == 12);
        // No notice was tapped, so loading the pages alone must have marked everything read.
        assertEquals(0, TestServer.call(me, "GET", "common/reddot").getAsJsonObject("data").get("message").getAsInt());
    }
}
