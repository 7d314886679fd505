/*
 * Exercises the more menu on feed posts: collecting, reporting, sharing and deleting. more taps a
 * row's menu icon and waits until the newest dialog is a showing DynamicMoreDialog, so every
 * action starts from a freshly opened menu. Two posts are used, one by another user and one by the
 * session user, so the delete entry's visibility can be compared between them.
 */
package com.lw.laowuclub.ui.activity.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.connection.fragment.DynamicFragment;
import com.lw.laowuclub.ui.activity.home.ShareActivity;
import com.lw.laowuclub.ui.dialog.DynamicMoreDialog;
import com.lw.laowuclub.ui.dialog.ReportDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A post's menu: collect, report, share as a card, delete one's own post.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicMoreTest {

    private static Dialog more(RecyclerView list, View row) throws Exception {
        Ui.tap(list, row.findViewById(R.id.head_more_img));
        // Also checking isShowing keeps a menu dismissed in an earlier step from satisfying the
        // wait.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof DynamicMoreDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void collectReportShareAndDeleteOwnPost() throws Exception {
        Ui.publishDynamic(TestServer.login("13910000022"), "别人的动态");
        String me = TestServer.storeSession("13910000021");
        Ui.publishDynamic(me, "自己的动态");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DynamicFragment feed = DynamicFeedTest.recommended(activity, "自己的动态");
        RecyclerView list = feed.getView().findViewById(R.id.recycler_view);

        Dialog dialog = more(list, DynamicFeedTest.row(feed, "自己的动态"));
        assertEquals(DynamicMoreDialog.class, dialog.getClass());
        dialog.findViewById(R.id.collected_tv).performClick();
        TestServer.await(() -> "加入收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server then lists exactly one collected post for this user on the first page.
        assertEquals(1, TestServer.call(me, "GET", "weibo/collections", "page", "1").getAsJsonArray("data").size());
        // Reopening the menu shows the collect entry switched to its cancel form.
        dialog = more(list, DynamicFeedTest.row(feed, "自己的动态"));
        assertEquals("取消收藏", Ui.text(dialog, R.id.collected_tv));

        dialog.findViewById(R.id.report_cs).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof ReportDialog);
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // The reasons list is laid out first so its rows exist to be tapped; the second reason is
        // the one picked.
        Ui.laidOut(reasons);
        Ui.tap(reasons, reasons.getChildAt(1));
        TestServer.await(() -> "举报成功，平台将尽快处理".equals(ShadowToast.getTextOfLatestToast()));

        dialog = more(list, DynamicFeedTest.row(feed, "自己的动态"));
        dialog.findViewById(R.id.share_cs).performClick();
        Intent share = Ui.started(activity, ShareActivity.class);
        // The share screen is told that the shared item is a dynamic.
        assertEquals("dynamic", share.getStringExtra("type"));

        // only one's own post can be deleted
        dialog = more(list, DynamicFeedTest.row(feed, "别人的动态"));
        assertEquals(View.GONE, dialog.findViewById(R.id.delete_tv).getVisibility());
        // This menu is closed without any action, so the next more call waits for a new dialog.
        dialog.dismiss();
        dialog = more(list, DynamicFeedTest.row(feed, "自己的动态"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.delete_tv).getVisibility());
        Ui.click(dialog.findViewById(R.id.delete_tv));
        // Delete opens a confirmation dialog, and the OK button of that newest dialog carries out
        // the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        TestServer.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete, the row is gone from the feed.
        assertNull(DynamicFeedTest.row(feed, "自己的动态"));
    }
}
