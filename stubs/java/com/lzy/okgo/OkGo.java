// Small working replacement for OkGo 3.x's core (library not served): JSON POSTs with an answer cache, and file downloads, on okhttp 3.12.
package com.lzy.okgo;

/*
 * Usage:
 *   OkGo.getInstance().init(context);                  // once, before any cacheMode other than NO_CACHE:
 *                                                      //   answers are cached as files under <cacheDir>/okgo
 *   PostRequest request = OkGo.post(url)               // OkGo.<String>post(url) compiles too
 *           .headers("name", "value")                  // optional, repeatable
 *           .upJson(json.toString())                   // body sent as application/json; charset=utf-8
 *           .cacheKey(key)                             // optional; default is url + "\n" + json
 *           .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);   // optional; default NO_CACHE
 *   Response<String> answer = request.execute();       // blocking (call it off the main thread); IOException on
 *                                                      //   network failure or a non-2xx code, after the cache fallback
 *   Response<String> cached = request.readCache();     // stored answer (isFromCache() true) or null: deliver it
 *                                                      //   before execute() for FIRST_CACHE_THEN_REQUEST
 *   OkGo.get(url).execute(fileCallback);               // asynchronous download; FileCallback's downloadProgress and
 *                                                      //   onSuccess run on the main thread
 */

import android.content.Context;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    private File cacheDir;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Context context) {
        cacheDir = new File(context.getApplicationContext().getCacheDir(), "okgo");
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public File getCacheDir() {
        if (cacheDir == null) {
            throw new IllegalStateException("OkGo.getInstance().init(context) must run before the cache is used");
        }
        return cacheDir;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }
}
