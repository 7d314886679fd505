/*
 * Checks the push alias lifecycle: logging in through LoginActivity binds the alias to the user's
 * uid, and a kick from the IM's login elsewhere removes it. Both outcomes are read through
 * ShadowLog from log lines under the addPushAgent==== and removePushAgent==== tags.
 */
package com.lw.laowuclub.ui.method;

import static com.lw.laowuclub.Ui.click;
import static com.lw.laowuclub.Ui.token;
import static com.lw.laowuclub.Ui.uid;
import static com.lw.laowuclub.Ui.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lw.laowuclub.R;
import com.lw.laowuclub.TestServer;
import com.lw.laowuclub.Ui;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.register.LoginActivity;
import com.lw.laowuclub.ui.im.ImManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Push: logging in binds the push alias to the user; being logged out (here by the IM, from
 * another phone) unbinds it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAliasTest {

    @Test
    public void loginBindsTheAliasAndLogoutUnbindsIt() throws Exception {
        JsonObject me = user("13914000501");
        // The profile is filled in and an avatar uploaded beforehand, so the login below leads to
        // MainActivity, which the test expects.
        TestServer.call(token(me), "POST", "user/profile/save", "realname", "孙经理", "company_name", "顺达劳务",
                "role", "经理", "tags", "劳务公司");
        RequestBody avatar = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "a.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3})).build();
        // The avatar is posted straight to user/avatar with OkHttp as a multipart form, with the
        // token in the token header.
        Request request = new Request.Builder().url(TestServer.SERVER.getBaseUrl() + "user/avatar")
                .header("token", token(me)).post(avatar).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.isSuccessful());
        }

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.type(login, R.id.id_edit, "13914000501");
        click(login.findViewById(R.id.get_code_tv));
        // The server records the SMS code once the get-code request arrives; the test reads it
        // from there and types it into the password field.
        TestServer.await(() -> TestServer.SERVER.smsCode("13914000501") != null);
        Ui.type(login, R.id.pw_edit, TestServer.SERVER.smsCode("13914000501"));
        click(login.findViewById(R.id.login_tv));
        TestServer.await(() -> login.isFinishing());
        Ui.started(login, MainActivity.class);
        // The first log line under the add tag must name this uid, proving the alias was set after
        // login.
        assertEquals("alias " + uid(me) + " set", ShadowLog.getLogsForTag("addPushAgent====").get(0).msg);

        // The IM kit exists once login has set up the IM, so the kick is triggered only after
        // that.
        TestServer.await(() -> ImManager.getInstance().getIMKit() != null);
        ImManager.getInstance().getIMKit().loginElsewhere();
        // The test waits for a log line under the remove tag, then checks that the first one names
        // the same uid.
        TestServer.await(() -> !ShadowLog.getLogsForTag("removePushAgent====").isEmpty());
        assertEquals("alias " + uid(me) + " deleted", ShadowLog.getLogsForTag("removePushAgent====").get(0).msg);
    }
}
