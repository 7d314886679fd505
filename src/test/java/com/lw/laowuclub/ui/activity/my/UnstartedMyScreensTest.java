/*
 * Builds two screens directly with the intents they read. The effect screen shows its title and
 * finishes on the back arrow. The QR screen takes my user entity in the "data" extra and shows my
 * name and my company followed by my role.
 */
package com.lw.laowuclub.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * EffectActivity and MyQRCodeActivity: registered screens that nothing starts open with the intent they read.
 */
@RunWith(RobolectricTestRunner.class)
public class UnstartedMyScreensTest {

    @Test
    public void effectScreenOpensAndGoesBack() throws Exception {
        EffectActivity effect = Robolectric.buildActivity(EffectActivity.class).setup().get();
        assertEquals("获取影响力", Ui.text(effect, R.id.title_layout_tv));
        Ui.click(effect, R.id.title_layout_left_img);
        assertTrue(effect.isFinishing());
    }

    @Test
    public void myQRCodeShowsMyNameAndCompany() throws Exception {
        String token = Ui.me("13912000041", "二维码甲");
        // The company and role are saved before Mine.myEntity fetches the entity, so the entity
        // already carries them. The screen joins the two with no separator.
        TestServer.call(token, "POST", "user/profile/save", "company_name", "鑫达劳务", "role", "经理");
        MyQRCodeActivity qr = Robolectric.buildActivity(MyQRCodeActivity.class,
                new Intent().putExtra("data", Mine.myEntity(token))).setup().get();
        assertEquals("我的二维码", Ui.text(qr, R.id.title_layout_tv));
        assertEquals("二维码甲", Ui.text(qr, R.id.head_name_tv));
        assertEquals("鑫达劳务经理", Ui.text(qr, R.id.head_des_tv));
    }
}
