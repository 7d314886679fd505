/*
 * Runs one video call screen on top of CallActivity, using the Hyphenate call manager for media
 * and state. initView shows the peer's nickname and avatar from the local contact store, attaches
 * the local and remote surfaces, and then either prepares the outgoing sound or starts ringing for
 * an incoming call; in both cases it arms a 50-second hang-up timeout. A registered state listener
 * moves each callback onto the UI thread: ACCEPTED starts the in-call layout and timer, and
 * DISCONNECTED turns the error plus the flags isRefused, isAnswered, isInComingCall and
 * endCallTriggerByMe into final status text, returns it as the result, saves the record and
 * finishes. Button methods flip local flags and send numeric messages to the inherited handler.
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
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.l;
import com.hyphenate.chat.EMCallManager;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.media.EMLocalSurfaceView;
import com.hyphenate.media.EMOppositeSurfaceView;
import com.lw.laowuclub.R;
import com.lw.laowuclub.im.DBManager;
import com.lw.laowuclub.im.LoginHelper;
import com.lw.laowuclub.utils.WindowManagerUtil;
import com.lw.laowuclub.view.CircularImage;
import com.superrtc.sdk.VideoView;

import java.util.UUID;

public class VideoCallActivity extends CallActivity{

	@Bind(R.id.local_surface)
	EMLocalSurfaceView localSurface;
	@Bind(R.id.opposite_surface)
	EMOppositeSurfaceView oppositeSurface;
	@Bind(R.id.iv_mute)
	TextView ivMute;
	@Bind(R.id.iv_handsfree)
	TextView ivHandsfree;
	@Bind(R.id.tv_call_state)
	TextView tvCallState;
	    private EMCallManager.EMVideoCallHelper callHelper;

	@Bind(R.id.tv_nick)
	TextView tvNick;
	private Handler uiHandler;
	@Bind(R.id.root_layout)
	RelativeLayout rootContainer;
	@Bind(R.id.img)
	CircularImage img;
	@Bind(R.id.chronometer)
	Chronometer chronometer;
	@Bind(R.id.bottom_relative)
	RelativeLayout bottomRelative;
	@Bind(R.id.mute_lin)
	LinearLayout muteLin;
	@Bind(R.id.close_call_img)
	ImageView closeCallImg;
	@Bind(R.id.start_call_img)
	ImageView startCallImg;
	@Bind(R.id.top_relative)
	RelativeLayout topRelative;
	@Bind(R.id.tv_network_status)
	TextView netwrokStatusVeiw;
	@Bind(R.id.video_v)
	View videoV;

	/**
	 * Mirrors the speaker icon: set true on accept and on answering, and flipped by
	 * handsfreeClick.
	 */
	private boolean isHandsfreeState;
	/**
	 * Becomes true only on ACCEPTED; it gates video pause and resume and decides isRefused in
	 * closeClick.
	 */
	private boolean isInCalling;
	/**
	 * Starts false, so the first muteClick pauses voice transfer.
	 */
	private boolean isMuteState;
	/**
	 * Set only in closeClick's second branch; when true, an answered call ending without error
	 * keeps the hanging-up text instead of showing that the other side hung up.
	 */
	private boolean endCallTriggerByMe = false;
	/**
	 * When true, closeClick and onDestroy stop the helper's video record, and onDestroy also
	 * resets it to false.
	 */
	boolean isRecording = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A saved state means the system is recreating the activity; it finishes at once and
		// returns before setContentView and bind, so initView never runs and the bound fields stay
		// null, which the null check in onDestroy relies on.
		if(savedInstanceState != null){
			finish();
			return;
		}
		setContentView(R.layout.activity_video_call);
		WindowManagerUtil.setViewPaddingTop(findViewById(R.id.all_title_linear),this);
		// Binding has to happen before initView, because initView reads the bound views right
		// away.
		ButterKnife.bind(this);
		initView();
	}

	private void initView(){
		// FLAG_TRANSLUCENT_STATUS only exists from API 19, so older devices keep an opaque status
		// bar.
		if(Build.VERSION.SDK_INT>=19){
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		uiHandler = new Handler();
		// Set before the incoming-call check, so it stays true even when that check finishes the
		// screen early; onDestroy clears it.
		LoginHelper.getInstance().isVideoCalling = true;
		callType = 1;
		msgid = UUID.randomUUID().toString();

		// A missing extra defaults to false, so the screen then treats the call as outgoing.
		isInComingCall = getIntent().getBooleanExtra("isComingCall",false);
		username = getIntent().getStringExtra("username");
		EaseUser user = DBManager.getInstance().getContactData(username);
		// When the contact is not found, the raw username is shown and the avatar view keeps
		// whatever the layout gives it.
		if(user!=null){
			tvNick.setText(user.getNickname());
			l.a(this).a(user.getAvatar()).d().a(img);
		}
		else {
			tvNick.setText(username);
		}
		// keep the local preview on top of the remote video
        localSurface.setZOrderMediaOverlay(true);
        localSurface.setZOrderOnTop(true);
		addCallStateListener();
		if (!isInComingCall) {// outgoing call
			// A pool of at most one stream on the music channel; load returns a sound id at once
			// and stores it in outgoing.
			soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
			outgoing = soundPool.load(this, R.raw.em_outgoing, 1);

			// The caller has no answer button, and closeClick's first branch depends on this GONE
			// state.
			startCallImg.setVisibility(View.GONE);
			String st = getResources().getString(R.string.Are_connected_to_each_other);
			tvCallState.setText(st);
			EMClient.getInstance().callManager().setSurfaceView(localSurface, oppositeSurface);
			handler.sendEmptyMessage(0);
		} else { // incoming call
			// An incoming screen with an idle or disconnected call manager has no live call to
			// answer, so it closes before any ringing, and the timeout below is never posted.
			if(EMClient.getInstance().callManager().getCallState() == EMCallStateChangeListener.CallState.IDLE
					|| EMClient.getInstance().callManager().getCallState() == EMCallStateChangeListener.CallState.DISCONNECTED){
					finish();
				return;
			}
			// The local preview stays hidden until startClick shows it when the user answers.
			localSurface.setVisibility(View.INVISIBLE);
			tvCallState.setText("请求视频通话...");
			Uri ringUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
			// Ringtone mode with the speaker on makes the ring play through the loudspeaker.
			audioManager.setMode(AudioManager.MODE_RINGTONE);
			audioManager.setSpeakerphoneOn(true);
			ringtone = RingtoneManager.getRingtone(this, ringUri);
			ringtone.play();
			EMClient.getInstance().callManager().setSurfaceView(localSurface, oppositeSurface);
		}
		// Removing first keeps a single pending timeout; timeoutHangup runs 50 * 1000 = 50,000 ms
		// later unless ACCEPTED or DISCONNECTED removes it.
		handler.removeCallbacks(timeoutHangup);
		handler.postDelayed(timeoutHangup, 50 * 1000);
		// Fetched only after both branches, so it stays null whenever initView returns early.
		callHelper = EMClient.getInstance().callManager().getVideoCallHelper();
	}
	/**
	 * Builds the state listener and registers it; it is kept in the inherited field so
	 * removeCallStateListener can unregister the same instance.
	 */
	void addCallStateListener(){
		callStateListener = new EMCallStateChangeListener() {

			
			@Override
			public void onCallStateChanged(CallState callState, final CallError error) {
            	// States without a case here fall through the switch and change nothing.
            	switch (callState) {

                case CONNECTING: // is connecting
                	runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							tvCallState.setText(R.string.Are_connected_to_each_other);
						}
					});
					
					break;
                case CONNECTED: // connected
                	runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							tvCallState.setText(R.string.have_connected_with);
						}
					});
					
					break;

                case ACCEPTED: // call is accepted            	
                	// The timeout is cancelled directly on the callback thread, before the UI work
                	// is queued, so a slow UI post cannot let the hang-up fire.
                	handler.removeCallbacks(timeoutHangup);
                	runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							// soundPool is null for incoming calls, and any exception from
							// stopping the stream is ignored so the rest of the accept setup still
							// runs.
							try {
								if(soundPool!=null)
								soundPool.stop(streamID);
							} catch (Exception e) {
							}
							openSpeakerOn();
							Drawable drawable = getResources().getDrawable(R.drawable.em_icon_speaker_on);
	                    	drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
	                    	ivHandsfree.setCompoundDrawables(null, drawable, null, null);
							videoV.setVisibility(View.GONE);
	                    	// The speaker is switched on at accept, so the flag is set to match;
	                    	// the next handsfreeClick then switches to the earpiece.
	                    	isHandsfreeState = true;
	                        
	                        isInCalling = true;

							muteLin.setVisibility(View.VISIBLE);
							chronometer.setVisibility(View.VISIBLE);
							// Setting the base to now makes the timer count from zero;
							// DISCONNECTED later reads its text as the call duration.
							chronometer.setBase(SystemClock.elapsedRealtime());
							// 开始计时
							chronometer.start();
							tvCallState.setText(R.string.In_the_call);
							// NORMAL lets rootClick toggle the bars and feeds the
							// cancelled-versus-hung-up choice in DISCONNECTED.
							callingState = CallingState.NORMAL;
							oppositeSurface.setScaleMode(VideoView.EMCallViewScaleMode.EMCallViewScaleModeAspectFill);



						}
					});
					
                	break;
                case NETWORK_DISCONNECTED:
                	runOnUiThread(new Runnable() {

						@Override
						public void run() {
							netwrokStatusVeiw.setVisibility(View.VISIBLE);
							netwrokStatusVeiw.setText(R.string.network_unavailable);
						}
					});

                	break;
                case NETWORK_UNSTABLE:
                	runOnUiThread(new Runnable() {

						@Override
						public void run() {
							netwrokStatusVeiw.setVisibility(View.VISIBLE);
							// ERROR_NO_DATA gets its own message; any other error with this state
							// shows the general unstable text.
							if(error == CallError.ERROR_NO_DATA){
								netwrokStatusVeiw.setText(R.string.no_call_data);
							}else{
								netwrokStatusVeiw.setText(R.string.network_unstable);
							}
						}
					});

                	break;
                case NETWORK_NORMAL:
                	runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// INVISIBLE rather than GONE keeps the status view's space in the
							// layout.
							netwrokStatusVeiw.setVisibility(View.INVISIBLE);
						}
					});

                	break;
                case VIDEO_PAUSE:
                	runOnUiThread(new Runnable() {
                		
                		@Override
                		public void run() {
                			Toast.makeText(getApplicationContext(),"VIDEO_PAUSE",Toast.LENGTH_SHORT).show();
                		}
                	});
                	
                	break;
                case VIDEO_RESUME:
                	runOnUiThread(new Runnable() {
                		
                		@Override
                		public void run() {
                			Toast.makeText(getApplicationContext(),"VIDEO_RESUME",Toast.LENGTH_SHORT).show();
                		}
                	});
                	
                	break;
                case VOICE_PAUSE:
                	runOnUiThread(new Runnable() {
                		
                		@Override
                		public void run() {
                			Toast.makeText(getApplicationContext(),"VOICE_PAUSE",Toast.LENGTH_SHORT).show();
                		}
                	});
                	
                	break;
                case VOICE_RESUME:
                	runOnUiThread(new Runnable() {
                		
                		@Override
                		public void run() {
                			Toast.makeText(getApplicationContext(),"VOICE_RESUME",Toast.LENGTH_SHORT).show();
                		}
                	});
                	
                	break;
                
                case DISCONNECTED: // hang up
                	// Cancels the 50-second timeout in case the call ends before it is answered.
                	handler.removeCallbacks(timeoutHangup);
                	
                	final CallError fError = error;
                	runOnUiThread(new Runnable(){

                        // After 200 ms on the UI handler, this unregisters the listener, saves the
                        // call record, starts a 1.2-second fade on the root and finishes.
                        private void postDelayedCloseMsg() {
                            uiHandler.postDelayed(new Runnable() {

									@Override
									public void run() {
											
										removeCallStateListener();
                                    saveCallRecord();
										Animation animation = new AlphaAnimation(1.0f, 0.0f);
										animation.setDuration(1200);
										rootContainer.startAnimation(animation);
										finish();
                                    }

                                }, 200);
                        }
                        
						@Override
						public void run() {
									
							chronometer.stop();
							// Read after stop, so the saved duration no longer changes.
							callDruationText = chronometer.getText().toString();
							String s1 = getResources().getString(R.string.Refused);
                            String s2 = getResources().getString(R.string.The_other_party_refused_to_accept);
                            String s3 = getResources().getString(R.string.Connection_failure);
                            String s4 = getResources().getString(R.string.The_other_party_is_not_online);
                            String s5 = getResources().getString(R.string.The_other_is_on_the_phone_please);
                            String s6 = getResources().getString(R.string.The_other_party_did_not_answer_new);
                            String s7 = getResources().getString(R.string.hang_up);
                            String s8 = getResources().getString(R.string.The_other_is_hang_up);
                            String s9 = getResources().getString(R.string.did_not_answer);
                            String s10 = getResources().getString(R.string.Has_been_cancelled);
                            String s11 = getResources().getString(R.string.hang_up);

							
							// The first matching error wins. Only an error outside this list
							// reaches the flag checks, for example an outgoing call that was
							// accepted and then ended with isRefused and isAnswered both false:
							// isInComingCall is false and callingState is NORMAL, so it shows the
							// hang-up text.
							if (fError == CallError.REJECTED) {
								callingState = CallingState.BEREFUSED;
								tvCallState.setText(s2);
							} else if (fError == CallError.ERROR_TRANSPORT) {
								// A transport error only changes the text and leaves callingState
								// as it was.
								tvCallState.setText(s3);
							} else if (fError == CallError.ERROR_UNAVAILABLE) {
								callingState = CallingState.OFFLINE;
								tvCallState.setText(s4);
							} else if (fError == CallError.ERROR_BUSY) {
								callingState = CallingState.BUSY;
								tvCallState.setText(s5);
							} else if (fError == CallError.ERROR_NORESPONSE) {
								callingState = CallingState.NO_RESPONSE;
								tvCallState.setText(s6);
							} else if (fError == CallError.ERROR_LOCAL_SDK_VERSION_OUTDATED) {
								// Both the local and the remote version mismatch end as
								// VERSION_NOT_SAME with the same text.
								callingState = CallingState.VERSION_NOT_SAME;
								tvCallState.setText(R.string.call_version_inconsistent);
							} else if (fError == CallError.ERROR_REMOTE_SDK_VERSION_OUTDATED) {
								callingState = CallingState.VERSION_NOT_SAME;
								tvCallState.setText(R.string.call_version_inconsistent);
							} else{
                                    if (isRefused) {
                                        callingState = CallingState.REFUSED;
                                        tvCallState.setText("已取消视频通话");
                                    }
                                    else if (isAnswered) {
                                        callingState = CallingState.NORMAL;
                                        // When this side pressed close, the hanging-up text set in
                                        // closeClick stays.
                                        if (!endCallTriggerByMe) {
                                            tvCallState.setText(s8);
                                        }
                                    } else {
                                        // An incoming call that ends unanswered and without error,
                                        // for example when the caller cancels, becomes UNANSWERED.
                                        if (isInComingCall) {
                                            callingState = CallingState.UNANSWERED;
                                            tvCallState.setText(s9);
								} else {
                                            if (callingState != CallingState.NORMAL) {
                                                callingState = CallingState.CANCELLED;
                                                tvCallState.setText(s10);
								} else {
                                                tvCallState.setText(s11);
											}
                                        }

                                    }

								}
							// The final status text is returned under "error_str", set before the
							// delayed finish so the caller receives it.
							Intent intent = new Intent();
							intent.putExtra("error_str",tvCallState.getText().toString());
                            setResult(RESULT_OK, intent);
                            postDelayedCloseMsg();
                        }
                	});
					
				}
			}
		};
		 
		// Registered during initView, before the incoming-call check that may finish the screen.
		EMClient.getInstance().callManager().addCallStateChangeListener(callStateListener);
	}
	
	/**
	 * Called only from the delayed close after DISCONNECTED.
	 */
	void removeCallStateListener(){
		EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
	}
	@OnClick(R.id.rotate_camera_img)
	public void rotateClick(){
		// Camera switching is handed to the inherited handler as message 6.
		handler.sendEmptyMessage(6);
	}


	@OnClick(R.id.close_call_img)
	public void closeClick(){
		// Set when closing before the call is accepted, and checked before isAnswered. So an
		// error-free DISCONNECTED after pressing close shows the cancelled text only then.
		isRefused = !isInCalling;
		if (startCallImg.getVisibility() == View.GONE){
			handler.sendEmptyMessage(3);
		}
		else{
			chronometer.stop();
			endCallTriggerByMe = true;
			tvCallState.setText(getResources().getString(R.string.hanging_up));
			if (isRecording) {
				callHelper.stopVideoRecord();
			}
			handler.sendEmptyMessage(3);
		}
	}

	@OnClick(R.id.start_call_img)
	public void startClick(){
		// Hiding the answer button makes any later closeClick take its first branch.
		startCallImg.setVisibility(View.GONE);
		openSpeakerOn();
		if (ringtone != null)
			ringtone.stop();
		tvCallState.setText("正在接听...");
		handler.sendEmptyMessage(2);
		Drawable drawable = getResources().getDrawable(R.drawable.em_icon_speaker_on);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		ivHandsfree.setCompoundDrawables(null, drawable, null, null);
		// Read by DISCONNECTED's error-free fallback; the handsfree flag is set to match the
		// speaker icon just drawn.
		isAnswered = true;
		isHandsfreeState = true;
		// Shows the preview that initView hid for incoming calls.
		localSurface.setVisibility(View.VISIBLE);
	}
	
	@OnClick(R.id.iv_mute)
    public void muteClick(){
        // Each tap swaps the icon and switches voice transfer between paused and resumed; a
        // HyphenateException is only printed.
        if(isMuteState){
            // 切换到正常模式
            Drawable drawable = getResources().getDrawable(R.drawable.em_icon_mute_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ivMute.setCompoundDrawables(null, drawable, null, null);
            try {
				EMClient.getInstance().callManager().resumeVoiceTransfer();
			} catch (HyphenateException e) {
				e.printStackTrace();
			}
            isMuteState = false;
        }else{
            // 切换到静音模式
            Drawable drawable = getResources().getDrawable(R.drawable.em_icon_mute_on);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ivMute.setCompoundDrawables(null, drawable, null, null);
            try {
				EMClient.getInstance().callManager().pauseVoiceTransfer();
			} catch (HyphenateException e) {
				e.printStackTrace();
			}
            isMuteState = true;
        }
    }

	@OnClick(R.id.iv_handsfree)
	public void handsfreeClick(){
		// Works like muteClick, but switches the speaker between loudspeaker and earpiece.
		if(isHandsfreeState){
			// 切换到听筒模式
			Drawable drawable = getResources().getDrawable(
					R.drawable.em_icon_speaker_normal);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			ivHandsfree.setCompoundDrawables(null, drawable, null, null);
			closeSpeakerOn();
			isHandsfreeState = false;
		}else{
			// 切换到免提模式
			Drawable drawable = getResources().getDrawable(
					R.drawable.em_icon_speaker_on);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			ivHandsfree.setCompoundDrawables(null, drawable, null, null);
			openSpeakerOn();
			isHandsfreeState = true;
		}
	}

	@OnClick(R.id.root_layout)
	public void rootClick(){
		// The top and bottom bars toggle together, and only during a NORMAL call; taps before
		// accept do nothing.
		if(callingState == CallingState.NORMAL){
			if(bottomRelative.getVisibility()==View.VISIBLE){
				bottomRelative.setVisibility(View.GONE);
				topRelative.setVisibility(View.GONE);
			}
			else {
				bottomRelative.setVisibility(View.VISIBLE);
				topRelative.setVisibility(View.VISIBLE);
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		// Cleared however the screen ends, including the early-finish paths.
		LoginHelper.getInstance().isVideoCalling = false;
		if(isRecording) {
			callHelper.stopVideoRecord();
			isRecording = false;
		}
		// localSurface is null when onCreate finished before binding, and then both renderers are
		// skipped; otherwise each renderer is disposed before its field is cleared.
		if(localSurface != null) {
		localSurface.getRenderer().dispose();
        localSurface = null;
        oppositeSurface.getRenderer().dispose();
        oppositeSurface = null;
		}
		super.onDestroy();
	}
	
	@Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        //把视频通话流暂停
    	if(isInCalling){
        try {
			EMClient.getInstance().callManager().pauseVideoTransfer();
		} catch (HyphenateException e) {
			e.printStackTrace();
		}
    	}
    }
	
	@Override
	protected void onResume() {
		super.onResume();
        //把视频通话流给resume
    	if(isInCalling){
        try {
			EMClient.getInstance().callManager().resumeVideoTransfer();
		} catch (HyphenateException e) {
			e.printStackTrace();
		}
    	}
	}

	
	
}
