// Stand-in for the app's API server (not in the repository): the JSON envelope {state, msg, data}.
package com.lw.laowuclub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

final class Json {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    static String ok(String msg, Object data) {
        Map<String, Object> envelope = obj("state", ApiServer.STATE_OK, "msg", msg);
        if (data != null) {
            envelope.put("data", data);
        }
        return GSON.toJson(envelope);
    }

    static String fail(int state, String msg) {
        return GSON.toJson(obj("state", state, "msg", msg));
    }

    /**
     * An ordered JSON object from key, value pairs: obj("uid", "1", "tags", list).
     */
    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
