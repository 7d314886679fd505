/*
 * Computes MD5 digests of a string's default-charset bytes as 32-character hex, upper-case in MD5
 * and lower-case in get32MD5, and builds the signed timestamp parameters for requests. On any
 * exception, including a null input, both hash methods return null.
 */
package com.lw.laowuclub.utils;

import android.text.TextUtils;

import com.lw.laowuclub.data.MyData;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class MD5Utils {

	public static final String MD5(String content) {
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		try {
			byte[] btInput = content.getBytes();
			// 获得MD5摘要算法的 MessageDigest 对象
			MessageDigest mdInst = MessageDigest.getInstance("MD5");
			// 使用指定的字节更新摘要
			mdInst.update(btInput);
			// 获得密文
			byte[] md = mdInst.digest();
			// 把密文转换成十六进制的字符串形式
			int j = md.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				// The byte is sign-extended to int before shifting, but masking with 0xf keeps the
				// high nibble either way: byte 0xAB gives index 0xA, then 0xB.
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			return new String(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * md5加密方法HexString小写
	 * 
	 * @param content
	 * @return
	 */
	public static final String get32MD5(String content) {
		MessageDigest mdInst = null;
		try {
			char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
			byte[] btInput = content.getBytes();
			// 获得MD5摘要算法的 MessageDigest 对象
			mdInst = MessageDigest.getInstance("MD5");
			// 使用指定的字节更新摘要
			mdInst.update(btInput);
			// 获得密文
			byte[] md = mdInst.digest();
			// 把密文转换成十六进制的字符串形式
			int j = md.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				str[k++] = hexDigits[byte0 >> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			return new String(str);
		} catch (Exception e) {
		}
		return null;
	}
	
	public static Map<String, String> getSignTimeUrl() {
		Map<String, String> map = new HashMap<String, String>();
		// The timestamp is in seconds, adjusted by MyData.timeDifference. sign is the lower-case
		// MD5 of a fixed key prefix followed by the timestamp's decimal digits, and token is added
		// only when non-empty.
		long timestamp = DateUtils.getCurrentTimeMillis()+MyData.timeDifference;
		String sign = get32MD5("YOUR_SIGN_KEY"+timestamp);
		map.put("sign", sign);
		map.put("timestamp", timestamp+"");
		map.put("uid", MyData.uid);
		if(!TextUtils.isEmpty(MyData.token)){
			map.put("token", MyData.token);
		}
		return map;
	}
}
