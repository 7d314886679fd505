/*
 * Signs a user in with a mobile number and an SMS code. getCodeClick requests a code and starts a
 * countdown that uses the get-code button's label as both display and lock: a request goes out
 * only while the label reads "获取", and onComplete restores that text. loginClick sends the number
 * and code. On success the token is stored, and the response decides between opening
 * PerfectDataActivity with the LoginEntity and persisting the session before opening MainActivity.
 * The countdown subscription is kept in disposable so onDestroy can stop it, and back finishes
 * every activity on ActivityStack.
 */
package com.lw.laowuclub.ui.activity.register;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.app.AppConstants;
import com.lw.laowuclub.net.RxView;
import com.lw.laowuclub.net.api.LoginApi;
import com.lw.laowuclub.net.entity.LoginEntity;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.activity.MainActivity;
import com.lw.laowuclub.ui.activity.WebActivity;
import com.lw.laowuclub.ui.im.ImManager;
import com.lw.laowuclub.ui.method.PushAliasHelper;
import com.lw.laowuclub.utils.ActivityStack;
import com.lw.laowuclub.utils.PhoneUtils;
import com.lw.laowuclub.utils.RxTimer;
import com.lw.laowuclub.utils.SpUtils;
import com.lw.laowuclub.utils.StatusBarUtils;
import com.lw.laowuclub.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_layout)
    RelativeLayout loginLayout;
    @BindView(R.id.id_edit)
    EditText idEdit;
    @BindView(R.id.pw_edit)
    EditText pwEdit;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.login_tv)
    TextView loginTv;

    /**
     * Holds the most recent countdown subscription; resend sets it in onSubscribe and onDestroy
     * disposes it.
     */
    private Disposable disposable;
    private LoginApi loginApi;

    @Override
    protected void initVariables() {
        loginApi = new LoginApi(this);
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        StatusBarUtils.setLightStatusBar(this, false);
        StatusBarUtils.fitTitleLayout(loginLayout, this);
        // Pre-fills the number saved by an earlier successful login and places the cursor at its
        // end.
        if (SpUtils.contains("phone")) {
            String phone = (String) SpUtils.get("phone", "");
            idEdit.setText(phone);
            idEdit.setSelection(phone.length());
        }
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.get_code_tv)
    public void getCodeClick() {
        String mobile = idEdit.getText().toString();
        String getCodeStr = getCodeTv.getText().toString();
        // The label comparison is the lock. While the countdown runs, the label reads something
        // like "42s后获取", so taps do nothing until onComplete resets it.
        if (getCodeStr.equals("获取")) {
            if (PhoneUtils.isMobile(mobile)) {
                smsCodeApi(mobile);
                // The countdown starts as soon as the request is sent, not when it succeeds, so
                // the button locks even if sending fails.
                resend();
            } else {
                ToastUtils.show("请输入正确的手机号");
            }
        }
    }

    @OnClick(R.id.login_tv)
    public void loginClick() {
        String phone = idEdit.getText().toString();
        String code = pwEdit.getText().toString();
        // The code only has to be non-empty; its format is not checked here.
        if (PhoneUtils.isMobile(phone) && !TextUtils.isEmpty(code)) {
            loginApi(phone, code);
        } else {
            ToastUtils.show("请输入正确的手机号或验证码");
        }
    }

    private void smsCodeApi(String phone) {
        loginApi.showLoading();
        loginApi.smsCodeApi(phone, new RxView<Object>() {
            @Override
            public void onResponse(boolean success, Object data, String msg) {
                // No message is shown on failure; the loading indicator is dismissed in both
                // cases.
                if (success) {
                    ToastUtils.show("发送短信验证码成功");
                }
                loginApi.dismissLoading();
            }
        });
    }

    private void loginApi(final String phone, String code) {
        loginApi.showLoading();
        loginApi.loginApi(phone, code, new RxView<LoginEntity>() {
            @Override
            public void onResponse(boolean success, LoginEntity data, String msg) {
                if (success) {
                    // The token is set in both branches, including the incomplete-profile path.
                    // The login flag and stored credentials are written only when the profile is
                    // complete.
                    AppConstants.token = data.getToken();
                    SpUtils.put("phone", phone);
                    // The profile counts as incomplete if the company name, role, real name or
                    // avatar is empty, or if tags are null or empty. The LoginEntity then goes to
                    // PerfectDataActivity as the "data" extra, and nothing is persisted here.
                    if (TextUtils.isEmpty(data.getCompany_name()) || TextUtils.isEmpty(data.getRole())
                            || TextUtils.isEmpty(data.getRealname()) || TextUtils.isEmpty(data.getAvatar())
                            || data.getTags() == null || data.getTags().size() == 0) {
                        startActivity(new Intent(LoginActivity.this, PerfectDataActivity.class).putExtra("data", data));
                    } else {
                        ToastUtils.show("登录成功");
                        SpUtils.put(AppConstants.loginFlagKey, true);
                        SpUtils.put("umeng_id", data.getUmeng_id());
                        SpUtils.put("umeng_pw", data.getUmeng_pw());
                        SpUtils.put("user_id", data.getUid());
                        SpUtils.put("token", data.getToken());

                        PushAliasHelper.addAlias(data.getUid());
                        ImManager.getInstance().login2(data.getUmeng_id(), data.getUmeng_pw());
                        startActivityClass(MainActivity.class);
                    }
                    // The screen closes on every successful login, in either branch; a failed
                    // login keeps it open.
                    finish();
                }
                loginApi.dismissLoading();
            }
        });
    }

    private void resend() {
        // The 60 and 1L are passed to RxTimer; each emitted value becomes the label text through
        // showCountdown, so an emission of 42 shows "42s后获取".
        RxTimer.startCountdown(60, 1L, new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                showCountdown(aLong);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                getCodeTv.setText("获取");
            }

            private void showCountdown(Long aLong) {
                String countdown = aLong + "s后获取";
                getCodeTv.setText(countdown);
            }
        });
    }

    @OnClick(R.id.validate_tv)
    public void validateClick() {
        // Opens WebActivity with a fixed page address in the "url" extra.
        startActivity(new Intent(this, WebActivity.class).putExtra("url", "http://www.club-app.example/weibo/statics/vcodeUnable"));
    }

    @Override
    public void onBackPressed() {
        // Back finishes every activity tracked by ActivityStack instead of returning to an earlier
        // screen.
        ActivityStack.getInstance().finishAll();
    }

    @Override
    protected void onDestroy() {
        // Stopping the countdown keeps onNext and onComplete from setting text on getCodeTv after
        // the activity is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
