/*
 * Reports whether a string parses with org.json as a JSON object or array; null, blank text or a
 * scalar such as "42" gives false.
 */
package com.lw.laowuclub.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * 是否为 JSON 对象或数组
     */
    public static boolean isJsonValid(String str) {
        if (str == null) {
            return false;
        }
        String s = str.trim();
        try {
            // The first non-space character picks the parser; a parse failure throws
            // JSONException, which becomes false.
            if (s.startsWith("{")) {
                new JSONObject(s);
                return true;
            }
            if (s.startsWith("[")) {
                new JSONArray(s);
                return true;
            }
        } catch (JSONException e) {
            return false;
        }
        return false;
    }
}
