/*
 * Walks a post's detail screen through comment paging, input checks, replying, comment likes,
 * copying, and the like result sent back to the feed. The server setup comes first: one comment
 * from another user and ten from the author, eleven in all. Then a third user's session is stored
 * and MainActivity is started. The details activity is built from the intent the feed starts for a
 * result. At the end, that activity's result is handed back to the main activity with
 * receiveResult, which lets the feed row update.
 */
package com.lw.laowuclub.ui.activity.connection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lw.laowuclub.R;
import com.lw.laowuclub.net.entity.CommentEntity;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.connection.fragment.DynamicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A dynamic, its comments and replies, likes, copying the text, and the result to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailsTest {

    @Test
    public void commentReplyLikeAndCopy() throws Exception {
        String author = TestServer.login("13910000011");
        String id = Ui.publishDynamic(author, "今天招聘会人很多");
        String commenter = Ui.other("13910000012", "张三");
        TestServer.call(commenter, "POST", "weibo/comment", "target_id", id, "content", "在哪里？");
        // These are posted after the outside comment. With newest-first order, the last of them is
        // row zero and the outside comment falls to the end of the list.
        for (int i = 1; i <= 10; i++) {
            TestServer.call(author, "POST", "weibo/comment", "target_id", id, "content", "补充" + i);
        }
        TestServer.storeSession("13910000013");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DynamicFragment feed = DynamicFeedTest.recommended(main, "今天招聘会人很多");
        RecyclerView rows = feed.getView().findViewById(R.id.recycler_view);
        Ui.tap(rows, DynamicFeedTest.row(feed, "今天招聘会人很多").findViewById(R.id.head_content_tv));
        // The feed starts the details screen for a result, and this same intent is reused at the
        // end to deliver that result.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        DynamicDetailsActivity activity = Robolectric.buildActivity(DynamicDetailsActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // eleven comments, newest first: the oldest comes with the second page
        TestServer.await(() -> Ui.row(list, R.id.item_content_tv, "在哪里？") != null);
        // Exactly eleven rows shows that both pages were merged with no comment lost or repeated.
        assertEquals(11, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        assertEquals("补充10", ((CommentEntity) ((BaseQuickAdapter) list.getAdapter()).getData().get(0)).getContent());
        assertEquals("今天招聘会人很多", Ui.text(activity, R.id.head_content_tv));
        assertEquals("最新评论", Ui.text(activity, R.id.comment_tv));

        // an empty comment is not sent; one of blanks only is sent, and the server refuses it
        activity.findViewById(R.id.send_tv).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        TestServer.await(() -> true);
        // Clearing the first toast means the next wait can only pass on a fresh toast from the
        // blank-text attempt.
        ShadowToast.reset();
        EditText edit = activity.findViewById(R.id.edit_text);
        edit.setText("  ");
        activity.findViewById(R.id.send_tv).performClick();
        TestServer.await(() -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        // After the server refuses the blank comment, the blank text stays in the box.
        assertEquals("  ", edit.getText().toString());

        // a reply to the comment heads the list and shows what it answers
        Ui.tap(list, Ui.row(list, R.id.item_content_tv, "在哪里？").findViewById(R.id.item_content_tv));
        // Tapping a comment makes the next send a reply, shown by a hint that names that comment's
        // author.
        assertEquals("回复张三：", edit.getHint().toString());
        edit.setText("人才市场三楼");
        activity.findViewById(R.id.send_tv).performClick();
        TestServer.await(() -> Ui.row(list, R.id.item_content_tv, "人才市场三楼") != null);
        // On the reply's row, this child view quotes the parent comment as its author, a colon,
        // then its content.
        TextView parent = Ui.row(list, R.id.item_content_tv, "人才市场三楼").findViewById(R.id.item_child_content_tv);
        assertEquals(View.VISIBLE, parent.getVisibility());
        assertEquals("张三：在哪里？", parent.getText().toString());

        // liking a comment counts it
        TestServer.await(() -> Ui.row(list, R.id.item_content_tv, "在哪里？") != null);
        TextView commentLikes = Ui.row(list, R.id.item_content_tv, "在哪里？").findViewById(R.id.item_support_tv);
        Ui.tap(list, commentLikes);
        TestServer.await(() -> "1".equals(commentLikes.getText().toString()));

        // long press copies the text
        activity.findViewById(R.id.head_content_tv).performLongClick();
        // A long press only opens a confirm dialog, and its OK button performs the copy.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        assertEquals("已复制所有文字", ShadowToast.getTextOfLatestToast());

        // liking the post tells the feed, whose row then counts it
        TestServer.await(() -> true);
        activity.findViewById(R.id.item_buttons_support_tv).performClick();
        // Liking the post sets a result intent. Waiting for it makes sure the like has come back
        // before the count is read and the activity finishes.
        TestServer.await(() -> shadowOf(activity).getResultIntent() != null);
        assertEquals("1", Ui.text(activity, R.id.item_buttons_support_tv));
        activity.finish();
        // The finished activity's result is passed to the main activity explicitly with the
        // original intent, so the feed's result handling runs and updates its row.
        shadowOf(main).receiveResult(open, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        TestServer.await(() -> "1".equals(((TextView) DynamicFeedTest.row(feed, "今天招聘会人很多")
                .findViewById(R.id.item_buttons_support_tv)).getText().toString()));
    }
}
