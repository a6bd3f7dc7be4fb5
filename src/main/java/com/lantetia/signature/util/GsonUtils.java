/*
 * Wraps Gson to parse JSON text into a list described by a reflective Type.
 */
package com.lantetia.signature.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.List;

public class GsonUtils {
    /**
     * Parses a JSON array; null for empty or unparsable text.
     */
    public static <T> List<T> fromJsonList(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // type describes the whole list, such as a TypeToken of a List, and Gson's result is
            // returned as List<T> without a check.
            return new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
