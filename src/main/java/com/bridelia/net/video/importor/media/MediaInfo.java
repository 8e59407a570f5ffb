/*
 * A mutable record of one media item that can cross Android component boundaries as a Parcelable.
 * The parcel constructor reads the fields in exactly the order writeToParcel writes them, so a new
 * field must go into both at the same place. isVideo judges by the MIME type, not by mediaType.
 */
package com.bridelia.net.video.importor.media;

import android.os.Parcel;
import android.os.Parcelable;

/** One picked or recorded clip or photo; durations and times in milliseconds. */
public class MediaInfo implements Parcelable {
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_IMAGE = 1;

    /**
     * Media store row id, or the path's hash for files found by scanning.
     */
    public int id;
    public String filePath;
    public String thumbnailPath;
    public String mimeType;
    public String title;
    public int mediaType;
    public int duration;
    public long startTime;
    /**
     * When the item was added, in ms since the epoch.
     */
    public long addTime;
    public int orientation;
    public String extraInfo;

    public MediaInfo() {
    }

    /**
     * Order must mirror writeToParcel field by field; one mismatch misreads every later field.
     */
    protected MediaInfo(Parcel in) {
        id = in.readInt();
        filePath = in.readString();
        thumbnailPath = in.readString();
        mimeType = in.readString();
        title = in.readString();
        mediaType = in.readInt();
        duration = in.readInt();
        startTime = in.readLong();
        addTime = in.readLong();
        orientation = in.readInt();
        extraInfo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(filePath);
        dest.writeString(thumbnailPath);
        dest.writeString(mimeType);
        dest.writeString(title);
        dest.writeInt(mediaType);
        dest.writeInt(duration);
        dest.writeLong(startTime);
        dest.writeLong(addTime);
        dest.writeInt(orientation);
        dest.writeString(extraInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isVideo() {
        // Decided by the MIME prefix, so an item with a null MIME type is never a video, whatever
        // mediaType says.
        return mimeType != null && mimeType.startsWith("video");
    }

    /**
     * Used by Android to rebuild MediaInfo objects from a Parcel.
     */
    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            return new MediaInfo(in);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };
}
