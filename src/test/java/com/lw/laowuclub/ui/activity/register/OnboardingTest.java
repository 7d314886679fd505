/*
 * Drives the new-user onboarding flow end to end against TestServer. perfectData logs a fresh
 * mobile in through the server's SMS-code endpoints and opens PerfectDataActivity with the
 * resulting LoginEntity. pickAvatar walks the album, crop and upload chain, handing each system
 * screen's result back by hand. Each test then checks both the screens and the profile the server
 * ends up holding. Robolectric builds every activity on its own, so results from the city picker
 * and the next screens are read off the started intents and fed back explicitly.
 * AppConstants.token is shared static state: perfectData sets it, and the tests read it later to
 * query the server.
 */
package com.lw.laowuclub.ui.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.app.AppConstants;
import com.lw.laowuclub.net.entity.LoginEntity;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.city.CitySingleActivity;
import com.lw.laowuclub.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A new user completes the profile (avatar, name, company, position, city), picks identities
 * and lands on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Before
    public void setUp() throws Exception {
        TestServer.SERVER.getPort();
        // Granting camera and storage up front keeps the avatar dialog from stopping at a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Logs a new number in on the server and opens the profile screen as the login screen does. */
    private static PerfectDataActivity perfectData(String mobile) throws Exception {
        // The code is requested first so the server has one on record for this number; the login
        // call then reads it straight from the server instead of from any SMS.
        TestServer.call(null, "POST", "user/smscode", "mobile", mobile);
        JsonObject login = TestServer.call(null, "POST", "user/login", "mobile", mobile,
                "code", TestServer.SERVER.smsCode(mobile)).getAsJsonObject("data");
        LoginEntity entity = new Gson().fromJson(login, LoginEntity.class);
        // The token goes into AppConstants.token before the activity is built, matching the state
        // the login screen leaves behind.
        AppConstants.token = entity.getToken();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerfectDataActivity.class).putExtra("data", entity);
        // setup() runs the activity through create, start and resume, so the returned screen is
        // already showing.
        return Robolectric.buildActivity(PerfectDataActivity.class, intent).setup().get();
    }

    /** Writes a real image where the crop is to write its result. */
    private static void writeImage(Uri uri) throws Exception {
        // A 40 by 40 solid-colour bitmap compressed as JPEG gives the app a decodable image;
        // because uri.getPath() is used, only file URIs work here.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(new File(uri.getPath()))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The avatar row: album → crop → upload, with the system screens' results handed back. */
    public static void pickAvatar(Activity activity, int avatarView) throws Exception {
        activity.findViewById(avatarView).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.album_tv).performClick();
        // The album click starts a pick intent, which is taken from the shadow's started-activity
        // queue and answered with the written file's URI.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
        writeImage(Uri.fromFile(picture));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop writes its result to the EXTRA_OUTPUT URI the app chose, so an image is placed
        // there before the OK result, which carries an empty intent, is returned.
        writeImage((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void newUserCompletesProfileAndIdentityThenMainScreen() throws Exception {
        final String mobile = "13970000011";
        final PerfectDataActivity activity = perfectData(mobile);
        assertEquals("完善资料", Ui.text(activity, R.id.title_layout_tv));
        pickAvatar(activity, R.id.avatar_img);
        final String token = AppConstants.token;
        // Upload completion is judged on the server: the wait ends once the profile's avatar256
        // points under /files/, which marks the cropped image as stored.
        TestServer.await(() -> Ui.profile(token).get("avatar256").getAsString().contains("/files/"));

        activity.findViewById(R.id.city_lin).performClick();
        Intent cityIntent = shadowOf(activity).getNextStartedActivity();
        CitySingleActivity city = Robolectric.buildActivity(CitySingleActivity.class, cityIntent).setup().get();
        final RecyclerView cities = city.findViewById(R.id.recycler_view);
        TestServer.await(() -> cities.getAdapter().getItemCount() > 0);
        Ui.tap(cities, "深圳");
        assertTrue(city.isFinishing());
        // The picker was built as a separate activity, so its result code and intent are copied
        // back into the profile screen by hand; the city text updating proves the result was
        // handled.
        shadowOf(activity).receiveResult(cityIntent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("深圳", Ui.text(activity, R.id.city_tv));

        Ui.type(activity, R.id.name_edit, "李四");
        Ui.type(activity, R.id.company_edit, "鑫源劳务");
        Ui.type(activity, R.id.position_edit, "招聘主管");
        activity.findViewById(R.id.next_tv).performClick();
        final Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, because
        // getNextStartedActivity removes that intent from the queue.
        TestServer.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(IdentityActivity.class.getName(), next[0].getComponent().getClassName());

        final IdentityActivity identity = Robolectric.buildActivity(IdentityActivity.class, next[0]).setup().get();
        final ViewGroup chips = identity.findViewById(R.id.flex_box_layout);
        TestServer.await(() -> chips.getChildCount() > 0);
        // Chips 0 and 2 are selected; the final check expects the server's tags array to list
        // their texts in that order.
        chips.getChildAt(0).performClick();
        chips.getChildAt(2).performClick();
        Ui.type(identity, R.id.edit_text, "专业输送普工");
        identity.findViewById(R.id.title_layout_tv_right).performClick();
        // Saving the identities ends with the success toast, after which the main screen is
        // started, both onboarding screens finish and the token is persisted under the "token"
        // key.
        TestServer.await(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        Ui.started(identity, MainActivity.class);
        assertTrue(identity.isFinishing());
        assertTrue(activity.isFinishing());
        assertEquals(token, SpUtils.get("token", ""));

        JsonObject profile = Ui.profile(token);
        assertEquals("李四", profile.get("realname").getAsString());
        assertEquals("鑫源劳务", profile.get("company_name").getAsString());
        assertEquals("招聘主管", profile.get("role").getAsString());
        assertEquals("深圳", profile.get("pos_city").getAsString());
        assertEquals("专业输送普工", profile.get("signature").getAsString());
        assertEquals("[\"" + ((TextView) chips.getChildAt(0)).getText() + "\",\"" + ((TextView) chips.getChildAt(2)).getText() + "\"]",
                profile.get("tags").toString());
    }

    @Test
    public void incompleteProfileAndIdentityChecks() throws Exception {
        // This number gets no avatar or city, so the next button must refuse with the
        // incomplete-profile toast and start nothing.
        final PerfectDataActivity activity = perfectData("13970000012");
        Ui.type(activity, R.id.name_edit, "王五");
        Ui.type(activity, R.id.company_edit, "鑫源劳务");
        Ui.type(activity, R.id.position_edit, "经理");
        activity.findViewById(R.id.next_tv).performClick();
        assertEquals("请输入完整的资料", ShadowToast.getTextOfLatestToast());
        // Waiting once lets any work the click queued run before the check that no screen was
        // started.
        TestServer.await(() -> true);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // IdentityActivity is opened directly with the same LoginEntity extra the profile screen
        // received.
        Intent intent = new Intent(activity, IdentityActivity.class).putExtra("data", activity.getIntent().getSerializableExtra("data"));
        IdentityActivity identity = Robolectric.buildActivity(IdentityActivity.class, intent).setup().get();
        final ViewGroup chips = identity.findViewById(R.id.flex_box_layout);
        // More than three chips must exist so that four can be tapped.
        TestServer.await(() -> chips.getChildCount() > 3);
        identity.findViewById(R.id.title_layout_tv_right).performClick();
        assertEquals("请选择您的身份", ShadowToast.getTextOfLatestToast());
        // Tapping four chips exceeds the limit of three; the fourth is refused with a toast and
        // its tag reads false.
        for (int i = 0; i < 4; i++) chips.getChildAt(i).performClick();
        assertEquals("最多可选3种身份", ShadowToast.getTextOfLatestToast());
        assertEquals(false, chips.getChildAt(3).getTag());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
