/*
 * Receives the forwarded push body, always posts it as a system notification, and for booking
 * messages also shows an in-app dialog on the running activity. The dialog work goes through a
 * Handler so it runs on the receiver's looper and can be delayed. The dialog is registered under
 * the notification id, so tapping or cancelling either one dismisses both.
 */
package com.lw.laowuclub.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.lw.laowuclub.activity.OrderDetailActivity;
import com.lw.laowuclub.activity.StartPageActivity;
import com.lw.laowuclub.application.MyApplication;
import com.lw.laowuclub.dialog.ConfirmDialogBuilder;
import com.umeng.message.common.UmLog;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class NotificationReceiver extends BroadcastReceiver {
	private static final String TAG = NotificationReceiver.class.getName();

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			String message = intent.getStringExtra("body");
			UMessage msg = new UMessage(new JSONObject(message));
			UmLog.d(TAG, "message=" + message); // 消息体
			UmLog.d(TAG, "custom=" + msg.custom); // 自定义消息的内容
			UmLog.d(TAG, "title=" + msg.title); // 通知标题
			UmLog.d(TAG, "text=" + msg.text); // 通知内容
			
			int notifyId = NotificationManagerUtil.getManagerUtil(context).notify(message, msg.title, msg.text);
			// Only messages whose extra method is "App_Book" with a non-empty param reach the
			// handler, and only while some activity is running.
			if (MyApplication.getApp().runningActivity!=null&&msg.extra != null) {
				if (!TextUtils.isEmpty(msg.extra.get("method"))&&msg.extra.get("method").equals("App_Book")) {
					if(!TextUtils.isEmpty(msg.extra.get("param"))){
						Message handlerMsg = new Message();
						handlerMsg.obj = msg;
						handlerMsg.arg1 = notifyId;
						// On the start page the dialog is held back 2500 ms, so the activity used
						// is whichever one is running when the handler fires.
						if(MyApplication.getApp().runningActivity instanceof StartPageActivity){
							handler.sendMessageDelayed(handlerMsg, 2500);
						}else{
							handler.sendMessage(handlerMsg);
						}
					}
				}
			}
		} catch (Exception e) {
			UmLog.e(TAG, e.getMessage());
		}
	}

	
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			final UMessage um = (UMessage) msg.obj;
			final int notifyId = msg.arg1;
			try {
				// param must be JSON with an "id" string; if that field is absent, getString
				// throws and no dialog is shown.
				JSONObject jsonObject = new JSONObject(um.extra.get("param"));
				final String id = jsonObject.getString("id");
				Activity activity = MyApplication.getApp().runningActivity;
				// If the open order page already shows this order, it is refreshed in place.
				if(activity instanceof OrderDetailActivity&&((OrderDetailActivity)activity).orderId.equals(id)){
					((OrderDetailActivity)activity).refreshOrderDetail();
				}
				final Activity finalActivity = activity;
				final ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(activity)
				.setTitleText(um.title)
				.setMessageText(um.text)
				.setCancelButton("知道了", new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						NotificationManagerUtil.getManagerUtil(finalActivity).cancel(notifyId);
					}
				})
				.setConfirmButton("查看订单", new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						NotificationManagerUtil.getManagerUtil(finalActivity).cancel(notifyId);
						// The order page is opened only when it is not already showing the same
						// order.
						if(!(finalActivity instanceof OrderDetailActivity)
								||!((OrderDetailActivity)finalActivity).orderId.equals(id)){
							finalActivity.startActivity(new Intent(finalActivity, OrderDetailActivity.class)
							.putExtra("id", id)
							.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
						}
					}
				});
				confirmDialogBuilder.show();
				// Registering the dialog lets NotificationClickReceiver dismiss it when the
				// notification is tapped.
				NotificationManagerUtil.getManagerUtil(finalActivity).addDialog(notifyId, confirmDialogBuilder);
			} catch (Exception e) {
				e.printStackTrace();
			}
		};
	};
}
