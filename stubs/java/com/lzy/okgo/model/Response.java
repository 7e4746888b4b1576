// Small working replacement for OkGo 3.x's model.Response (library not served): a successful answer's body and whether it came from the cache.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;
    private final boolean fromCache;

    public Response(T body, boolean fromCache) {
        this.body = body;
        this.fromCache = fromCache;
    }

    public T body() {
        return body;
    }

    public boolean isFromCache() {
        return fromCache;
    }
}
