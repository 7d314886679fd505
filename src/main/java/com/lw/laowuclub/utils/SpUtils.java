/*
 * Stores and reads single values in one private SharedPreferences file through the application
 * context. put picks the typed setter from the value's runtime class, and get picks the typed
 * getter from the default's class. A key must therefore be read with a default of the type it was
 * written with. Writes go through apply and are saved asynchronously.
 */
package com.lw.laowuclub.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lw.laowuclub.app.MyApplication;

/**
 * SharedPreferences 存取，值的类型由默认值/存入值决定
 */
public class SpUtils {

    private static final String FILE_NAME = "laowuclub_sp";

    private static SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = sp().edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other object, null included, is stored as String.valueOf text: null becomes
            // "null" and a Double 1.5 becomes "1.5". Read it back with a String default.
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    /**
     * 返回值与 defaultObject 同类型
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = sp();
        if (defaultObject instanceof String) {
            // If the key was stored as another type, the typed getter throws ClassCastException
            // instead of returning the default.
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // With a null or other-typed default, the stored value is returned as whatever type it
        // has, or the default when the key is absent.
        Object value = sp.getAll().get(key);
        return value != null ? value : defaultObject;
    }

    public static boolean contains(String key) {
        return sp().contains(key);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
