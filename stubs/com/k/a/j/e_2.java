// Stand-in for OkGo's Progress (com.lzy.okgo.model.Progress), under its shortened name.
package com.k.a.j;

public class e_2 {
    /** fraction done, 0..1 */
    public float A;
    public long currentSize;
    public long totalSize;

    public e_2(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.A = totalSize > 0 ? (float) currentSize / totalSize : 0f;
    }
}
