// Stand-in for TakePhoto's TImage (org.devio.takephoto.model.TImage).
package org.devio.takephoto.model;

import java.io.Serializable;

public class TImage implements Serializable {
    private String originalPath;
    private String compressPath;
    private final FromType fromType;

    public enum FromType {
        CAMERA, OTHER
    }

    private TImage(String path, FromType fromType) {
        this.originalPath = path;
        this.fromType = fromType;
    }

    public static TImage of(String path, FromType fromType) {
        return new TImage(path, fromType);
    }

    public String getOriginalPath() {
        return originalPath;
    }

    /** The original when the picture was not compressed. */
    public String getCompressPath() {
        // Falls back to the original path; TakePhoto's getter returns the compressPath field as
        // set, which is null until the image is compressed.
        return compressPath != null ? compressPath : originalPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public FromType getFromType() {
        return fromType;
    }
}
