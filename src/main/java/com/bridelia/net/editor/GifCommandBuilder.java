package com.bridelia.net.editor;

import java.util.Locale;

/** The video editor's command line that cuts a GIF from a video, starting at a second mark. */
public class GifCommandBuilder {

    /** Three seconds, 10 frames a second, 240 px wide. */
    public static String[] build(String videoPath, String gifPath, double startSeconds) {
        return new String[]{"ffmpeg", "-ss", String.format(Locale.US, "%.3f", Math.max(0, startSeconds)), "-t", "3",
                "-i", videoPath, "-vf", "fps=10,scale=240:-1", "-y", gifPath};
    }
}
