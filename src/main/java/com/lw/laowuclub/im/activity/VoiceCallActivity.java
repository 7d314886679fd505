/*
 * Runs the screen for a one-to-one voice call, whether this device placed the call or is receiving
 * it. onCreate inflates the layout, binds the views and calls initView. initView shows the peer's
 * name, starts the outgoing tone or the incoming ringtone, and registers a call state listener
 * with the EMClient call manager. From then on that listener drives the screen: it updates the
 * status text, starts the timer on ACCEPTED, and on DISCONNECTED picks a callingState and a
 * message, returns the message as the result and closes after a short delay. The buttons feed the
 * same flow by setting flags and posting codes to the inherited handler.
 */
package com.lw.laowuclub.im.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.l;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.lw.laowuclub.R;
import com.lw.laowuclub.im.DBManager;
import com.lw.laowuclub.im.LoginHelper;
import com.lw.laowuclub.view.CircularImage;

import java.util.UUID;

/**
 * voice call page
 */
public class VoiceCallActivity extends CallActivity {
    @Bind(R.id.swing_card)
    CircularImage swingCard;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.tv_call_state)
    TextView tvCallState;
    @Bind(R.id.chronometer)
    Chronometer chronometer;
    @Bind(R.id.iv_mute)
    TextView ivMute;
    @Bind(R.id.iv_handsfree)
    TextView ivHandsfree;
    @Bind(R.id.tv_network_status)
    TextView netwrokStatusVeiw;
    @Bind(R.id.mute_lin)
    LinearLayout muteLin;
    @Bind(R.id.close_call_img)
    ImageView closeCallImg;
    @Bind(R.id.start_call_img)
    ImageView startCallImg;
    @Bind(R.id.root_layout)
    LinearLayout rootLayout;

    /**
     * Both toggles start false, which means the microphone is live and the speaker is off.
     * muteClick and handsfreeClick flip them after changing the icon and the audio route.
     */
    private boolean isMuteState;
    private boolean isHandsfreeState;
    /**
     * Only the DISCONNECTED branch reads this. While it is false, which is its initial value, an
     * answered call that ends shows the "other party hung up" text.
     */
    private boolean endCallTriggerByMe = false;
    
    /**
     * Holds the connecting message. It is assigned only in the outgoing branch of initView and is
     * shown again by the CONNECTING callback.
     */
    String connectingText;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the system is recreating the activity, so it closes at once
        // instead of rebuilding the call screen.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        // The order matters: the layout must be set before ButterKnife.bind, and binding must
        // finish before initView touches tvNick, swingCard and the other bound fields.
        setContentView(R.layout.activity_voice_call);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        /** 状态栏沉浸模式 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Set before any call setup and cleared in onDestroy, so the flag covers the whole life of
        // this screen.
        LoginHelper.getInstance().isVoiceCalling = true;
        username=getIntent().getStringExtra("username");
        // When no stored contact is found, the raw username is shown as the nickname and the
        // avatar view is left unchanged.
        EaseUser easeUser =DBManager.getInstance().getContactData(username);
        if(easeUser !=null){
            //正在加载匠人好友信息
            tvNick.setText(easeUser.getNickname());
            l.a(this).a(easeUser.getAvatar()).d().a(swingCard);
        }else{
            tvNick.setText(username);
        }
        // Read before the listener is added, because both the branch below and the DISCONNECTED
        // handling depend on it. It defaults to false, so a missing extra is treated as an
        // outgoing call.
        isInComingCall = getIntent().getBooleanExtra("isComingCall", false);
        addCallStateListener();
        // A new random id is created each time the screen is set up and stored in the inherited
        // msgid field.
        msgid = UUID.randomUUID().toString();
        // For an outgoing call, the answer button is hidden, a SoundPool limited to one stream on
        // the ring stream loads the outgoing tone, and message code 1 is posted to the handler.
        // For an incoming call, the device's default ringtone plays with the speaker on.
        if (!isInComingCall) {
            // 拨打语音通话
            startCallImg.setVisibility(View.GONE);
            soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
            outgoing = soundPool.load(this, R.raw.em_outgoing, 1);
            connectingText=getResources().getString(R.string.Are_connected_to_each_other);
            tvCallState.setText(connectingText);
            handler.sendEmptyMessage(1);
        } else {
            // 唤起语音通话界面，播放默认铃声
            Uri ringUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            // The speakerphone is switched on here for the ringtone; startClick switches it off
            // again when the user answers.
            audioManager.setMode(AudioManager.MODE_RINGTONE);
            audioManager.setSpeakerphoneOn(true);
            ringtone = RingtoneManager.getRingtone(this, ringUri);
            ringtone.play();
            // Incoming calls keep the answer button visible, and the status shows a fixed request
            // message.
            tvCallState.setText("请求语音通话...");
        }

    }
    
    private void addCallStateListener(){
        // Each branch posts its view changes with runOnUiThread, so views are touched only on the
        // main thread, whatever thread delivers the callback.
        callStateListener = new EMCallStateChangeListener() {
            
            @Override
            public void onCallStateChanged(CallState callState, final CallError error) {
                EMLog.d("EMCallManager", "onCallStateChanged:" + callState);
                switch (callState) {

                case CONNECTING: // 正在连接对方
                    runOnUiThread(new Runnable() {
                        
                        @Override
                        public void run() {
                            // Shows the same text as the initial outgoing status.
                            tvCallState.setText(connectingText);
                        }
                    });
                    break;
                case CONNECTED: // 双方已经建立连接
                    runOnUiThread(new Runnable() {
                        
                        @Override
                        public void run() {
                            String string = getResources().getString(R.string.have_connected_with);
                            tvCallState.setText(string);
                        }
                    });
                    
                    break;

                case ACCEPTED: // 电话接通成功
                    // The pending timeoutHangup runnable is removed first, so it cannot fire after
                    // the call is accepted.
                    handler.removeCallbacks(timeoutHangup);
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // Stops the outgoing tone. Any failure here is swallowed so that the
                            // rest of the accept handling still runs.
                            try {
                                if (soundPool != null)
                                    soundPool.stop(streamID);
                            } catch (Exception e) {
                            }
                            // Unless the user already turned handsfree on, closeSpeakerOn is
                            // called so the call does not stay on the speaker that was used for
                            // ringing.
                            if(!isHandsfreeState){
                                closeSpeakerOn();
                            }
                            
                            chronometer.setVisibility(View.VISIBLE);
                            muteLin.setVisibility(View.VISIBLE);
                            // Resetting the base to the current elapsed time makes the timer read
                            // 00:00 at the moment of acceptance, not from when the screen opened.
                            chronometer.setBase(SystemClock.elapsedRealtime());
                            // 开始记时
                            chronometer.start();
                            String str3 = getResources().getString(R.string.In_the_call);
                            tvCallState.setText(str3);
                            // NORMAL marks the call as connected. For outgoing calls, the
                            // DISCONNECTED branch checks it to tell a cancelled dial from a
                            // hang-up.
                            callingState = CallingState.NORMAL;
                        }
                    });
                    break;
                case NETWORK_UNSTABLE: //网络不稳定
                    runOnUiThread(new Runnable() {
                        
                        @Override
                        public void run() {
                            netwrokStatusVeiw.setVisibility(View.VISIBLE);
                            // ERROR_NO_DATA gets its own message; any other error in this state
                            // shows the generic unstable-network text.
                            if(error == CallError.ERROR_NO_DATA){
                                netwrokStatusVeiw.setText(R.string.no_call_data);
                            }else{
                                netwrokStatusVeiw.setText(R.string.network_unstable);
                            }
                            
                        }
                    });
                   
                    break;
                case NETWORK_NORMAL: //网络恢复正常
                    runOnUiThread(new Runnable() {
                        
                        @Override
                        public void run() {
                            // INVISIBLE, rather than GONE, keeps the view's space, so the layout
                            // does not shift as the warning comes and goes.
                            netwrokStatusVeiw.setVisibility(View.INVISIBLE);
                            
                        }
                    });
                   
                    break;
                case VOICE_PAUSE:
                    runOnUiThread(new Runnable() {
                        
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "VOICE_PAUSE", Toast.LENGTH_SHORT).show();
                        }
                    });
                    
                    break;
                case VOICE_RESUME:
                    runOnUiThread(new Runnable() {
                        
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "VOICE_RESUME", Toast.LENGTH_SHORT).show();
                        }
                    });
                    

                    break;
                case DISCONNECTED: // 电话断了
                    handler.removeCallbacks(timeoutHangup);
                    // The error is copied into a final local so the runnable below can use it.
                    final CallError fError = error;
                    runOnUiThread(new Runnable() {
                        // Waits 200 ms, then on the main thread unregisters the listener so no
                        // later callbacks reach this screen, saves the call record, starts an 800
                        // ms fade on the root layout and finishes. The status text set in run
                        // stays visible during the delay.
                        private void postDelayedCloseMsg() {
                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {

                                    runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            Log.d("AAA", "CALL DISCONNETED");
                                            removeCallStateListener();
                                            saveCallRecord();
                                            Animation animation = new AlphaAnimation(1.0f, 0.0f);
                                            animation.setDuration(800);
                                            findViewById(R.id.root_layout).startAnimation(animation);
                                            finish();
                                        }
                                    });
                                }
                            }, 200);
                        }

                        @Override
                        public void run() {

                            // The timer is stopped before its text is read, so callDruationText
                            // holds the final shown duration.
                            chronometer.stop();
                            callDruationText = chronometer.getText().toString();
                            getResources().getString(R.string.Refused);
                            String str2 = getResources().getString(R.string.The_other_party_refused_to_accept);
                            String str3 = getResources().getString(R.string.Connection_failure);
                            String str4 = getResources().getString(R.string.The_other_party_is_not_online);
                            String str5 = getResources().getString(R.string.The_other_is_on_the_phone_please);
                            String str6 = getResources().getString(R.string.The_other_party_did_not_answer_new);
                            getResources().getString(R.string.hang_up);
                            String str8 = getResources().getString(R.string.The_other_is_hang_up);
                            String str9 = getResources().getString(R.string.did_not_answer);
                            String str10 = getResources().getString(R.string.Has_been_cancelled);
                            String st11 = getResources().getString(R.string.hang_up);

                            // The specific errors are checked first, and the local flags decide
                            // only when the error matches none of them. Example: the user taps
                            // decline on an incoming call and the error matches no listed code.
                            // isRefused, which closeClick set, then selects REFUSED and the
                            // cancelled text.
                            if (fError == CallError.REJECTED) {
                                callingState = CallingState.BEREFUSED;
                                tvCallState.setText(str2);
                            } else if (fError == CallError.ERROR_TRANSPORT) {
                                tvCallState.setText(str3);
                            } else if (fError == CallError.ERROR_UNAVAILABLE) {
                                callingState = CallingState.OFFLINE;
                                tvCallState.setText(str4);
                            } else if (fError == CallError.ERROR_BUSY) {
                                callingState = CallingState.BUSY;
                                tvCallState.setText(str5);
                            } else if (fError == CallError.ERROR_NORESPONSE) {
                                callingState = CallingState.NO_RESPONSE;
                                tvCallState.setText(str6);
                            } else if (fError == CallError.ERROR_LOCAL_SDK_VERSION_OUTDATED
                                    || fError == CallError.ERROR_REMOTE_SDK_VERSION_OUTDATED) {
                                callingState = CallingState.VERSION_NOT_SAME;
                                tvCallState.setText(R.string.call_version_inconsistent);
                            } else {
                                // The fallback order is: a decline by this user, then an answered
                                // call, then an unanswered incoming call, then an outgoing call.
                                // The outgoing call counts as CANCELLED unless callingState
                                // already reached NORMAL on ACCEPTED, in which case it shows the
                                // hang-up text.
                                if (isRefused) {
                                    callingState = CallingState.REFUSED;
                                    tvCallState.setText("已取消语音通话");
                                } else if (isAnswered) {
                                    callingState = CallingState.NORMAL;
                                    if (!endCallTriggerByMe) {
                                        tvCallState.setText(str8);
                                    }
                                } else {
                                    if (isInComingCall) {
                                        callingState = CallingState.UNANSWERED;
                                        tvCallState.setText(str9);
                                    } else {
                                        if (callingState != CallingState.NORMAL) {
                                            callingState = CallingState.CANCELLED;
                                            tvCallState.setText(str10);
                                        } else {
                                            tvCallState.setText(st11);
                                        }
                                    }
                                }

                            }
                            // The shown status text is returned to the caller under error_str.
                            // setResult runs before the delayed finish, so the result is in place
                            // when the activity closes.
                            Intent intent = new Intent();
                            intent.putExtra("error_str",tvCallState.getText().toString());
                            setResult(RESULT_OK, intent);
                            postDelayedCloseMsg();
                        }
                    });

                    break;

                default:
                    break;
                }

            }
        };
        // The listener is kept in the callStateListener field because removeCallStateListener must
        // pass this same instance to unregister it.
        EMClient.getInstance().callManager().addCallStateChangeListener(callStateListener);
    }


    /**
     * Called from the delayed close path just before finish.
     */
    void removeCallStateListener() {
        EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
    }

    /**
     * 拒接电话
     */
    @OnClick(R.id.close_call_img)
    public void closeClick() {
        // isRefused is set before code 3 is posted, so a later disconnect without a specific error
        // is reported as REFUSED with the cancelled text.
        isRefused = true;
        handler.sendEmptyMessage(3);
    }
    /**
     * 接听电话
     */
    @OnClick(R.id.start_call_img)
    public void startClick() {
        // Hiding the answer button stops it from being tapped again. closeSpeakerOn undoes the
        // speakerphone that was turned on for the ringtone, and then code 2 is posted.
        startCallImg.setVisibility(View.GONE);
        closeSpeakerOn();
        tvCallState.setText("正在接听...");
        handler.sendEmptyMessage(2);
    }


    /**
     * 麦克风静音开关
     */
    @OnClick(R.id.iv_mute)
    public void muteClick() {
        // The icon and the state flag are flipped even when the SDK call throws; the exception is
        // only printed.
        if (isMuteState) {
            Drawable top = getResources().getDrawable(R.drawable.em_icon_mute_normal);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // first set from its minimum size.
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            ivMute.setCompoundDrawables(null, top, null, null);
            // resume voice transfer
            try {
                EMClient.getInstance().callManager().resumeVoiceTransfer();
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            isMuteState = false;
        } else {
            Drawable top = getResources().getDrawable(R.drawable.em_icon_mute_on);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            ivMute.setCompoundDrawables(null, top, null, null);
            // pause voice transfer
            try {
                EMClient.getInstance().callManager().pauseVoiceTransfer();
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            isMuteState = true;
        }
    }

    /**
     * 免提开/关
     */
    @OnClick(R.id.iv_handsfree)
    public void handsfreeClick() {
        // Turning handsfree off routes audio with closeSpeakerOn, and turning it on uses
        // openSpeakerOn. The ACCEPTED handler also reads the flag, so the user's choice survives
        // acceptance.
        if (isHandsfreeState) {
            Drawable top = getResources().getDrawable(R.drawable.em_icon_speaker_normal);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            ivHandsfree.setCompoundDrawables(null, top, null, null);
            closeSpeakerOn();
            isHandsfreeState = false;
        } else {
            Drawable top = getResources().getDrawable(R.drawable.em_icon_speaker_on);
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            ivHandsfree.setCompoundDrawables(null, top, null, null);
            openSpeakerOn();
            isHandsfreeState = true;
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so the flag set in initView is reset however the screen
        // closes.
        LoginHelper.getInstance().isVoiceCalling = false;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A back press only records the current timer text. With no super call, the press does not
        // close the screen.
        callDruationText = chronometer.getText().toString();
    }

}
