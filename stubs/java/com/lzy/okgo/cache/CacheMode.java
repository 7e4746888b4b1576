// Small working replacement for OkGo 3.x's CacheMode (library not served): how a PostRequest uses its cached answer.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Network only; nothing is read or written. */
    NO_CACHE,
    /** Network first, answer stored; if the request fails, the stored answer is returned instead. */
    REQUEST_FAILED_READ_CACHE,
    /** The stored answer (PostRequest.readCache) is delivered first, then the network answer, which is stored. */
    FIRST_CACHE_THEN_REQUEST
}
