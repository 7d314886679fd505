/*
 * Opens ShareActivity for dynamic card 1 with storage permission granted, shares the card through
 * the chooser's first item, then saves it. The WebView gets a fixed minimum size so the bitmap it
 * is drawn into has a size.
 */
package com.lw.laowuclub.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.utils.PermissionConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A post's card: share hands the rendered card to WeChat, save puts it in the gallery.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the card is drawn into a bitmap
public class ShareActivityTest {

    @Test
    public void dynamicCardSharesAndSaves() throws Exception {
        // Storage is granted up front so that saving to the gallery does not stop at a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.STORAGE);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class,
                new Intent().putExtra("type", "dynamic").putExtra("id", "1")).setup().get();
        assertEquals("分享动态卡片", Ui.text(activity, R.id.title_layout_tv));

        // The card is a web page on the card host, which Robolectric's WebView does not lay out: it
        // stands in for the loaded page's size so that the card has something to draw into.
        WebView card = activity.findViewById(R.id.web_view);
        card.setMinimumWidth(720);
        card.setMinimumHeight(1280);
        activity.findViewById(R.id.share_relative).performClick();
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 shares to WeChat: the started ACTION_SEND names the com.tencent.mm package, and
        // 分享成功 is toasted.
        shadowOf(choose).clickOnItem(0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        TestServer.await(() -> true);
        // Saving draws the same card, and 保存成功 must be the latest toast afterwards.
        activity.findViewById(R.id.preserve_relative).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
