/*
 * Describes an audio track by URL, file name, duration, size, singer and image. Five fields are
 * public and writable directly, while imageUrl is private and only readable.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class Song implements Serializable {
    public String fileUrl;
    public String fileName;
    public int duration;
    public long size;
    public String singer;
    private String imageUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public int getDuration() {
        return duration;
    }

    public long getSize() {
        return size;
    }

    public String getSinger() {
        return singer;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
