package com.dravadex.yunduoketang.util;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Reads intent extras from a Bundle that may be null. A number is read whatever number type it
 * was put as (an int put under a key read as long, for instance); a missing key gives the default.
 */
public class BundleUtil {

    private static Object get(Bundle bundle, String key) {
        return bundle == null ? null : bundle.get(key);
    }

    public static String getStringFormBundle(Bundle bundle, String key) {
        Object value = get(bundle, key);
        return value == null ? null : value.toString();
    }

    public static int getIntFormBundle(Bundle bundle, String key) {
        return getIntFormBundle(bundle, key, 0);
    }

    public static int getIntFormBundle(Bundle bundle, String key, int defaultValue) {
        Object value = get(bundle, key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public static long getLongFormBundle(Bundle bundle, String key) {
        Object value = get(bundle, key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public static double getDoubleFormBundle(Bundle bundle, String key) {
        Object value = get(bundle, key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0d;
    }

    public static boolean getBooleanFormBundle(Bundle bundle, String key) {
        Object value = get(bundle, key);
        return value instanceof Boolean && (Boolean) value;
    }

    public static Serializable getSerializableFormBundle(Bundle bundle, String key) {
        return bundle == null ? null : bundle.getSerializable(key);
    }
}
