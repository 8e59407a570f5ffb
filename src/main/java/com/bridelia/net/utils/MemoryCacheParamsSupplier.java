/*
 * Supplies memory-cache limits to Fresco's image pipeline. Each get() builds a new
 * MemoryCacheParams whose byte budget depends on the app's memory class from ActivityManager. The
 * entry count is capped at 56 from Lollipop on and at 256 before it. The eviction-queue and
 * per-entry limits are left at Integer.MAX_VALUE.
 */
package com.bridelia.net.utils;

import android.app.ActivityManager;
import android.os.Build;

import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class MemoryCacheParamsSupplier implements Supplier {

    private ActivityManager activityManager;

    @Override
    public Object get() {
        return createMemoryCacheParams();
    }

    public MemoryCacheParamsSupplier(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    public MemoryCacheParams createMemoryCacheParams() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new MemoryCacheParams(
                    computeMemoryCacheSize(),
                    56,
                    Integer.MAX_VALUE,
                    Integer.MAX_VALUE,
                    Integer.MAX_VALUE);
        }
        return new MemoryCacheParams(
                computeMemoryCacheSize(),
                256,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE);

    }

    private int computeMemoryCacheSize() {
        int maxMemory = Math.min(activityManager.getMemoryClass() * ByteConstants.MB, Integer.MAX_VALUE);
        // For example, a memory class of 48 gives 6 MB, while 192 gives 192 MB / 4 = 48 MB.
        if (maxMemory < 32 * ByteConstants.MB) {
            return 4 * ByteConstants.MB;
        } else if (maxMemory < 64 * ByteConstants.MB) {
            return 6 * ByteConstants.MB;
        } else {
            // At API level 9 or lower, large heaps get a fixed 8 MB instead of a quarter of the
            // heap.
            if (Build.VERSION.SDK_INT <= 9) {
                return 8 * ByteConstants.MB;
            } else {
                return maxMemory / 4;
            }
        }
    }
}
