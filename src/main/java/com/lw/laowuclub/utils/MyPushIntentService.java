/*
 * Handles an incoming push message: it parses the JSON body into a UMessage, records a click for
 * it with the push tracker, and re-broadcasts the raw body to NotificationReceiver, which posts
 * the notification. Any failure, such as malformed JSON, is only logged.
 */
package com.lw.laowuclub.utils;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.common.UmLog;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class MyPushIntentService extends UmengMessageService {
	private static final String TAG = MyPushIntentService.class.getName();

	@Override
	public void onMessage(Context context, Intent intent) {
		try {
			String message = intent.getStringExtra("body");
			UMessage msg = new UMessage(new JSONObject(message));
			UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
			Intent broadcast = new Intent(context, NotificationReceiver.class);
			broadcast.putExtra("body", message);
			context.sendBroadcast(broadcast);
		} catch (Exception e) {
			UmLog.e(TAG, e.getMessage());
		}
	}
}
