// Stand-in for the LanSoSdk video editor (a plain stand-in: no native ffmpeg here).
package com.lansosdk.videoeditor;

import java.util.List;

/** Without ffmpeg no command runs: each reports failure (-1); a single clip needs no concat. */
public class VideoEditor {
    private onVideoEditorProgressListener listener;
    private volatile boolean cancelled;

    public void setOnProgessListener(onVideoEditorProgressListener listener) {
        this.listener = listener;
    }

    public int executeVideoEditor(String[] command) {
        return -1;
    }

    public int executeCutAudio(String source, long startTime, int duration, String outputPath) {
        return -1;
    }

    public String executeConcatMP4(List<String> paths) {
        if (paths != null && paths.size() == 1 && !cancelled) {
            if (listener != null) {
                listener.onProgress(this, 100);
            }
            return paths.get(0);
        }
        return null;
    }

    public void cancel() {
        cancelled = true;
    }
}
