/*
 * Boots the app's launcher activity under Robolectric, against TestServer, and checks where it
 * navigates. launch finds the single launcher activity through the package manager, runs it
 * through setup, then polls until it starts another activity. Each test asserts that target plus
 * one side effect: a stored time offset without a session, or the restored token with one.
 */
package com.lw.laowuclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.lw.laowuclub.app.AppConstants;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.register.LoginActivity;
import com.lw.laowuclub.utils.SpUtils;
import com.lw.laowuclub.utils.TimeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The manifest's launcher activity (the splash) opens the login or the main screen and stores
 * the server time offset. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        TestServer.SERVER.getPort();
        // Clearing the static token stops a session set by an earlier test from reaching the next
        // launch.
        AppConstants.token = null;
    }

    private Intent launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Exactly one launcher is expected. The class comes from the manifest rather than being
        // named here, so renaming the splash does not break the test.
        assertEquals(1, launchers.size());
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        final Activity splash = Robolectric.buildActivity(launcher).setup().get();
        final Intent[] next = new Intent[1];
        // The next screen may start only after asynchronous work, so the test polls with
        // TestServer.await instead of checking once. The one-element array carries the lambda's
        // result, because a lambda cannot assign a local variable.
        TestServer.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        System.out.println("Launched " + launcher.getSimpleName() + ", which opened " + next[0].getComponent().getShortClassName());
        return next[0];
    }

    @Test
    public void withoutSessionOpensLoginAndStoresServerTimeOffset() throws Exception {
        Intent next = launch();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The offset may be written after navigation, so it is awaited separately. It is stored as
        // a String, hence the "" default and the parse, and it must be within 2 seconds of zero.
        TestServer.await(() -> SpUtils.contains("time_difference"));
        long offset = Long.parseLong((String) SpUtils.get("time_difference", ""));
        assertTrue("offset " + offset + " at " + TimeUtil.getCurrentTime(), Math.abs(offset) <= 2);
    }

    @Test
    public void withStoredSessionOpensMainScreen() throws Exception {
        // storeSession takes a phone number and returns the stored token, which the splash must
        // load into AppConstants.token before it opens the main screen.
        String token = TestServer.storeSession("13800000001");
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(token, AppConstants.token);
    }
}
