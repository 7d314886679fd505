/*
 * Turns an object's non-static fields, walking from its own class up to Object, into a map of
 * multipart text parts keyed by field name.
 */
package com.lw.laowuclub.utils;

import com.lw.laowuclub.net.RequestBodyUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 对象字段 → multipart 表单：字段名为键，非空值转成 text/plain
 */
public class FieldMapUtils {

    public static Map<String, RequestBody> toRequestBodyMap(Object object) {
        Map<String, RequestBody> map = new HashMap<>();
        if (object == null) {
            return map;
        }
        for (Class<?> cls = object.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                // Subclass fields are read first, so one of them hides a superclass field of the
                // same name; synthetic fields, such as an inner class's outer reference, are
                // skipped.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || map.containsKey(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = field.get(object);
                    if (value != null) {
                        // Null values are left out. Other values go through String.valueOf, so
                        // numbers and booleans become their text and nested objects their
                        // toString.
                        map.put(field.getName(), RequestBodyUtil.textRequestBody(String.valueOf(value)));
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }
}
