// Stand-in for the Aliyun short-video SDK (a plain stand-in: no native renderer here).
package com.aliyun.common.buffer;

public interface Recycler<T> {
    void recycle(T data);
}
