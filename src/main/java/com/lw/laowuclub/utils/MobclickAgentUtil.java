/*
 * Forwards a named event to Umeng analytics unless the static isOpen switch has been turned off.
 */
package com.lw.laowuclub.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class MobclickAgentUtil {
	
	public static boolean isOpen = true;

	public static void setMobclickAgent(Context context, String str) {
		if (isOpen) {
			MobclickAgent.onEvent(context, str);
		}
	}
}
