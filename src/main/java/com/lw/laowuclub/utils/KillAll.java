/*
 * Keeps a static list of live activities so the app can finish all of them, return to one class,
 * or exit after two back presses within two seconds. Activities must register with addActivity and
 * unregister with removeActivity, and exitBy2Click relies on the shared isExit flag between calls.
 */
package com.lw.laowuclub.utils;

import android.app.Activity;
import android.content.Context;

import com.lw.laowuclub.activity.MainTabActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class KillAll {
	public static Context context;
	private static List<Activity> activitys = new LinkedList<Activity>();
	private static Boolean isExit = false;

	public static void removeActivity(Activity actvitiy) {
		if(activitys!=null&&activitys.size()>0){
			activitys.remove(actvitiy);
		}
	}
	public static void exitApp() {
		if (activitys != null && activitys.size() > 0) {
			for (Activity activity : activitys) {
				if (!activity.isFinishing()) {
					activity.finish();
				}
			}
		}
	}

	public static void addActivity(Activity actvitiy) {
		if (activitys != null && activitys.size() > 0) {
			if (!activitys.contains(actvitiy))
				activitys.add(actvitiy);
		} else
			activitys.add(actvitiy);
	}

	public static Activity getActivity(Class<?> cls) {
		Activity activity = null;
		for (Activity a : activitys) {
			if (a.getClass().equals(cls)) {
				activity = a;
				break;
			}
		}
		return activity;
	}

	public static void backActivity(Class<?> cls) {
		for (Activity a : activitys) {
			if(a.isFinishing()){
				continue;
			}
			// Every other unfinished activity is finished; the matching one is cast to
			// MainTabActivity, so cls must be that class.
			if (!a.getClass().equals(cls)) {
				a.finish();
			}else{//重置一下tab
				((MainTabActivity)a).setShouldSwitchTab(true);
			}
		}
	}

	/**
	 * 双击退出APP
	 */
	public static void exitBy2Click(Activity activity) {
		Timer tExit = null;
		// The first press sets isExit and schedules a timer that clears it after 2000 ms. A second
		// press within that window cancels all notifications, reports the process end to
		// analytics, finishes every activity and then exits the process.
		if (isExit == false) {
			isExit = true;
			ToastUtil.makeToast(activity, "双击退出劳务圈");
			tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false; // 取消退出
				}
			}, 2000); // 2秒后重置退出标记

		} else {
			//友盟统计主动结束时调用
			NotificationManagerUtil.getManagerUtil(activity).cancelAll();
			MobclickAgent.onKillProcess(activity);
			KillAll.exitApp();
			System.exit(0);
		}
	}

}
