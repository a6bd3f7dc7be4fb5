/*
 * Typed get and put helpers over the private SharedPreferences file named signature, plus the key
 * names that callers pass in. Each call fetches the same file through sp. Writes use apply, and
 * getCollect reads one JSON value back as a CollectModel.
 */
package com.lantetia.signature.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lantetia.signature.entity.CollectModel;

/**
 * App settings and cached data in one SharedPreferences file.
 */
public class PreferencesUtils {
    /**
     * These key strings are what is stored on the device, so renaming one leaves data already
     * saved under the old name unread.
     */
    public static final String isPrivate = "isPrivate";
    public static final String keyTalkStr = "keyTalkStr";
    public static final String keySignStr = "keySignStr";
    public static final String keyNameStr = "keyNameStr";
    public static final String keyTopStr = "keyTopStr";
    private static final String keyCollect = "keyCollect";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("signature", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The stored collection, or null when none is stored.
     */
    public static CollectModel getCollect(Context context) {
        String json = getString(context, keyCollect);
        // A missing or empty value gives null. Malformed JSON is not caught here and throws from
        // Gson.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, CollectModel.class);
    }
}
