/*
 * Logs in through LoginActivity against TestServer. logIn asks for a code, reads it back from the
 * server, types it, and returns the intent the screen starts, checking that the login screen
 * finishes. A new number goes to PerfectDataActivity carrying a LoginEntity. After completeProfile
 * saves profile fields and an avatar through the API, the same number reaches MainActivity, with
 * its token and phone stored in SpUtils. The other test covers a ten-digit number, a wrong code
 * and leaving with back.
 */
package com.lw.laowuclub.ui.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.app.AppConstants;
import com.lw.laowuclub.net.entity.LoginEntity;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Log in with phone and SMS code; a new number goes on to complete its profile, a complete
 * profile to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        // TestServer.SERVER is touched before each test, and the static token is cleared so one
        // test's login cannot carry over.
        TestServer.SERVER.getPort();
        AppConstants.token = null;
    }

    private static LoginActivity typePhone(String phone) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.type(activity, R.id.id_edit, phone);
        return activity;
    }

    /** Gets a code through the screen and logs in with it; gives the screen opened next. */
    private static Intent logIn(final String phone) throws Exception {
        final LoginActivity activity = typePhone(phone);
        final TextView getCode = activity.findViewById(R.id.get_code_tv);
        getCode.performClick();
        // Waits until the server holds a code for the number, the send toast has appeared and the
        // button shows its countdown.
        TestServer.await(() -> TestServer.SERVER.smsCode(phone) != null
                && "发送短信验证码成功".equals(ShadowToast.getTextOfLatestToast())
                && getCode.getText().toString().endsWith("s后获取"));
        // The code is read from the server, so the test does not depend on a fixed value.
        Ui.type(activity, R.id.pw_edit, TestServer.SERVER.smsCode(phone));
        activity.findViewById(R.id.login_tv).performClick();
        // A one-element array lets the lambda store the intent it found.
        final Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertTrue(activity.isFinishing());
        return next[0];
    }

    @Test
    public void newNumberCompletesProfileAndCompleteProfileOpensMain() throws Exception {
        Intent next = logIn("13970000001");
        assertEquals(PerfectDataActivity.class.getName(), next.getComponent().getClassName());
        LoginEntity entity = (LoginEntity) next.getSerializableExtra("data");
        // The token the login screen stored in AppConstants must be the one handed to the profile
        // screen.
        assertEquals(AppConstants.token, entity.getToken());

        completeProfile(entity.getToken());
        // The same number logs in again, and with its profile complete it now lands on the main
        // screen.
        next = logIn("13970000001");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(AppConstants.token, SpUtils.get("token", ""));
        assertEquals("13970000001", SpUtils.get("phone", ""));
    }

    @Test
    public void badNumberSendsNothingWrongCodeGetsServerMessageBackLeaves() throws Exception {
        // A ten-digit number is refused before any request: the server holds no code for it and
        // the button keeps its 获取 label.
        LoginActivity activity = typePhone("1397000002");
        activity.findViewById(R.id.get_code_tv).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        TestServer.await(() -> true);
        assertNull(TestServer.SERVER.smsCode("1397000002"));
        assertEquals("获取", Ui.text(activity, R.id.get_code_tv));

        // A code is requested straight through the API, so the number has one and the wrong 12345
        // draws the server's own message.
        TestServer.call(null, "POST", "user/smscode", "mobile", "13970000003");
        activity = typePhone("13970000003");
        Ui.type(activity, R.id.pw_edit, "12345");
        activity.findViewById(R.id.login_tv).performClick();
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Back on the login screen finishes it.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Fills in the profile fields the login screen checks, as the onboarding screens would. */
    private static void completeProfile(String token) throws Exception {
        TestServer.call(token, "POST", "user/profile/save", "realname", "张三", "company_name", "三和劳务",
                "role", "经理", "pos_city", "440300", "tags", "劳务公司");
        // The avatar is a multipart form part named file, carrying three bytes typed as PNG.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "a.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}))
                .build();
        Request request = new Request.Builder().url(TestServer.SERVER.getBaseUrl() + "user/avatar")
                .header("token", token).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The response must contain a state of 1 in its JSON.
            assertTrue(response.body().string().contains("\"state\":1"));
        }
    }
}
