/*
 * Posts status-bar notifications and tracks, per notification id, an in-app Dialog shown for the
 * same message, so cancelling one also dismisses the other. A single shared instance is created
 * lazily; the context passed on that first call is kept, and later contexts are ignored.
 */
package com.lw.laowuclub.utils;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import java.util.HashMap;

public class NotificationManagerUtil {
	private static NotificationManagerUtil managerUtil;
	private NotificationManager notificationManager;
	private HashMap<Integer, Dialog> hashMap;
	private Context context;

	public NotificationManagerUtil(Context context) {
		this.context = context;
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		hashMap = new HashMap<Integer, Dialog>();
	}

	public static NotificationManagerUtil getManagerUtil(Context context) {
		synchronized (NotificationManagerUtil.class) {
			if (managerUtil == null) {
				managerUtil = new NotificationManagerUtil(context);
			}
		}
		return managerUtil;
	}

	/**
	 * 该方法只能向状态栏发送通知
	 * 
	 * @param message
	 */
	@SuppressWarnings("deprecation")
	public int notify(String message, String title, String ticker) {
		// The millisecond clock truncated to int serves as both the notification id and the
		// PendingIntent request code, so each notification gets its own PendingIntent and does not
		// overwrite an earlier one.
		int notifyId = (int) System.currentTimeMillis();
		Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
				.setSmallIcon(context.getApplicationInfo().icon).setSound(soundUri).setWhen(System.currentTimeMillis())
				.setAutoCancel(true);
		// Tapping sends the message body and id to NotificationClickReceiver.
		Intent notificationIntent = new Intent(context, NotificationClickReceiver.class);
		notificationIntent.putExtra("body", message);
		notificationIntent.putExtra("notifyId", notifyId);
		PendingIntent contentIntent = PendingIntent.getBroadcast(context, notifyId, notificationIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification;
		builder.setContentTitle(title);
		builder.setTicker(ticker);
		builder.setContentText(ticker);
		builder.setContentIntent(contentIntent);
		notification = builder.build();
		notificationManager.notify(notifyId, notification);
		return notifyId;
	}

	public void cancelAll() {
		notificationManager.cancelAll();
		// This clears the dialog map without dismissing any dialog that is still showing.
		hashMap.clear();
	}

	public void cancel(int notifyId) {
		notificationManager.cancel(notifyId);
		removeDialog(notifyId);
	}

	public void addDialog(int id, Dialog dialog) {
		hashMap.put(Integer.valueOf(id), dialog);
	}

	public void removeDialog(int id) {
		// Unknown ids are ignored; a registered dialog is dismissed only if it is still showing,
		// then dropped from the map.
		if (hashMap.containsKey(id)) {
			Dialog dialog = hashMap.get(id);
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			hashMap.remove(Integer.valueOf(id));
		}
	}
}
