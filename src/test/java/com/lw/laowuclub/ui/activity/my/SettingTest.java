/*
 * Exercises SettingActivity and FeedbackActivity against the test server. The settings screen is
 * opened either from the 我的 tab, by replaying the intent the tab starts, or directly with the
 * "receive_msg" extra it reads. The tests cover the message switch and its effect on the server
 * and on the next opening, clearing a planted cache file after a confirm, sending feedback with
 * pictures picked through the album result, the feedback limits, and logging out. Logging out must
 * drop the stored session, the IM login and the push alias.
 */
package com.lw.laowuclub.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.register.LoginActivity;
import com.lw.laowuclub.ui.dialog.PictureModeDialog;
import com.lw.laowuclub.ui.dialog.PromptDialog;
import com.lw.laowuclub.ui.im.ImManager;
import com.lw.laowuclub.utils.PermissionConstants;
import com.lw.laowuclub.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 设置 from the 我的 tab: the message switch, clearing the cache, feedback and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Returns the resource id the ImageView's drawable was made from, read through its Robolectric
     * shadow, so that it can be compared with R.mipmap ids.
     */
    private static int iconOf(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Opens 设置 from the 我的 tab, once my data says receive_msg is as expected. */
    private static SettingActivity openSettings(MainActivity main, android.view.View my, String receiveMsg) throws Exception {
        // A one-element array, because the lambda below can't assign a captured local variable.
        Intent[] started = new Intent[1];
        // Retries because my data loads asynchronously: early clicks can start settings with a
        // stale receive_msg value. Each pass clicks again and pops that click's intent until the
        // extra matches.
        TestServer.await(() -> {
            Ui.click(my.findViewById(R.id.setting_img));
            started[0] = shadowOf(main).getNextStartedActivity();
            return receiveMsg.equals(started[0].getStringExtra("receive_msg"));
        });
        // Robolectric does not run the started activity, so the matching intent is replayed into a
        // newly built SettingActivity.
        return Robolectric.buildActivity(SettingActivity.class, started[0]).setup().get();
    }

    @Test
    public void messageSwitchFlipsAndStaysAndClearCacheEmptiesTheCache() throws Exception {
        String token = Ui.me("13912000021", "设置甲");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        android.view.View my = Mine.myTab(main.get(), "设置甲");
        SettingActivity setting = openSettings(main.get(), my, "1");
        Ui.click(setting, R.id.message_img);
        // The icon turns to icon_accept_no only after the switch call returns, so the wait also
        // covers the server save, which must then report "0".
        TestServer.await(() -> iconOf(setting, R.id.message_img) == R.mipmap.icon_accept_no);
        assertEquals("0", TestServer.call(token, "GET", "user/my").getAsJsonObject("data").get("receive_msg").getAsString());
        // Pausing and resuming MainActivity makes the tab fetch my data again, so the next opening
        // must carry "0" and show the switch already off.
        main.pause().resume();
        SettingActivity again = openSettings(main.get(), my, "0");
        assertEquals(R.mipmap.icon_accept_no, iconOf(again, R.id.message_img));
        Ui.click(again, R.id.message_img);
        TestServer.await(() -> iconOf(again, R.id.message_img) == R.mipmap.icon_accept_ok);

        // A 4096-byte file in the cache directory gives the screen a size to show in KB.
        File cached = new File(again.getCacheDir(), "page.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        // A fresh screen is built with the same intent because the cache size is read when the
        // screen is set up, so the screen built earlier would not count the new file.
        SettingActivity withCache = Robolectric.buildActivity(SettingActivity.class, again.getIntent()).setup().get();
        assertTrue(Ui.text(withCache, R.id.kb_tv).endsWith("KB"));
        Ui.click(withCache, R.id.kb_lin);
        PromptDialog prompt = (PromptDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认清除本地缓存？", Ui.text(prompt, R.id.content_tv));
        Ui.click(prompt.findViewById(R.id.ok_tv));
        // Confirming the prompt both resets the label to 0B and deletes the planted file.
        assertEquals("0B", Ui.text(withCache, R.id.kb_tv));
        assertFalse(cached.exists());
    }

    /** Taps the add tile and picks pictures in the app's album. */
    private static void pick(FeedbackActivity feedback, String... names) throws Exception {
        LinearLayout pictures = feedback.findViewById(R.id.add_lin);
        Ui.click(pictures.getChildAt(pictures.getChildCount() - 1));
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.album_tv));
        ShadowActivity.IntentForResult pick;
        do {
            pick = shadowOf(feedback).getNextStartedActivityForResult();
        } while (pick.requestCode != PictureModeDialog.REQUEST_CUSTOM);
        ArrayList<String> picked = new ArrayList<>();
        for (String name : names) {
            picked.add(Ui.png(feedback.getCacheDir(), name, 8, 8, 0).getPath());
        }
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("data", picked));
    }

    @Test
    public void feedbackSendsTextAndPictures() throws Exception {
        // Camera and storage permissions are granted up front so picking pictures is not held up
        // by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.CAMERA_AND_STORAGE);
        Ui.me("13912000022", "反馈甲");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                new Intent().putExtra("receive_msg", "1")).setup().get();
        Ui.click(setting, R.id.feedback_tv);
        FeedbackActivity feedback = Ui.next(setting, FeedbackActivity.class);
        LinearLayout pictures = feedback.findViewById(R.id.add_lin);
        pick(feedback, "a.png", "b.png");
        // Two pictures plus the add tile make three children.
        assertEquals("two pictures and the add tile", 3, pictures.getChildCount());

        Ui.type(feedback, R.id.edit_text, "希望增加夜班岗位筛选");
        Ui.click(feedback, R.id.title_layout_tv_right);
        TestServer.await(feedback::isFinishing);
        assertEquals("感谢您的反馈，平台将继续改进", ShadowToast.getTextOfLatestToast());
        // The list is read with no session, and the sent item is taken from index 0 of the
        // server's feedback list.
        JsonObject sent = TestServer.call(null, "GET", "feedback/list").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("希望增加夜班岗位筛选", sent.get("content").getAsString());
        assertEquals(2, sent.getAsJsonArray("images").size());
    }

    @Test
    public void feedbackNeedsTextAndTakesThreePicturesAtMost() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.CAMERA_AND_STORAGE);
        String token = Ui.me("13912000024", "反馈乙");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        Ui.click(feedback, R.id.title_layout_tv_right);
        assertEquals("请输入您的反馈意见", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // Picking one picture and then two reaches three. At three the add tile is gone, and the
        // third child is a picture with its own delete button.
        pick(feedback, "a.png");
        pick(feedback, "b.png", "c.png");
        LinearLayout pictures = feedback.findViewById(R.id.add_lin);
        assertEquals("three pictures, no add tile", 3, pictures.getChildCount());
        assertTrue(pictures.getChildAt(2).findViewById(R.id.delete_img) != null);
        // The server also refuses content that is only a space, with the same message as the
        // screen's empty-text toast.
        assertEquals("请输入您的反馈意见", TestServer.call(token, "POST", "feedback", "content", " ").get("msg").getAsString());
    }

    @Test
    public void logOutAfterConfirmingClearsTheSessionAndOpensLogin() throws Exception {
        String token = Ui.me("13912000023", "退出甲");
        JsonObject login = TestServer.call(token, "GET", "user/my").getAsJsonObject("data");
        // Stores IM credentials, logs in to IM and adds a push alias for my uid, so that logging
        // out has each of these to undo.
        SpUtils.put("umeng_id", login.get("umeng_id").getAsString());
        SpUtils.put("umeng_pw", "pw");
        ImManager.getInstance().login2(login.get("umeng_id").getAsString(), "pw");
        com.lw.laowuclub.ui.method.PushAliasHelper.addAlias(login.get("uid").getAsString());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                new Intent().putExtra("receive_msg", "1")).setup().get();

        Ui.click(setting, R.id.login_out_tv);
        PromptDialog prompt = (PromptDialog) ShadowDialog.getLatestDialog();
        // Cancelling the prompt must leave the stored token in place.
        Ui.click(prompt.findViewById(R.id.no_tv));
        assertTrue(SpUtils.contains("token"));
        Ui.click(setting, R.id.login_out_tv);
        // The ok click goes to the dialog captured at the first tap, so this relies on the screen
        // showing that same PromptDialog again.
        Ui.click(prompt.findViewById(R.id.ok_tv));

        Ui.started(setting, LoginActivity.class);
        assertTrue(setting.isFinishing());
        assertFalse(SpUtils.contains("token"));
        assertFalse(SpUtils.contains("user_id"));
        assertNull("IM logged out", ImManager.getInstance().getIMKit());
        // Removing the alias is observed only through the log line written under the tag
        // removePushAgent====.
        assertEquals("alias " + login.get("uid").getAsString() + " deleted",
                ShadowLog.getLogsForTag("removePushAgent====").get(0).msg);
    }
}
