/*
 * Runs the profile card activity against a stored session and walks each editable row: avatar,
 * name, city and identity tags. open() clicks a row, checks which editor it starts, stops the
 * card, and builds that editor from the same intent. back() waits for the editor to finish with
 * the saved toast, then brings the card through restart to resumed, where it shows the new value.
 * The editors must therefore be driven one at a time, each closed before the next row is opened.
 */
package com.lw.laowuclub.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.city.CitySingleActivity;
import com.lw.laowuclub.ui.activity.register.IdentityActivity;
import com.lw.laowuclub.ui.activity.register.OnboardingTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The profile card (from My) shows the profile and edits each row; every change is on the
 * server and shown on return.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessCardTest {

    @Before
    public void setUp() throws Exception {
        // Permissions are granted up front so the avatar picker is never interrupted by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opens the editor a row starts, runs it, and comes back to the card. */
    private static <T extends Activity> T open(ActivityController<BusinessCardActivity> card, int row, Class<T> editor) {
        card.get().findViewById(row).performClick();
        // The next started intent is the one this row just started, so its component must name the
        // expected editor class.
        Intent intent = shadowOf(card.get()).getNextStartedActivity();
        assertEquals(editor.getName(), intent.getComponent().getClassName());
        // The card is paused and stopped, as when it leaves the screen, so that restart in back()
        // runs a full return to it.
        card.pause().stop();
        // The editor is built from the captured intent, so it receives the row's extras.
        return Robolectric.buildActivity(editor, intent).setup().get();
    }

    private static void back(ActivityController<BusinessCardActivity> card, Activity editor) throws Exception {
        // Editors finish only after their save call returns, so the test polls instead of checking
        // at once.
        TestServer.await(() -> editor.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        card.restart().start().resume();
    }

    @Test
    public void cardShowsProfileAndEachEditIsSavedAndShown() throws Exception {
        // A session is stored for this number and the whole profile is filled in through the
        // server, so the card has every field to show.
        final String token = TestServer.storeSession("13970000031");
        TestServer.call(token, "POST", "user/profile/save", "realname", "赵六", "company_name", "宏达劳务",
                "role", "经理", "pos_city", "110100", "tags", "工头", "signature", "长期招工");
        ActivityController<BusinessCardActivity> card = Robolectric.buildActivity(BusinessCardActivity.class).setup();
        BusinessCardActivity activity = card.get();
        TestServer.await(() -> "赵六".equals(Ui.text(activity, R.id.name_tv)));
        assertEquals("宏达劳务", Ui.text(activity, R.id.company_tv));
        assertEquals("经理", Ui.text(activity, R.id.role_tv));
        // The city is stored as a code and shown by its name.
        assertEquals("北京市", Ui.text(activity, R.id.city_tv));
        assertEquals("工头", Ui.text(activity, R.id.identity_tags_tv));
        assertEquals("长期招工", Ui.text(activity, R.id.in_short_tv));

        OnboardingTest.pickAvatar(activity, R.id.avatar_lin);
        // The server's profile is checked here, not the card: the avatar URL must contain an
        // uploaded-file path.
        TestServer.await(() -> Ui.profile(token).get("avatar256").getAsString().contains("/files/"));

        MyEditActivity name = open(card, R.id.name_lin, MyEditActivity.class);
        assertEquals("赵六", Ui.text(name, R.id.edit_text));
        Ui.type(name, R.id.edit_text, "赵小六");
        name.findViewById(R.id.title_layout_tv_right).performClick();
        back(card, name);
        TestServer.await(() -> "赵小六".equals(Ui.text(activity, R.id.name_tv)));

        CitySingleActivity city = open(card, R.id.city_lin, CitySingleActivity.class);
        final RecyclerView cities = city.findViewById(R.id.recycler_view);
        TestServer.await(() -> cities.getAdapter().getItemCount() > 0);
        // Picking a city finishes the picker, and back() then checks the saved toast.
        Ui.tap(cities, "杭州");
        back(card, city);
        TestServer.await(() -> "杭州".equals(Ui.text(activity, R.id.city_tv)));

        IdentityActivity identity = open(card, R.id.identity_tags_lin, IdentityActivity.class);
        // The identity editor opens with the signature text, not the tags, in its edit field.
        assertEquals("长期招工", Ui.text(identity, R.id.edit_text));
        final ViewGroup chips = identity.findViewById(R.id.flex_box_layout);
        // Chips load from the server. More than one is needed so the current tag can be deselected
        // and another chosen.
        TestServer.await(() -> chips.getChildCount() > 1);
        TextView chosen = null;
        for (int i = 0; i < chips.getChildCount(); i++) {
            TextView chip = (TextView) chips.getChildAt(i);
            // The current tag's chip carries a true tag object and is clicked to deselect it. The
            // first other chip is clicked to select it, so exactly one tag replaces the old one.
            if (chip.getText().toString().equals("工头")) {
                assertEquals(true, chip.getTag());
                chip.performClick();
            } else if (chosen == null) {
                chosen = chip;
                chip.performClick();
            }
        }
        Ui.type(identity, R.id.edit_text, "专做电子厂");
        identity.findViewById(R.id.title_layout_tv_right).performClick();
        // This editor is awaited directly instead of through back(), so no saved toast is required
        // here.
        TestServer.await(() -> identity.isFinishing());
        // Restarting the card makes it show the new tag and signature.
        card.restart().start().resume();
        String tag = chosen.getText().toString();
        TestServer.await(() -> tag.equals(Ui.text(activity, R.id.identity_tags_tv)));
        assertEquals("专做电子厂", Ui.text(activity, R.id.in_short_tv));
        // The name change is also confirmed on the server's profile.
        assertEquals("赵小六", Ui.profile(token).get("realname").getAsString());
    }
}
