/*
 * Returns the MD5 digest of a string's UTF-8 bytes as 32 lowercase hex characters; a missing MD5
 * provider is rethrown as an unchecked IllegalStateException.
 */
package com.lw.laowuclub.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignUtils {

    /**
     * 32位小写 MD5
     */
    public static String md5Lower(String str) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking gives an int from 0 to 255, so each byte prints as exactly two digits:
                // byte -1 becomes "ff" and byte 10 becomes "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
