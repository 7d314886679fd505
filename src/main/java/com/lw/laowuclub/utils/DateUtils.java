/*
 * Formats Unix-second timestamps and the current time as strings, buckets an age into a recency
 * label, validates phone and digit strings, and turns 11-digit mobile numbers inside a text into
 * tap-to-dial links. Timestamps passed in are seconds and are multiplied by 1000 before
 * formatting, and getCurrentTimeMillis also returns seconds, which getDifferenceTime compares
 * against. isNumbers scans the text with isNumber and isMobileNO and hands each hit to
 * setNoLineClickSpan.
 */
package com.lw.laowuclub.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

public class DateUtils {

	/**
	 * The argument is in seconds, so 1500 becomes 1500000 ms, formatted in the device's default
	 * time zone.
	 */
	public static String getDateToString(long time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return sdf.format(Long.valueOf(time*1000));
	}

	public static String getDateToString(long time, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(Long.valueOf(time*1000));
	}

	public static String getSimpleDateString() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return sdf.format(new Date(System.currentTimeMillis()));
	}

	public static String getDateDayString() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		java.util.Date curDate = new Date();
		String str = formatter.format(curDate);
		return str;
	}

	public static long getCurrentTimeMillis() {
		return Calendar.getInstance().getTimeInMillis()/1000;
	}

	public static String getDifferenceTime(long time) {
		String timeStr = null;
		// Integer division truncates to whole days: an age of 345600 s gives 4, which falls in the
		// "this week" bucket, and a timestamp in the future gives a negative value and so the
		// newest label.
		int difference = (int) ((getCurrentTimeMillis() - time) / 86400L);// 86400秒为一天
		if (difference <= 3) {
			timeStr = "最新";
		} else if (difference <= 7) {
			timeStr = "本周";
		} else if (difference <= 30) {
			timeStr = "本月";
		} else if (difference <= 90) {
			timeStr = "三个月内";
		} else {
			timeStr = "三个月后";
		}
		return timeStr;
	}

	/**
	 * 校验手机号码
	 * 
	 * @param phoneNo
	 *            手机号码
	 * @return
	 */
	public static boolean isMobileNO(String phoneNo) {
		if (TextUtils.isEmpty(phoneNo)) {
			return false;
		}
		// This is a whole-string match: exactly 11 characters, a leading 1, a second digit from 3
		// to 9, then nine more digits.
		Pattern mobilePatten = Pattern.compile("[1][3-9]\\d{9}");
		return phoneNo.matches(mobilePatten.pattern());
	}

	/**
	 * 判断是否为数字
	 * @param str
	 * @return
	 */
	public static boolean isNumber(String str) {
		// There is no empty check here, so "" matches [0-9]* and returns true.
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches();
	}

	/**
	 * 判断是否包含1-9的数字
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isContainNumber(String str) {
		if (TextUtils.isEmpty(str))
			return false;
		// At least one digit from 1 to 9 is needed, so "000" returns false.
		Pattern pattern = Pattern.compile(".*[1-9]+.*");
		return pattern.matcher(str).matches();
	}
	
	/**
	 * 识别手机号码并添加点击事件，点击拨打电话
	 * @param textView
	 * @param text
	 */
	public static void isNumbers(TextView textView, String text, String suffix) {
		if(!TextUtils.isEmpty(text)){
			SpannableStringBuilder spannableString =  new SpannableStringBuilder(text);//需要设置点击事件的文字对应的spannableString
			int start = 0;
			int end = text.length();
			int endTmp = 1;
			int offset = 0;
			// start stays just after the last non-digit, so text.substring(start, endTmp) is the
			// current digit run, and it is tested as a mobile number only when it is exactly 11
			// long. offset is the length already inserted into the builder and maps indices in
			// text to indices in spannableString.
			while (start < end && endTmp <= end) {
				if (isNumber(text.substring(start, endTmp))) {
				} else {
					start = endTmp;
				}
				if(endTmp-start==11){
					if(isMobileNO(text.substring(start, endTmp))){
						// The note goes right after the number, and the span is set on the
						// number's shifted range before offset grows.
						spannableString.insert(endTmp + offset, " (联系时请说明是在劳务圈看到的) ");
						setNoLineClickSpan(spannableString, spannableString.toString(), start + offset, endTmp + offset, textView, suffix);//设置点击拨号的ClickableSpan
						offset = spannableString.length() - text.length();
					}
				}
				endTmp++;
			}
			textView.setText(spannableString, TextView.BufferType.SPANNABLE);
		}
	}
	
	/**
	 * text is the builder's content after the note was inserted, and start and end are in its
	 * coordinates, so onClick dials just the 11 digits.
	 */
	private static void setNoLineClickSpan(SpannableStringBuilder spannableString, final String text, final int start, final int end, final TextView textView, final String suffix) {
		textView.setTag(end);
		spannableString.setSpan(new ClickableSpan() {
		
		@Override
		public void onClick(View view) {
			Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + text.substring(start, end)));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			textView.getContext().startActivity(intent);
		}
		},start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置点击事件
	}
	/**
	 * doubleStr 保留两位小数
	 * @param doubleStr
	 * @return
	 */
	public static String retainTwoPoint(String doubleStr) {
			if(TextUtils.isEmpty(doubleStr)){
				return "0.00";
			}
	     // "3.14159" gives "3.14" and "2.5" gives "2.50"; a non-numeric string throws
	     // NumberFormatException from Double.valueOf.
	     DecimalFormat df = new DecimalFormat("0.00");
	     return df.format(Double.valueOf(doubleStr));
	}
}
