// Stand-in for OkGo's CacheMode (com.lzy.okgo.cache.CacheMode).
package com.lzy.okgo.cache;

public enum CacheMode {
    /** No cache. */
    NO_CACHE,
    /** Request; if it fails, answer with the reply last kept under the cache key. */
    REQUEST_FAILED_READ_CACHE
}
