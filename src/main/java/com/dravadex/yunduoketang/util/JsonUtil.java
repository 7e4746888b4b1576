/*
 * Static helpers that parse JSON into objects and serialize objects back through one shared Gson;
 * the TypeToken overloads keep generic type arguments that a Class cannot carry.
 */
package com.dravadex.yunduoketang.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON to beans and back, with one shared Gson.
 */
public class JsonUtil {

    /**
     * Gson is thread-safe, so all callers share this one instance.
     */
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static <T> T json2Bean(String json, TypeToken<T> typeToken) {
        return GSON.fromJson(json, typeToken.getType());
    }

    public static <T> T json2Bean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * Same call as the TypeToken json2Bean.
     */
    public static <T> T json2List(String json, TypeToken<T> typeToken) {
        return GSON.fromJson(json, typeToken.getType());
    }

    public static String list2Json(List list) {
        return GSON.toJson(list);
    }

    public static String bean2Json(Object bean) {
        return GSON.toJson(bean);
    }
}
