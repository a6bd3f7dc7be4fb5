// Stand-in for MMKV (its native library loads only on a phone): the same calls, kept in a file.
package com.tencent.mmkv;

import android.content.Context;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class MMKV {

    private static String rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.isFile()) {
            try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                values.load(in);
            } catch (IOException ignored) {
            }
        }
    }

    public static synchronized String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        defaultInstance = null;
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        if (defaultInstance == null) defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        return defaultInstance;
    }

    public boolean encode(String key, boolean value) {
        return encode(key, String.valueOf(value));
    }

    public synchronized boolean encode(String key, String value) {
        if (value == null) values.remove(key);
        else values.setProperty(key, value);
        return save();
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public synchronized String decodeString(String key) {
        return values.getProperty(key);
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized void removeValueForKey(String key) {
        values.remove(key);
        save();
    }

    /**
     * Rewrites the whole properties file on every change. The real MMKV keeps its data in a
     * memory-mapped file written by native code.
     */
    private boolean save() {
        file.getParentFile().mkdirs();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
