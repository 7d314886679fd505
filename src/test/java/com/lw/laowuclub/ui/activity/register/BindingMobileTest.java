/*
 * Walks the phone-binding flow screen by screen. BindingMobileActivity passes the number to
 * VerificationCodeActivity; a six-character code there opens SetPasswordActivity, and the
 * six-character password abc123 then opens PerfectDataActivity. The second test builds the code
 * and password screens directly and checks that five-character input gives a toast and starts
 * nothing.
 */
package com.lw.laowuclub.ui.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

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
 * Bind a phone (no API behind it): number → 6-character code → password of 6 or more → the
 * profile screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingMobileTest {

    @Test
    public void numberCodeAndPasswordEndOnTheProfileScreen() throws Exception {
        BindingMobileActivity binding = Robolectric.buildActivity(BindingMobileActivity.class).setup().get();
        Ui.type(binding, R.id.mobile_edit, "13970000021");
        binding.findViewById(R.id.get_code_tv).performClick();
        VerificationCodeActivity code = Ui.next(binding, VerificationCodeActivity.class);
        // The number reaches the code screen as its mobile extra.
        assertEquals("13970000021", code.getIntent().getStringExtra("mobile"));
        // The code is typed only after the resend label shows its countdown.
        TestServer.await(() -> Ui.text(code, R.id.resend_tv).contains("s后可重新发送"));
        Ui.type(code, R.id.code_edit, "123456");
        code.findViewById(R.id.next_tv).performClick();
        SetPasswordActivity password = Ui.next(code, SetPasswordActivity.class);
        Ui.type(password, R.id.edit_text, "abc123");
        password.findViewById(R.id.next_tv).performClick();
        PerfectDataActivity perfect = Ui.next(password, PerfectDataActivity.class);
        assertEquals("完善资料", Ui.text(perfect, R.id.title_layout_tv));
    }

    @Test
    public void shortCodeAndShortPasswordAreRefused() {
        // Built directly with the mobile extra the binding screen would pass.
        VerificationCodeActivity code = Robolectric.buildActivity(VerificationCodeActivity.class,
                new Intent().putExtra("mobile", "13970000022")).setup().get();
        Ui.type(code, R.id.code_edit, "12345");
        code.findViewById(R.id.next_tv).performClick();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // A refused code opens no next screen, and neither does the refused password below.
        assertNull(shadowOf(code).getNextStartedActivity());

        SetPasswordActivity password = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        Ui.type(password, R.id.edit_text, "abc12");
        password.findViewById(R.id.next_tv).performClick();
        assertEquals("请设置正确的密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(password).getNextStartedActivity());
    }
}
