// Stand-in for OkGo's base Request (com.lzy.okgo.request.base.Request), under its shortened name: the short
// method names, handed on to the base request.
package com.k.a.k.a;

import com.k.a.b.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.IOException;

public abstract class e_2<T, R extends e_2> extends Request<T, R> {
    protected e_2(String url, String method) {
        super(url, method);
    }

    /** tag */
    public R a(Object tag) {
        return tag(tag);
    }

    /** params */
    public R a(String key, String value, boolean... isReplace) {
        return params(key, value, isReplace);
    }

    public R a(String key, int value, boolean... isReplace) {
        return params(key, value, isReplace);
    }

    public R a(String key, long value, boolean... isReplace) {
        return params(key, value, isReplace);
    }

    public R a(String key, float value, boolean... isReplace) {
        return params(key, value, isReplace);
    }

    public R a(String key, double value, boolean... isReplace) {
        return params(key, value, isReplace);
    }

    public R a(String key, boolean value, boolean... isReplace) {
        return params(key, value, isReplace);
    }

    public R a(String key, File file) {
        return params(key, file);
    }

    /** cacheMode */
    public R a(CacheMode mode) {
        return cacheMode(mode);
    }

    /** cacheKey */
    public R e(String key) {
        return cacheKey(key);
    }

    /** execute(callback) */
    public void b(AbsCallback<?> callback) {
        execute(callback);
    }

    /** execute(): synchronous */
    public okhttp3.Response s() throws IOException {
        return execute();
    }
}
