/*
 * Checks that MainActivity, on seeing a newer version on TestServer, shows UpdateApkDialog. Its
 * install button must download the served file into the app's external downloads folder and start
 * the package installer on it through the file provider. The serve helper uploads the bytes as an
 * ordinary file so the server can hand out a real download URL.
 */
package com.lw.laowuclub.ui.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.utils.PermissionConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;

/**
 * K3: the update dialog's button downloads the new version's file and hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateApkDialogTest {

    @After
    public void tearDown() {
        // The server's version is put back to 1, with no notes or URL, so later tests that start
        // MainActivity meet no update dialog.
        TestServer.SERVER.setVersion(1, "1.0", "", "");
    }

    /** Puts a file on the server (as an upload) and gives the URL it is served at. */
    private static String serve(String token, byte[] bytes) throws Exception {
        File apk = new File(Files.createTempDirectory("apk").toFile(), "app.apk");
        Files.write(apk.toPath(), bytes);
        return Ui.upload(token, apk);
    }

    @Test
    public void installDownloadsTheNewVersionAndHandsItToTheInstaller() throws Exception {
        // Storage permission is granted first so the download starts without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.STORAGE);
        byte[] apk = "PK-new-version-2.0".getBytes(StandardCharsets.UTF_8);
        // Version code 99 with name 2.0 is the newer release; its name sets the saved file name
        // laowuclub_2.0.apk that the checks below expect.
        TestServer.SERVER.setVersion(99, "2.0", "<p>新版本</p>", serve(Ui.me("13912000031", "更新甲"), apk));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof UpdateApkDialog);
        UpdateApkDialog dialog = (UpdateApkDialog) ShadowDialog.getLatestDialog();
        Ui.click(dialog.findViewById(R.id.install_tv));
        assertEquals("正在后台下载...", ShadowToast.getTextOfLatestToast());
        Intent[] install = new Intent[1];
        TestServer.await(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("content://com.lw.laowuclub.fileprovider/download/laowuclub_2.0.apk", install[0].getData().toString());
        // This flag gives the installer read access to the content URI that points at the app's
        // own file.
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File file = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "laowuclub_2.0.apk");
        // The bytes on disk must equal the uploaded ones exactly.
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }
}
