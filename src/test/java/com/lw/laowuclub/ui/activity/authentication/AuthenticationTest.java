/*
 * These tests drive the identity and company proof screens end to end against TestServer, from
 * picking a picture through the server's review to the state each screen shows. The two upload
 * helpers open the picture dialog, answer the started pick or camera request with a small PNG as
 * its activity result, and wait for the success toast. Between uploads the tests call prove/review
 * on the server with no user token. They then read the new state, either by pausing and resuming
 * the summary screen or by building a fresh screen from the same intent. Picture permissions are
 * granted before any screen opens.
 */
package com.lw.laowuclub.ui.activity.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.google.gson.JsonObject;
import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.my.Mine;
import com.lw.laowuclub.ui.dialog.PictureModeDialog;
import com.lw.laowuclub.utils.PermissionConstants;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 认证用户 from the 我的 tab; identity and company proofs uploaded, reviewed, uploaded again.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest {

    /** Taps the proof picture; true when the picture dialog opened. */
    private static boolean tapOpensPicker(Activity screen) throws Exception {
        // Clearing the dialog record means a dialog from an earlier tap cannot satisfy the check;
        // if the tap opens nothing, getLatestDialog stays null and instanceof gives false.
        ShadowDialog.reset();
        Ui.click(screen, R.id.relative_layout);
        // False covers both no dialog and a dialog of another kind; the company test relies on
        // this to show that a proof under review cannot be re-picked.
        return ShadowDialog.getLatestDialog() instanceof PictureModeDialog;
    }

    /** Picks a picture from the album for the proof and waits for the upload's answer. */
    private static void uploadFromAlbum(Activity screen) throws Exception {
        // Resetting the toast means the wait below can only end on a toast raised by this upload,
        // not by an earlier one.
        ShadowToast.reset();
        assertTrue(tapOpensPicker(screen));
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.album_tv));
        ShadowActivity.IntentForResult pick;
        // Other for-result starts that are already queued are skipped until the REQUEST_SYSTEM one
        // appears; if the queue runs out first, Robolectric returns null and reading requestCode
        // throws.
        do {
            pick = shadowOf(screen).getNextStartedActivityForResult();
        } while (pick.requestCode != PictureModeDialog.REQUEST_SYSTEM);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The reply carries the file URI of an 8 by 8 PNG written to the screen's cache directory,
        // which stands in for the picture chosen in the album.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(Ui.png(screen.getCacheDir(), "proof.png", 8, 8, 0))));
        TestServer.await(() -> "上传证明成功，请等待审核...".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Takes the proof with the camera, the screen recreated while the camera is open. */
    private static void uploadFromCameraAcrossRecreate(ActivityController<? extends Activity> screen) throws Exception {
        ShadowToast.reset();
        assertTrue(tapOpensPicker(screen.get()));
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.camera_tv));
        ShadowActivity.IntentForResult camera;
        do {
            camera = shadowOf(screen.get()).getNextStartedActivityForResult();
        } while (camera.requestCode != PictureModeDialog.REQUEST_CAMERA);
        // Recreating while the camera request is pending checks that the new instance still
        // handles the result; screen.get() returns the new instance from here on.
        screen.recreate();
        Ui.settle();
        // The capture target comes from the EXTRA_OUTPUT URI of the camera intent. The PNG is
        // written there and the result carries null data, as a camera that saves to EXTRA_OUTPUT
        // returns.
        File shot = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Ui.png(shot.getParentFile(), shot.getName(), 8, 8, 0);
        shadowOf(screen.get()).receiveResult(camera.intent, Activity.RESULT_OK, null);
        TestServer.await(() -> "上传证明成功，请等待审核...".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void idProofUploadedFromMyTabGoesUnderReviewThenPasses() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.PICTURE_PERMISSIONS);
        String token = Ui.me("13912000001", "认证甲");
        // The summary screen is built from the intent that the my-tab tap actually started, so it
        // sees the same extras the app sends.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(Mine.myTab(main, "认证甲").findViewById(R.id.authentication_tv));
        ActivityController<AuthenticationActivity> auth = Robolectric.buildActivity(AuthenticationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        Ui.settle();
        assertEquals("未提交", Ui.text(auth.get(), R.id.id_state_tv));
        assertEquals("未提交", Ui.text(auth.get(), R.id.company_state_tv));

        Ui.click(auth.get(), R.id.id_cs_layout);
        AuthenticationIdActivity id = Ui.next(auth.get(), AuthenticationIdActivity.class);
        Ui.settle();
        assertEquals("认证甲", Ui.text(id, R.id.head_name_tv));
        uploadFromAlbum(id);
        assertEquals(View.VISIBLE, id.findViewById(R.id.status_img).getVisibility());
        // Pausing and resuming is what makes the summary re-read its states here; the await then
        // polls until the text changes.
        auth.pause().resume();
        TestServer.await(() -> "审核中".equals(Ui.text(auth.get(), R.id.id_state_tv)));

        // Status "1" passes the identity proof; the next lines expect "已完成" on the summary and
        // is_proved "1" from user/my.
        TestServer.call(null, "POST", "prove/review", "uid", Ui.uid(token), "type", "id", "status", "1");
        auth.pause().resume();
        TestServer.await(() -> "已完成".equals(Ui.text(auth.get(), R.id.id_state_tv)));
        JsonObject my = TestServer.call(token, "GET", "user/my").getAsJsonObject("data");
        assertEquals("1", my.get("is_proved").getAsString());
    }

    @Test
    public void companyProofCanBeUploadedAgainOnlyAfterItFailed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.PICTURE_PERMISSIONS);
        String token = Ui.me("13912000002", "认证乙");
        // The same intent is reused for every fresh company screen, so each rebuild reads the
        // server's current state for the same user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationCompanyActivity.class)
                .putExtra("data", Mine.myEntity(token));
        AuthenticationCompanyActivity company = Robolectric.buildActivity(AuthenticationCompanyActivity.class, intent).setup().get();
        Ui.settle();
        uploadFromAlbum(company);
        company = Robolectric.buildActivity(AuthenticationCompanyActivity.class, intent).setup().get();
        Ui.settle();
        assertEquals(View.VISIBLE, company.findViewById(R.id.status_img).getVisibility());
        // While the proof is under review, the tap opens no picture dialog, and the server refuses
        // a direct upload with its own message.
        assertFalse("under review: no second upload", tapOpensPicker(company));
        assertEquals("审核中，请耐心等待", TestServer.call(token, "POST", "prove/company/upload").get("msg").getAsString());

        // Status "-1" fails the proof; handle_result is the reason that the rebuilt screen appends
        // after "失败原因：".
        TestServer.call(null, "POST", "prove/review", "uid", Ui.uid(token), "type", "company",
                "status", "-1", "handle_result", "执照不清晰");
        ActivityController<AuthenticationCompanyActivity> failed = Robolectric.buildActivity(AuthenticationCompanyActivity.class, intent).setup();
        company = failed.get();
        Ui.settle();
        assertEquals("认证失败，请点击图片重新上传\n失败原因：执照不清晰", Ui.text(company, R.id.error_tv));
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        Ui.settle();
        assertEquals("审核失败", Ui.text(auth, R.id.company_state_tv));
        // The failed screen's controller is passed in so it can be recreated mid-capture; after
        // the new upload, the error text is hidden.
        uploadFromCameraAcrossRecreate(failed);
        assertEquals(View.GONE, failed.get().findViewById(R.id.error_tv).getVisibility());
    }
}
