/*
 * Checks the contacts screen, which matches the phone's contacts against app users on TestServer.
 * Each test fills a contacts table through Ui.table and grants or withholds READ_CONTACTS. It then
 * opens MailListActivity, either from the message tab or directly. The first test follows and
 * unfollows a matched user; the second covers a missing permission, no contacts and no matches.
 */
package com.lw.laowuclub.ui.activity.message;

import static com.lw.laowuclub.Ui.click;
import static com.lw.laowuclub.ui.activity.message.MessageFragmentTest.messageTab;
import static com.lw.laowuclub.Ui.signIn;
import static com.lw.laowuclub.Ui.tap;
import static com.lw.laowuclub.Ui.text;
import static com.lw.laowuclub.Ui.token;
import static com.lw.laowuclub.Ui.user;
import static com.lw.laowuclub.ui.activity.message.NewFriendsActivityTest.answered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.dialog.PromptDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The phone's contacts who use the app.
 */
@RunWith(RobolectricTestRunner.class)
public class MailListActivityTest {

    /** The phone's contacts: name and number rows. */
    private List<Object[]> contacts;

    @Before
    public void setUp() {
        // Rows added to this list are what the activity reads as contacts; each test adds its own
        // rows before opening the screen.
        contacts = Ui.table(ContactsContract.AUTHORITY);
    }

    private static MailListActivity open() throws Exception {
        MainActivity main = messageTab();
        click(main.findViewById(R.id.mail_list_tv));
        return Ui.next(main, MailListActivity.class);
    }

    @Test
    public void contactsWhoUseTheAppAreListed() throws Exception {
        JsonObject me = signIn("13914000301");
        JsonObject contact = user("13914000302");
        TestServer.call(token(contact), "POST", "user/profile/save", "realname", "李四", "company_name", "宏达劳务", "role", "经理");
        // The number is written with +86, spaces and dashes, yet it still matches user
        // 13914000302; 房东's number belongs to no user.
        contacts.add(new String[]{"老李", "+86 139-1400-0302"});
        contacts.add(new String[]{"房东", "13914000399"});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        MailListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestServer.await(() -> answered(list));
        // Only the one contact who uses the app gets a row.
        assertEquals(1, list.getChildCount());
        assertEquals("李四", text(list.getChildAt(0), R.id.item_name_tv));
        // The row shows the app name 李四 beside the phone's name 老李, with company and role joined
        // as 宏达劳务经理.
        assertEquals("老李", text(list.getChildAt(0), R.id.item_book_name_tv));
        assertEquals("宏达劳务经理", text(list.getChildAt(0), R.id.item_des_tv));
        assertEquals("＋关注", text(list.getChildAt(0), R.id.gz_tv));

        tap(list, list.getChildAt(0).findViewById(R.id.gz_tv));
        TestServer.await(() -> "已关注".equals(text(list.getChildAt(0), R.id.gz_tv)));
        // The server confirms the follow: friend/maillist reports is_following 1 for that number.
        JsonObject matched = TestServer.call(token(me), "POST", "friend/maillist", "mobiles", "[{\"mobile\":\"13914000302\"}]")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(1, matched.get("is_following").getAsInt());

        tap(list, list.getChildAt(0).findViewById(R.id.gz_tv));   // unfollowing asks first
        PromptDialog prompt = (PromptDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定取消关注TA？", Ui.text(prompt, R.id.content_tv));
        click(prompt.findViewById(R.id.ok_tv));
        // Confirming the prompt unfollows the user, and the button reverts to ＋关注.
        TestServer.await(() -> "＋关注".equals(text(list.getChildAt(0), R.id.gz_tv)));
    }

    @Test
    public void withoutPermissionContactsOrMatchesTheUserIsTold() throws Exception {
        signIn("13914000311");
        // Without READ_CONTACTS the screen toasts the permission message and finishes.
        MailListActivity denied = Robolectric.buildActivity(MailListActivity.class).setup().get();
        assertEquals("获取通讯录需要相关权限，请在应用管理中打开并重试", ShadowToast.getTextOfLatestToast());
        assertTrue(denied.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.buildActivity(MailListActivity.class).setup();
        // With the permission granted but no contacts added yet in this test, the screen reports
        // that no contact uses the app.
        TestServer.await(() -> "手机联系人未使用劳务圈".equals(ShadowToast.getTextOfLatestToast()));

        contacts.add(new String[]{"房东", "13914000399"});
        MailListActivity none = Robolectric.buildActivity(MailListActivity.class).setup().get();
        RecyclerView list = none.findViewById(R.id.recycler_view);
        TestServer.await(() -> answered(list));
        // A contact who matches no user leaves the list empty, so the adapter's empty view reads
        // 暂无数据.
        assertEquals("暂无数据", text(((BaseQuickAdapter) list.getAdapter()).getEmptyView(), R.id.empty_tv));
    }
}
