// Stand-in for the Aliyun short-video SDK (a plain stand-in: no native renderer here).
package com.aliyun.svideo.sdk.external.struct.effect;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * An effect or filter: a folder holding its config.json and its resources (icon.png among them),
 * named by the config's "name", else by the folder.
 */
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
        File folder = new File(path);
        try {
            byte[] config = Files.readAllBytes(new File(folder, "config.json").toPath());
            return new JSONObject(new String(config, StandardCharsets.UTF_8)).optString("name", folder.getName());
        } catch (Exception e) {
            return folder.getName();
        }
    }
}
