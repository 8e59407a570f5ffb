// Stand-in for Glide 3's DiskCacheStrategy under a shortened package; its constants are those of c_2.
package com.bumptech.glide.load.b;

public final class DiskCacheStrategy {
    public static final c_2 ALL = c_2.ALL;
    public static final c_2 NONE = c_2.NONE;
    public static final c_2 SOURCE = c_2.SOURCE;
    public static final c_2 RESULT = c_2.RESULT;

    private DiskCacheStrategy() {
    }
}
