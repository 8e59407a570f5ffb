// Stand-in for the Aliyun short-video SDK (a plain stand-in: no native renderer here).
package com.aliyun.svideo.sdk.external.struct.effect;

/** An animation filter: a folder holding its resources (icon.png among them), named by the folder. */
public class EffectFilter {
    private final String path;

    public EffectFilter(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        if (path == null) {
            return null;
        }
        return new java.io.File(path).getName();
    }
}
