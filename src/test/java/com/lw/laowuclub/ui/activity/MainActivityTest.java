/*
 * Builds MainActivity against TestServer after storing a logged-in session, then checks tab
 * switching, the publish sheet and the version check. shown finds the single fragment that is not
 * hidden, ignoring Glide's own fragment, and asserts that no two tab fragments are visible at
 * once. The server's version is set per test, and tearDown resets it, because the server is shared
 * by every test in the JVM.
 */
package com.lw.laowuclub.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.connection.fragment.ConnectionFragment;
import com.lw.laowuclub.ui.activity.home.fragment.HomeFragment;
import com.lw.laowuclub.ui.activity.message.MessageFragment;
import com.lw.laowuclub.ui.activity.my.fragment.MyFragment;
import com.lw.laowuclub.ui.dialog.PublishDialog;
import com.lw.laowuclub.ui.dialog.UpdateApkDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen: its tabs, the publish sheet, and the version check.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // The session is stored before any activity is built, so MainActivity starts as a
        // signed-in user.
        TestServer.storeSession("13800000002");
    }

    @After
    public void tearDown() {
        // Resets the version to 1 after each test, so a version of 99 set by one test does not
        // bring up the update dialog in later tests.
        TestServer.SERVER.setVersion(1, "1.0", "", "");
    }

    private static Fragment shown(MainActivity activity) {
        Fragment visible = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Glide keeps its own (viewless) fragment on the activity once an image loads.
            if (!fragment.isHidden() && !fragment.getClass().getName().startsWith("com.bumptech")) {
                // A second visible tab fragment fails the test here.
                assertEquals("one tab at a time", null, visible);
                visible = fragment;
            }
        }
        return visible;
    }

    @Test
    public void eachTabShowsItsFragmentAndHidesTheOthers() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity) instanceof HomeFragment);
        // The order ends on the home tab, so the loop also checks that returning to a tab shows it
        // again.
        int[] tabs = {R.id.connection_tab_tv, R.id.message_tab_tv, R.id.my_tab_tv, R.id.home_tab_tv};
        Class<?>[] fragments = {ConnectionFragment.class, MessageFragment.class, MyFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            Ui.click(activity.findViewById(tabs[i]));
            assertTrue(fragments[i].getSimpleName(), fragments[i].isInstance(shown(activity)));
            assertTrue(activity.findViewById(tabs[i]).isSelected());
        }
        int tabFragments = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.getClass().getName().startsWith("com.bumptech")) tabFragments++;
        }
        // Exactly four tab fragments after visiting each tab means every fragment was added once
        // and then hidden or shown, never added again on a revisit.
        assertEquals(4, tabFragments);
    }

    @Test
    public void plusShowsThePublishSheet() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click is not followed by an idle, so the sheet must show synchronously within the
        // click.
        activity.findViewById(R.id.publish_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PublishDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void newerServerVersionShowsTheUpdateDialog() throws Exception {
        // A higher version than the one restored by tearDown, which is the case that must bring up
        // the dialog.
        TestServer.SERVER.setVersion(99, "9.9", "<p>新版本</p>", "http://127.0.0.1/app.apk");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The version answer arrives on the IO thread and is delivered on the main looper, so the
        // test polls until the dialog shows.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof UpdateApkDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void currentServerVersionShowsNoDialog() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idle, a 300 ms real sleep so the background check can answer, then another idle to
        // deliver that answer before the dialog is checked.
        TestServer.await(() -> true);
        Thread.sleep(300);
        TestServer.await(() -> true);
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateApkDialog);
        // The version check also leaves the screen open.
        assertFalse(activity.isFinishing());
    }
}
