/*
 * Verification-code step of registration: a six-character code moves on to SetPasswordActivity,
 * while a countdown gates the resend link. initViews wires the code field's watcher and starts
 * resend, which subscribes to RxTimer. Each tick rewrites the prompt with the emitted count in
 * red, and completion turns the prompt into a clickable span that calls resend again. The latest
 * subscription is held in disposable and disposed in onDestroy.
 */
package com.lw.laowuclub.ui.activity.register;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lw.laowuclub.R;
import com.lw.laowuclub.interfaces.ClickableSpanListener;
import com.lw.laowuclub.interfaces.TextWatcherListener;
import com.lw.laowuclub.ui.activity.BaseActivity;
import com.lw.laowuclub.ui.method.TextSpanUtils;
import com.lw.laowuclub.ui.method.TextWatcherAdapter;
import com.lw.laowuclub.utils.RxTimer;
import com.lw.laowuclub.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VerificationCodeActivity extends BaseActivity {

    @BindView(R.id.title_layout_left_img)
    ImageView titleLayoutLeftImg;
    @BindView(R.id.title_layout_tv)
    TextView titleLayoutTv;
    @BindView(R.id.resend_tv)
    TextView resendTv;
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.des_tv)
    TextView desTv;
    @BindView(R.id.code_edit)
    TextView codeEdit;


    /**
     * Holds only the most recent countdown, and each resend overwrites it. The previous countdown
     * has already completed by then, because the resend link is set up only in onComplete.
     */
    private Disposable disposable;
    private String mobile;

    @Override
    protected void initVariables() {
        mobile = getIntent().getStringExtra("mobile");
    }

    @Override
    protected int setLayoutResID() {
        return R.layout.activity_verification_code;
    }

    @Override
    protected void initViews() {
        setLeftBackClick(titleLayoutLeftImg);
        titleLayoutTv.setText("验证码");

        codeEdit.addTextChangedListener(new TextWatcherAdapter(new TextWatcherListener() {
            @Override
            public void afterTextChanged(String s) {
                // Exact length, not a minimum: "12345" and "1234567" both give the light
                // background.
                if(TextUtils.isEmpty(s) || s.length()!=6){
                    nextTv.setBackgroundResource(R.drawable.corners_light_blue_bg);
                }else{
                    nextTv.setBackgroundResource(R.drawable.corners_blue_bg);
                }
            }
        }));

        //倒计时
        resend();
    }

    @Override
    protected void loadData() {

    }

    private void resend() {
        RxTimer.startCountdown(60, 1L, new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                // The red span starts at 7, the length of the fixed prefix, and ends after the
                // number and "s". For 59 the text "59s" spans 7 to 10; for 9 it spans 7 to 9.
                resendTv.setText(TextSpanUtils.colorSpan("没收到验证码？" + aLong + "s后可重新发送",
                        7, (aLong + "s").length() + 7, R.color.colorRed));
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                resendTv.setText("没收到验证码？重新发送");
                // The click span starts at offset 4 of the reset text. Tapping it restarts the
                // countdown through resend.
                TextSpanUtils.setClickSpanRange(resendTv, 4, -1, R.color.colorRed, new ClickableSpanListener() {
                    @Override
                    public void onClick(View view, String data) {
                        resend();
                    }
                });
            }
        });
    }

    @OnClick(R.id.next_tv)
    public void nextClick(){
        String str = codeEdit.getText().toString();
        // Repeated from the watcher because the button is never disabled. Any other length only
        // shows a toast.
        if(TextUtils.isEmpty(str) || str.length()!=6){
            ToastUtils.show("请输入正确的验证码");
            return;
        }

        startActivityClass(SetPasswordActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops further ticks, so the observer no longer writes to resendTv after the
        // screen is gone.
        if(disposable!=null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }
}
