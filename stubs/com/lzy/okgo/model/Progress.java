// Stand-in for OkGo's Progress (com.lzy.okgo.model.Progress).
package com.lzy.okgo.model;

public class Progress {
    /** fraction done, 0..1 */
    public float fraction;

    public Progress(long currentSize, long totalSize) {
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0f;
    }
}
