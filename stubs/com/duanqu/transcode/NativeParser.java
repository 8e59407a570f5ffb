// Stand-in for the Aliyun short-video SDK's native layer (a plain stand-in: no native renderer here).
package com.duanqu.transcode;

import android.media.MediaExtractor;
import android.media.MediaFormat;

/**
 * The native stream parser. It reads the video track's sample flags through Android's
 * MediaExtractor and reports the largest count of frames between two sync frames (GOP); 0 when the
 * file can't be read.
 */
public class NativeParser {
    private String path;

    public int init(String path) {
        this.path = path;
        return 0;
    }

    public int getMaxGopSize() {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("video/")) {
                    extractor.selectTrack(i);
                    int max = 0;
                    int run = 0;
                    while (extractor.getSampleTime() >= 0) {
                        if ((extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0) {
                            run = 1;
                        } else {
                            run++;
                        }
                        max = Math.max(max, run);
                        if (!extractor.advance()) {
                            break;
                        }
                    }
                    return max;
                }
            }
            return 0;
        } catch (Exception e) {
            return 0;
        } finally {
            extractor.release();
        }
    }

    public void release() {
    }

    public void dispose() {
        path = null;
    }
}
