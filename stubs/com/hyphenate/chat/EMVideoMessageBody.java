// Stand-in for the Hyphenate (Easemob) IM SDK's video body (com.hyphenate.chat.EMVideoMessageBody): the
// local video file, its thumbnail and its length in seconds (the file's size is
// not kept: nothing is uploaded).
package com.hyphenate.chat;

public class EMVideoMessageBody extends EMMessageBody {
    private final String localUrl;
    private final String localThumb;
    private final int duration;

    public EMVideoMessageBody(String videoFilePath, String thumbPath, int duration, long fileLength) {
        this.localUrl = videoFilePath == null ? "" : videoFilePath;
        this.localThumb = thumbPath == null ? "" : thumbPath;
        this.duration = duration;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getLocalThumb() {
        return localThumb;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "video:" + localUrl;
    }
}
