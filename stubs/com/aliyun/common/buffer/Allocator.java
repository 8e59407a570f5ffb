// Stand-in for the Aliyun short-video SDK (a plain stand-in: no native renderer here).
package com.aliyun.common.buffer;

public interface Allocator<T> {
    T allocate(Recycler<T> recycler, T reuse);

    void recycle(T data);

    void release(T data);
}
