// Stand-in for MMKV (com.tencent:mmkv, served but native-only, so it can't run on the JVM): a file-backed key-value store.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Keeps typed values in memory and writes them all to one properties file under
 * {@code <filesDir>/mmkv} after every change, so they survive a restart of the process.
 */
public class MMKV {
    private static String rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Map<String, Object> values = new HashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /** Returns the root directory the stores live in. */
    public static synchronized String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        // Unlike MMKV, initialize here only makes the directory and loads no native library.
        dir.mkdirs();
        String root = dir.getAbsolutePath();
        if (!root.equals(rootDir)) {
            rootDir = root;
            defaultInstance = null;
        }
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        }
        return defaultInstance;
    }

    public boolean encode(String key, String value) {
        put(key, value);
        // Always true here: a failed write makes save throw IllegalStateException instead, whereas
        // MMKV's encode returns false when it cannot write.
        return true;
    }

    public String getString(String key, String defValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defValue;
    }

    public MMKV putString(String key, String value) {
        put(key, value);
        return this;
    }

    public int getInt(String key, int defValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : defValue;
    }

    public MMKV putInt(String key, int value) {
        put(key, value);
        return this;
    }

    public long getLong(String key, long defValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).longValue() : defValue;
    }

    public MMKV putLong(String key, long value) {
        put(key, value);
        return this;
    }

    public boolean getBoolean(String key, boolean defValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defValue;
    }

    public MMKV putBoolean(String key, boolean value) {
        put(key, value);
        return this;
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) {
            save();
        }
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    private synchronized Object get(String key) {
        return values.get(key);
    }

    /** A null value removes the key, as a null string does in MMKV. */
    private synchronized void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        // Every change rewrites the whole store to a temporary file that is then renamed over the
        // old one, unlike MMKV, which appends to a memory-mapped file.
        save();
    }

    // Each value is stored with a one-letter type tag: s string, i int, l long, b boolean.
    private void load() {
        if (!file.exists()) {
            return;
        }
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
        } catch (IOException e) {
            return;
        }
        for (String key : props.stringPropertyNames()) {
            String raw = props.getProperty(key);
            if (raw.length() < 2) {
                continue;
            }
            String body = raw.substring(2);
            switch (raw.charAt(0)) {
                case 's': values.put(key, body); break;
                case 'i': values.put(key, Integer.valueOf(body)); break;
                case 'l': values.put(key, Long.valueOf(body)); break;
                case 'b': values.put(key, Boolean.valueOf(body)); break;
                default: break;
            }
        }
    }

    private void save() {
        Properties props = new Properties();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            char tag = v instanceof String ? 's' : v instanceof Integer ? 'i' : v instanceof Long ? 'l' : 'b';
            props.setProperty(e.getKey(), tag + ":" + v);
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            props.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException("MMKV: cannot write " + tmp, e);
        }
        if (!tmp.renameTo(file)) {
            throw new IllegalStateException("MMKV: cannot replace " + file);
        }
    }
}
