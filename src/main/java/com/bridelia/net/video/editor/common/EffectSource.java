package com.bridelia.net.video.editor.common;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.View;

import com.bridelia.net.utils.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The editor's effect folders (each holds an icon.png and the effect's files): colour filters
 * under "filter", animation (special) effects under "animation_filter", copied from the app's
 * assets into the storage root by copyAssets.
 */
public class EffectSource {
    private static final String FILTER_DIR = "filter";
    private static final String SPECIAL_DIR = "animation_filter";

    public static File getRoot() {
        return new File(StoragePaths.ROOT, "effects");
    }

    public static List<String> getFilterEffects() {
        return listEffects(FILTER_DIR);
    }

    public static List<String> getSpecialEffects() {
        return listEffects(SPECIAL_DIR);
    }

    private static List<String> listEffects(String kind) {
        List<String> paths = new ArrayList<>();
        File[] dirs = new File(getRoot(), kind).listFiles();
        if (dirs != null) {
            Arrays.sort(dirs);
            for (File dir : dirs) {
                if (dir.isDirectory()) {
                    paths.add(dir.getAbsolutePath());
                }
            }
        }
        return paths;
    }

    /** Copies the effect assets once; the tip view shows while it runs (called off the UI thread). */
    public static void copyAssets(Context context, final View tip) {
        setVisible(tip, View.VISIBLE);
        AssetManager assets = context.getAssets();
        for (String kind : new String[]{FILTER_DIR, SPECIAL_DIR}) {
            copy(assets, kind, new File(getRoot(), kind));
        }
        setVisible(tip, View.GONE);
    }

    private static void setVisible(final View view, final int visibility) {
        if (view != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(visibility);
                }
            });
        }
    }

    private static void copy(AssetManager assets, String assetPath, File target) {
        try {
            String[] children = assets.list(assetPath);
            if (children != null && children.length > 0) {
                target.mkdirs();
                for (String child : children) {
                    copy(assets, assetPath + "/" + child, new File(target, child));
                }
                return;
            }
            if (target.exists()) {
                return;
            }
            InputStream in = assets.open(assetPath);
            try {
                target.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(target);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                // A part-written file would pass the exists() check above next time.
                target.delete();
                throw e;
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // No such asset: nothing to copy.
        }
    }
}
