/*
 * Checks the URLs that two home buttons open in WebActivity. opened clicks a button, takes the
 * WebActivity intent it started, builds that activity and reads the URL its WebView last loaded.
 * The test presses the market button on the need page, switches to the supply page with
 * switch_img, and presses the questionnaire button there.
 */
package com.lw.laowuclub.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.WebActivity;
import com.lw.laowuclub.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The market button (招人 page) and the questionnaire button (供人 page) open their pages.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private static String opened(MainActivity main, int button) {
        main.findViewById(button).performClick();
        Intent intent = Ui.started(main, WebActivity.class);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The WebView is found as the first child of frame_layout rather than by an id.
        WebView view = (WebView) ((FrameLayout) web.findViewById(R.id.frame_layout)).getChildAt(0);
        return shadowOf(view).getLastLoadedUrl();
    }

    @Test
    public void marketAndQuestionnaireOpenTheirPages() throws Exception {
        TestServer.storeSession("13708000001");
        SpUtils.put("home_show_current", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> true);
        assertEquals("http://www.club.example/api/redirect/market", opened(main, R.id.quotation_tv));
        // switch_img moves the home tab to the 供人 page, where lin2 is.
        Ui.click(main.findViewById(R.id.switch_img));
        assertEquals("http://www.app.example/api/redirect/wenjuan", opened(main, R.id.lin2));
    }
}
