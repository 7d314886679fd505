/*
 * These tests open a company page as a member who is not its admin. The first test creates an
 * admin and a member under the same company name. It fills the company through company/edit with
 * one uploaded picture, then checks the header, the album, the member list and the info rows. It
 * also checks the screens that each of them opens. The second test opens an id the server does not
 * know and checks that the page stays empty.
 */
package com.lw.laowuclub.ui.activity.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.PhotoActivity;
import com.lw.laowuclub.ui.activity.my.ConnectionDataActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A company's page, as one of its members sees it.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyDetailTest {

    /**
     * The PNG files are written to a temporary folder that JUnit deletes after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void memberSeesTheCompanyAlbumAndColleagues() throws Exception {
        // The admin only logs in to get a token, while the member's session is stored, so the
        // screen runs as the member.
        String admin = TestServer.login("13913100001");
        Companies.profile(admin, "张立", "安顺劳务", "总经理");
        String me = TestServer.storeSession("13913100002");
        Companies.profile(me, "李想", "安顺劳务", "招聘专员");
        String id = Companies.myCompany(admin).get("id").getAsString();
        // The upload returns a reference to the picture, which is then saved as the company's
        // gallery.
        String picture = Ui.upload(admin, Ui.png(folder.getRoot(), "a.png", 40, 30, 0x3366cc));
        TestServer.call(admin, "POST", "company/edit", "companyid", id, "employees", "20-99人",
                "scope", "劳务派遣", "intro", "专注制造业用工", "gallery", picture);

        CompanyDetailActivity activity = Robolectric.buildActivity(CompanyDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        TextView name = activity.findViewById(R.id.name_tv);
        TestServer.await(() -> "安顺劳务".contentEquals(name.getText()));
        // The description joins employees and scope with " · ".
        assertEquals("20-99人 · 劳务派遣", Ui.text(activity, R.id.des_tv));
        assertEquals("专注制造业用工", Ui.text(activity, R.id.content_tv));
        // The right title button stays hidden because the viewer is not the admin.
        assertEquals(View.GONE, activity.findViewById(R.id.title_layout_tv_right).getVisibility());

        LinearLayout album = activity.findViewById(R.id.h_lin);
        assertEquals(1, album.getChildCount());
        Ui.click(album.getChildAt(0));
        Intent photo = Ui.started(activity, PhotoActivity.class);
        assertEquals(new ArrayList<>(Arrays.asList(picture)), photo.getStringArrayListExtra("pictures"));

        RecyclerView members = activity.findViewById(R.id.member_recycler);
        // The admin is row 0 and the member row 1; tapping the admin opens their profile with the
        // admin's uid as userid.
        assertEquals(2, members.getChildCount());
        assertEquals("李想", Ui.text(members.getChildAt(1), R.id.name_tv));
        assertEquals("招聘专员", Ui.text(members.getChildAt(1), R.id.role_tv));
        Ui.tap(members, members.getChildAt(0));
        Intent profile = Ui.started(activity, ConnectionDataActivity.class);
        assertEquals(Ui.uid(admin),
                profile.getStringExtra("userid"));

        RecyclerView info = activity.findViewById(R.id.info_recycler);
        assertEquals("企业全称", Ui.text(info.getChildAt(0), R.id.name_tv));
        Ui.click(activity.findViewById(R.id.more_tv));
        // more_tv starts an ACTION_VIEW intent rather than one of the app's activities.
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
    }

    @Test
    public void anUnknownCompanyShowsTheServersMessage() throws Exception {
        TestServer.storeSession("13913100003");
        CompanyDetailActivity activity = Robolectric.buildActivity(CompanyDetailActivity.class,
                new Intent().putExtra("id", "no-such-company")).setup().get();
        TestServer.await(() -> "企业不存在".equals(ShadowToast.getTextOfLatestToast()));
        // No data loads for an unknown id, so the name stays empty and tapping the logo starts
        // nothing.
        assertEquals("", Ui.text(activity, R.id.name_tv));
        Ui.click(activity.findViewById(R.id.logo_img));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
