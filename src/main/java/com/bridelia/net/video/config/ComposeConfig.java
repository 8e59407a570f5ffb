/*
 * Holds encoding settings with defaults (mode 2, scaled display, 25 fps, GOP 125, SSD quality)
 * that the nested builder overwrites. toVideoParam turns only the resolution mode and display mode
 * into an AliyunVideoParam. createProjectFile is independent of any instance: it serialises a
 * video param and a clip list into a new JSON file and returns its path.
 */
package com.bridelia.net.video.config;

import android.content.Context;

import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.bridelia.net.video.importor.media.MediaInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * The output settings of a video being made (built by the record and import screens), and the
 * project file that the editor, the thumbnail fetcher and the composer read: a JSON file holding
 * the output size and one entry per clip, its source under "path".
 */
public class ComposeConfig {
    /** Output sizes by resolution mode: 3:4, 1:1, 9:16. */
    private static final int[][] RESOLUTIONS = {{540, 720}, {540, 540}, {540, 960}};

    /**
     * Index into RESOLUTIONS; values out of range are not rejected here but fall back in
     * toVideoParam.
     */
    private int resolutionMode = 2;
    private VideoDisplayMode displayMode = VideoDisplayMode.SCALE;
    private int frameRate = 25;
    private int gop = 125;
    /**
     * bitrate, encodeMode, sourceType and minClipDuration stay 0 when the builder leaves them
     * unset.
     */
    private int bitrate;
    private int encodeMode;
    private int sourceType;
    private int minClipDuration;
    private VideoQuality videoQuality = VideoQuality.SSD;

    public int getResolutionMode() {
        return resolutionMode;
    }

    public VideoDisplayMode getDisplayMode() {
        return displayMode;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getGop() {
        return gop;
    }

    public int getBitrate() {
        return bitrate;
    }

    public VideoQuality getVideoQuality() {
        return videoQuality;
    }

    /** The settings as the editor screens take them (the "video_param" extra). */
    public AliyunVideoParam toVideoParam() {
        // Any mode outside 0-2 falls back to 2; example: mode 1 gives 540x540 and mode 5 gives
        // 540x960.
        int[] size = RESOLUTIONS[resolutionMode >= 0 && resolutionMode < RESOLUTIONS.length ? resolutionMode : 2];
        // Only the size and display mode are carried; frame rate, GOP, bitrate and quality do not
        // reach the result.
        return new AliyunVideoParam(size[0], size[1], displayMode);
    }

    /**
     * Writes the project file for these clips under the app's files folder and returns its path.
     */
    public static String createProjectFile(AliyunVideoParam param, List<MediaInfo> clips, Context context) {
        File dir = new File(context.getFilesDir(), "projects");
        // The result of mkdirs is not checked; if the folder cannot be made, the write below fails
        // and is caught.
        dir.mkdirs();
        // A nanoTime name gives each call its own file, so earlier projects are not overwritten.
        File file = new File(dir, "project_" + System.nanoTime() + ".json");
        try {
            JSONObject project = new JSONObject();
            // With a null param the file holds no output size or display mode, only the clip list.
            if (param != null) {
                project.put("outputWidth", param.getOutputWidth());
                project.put("outputHeight", param.getOutputHeight());
                // The display mode is stored as the string form of the scale mode.
                project.put("displayMode", String.valueOf(param.getScaleMode()));
            }
            JSONArray array = new JSONArray();
            // A null clip list is written as an empty array.
            if (clips != null) {
                for (MediaInfo info : clips) {
                    JSONObject clip = new JSONObject();
                    // VideoCropAty fills startTime and duration in milliseconds.
                    clip.put("path", info.filePath);
                    clip.put("mimeType", info.mimeType);
                    clip.put("startTime", info.startTime);
                    clip.put("duration", info.duration);
                    array.put(clip);
                }
            }
            project.put("clips", array);
            try (OutputStream out = new FileOutputStream(file)) {
                // The compact JSON text is written as UTF-8 bytes.
                out.write(project.toString().getBytes("UTF-8"));
            }
        } catch (JSONException | IOException e) {
            // On a JSON or I/O failure the stack trace is printed and the same path is still
            // returned, so the file may then be absent or incomplete.
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /** Builds a ComposeConfig; each setter has a short form as well. */
    public static class VideoEditConfigBuilder {
        /**
         * build returns this same instance, so setter calls made after build still change the
         * config it returned.
         */
        private final ComposeConfig config = new ComposeConfig();

        public VideoEditConfigBuilder setResolutionMode(int mode) {
            config.resolutionMode = mode;
            return this;
        }

        public VideoEditConfigBuilder setDisplayMode(VideoDisplayMode mode) {
            config.displayMode = mode;
            return this;
        }

        public VideoEditConfigBuilder displayMode(VideoDisplayMode mode) {
            return setDisplayMode(mode);
        }

        public VideoEditConfigBuilder setFrameRate(int frameRate) {
            config.frameRate = frameRate;
            return this;
        }

        public VideoEditConfigBuilder frameRate(int frameRate) {
            return setFrameRate(frameRate);
        }

        public VideoEditConfigBuilder setGop(int gop) {
            config.gop = gop;
            return this;
        }

        public VideoEditConfigBuilder gop(int gop) {
            return setGop(gop);
        }

        public VideoEditConfigBuilder setBitrate(int bitrate) {
            config.bitrate = bitrate;
            return this;
        }

        public VideoEditConfigBuilder bitrate(int bitrate) {
            return setBitrate(bitrate);
        }

        public VideoEditConfigBuilder setVideoQuality(VideoQuality quality) {
            config.videoQuality = quality;
            return this;
        }

        public VideoEditConfigBuilder videoQuality(VideoQuality quality) {
            return setVideoQuality(quality);
        }

        public VideoEditConfigBuilder setEncodeMode(int encodeMode) {
            config.encodeMode = encodeMode;
            return this;
        }

        public VideoEditConfigBuilder sourceType(int sourceType) {
            config.sourceType = sourceType;
            return this;
        }

        public VideoEditConfigBuilder setMinClipDuration(int minClipDuration) {
            config.minClipDuration = minClipDuration;
            return this;
        }

        public ComposeConfig build() {
            return config;
        }
    }
}
