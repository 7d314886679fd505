/*
 * Drives PublishActivity and the in-app PictureActivity and TopicActivity, which Robolectric does
 * not start by itself. Each started intent is popped, built into a real activity, and the result
 * is handed back with receiveResult. Before each test, a fake MediaStore table lists three
 * generated pictures in the folders 相机 and 下载. The tests cover a full publish that must head the
 * connection feed, the picker's limit taken from PictureActivity.maxSize, and the draft kept when
 * leaving with text.
 */
package com.lw.laowuclub.ui.activity.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.PictureActivity;
import com.lw.laowuclub.ui.activity.connection.DynamicFeedTest;
import com.lw.laowuclub.ui.activity.connection.TopicActivity;
import com.lw.laowuclub.ui.activity.connection.TopicDetailsActivity;
import com.lw.laowuclub.ui.activity.connection.fragment.DynamicFragment;
import com.lw.laowuclub.utils.PermissionConstants;

import java.util.List;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Publishing a dynamic with pictures picked in the app (by directory) and a circle;
 * the draft kept on leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicTest {
    /**
     * A static array refilled before every test, holding the paths the fake gallery points at.
     */
    static String[] pictures = new String[3];

    /**
     * Lays the list out first, so that child indexes exist before tapping; a child index matches
     * the adapter position only while the list is scrolled to the top.
     */
    private static void tapCell(RecyclerView list, int position) {
        Ui.laidOut(list);
        Ui.tap(list, list.getChildAt(position).findViewById(R.id.select_relative));
    }

    @Before
    public void gallery() throws Exception {
        for (int i = 0; i < pictures.length; i++) {
            pictures[i] = Ui.png(40 + i, 30).getPath();
        }
        // the device's gallery: three pictures, in the folders 相机 and 下载
        List<Object[]> gallery = Ui.table(MediaStore.AUTHORITY, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        gallery.add(new Object[]{pictures[0], "相机"});
        gallery.add(new Object[]{pictures[1], "相机"});
        gallery.add(new Object[]{pictures[2], "下载"});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.PICTURE_PERMISSIONS);
    }

    @Test
    public void publishWithPicturesAndCircleHeadsTheFeed() throws Exception {
        TestServer.storeSession("13910000061");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.connection_tab_tv).performClick();
        // Waits until the connection tab's page 1 feed exists. The post checked at the end is
        // looked up in that same fragment.
        TestServer.await(() -> DynamicFeedTest.feed(main, 1) != null);
        main.findViewById(R.id.publish_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dynamic_tv).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The publish screen is built from the intent the dialog started, so it gets whatever
        // extras the real flow passes.
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        Ui.type(publish, R.id.content_edit, "新厂开工");

        // pictures: the add cell, then 相册 opens the in-app picker
        GridView grid = publish.findViewById(R.id.grid_view);
        // With no pictures yet, grid position 0 is the add cell.
        grid.getAdapter().getView(0, null, grid).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.album_tv) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.album_tv).performClick();
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        PictureActivity picker = Robolectric.buildActivity(PictureActivity.class, pick).setup().get();
        RecyclerView cells = picker.findViewById(R.id.recycler_view);
        // With no folder chosen, the picker lists all three gallery pictures.
        TestServer.await(() -> cells.getAdapter() != null && cells.getAdapter().getItemCount() == 3);
        tapCell(cells, 0);
        TextView done = picker.findViewById(R.id.title_layout_tv_right);
        assertEquals("完成(1)", done.getText().toString());
        // the directory 下载 shows its one picture
        picker.findViewById(R.id.dir_tv).performClick();
        RecyclerView dirs = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        Ui.laidOut(dirs);
        // The third row of the folder dialog is 下载, as the wait below confirms.
        Ui.tap(dirs, dirs.getChildAt(2));
        TestServer.await(() -> "下载".equals(Ui.text(picker, R.id.dir_tv)));
        assertEquals(1, cells.getAdapter().getItemCount());
        tapCell(cells, 0);
        // The picture chosen under the first view stays selected after switching folders, so the
        // count reaches 2.
        assertEquals("完成(2)", done.getText().toString());
        // An always-true wait only runs the looper, so pending posts finish before the done click.
        TestServer.await(() -> true);
        done.performClick();
        assertTrue(picker.isFinishing());
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The picker's result intent is passed back as the pick result: two pictures plus the add
        // cell make three grid items.
        assertEquals(3, grid.getAdapter().getCount());

        // a circle from TopicActivity
        TestServer.await(() -> true);
        publish.findViewById(R.id.group_tv).performClick();
        Intent topic = shadowOf(publish).getNextStartedActivityForResult().intent;
        TopicActivity topics = Robolectric.buildActivity(TopicActivity.class, topic).setup().get();
        RecyclerView circles = topics.findViewById(R.id.recycler_view);
        TestServer.await(() -> circles.getAdapter().getItemCount() > 1);
        Ui.laidOut(circles);
        // The fourth circle row is the one named 建筑工地, as the check after the result shows.
        Ui.tap(circles, circles.getChildAt(3));
        assertTrue(topics.isFinishing());
        shadowOf(publish).receiveResult(topic, Activity.RESULT_OK, shadowOf(topics).getResultIntent());
        assertEquals("建筑工地", Ui.text(publish, R.id.group_tv));

        TestServer.await(() -> true);
        publish.findViewById(R.id.title_layout_tv_right).performClick();
        TestServer.await(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // the feed refreshes and the post heads it, with both pictures and its circle
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DynamicFragment feed = DynamicFeedTest.feed(main, 1);
        TestServer.await(() -> DynamicFeedTest.row(feed, "新厂开工") != null);
        RecyclerView list = feed.getView().findViewById(R.id.recycler_view);
        assertEquals(DynamicFeedTest.row(feed, "新厂开工"), list.getChildAt(0));
        // In the feed, the row's grid holds only the two pictures, with no add cell.
        assertEquals(2, ((GridView) list.getChildAt(0).findViewById(R.id.grid_view)).getAdapter().getCount());
        assertEquals("来自：建筑工地", Ui.text(list.getChildAt(0), R.id.circle_tv));
        // its circle tag opens the circle
        Ui.tap(list, list.getChildAt(0).findViewById(R.id.circle_tv));
        // The circle tag starts TopicDetailsActivity with the circle name in "group".
        Intent circle = Ui.started(main, TopicDetailsActivity.class);
        assertEquals("建筑工地", circle.getStringExtra("group"));
    }

    /**
     * maxSize is a static field read by the picker. Set to 1, the second tap is refused with a
     * toast and the counter stays at 1. The field is set back to 10 at the end so later tests see
     * 10.
     */
    @Test
    public void pickerStopsAtTheSlotsLeft() throws Exception {
        // PublishActivity sets the slots left (nine less the pictures it has) before opening it
        PictureActivity.maxSize = 1;
        PictureActivity picker = Robolectric.buildActivity(PictureActivity.class).setup().get();
        RecyclerView cells = picker.findViewById(R.id.recycler_view);
        TestServer.await(() -> cells.getAdapter() != null && cells.getAdapter().getItemCount() == 3);
        tapCell(cells, 0);
        tapCell(cells, 1);
        assertEquals("最多可选1张", ShadowToast.getTextOfLatestToast());
        assertEquals("完成(1)", Ui.text(picker, R.id.title_layout_tv_right));
        PictureActivity.maxSize = 10;
    }

    /**
     * Publishing with no text shows a toast and keeps the screen open. Leaving with text and
     * confirming the prompt finishes the screen and keeps the text, so the next PublishActivity
     * opens with it already filled in.
     */
    @Test
    public void emptyPostIsRefusedAndLeavingWithTextKeepsADraft() throws Exception {
        TestServer.storeSession("13910000062");
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        publish.findViewById(R.id.title_layout_tv_right).performClick();
        TestServer.await(() -> "请输入内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(publish.isFinishing());

        Ui.type(publish, R.id.content_edit, "写了一半");
        publish.onBackPressed();
        // The ok button of the leave prompt both finishes the screen and keeps the draft that the
        // next screen restores.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        assertTrue(publish.isFinishing());
        TestServer.await(() -> true); // ButterKnife takes clicks again once the looper runs
        PublishActivity again = Robolectric.buildActivity(PublishActivity.class).setup().get();
        assertEquals("写了一半", Ui.text(again, R.id.content_edit));
    }
}
