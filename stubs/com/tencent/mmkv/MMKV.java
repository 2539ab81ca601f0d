// Stand-in for com.tencent.mmkv.MMKV (MMKV 1.3.2; its native library does not load on the JVM):
// the same key-value calls, kept in a properties file per store under <files dir>/mmkv and written
// through on every encode.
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
 * Every value is held as text in one Properties map and parsed again on each decode, unlike MMKV's
 * typed storage, so a key written with encode(key, "12") reads back as 12 through decodeInt, and
 * stored text that does not parse gives the default.
 */
public class MMKV {
    private static final String DEFAULT_MMAP_ID = "mmkv.default";
    private static String rootDir = null;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                values.clear();
            }
        }
    }

    public static String initialize(Context context) {
        String root = context.getFilesDir().getAbsolutePath() + "/mmkv";
        new File(root).mkdirs();
        synchronized (instances) {
            rootDir = root;
        }
        return root;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        synchronized (instances) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = instances.get(DEFAULT_MMAP_ID);
            if (kv == null) {
                kv = new MMKV(new File(rootDir, DEFAULT_MMAP_ID));
                instances.put(DEFAULT_MMAP_ID, kv);
            }
            return kv;
        }
    }

    public boolean encode(String key, boolean value) {
        return put(key, Boolean.toString(value));
    }

    public boolean encode(String key, int value) {
        return put(key, Integer.toString(value));
    }

    public boolean encode(String key, long value) {
        return put(key, Long.toString(value));
    }

    /** A null value removes the key, as in MMKV. */
    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String value = get(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public int decodeInt(String key, int defaultValue) {
        String value = get(key);
        try {
            return value == null ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long decodeLong(String key, long defaultValue) {
        String value = get(key);
        try {
            return value == null ? defaultValue : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String decodeString(String key, String defaultValue) {
        String value = get(key);
        return value == null ? defaultValue : value;
    }

    private synchronized String get(String key) {
        return values.getProperty(key);
    }

    private synchronized boolean put(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
