// Stand-in for Glide 3's DiskCacheStrategy (com.bumptech.glide.load.engine.DiskCacheStrategy), under its shortened name;
// each constant hands on to the real one.
package com.bumptech.glide.load.b;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public enum c_2 {
    ALL(DiskCacheStrategy.ALL), NONE(DiskCacheStrategy.NONE), SOURCE(DiskCacheStrategy.SOURCE), RESULT(DiskCacheStrategy.RESULT);

    public final DiskCacheStrategy strategy;

    c_2(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
