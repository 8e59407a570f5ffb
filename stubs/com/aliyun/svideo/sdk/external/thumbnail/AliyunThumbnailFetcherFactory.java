// Stand-in for the Aliyun short-video SDK (a plain stand-in: no native renderer here).
package com.aliyun.svideo.sdk.external.thumbnail;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches frames with Android's MediaMetadataRetriever from the video sources added (or a project
 * file's clips); a source that can't be read gives onError. Times are in microseconds, as the
 * caller passes them.
 */
public class AliyunThumbnailFetcherFactory {
    public static AliyunIThumbnailFetcher createThumbnailFetcher() {
        return new AliyunIThumbnailFetcher() {
            private final List<String> sources = new ArrayList<>();
            private int width;
            private int height;

            @Override
            public int addVideoSource(String path) {
                sources.add(path);
                return 0;
            }

            /** Takes the clips of a project file: {"clips":[{"path":...}, ...]}. */
            @Override
            public int fromConfigJson(String configPath) {
                try {
                    byte[] data = Files.readAllBytes(new File(configPath).toPath());
                    JSONArray clips = new JSONObject(new String(data, StandardCharsets.UTF_8)).optJSONArray("clips");
                    for (int i = 0; clips != null && i < clips.length(); i++) {
                        sources.add(clips.getJSONObject(i).getString("path"));
                    }
                    return 0;
                } catch (Exception e) {
                    return -1;
                }
            }

            // Only width and height are kept. The crop mode, display mode and cache size are
            // ignored, so each frame is stretched to width by height instead of being cropped.
            @Override
            public int setParameters(int width, int height, CropMode mode, VideoDisplayMode displayMode, int cacheSize) {
                this.width = width;
                this.height = height;
                return 0;
            }

            @Override
            public int requestThumbnailImage(long[] times, OnThumbnailCompletion callback) {
                for (long time : times) {
                    Bitmap frame = sources.isEmpty() ? null : frameAt(sources.get(0), time);
                    if (frame == null) {
                        callback.onError(-1);
                    } else {
                        callback.onThumbnailReady(frame, time);
                    }
                }
                return 0;
            }

            private Bitmap frameAt(String path, long time) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    Bitmap frame = retriever.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame != null && width > 0 && height > 0) {
                        frame = Bitmap.createScaledBitmap(frame, width, height, true);
                    }
                    return frame;
                } catch (RuntimeException e) {
                    return null;
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }

            // Gives the duration of the first source only, in milliseconds as
            // MediaMetadataRetriever reports it, and not the sum over all added sources.
            @Override
            public long getTotalDuration() {
                if (sources.isEmpty()) {
                    return 0;
                }
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(sources.get(0));
                    String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    return ms == null ? 0 : Long.parseLong(ms);
                } catch (RuntimeException e) {
                    return 0;
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void release() {
                sources.clear();
            }
        };
    }
}
