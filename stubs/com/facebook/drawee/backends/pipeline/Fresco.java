// Stand-in for Fresco's entry point (com.facebook.drawee.backends.pipeline.Fresco): the images are loaded by Glide 3 (see
// SimpleDraweeView), so there is no native pipeline to start; initialize only records that it ran.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static void initialize(Context context, Object imagePipelineConfig) {
        initialized = true;
    }

    public static boolean hasBeenInitialized() {
        return initialized;
    }
}
