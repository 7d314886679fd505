/*
 * Opens PhotoActivity on PNG files made by Ui.png and exercises it the way a user would. With a
 * list of two pictures, an index and long press enabled, it checks the paging, saves the shown
 * picture through the long-press dialog and compares widths with the gallery copy, shares it, and
 * taps to close. Then a single-picture start checks that long press stays off when it is not asked
 * for. Native graphics are used so the saved file really decodes. Each dialog step waits on the
 * main looper, because image loading, dialog drawing and saving are all delivered there.
 */
package com.lw.laowuclub.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.dialog.PhotoDialog;
import com.lw.laowuclub.utils.PermissionConstants;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Pictures full screen: paging from the index asked for, long press (when allowed) for the
 * share/save dialog, a tap closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the gallery decodes the saved picture; surefire opens java.io for it
public class PhotoActivityTest {

    @Test
    public void picturesPageLongPressSavesAndTapCloses() throws Exception {
        // Storage permission is granted up front, so saving does not stop to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.STORAGE_PERMISSION);
        ArrayList<String> pictures = new ArrayList<>();
        // The widths 30 and 40 differ, so the saved bitmap's width tells which picture was saved;
        // index 1 should give 40.
        pictures.add(Ui.png(30, 20).getPath());
        pictures.add(Ui.png(40, 20).getPath());
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, new Intent()
                .putExtra("pictures", pictures).putExtra("index", 1).putExtra("is_long_click", true)).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The pager's last child is taken as the page at index 1, the one opened.
        ImageView shown = (ImageView) pager.getChildAt(pager.getChildCount() - 1);
        // The image loads asynchronously, so the test waits until it is set as a BitmapDrawable
        // before the long press.
        TestServer.await(() -> shown.getDrawable() instanceof BitmapDrawable);
        assertTrue(shown.isLongClickable());
        shown.performLongClick();
        TestServer.await(() -> true); // the dialog is drawn before it is tapped
        assertTrue(ShadowDialog.getLatestDialog() instanceof PhotoDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.album_tv).performClick();
        // Saving finishes off the main thread; the toast text marks when it is done.
        TestServer.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // the gallery holds the picture shown
        Bitmap saved = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)));
        // Gallery row 1 is read back as the picture just saved, and only its width is compared
        // with the shown bitmap.
        assertEquals(((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth(), saved.getWidth());
        shown.performLongClick();
        TestServer.await(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_tv).performClick();
        // The share must start an ACTION_SEND to one fixed target package, carrying the picture as
        // EXTRA_STREAM.
        Intent wechat = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        assertEquals(Intent.ACTION_SEND, wechat.getAction());
        assertNotNull("the share carries the picture", wechat.getParcelableExtra(Intent.EXTRA_STREAM));
        TestServer.await(() -> true);

        // isFinishing is checked right after the click, so the tap must call finish synchronously.
        shown.performClick();
        assertTrue(activity.isFinishing());

        // one picture, no long press
        PhotoActivity single = Robolectric.buildActivity(PhotoActivity.class, new Intent()
                .putExtra("picture", pictures.get(0))).setup().get();
        ViewPager one = single.findViewById(R.id.view_pager);
        assertEquals(1, one.getAdapter().getCount());
        assertFalse(one.getChildAt(0).isLongClickable());
    }
}
