/*
 * Runs when the user taps a notification posted by NotificationManagerUtil, which packs the raw
 * message body and its notifyId into the intent.
 */
package com.lw.laowuclub.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.util.EasyUtils;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class NotificationClickReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			String message = intent.getStringExtra("body");
			int notifyId = intent.getIntExtra("notifyId", 0);
			UMessage msg = new UMessage(new JSONObject(message));
			// With extras, the in-app dialog registered for this notifyId is dismissed and the
			// method and param extras are handed to WebJavaScriptUtil. Without extras, the app is
			// launched only when it is not already in the foreground.
			if (msg.extra!=null) {
				NotificationManagerUtil.getManagerUtil(context).removeDialog(notifyId);
				new WebJavaScriptUtil(context.getApplicationContext()).MessageReceiverIntent(msg.extra.get("method"), msg.extra.get("param"));
			} else {
				if (!EasyUtils.isAppRunningForeground(context.getApplicationContext())) {
					UmengNotificationClickHandler handler = new UmengNotificationClickHandler();
					handler.launchApp(context, msg);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
