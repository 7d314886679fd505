/*
 * Validates a mainland mobile number against one regex after trimming; isPhoneNumber is the same
 * check, so " 13800000001 " passes and null fails.
 */
package com.lw.laowuclub.utils;

import java.util.regex.Pattern;

/**
 * 大陆手机号：1 开头，第二位 3-9，共 11 位
 */
public class PhoneUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isPhoneNumber(String phone) {
        return isMobile(phone);
    }
}
