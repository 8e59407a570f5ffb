package com.aliyun.qupai.editor.impl;

import android.media.MediaMetadataRetriever;

import com.aliyun.common.utils.MediaUtil;
import com.aliyun.log.util.Crc64;
import com.aliyun.log.core.AliyunLogger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Editor log
 *
 */
class AliyunEditor$10
        implements Runnable {
    final AliyunEditor editor;
    final String outputPath;
    final int rv;
    final AliyunLogger logger;

    AliyunEditor$10(AliyunEditor editor, String outputPath, int rv, AliyunLogger logger) {
        this.editor = editor;
        this.outputPath = outputPath;
        this.rv = rv;
        this.logger = logger;
    }

    /**
     * Logs nothing when the output file is missing; otherwise always logs event 3017.
     */
    public void run() {
        Map mapConfig = new HashMap();
        mapConfig.put("op", this.outputPath);
        mapConfig.put("t", String.valueOf(this.rv));

        File fSrc = new File(this.outputPath);
        if (fSrc.exists()) {
            try {
                // Compose time in microseconds: 2,500,000,000 ns elapsed becomes 2,500,000.
                mapConfig.put("tc", String.valueOf((System.nanoTime() - this.editor.mComposeStartTime) / 1000L));
                mapConfig.put("sz", String.valueOf(fSrc.length()));

                this.editor.mMetadataRetriever.setDataSource(this.outputPath);
                mapConfig.put("wd", this.editor.mMetadataRetriever.
                        extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                mapConfig.put("ht", this.editor.mMetadataRetriever.
                        extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                mapConfig.put("fps", String.valueOf(MediaUtil.getFrameRate(this.outputPath)));
                mapConfig.put("br", this.editor.mMetadataRetriever.
                        extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                mapConfig.put("fm", this.editor.mMetadataRetriever.
                        extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE));

                // Appending "000" scales the millisecond duration by 1000 as text, e.g. "1500"
                // becomes "1500000".
                mapConfig.put("dr", this.editor.mMetadataRetriever.
                        extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) + "000");
                mapConfig.put("vdr", this.editor.mMetadataRetriever.
                        extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) + "000");
                mapConfig.put("adr", this.editor.mMetadataRetriever.
                        extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) + "000");
            } catch (Exception ex) {
                mapConfig.put("wd", "0");
                mapConfig.put("ht", "0");
                mapConfig.put("fps", "0");
                mapConfig.put("br", "0");
                mapConfig.put("fm", "unknown");

                mapConfig.put("dr", "0");
                mapConfig.put("vdr", "0");
                mapConfig.put("adr", "0");
            } finally {
                // Codec and crc64 are written whether extraction succeeded or failed.
                mapConfig.put("cc", "h264");
                mapConfig.put("crc64", Crc64.ofFile(this.outputPath));
            }
            this.logger.pushLog(mapConfig, "debug", "svideo_standard", "edit", 3017);
        }
    }
}
