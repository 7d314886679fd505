/*
 * Builds the sex screen with the "sex" extra at "0" and taps 男. It then waits for the screen to
 * finish, which happens only after the save, and checks both the toast and that the server profile
 * now holds "1" for sex.
 */
package com.lw.laowuclub.ui.activity.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The sex screen (started with the "sex" extra it reads) saves sex.
 */
@RunWith(RobolectricTestRunner.class)
public class MySexTest {

    @Test
    public void sexScreenSavesSex() throws Exception {
        String token = TestServer.storeSession("13970000032");
        // The screen is built directly with the intent it reads, so no caller screen is involved.
        MySexActivity sex = Robolectric.buildActivity(MySexActivity.class, new Intent().putExtra("sex", "0")).setup().get();
        assertEquals("性别", Ui.text(sex, R.id.title_layout_tv));
        sex.findViewById(R.id.man_tv).performClick();
        TestServer.await(() -> sex.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Ui.profile(token).get("sex").getAsString());
    }
}
