// Small working replacement for OkGo 3.x's PostRequest (library not served): posts a JSON body through okhttp and applies the cache mode.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

/**
 * Posts the JSON body through okhttp and applies the cache mode, but keeps each cached answer as a
 * file under OkGo's cache directory, named by the MD5 hex of the cache key (url, a newline and the
 * JSON when no cacheKey is set), where OkGo itself keeps its cache in a database. A failed rename
 * of the temporary file after a successful request still throws IOException.
 */
public class PostRequest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private String json = "";
    private String cacheKey;
    private CacheMode cacheMode = CacheMode.NO_CACHE;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest headers(String name, String value) {
        headers.add(name, value);
        return this;
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    public PostRequest cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    /**
     * Blocks until the server answers. Unless the mode is NO_CACHE the answer is stored under the
     * cache key; with REQUEST_FAILED_READ_CACHE a failure returns the stored answer when there is one.
     */
    public Response<String> execute() throws IOException {
        String body;
        try {
            body = fetch();
        } catch (IOException e) {
            if (cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE) {
                Response<String> cached = readCache();
                if (cached != null) {
                    return cached;
                }
            }
            throw e;
        }
        if (cacheMode != CacheMode.NO_CACHE) {
            writeCache(body);
        }
        return new Response<>(body, false);
    }

    /**
     * The answer stored under this request's cache key, or null.
     */
    public Response<String> readCache() throws IOException {
        File file = cacheFile();
        if (!file.isFile()) {
            return null;
        }
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return new Response<>(source.readUtf8(), true);
        }
    }

    private String fetch() throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .headers(headers.build())
                .post(RequestBody.create(JSON, json))
                .build();
        try (okhttp3.Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message() + " for " + url);
            }
            return response.body().string();
        }
    }

    private void writeCache(String body) throws IOException {
        File file = cacheFile();
        file.getParentFile().mkdirs();
        File tmp = new File(file.getPath() + ".tmp");
        try (BufferedSink sink = Okio.buffer(Okio.sink(tmp))) {
            sink.writeUtf8(body);
        }
        if (!tmp.renameTo(file)) {
            throw new IOException("cannot store cache file " + file);
        }
    }

    private File cacheFile() {
        String key = cacheKey != null ? cacheKey : url + "\n" + json;
        return new File(OkGo.getInstance().getCacheDir(), ByteString.encodeUtf8(key).md5().hex());
    }
}
