/*
 * These tests drive the company set-up screen that the admin reaches from the company page. The
 * main test edits the logo, the employee count, the name, the intro and the album in turn. After
 * each edit it waits for the set-up screen to show the new value and the completion percentage. It
 * ends by previewing the company page. The other tests check that a user without a company is sent
 * away, that a member cannot save an edit, and that the album is capped at nine pictures both on
 * the server and in the grid. Camera and storage permissions are granted before the picture steps.
 */
package com.lw.laowuclub.ui.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.dialog.WheelDialog;
import com.lw.laowuclub.utils.PermissionConstants;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The admin fills in the company page from the set-up screen; each edit is on the server and
 * shown on return, with the completion percentage.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanySetUpTest {

    /**
     * The PNG files are written to a temporary folder that JUnit deletes after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Opens the album editor from the set-up screen, its grid of pictures filled. */
    private static CompanyAlbumActivity album(CompanySetUpActivity setUp) {
        Ui.click(setUp.findViewById(R.id.album_lin));
        CompanyAlbumActivity album = Ui.next(setUp, CompanyAlbumActivity.class);
        // populateItems creates the grid's child views so that callers can use getChildAt at once.
        shadowOf((GridView) album.findViewById(R.id.grid_view)).populateItems();
        return album;
    }

    @Test
    public void adminFillsInTheCompanyPage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.CAMERA_AND_STORAGE);
        String token = TestServer.storeSession("13913300001");
        Companies.profile(token, "周扬", "恒通人力", "经理");
        String id = Companies.myCompany(token).get("id").getAsString();

        CompanyDetailActivity detail = Robolectric.buildActivity(CompanyDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        // The edit button becomes visible only after the detail has loaded for the admin, so the
        // click must wait for it.
        TestServer.await(() -> detail.findViewById(R.id.title_layout_tv_right).isShown());
        Ui.click(detail.findViewById(R.id.title_layout_tv_right));
        ActivityController<CompanySetUpActivity> controller = Robolectric.buildActivity(CompanySetUpActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        CompanySetUpActivity setUp = controller.get();
        // The asserted steps 16, 33 and 83 match whole sixths rounded down: 1/6, 2/6 and 5/6.
        TestServer.await(() -> Ui.text(setUp, R.id.completion_percent_tv).equals("完成程度16%"));
        assertEquals("恒通人力", Ui.text(setUp, R.id.company_name_tv));

        // logo: camera, crop, upload
        Ui.click(setUp.findViewById(R.id.logo_lin));
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.camera_tv));
        ShadowActivity.IntentForResult camera = shadowOf(setUp).getNextStartedActivityForResult();
        // The screen reads the file at the camera intent's EXTRA_OUTPUT, so a PNG is copied there
        // before the result is sent; Files.copy fails if that file already exists.
        File shot = new File(((android.net.Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.copy(Ui.png(folder.getRoot(), "logo.png", 40, 30, 0xcc3300).toPath(), shot.toPath());
        shadowOf(setUp).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // A crop request follows the camera result; answering it with RESULT_OK starts the upload.
        ShadowActivity.IntentForResult crop = shadowOf(setUp).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(setUp).receiveResult(crop.intent, Activity.RESULT_OK, null);
        TestServer.await(() -> Ui.text(setUp, R.id.completion_percent_tv).equals("完成程度33%"));
        assertTrue(Companies.myCompany(token).get("logo").getAsString().contains("/files/"));

        // employees: the wheel
        Ui.click(setUp.findViewById(R.id.company_employees_lin));
        Dialog wheel = ShadowDialog.getLatestDialog();
        assertTrue(wheel instanceof WheelDialog);
        RecyclerView list = wheel.findViewById(R.id.recycler_view);
        // Idling first lets the wheel lay out its rows, so that row 1 has a height to scroll by.
        shadowOf(Looper.getMainLooper()).idle();
        // The list scrolls by two row heights and is then idled for two seconds so the smooth
        // scroll settles; the item it stops on is the one the test expects, "100-499人".
        list.smoothScrollBy(0, list.getChildAt(1).getHeight() * 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Ui.click(wheel.findViewById(R.id.ok_tv));
        TestServer.await(() -> Ui.text(setUp, R.id.company_employees_tv).equals("100-499人"));

        // name and intro in their editors
        Ui.click(setUp.findViewById(R.id.company_name_lin));
        CompanyEditActivity name = Ui.next(setUp, CompanyEditActivity.class);
        assertEquals("企业全称", Ui.text(name, R.id.title_tv));
        Ui.type(name, R.id.edit_text, "恒通人力资源有限公司");
        Ui.click(name.findViewById(R.id.title_layout_tv_right));
        // The editor finishes only after the save succeeds, and the set-up screen then shows the
        // new name.
        TestServer.await(name::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        TestServer.await(() -> Ui.text(setUp, R.id.company_name_tv).equals("恒通人力资源有限公司"));
        Ui.click(setUp.findViewById(R.id.introduce_lin));
        CompanyIntroduceActivity intro = Ui.next(setUp, CompanyIntroduceActivity.class);
        Ui.type(intro, R.id.edit_text, "二十年人力资源服务");
        Ui.click(intro.findViewById(R.id.title_layout_tv_right));
        TestServer.await(() -> Ui.text(setUp, R.id.company_des_tv).equals("二十年人力资源服务"));

        // album: two pictures from the in-app picker
        CompanyAlbumActivity album = album(setUp);
        GridView grid = album.findViewById(R.id.grid_view);
        // Cell 0 of the empty album is the add cell, and it needs a non-zero height to be
        // tappable.
        assertTrue("the add cell has a height", grid.getChildAt(0).findViewById(R.id.album_img).getHeight() > 0);
        Ui.click(grid.getChildAt(0));
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.album_tv));
        ShadowActivity.IntentForResult picker = shadowOf(album).getNextStartedActivityForResult();
        ArrayList<String> picked = new ArrayList<>(Arrays.asList(
                Ui.png(folder.getRoot(), "a.png", 40, 30, 0x00aa00).getPath(),
                Ui.png(folder.getRoot(), "b.png", 40, 30, 0x0000aa).getPath()));
        // The in-app picker returns file paths as an ArrayList under "data"; the grid then holds
        // the two pictures plus the add cell, three cells in all.
        shadowOf(album).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("data", picked));
        TestServer.await(() -> grid.getAdapter().getCount() == 3);
        Ui.click(album.findViewById(R.id.title_layout_tv_right));
        TestServer.await(album::isFinishing);
        TestServer.await(() -> Ui.text(setUp, R.id.album_tv).equals("已经上传2张"));
        assertEquals("完成程度83%", Ui.text(setUp, R.id.completion_percent_tv));

        // preview: my company's page
        Ui.click(setUp.findViewById(R.id.title_layout_tv_right));
        CompanyDetailActivity preview = Ui.next(setUp, CompanyDetailActivity.class);
        TestServer.await(() -> Ui.text(preview, R.id.name_tv).equals("恒通人力资源有限公司"));
        // Scope was never set, so the preview's description ends after " · ".
        assertEquals("100-499人 · ", Ui.text(preview, R.id.des_tv));
        // Destroying the set-up controller ends the activity this test built.
        controller.destroy();
    }

    @Test
    public void withoutACompanyTheSetUpScreenCloses() throws Exception {
        TestServer.storeSession("13913300002");
        CompanySetUpActivity setUp = Robolectric.buildActivity(CompanySetUpActivity.class).setup().get();
        // Without a company name, the set-up screen closes itself and shows the hint toast.
        TestServer.await(setUp::isFinishing);
        assertEquals("请先填写公司名称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyTheAdminEditsAndNotWithEmptyText() throws Exception {
        String admin = TestServer.login("13913300003");
        Companies.profile(admin, "吴刚", "众诚劳务", "经理");
        String id = Companies.myCompany(admin).get("id").getAsString();
        String member = TestServer.storeSession("13913300004");
        Companies.profile(member, "孙丽", "众诚劳务", "专员");

        // a member reaches the set-up screen from verification
        CompanySetUpActivity setUp = Robolectric.buildActivity(CompanySetUpActivity.class).setup().get();
        TestServer.await(() -> Ui.text(setUp, R.id.company_name_tv).equals("众诚劳务"));
        Ui.click(setUp.findViewById(R.id.company_name_lin));
        CompanyEditActivity edit = Ui.next(setUp, CompanyEditActivity.class);
        EditText input = edit.findViewById(R.id.edit_text);
        // Empty text is refused on the device with a toast, before any request is sent.
        input.setText("");
        Ui.click(edit.findViewById(R.id.title_layout_tv_right));
        assertEquals("请输入企业全称", ShadowToast.getTextOfLatestToast());
        input.setText("众诚集团");
        Ui.click(edit.findViewById(R.id.title_layout_tv_right));
        // The server refuses the member's edit, so the editor stays open and the company name read
        // with the admin's token is unchanged.
        TestServer.await(() -> "只有企业管理员可以编辑".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        assertEquals("众诚劳务", TestServer.call(admin, "GET", "company/detail", "id", id)
                .getAsJsonObject("data").get("name").getAsString());
    }

    @Test
    public void theAlbumHoldsNinePictures() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.CAMERA_AND_STORAGE);
        String token = TestServer.storeSession("13913300005");
        Companies.profile(token, "郑凯", "远航人力", "经理");
        String id = Companies.myCompany(token).get("id").getAsString();
        String[] pictures = new String[10];
        for (int i = 0; i < pictures.length; i++) {
            // Multiplying the colour by i gives each of the ten PNGs a different fill, up to
            // 0x999999 for i = 9.
            pictures[i] = Ui.upload(token, Ui.png(folder.getRoot(), i + ".png", 40, 30, 0x111111 * i));
        }
        // Ten pictures are refused with the server's message, while the first nine are then saved.
        assertEquals("企业相册最多9张", TestServer.call(token, "POST", "company/edit", "companyid", id,
                "gallery", String.join(",", pictures)).get("msg").getAsString());
        TestServer.call(token, "POST", "company/edit", "companyid", id,
                "gallery", String.join(",", Arrays.copyOf(pictures, 9)));

        CompanySetUpActivity setUp = Robolectric.buildActivity(CompanySetUpActivity.class).setup().get();
        TestServer.await(() -> Ui.text(setUp, R.id.album_tv).equals("已经上传9张"));
        CompanyAlbumActivity album = album(setUp);
        GridView grid = album.findViewById(R.id.grid_view);
        // With nine pictures shown, tapping the tenth cell (index 9) brings only the "最多可选9张"
        // toast.
        Ui.click(grid.getChildAt(9));
        assertEquals("最多可选9张", ShadowToast.getTextOfLatestToast());
    }
}
