// Stand-in for TakePhoto's TImage (org.devio.takephoto.model.TImage), under its shortened name.
package com.i.a.c;

import java.io.Serializable;

public class h_2 implements Serializable {
    private String originalPath;
    private String compressPath;
    private final a_2 fromType;

    /** FromType */
    public enum a_2 {
        CAMERA, OTHER
    }

    private h_2(String path, a_2 fromType) {
        this.originalPath = path;
        this.fromType = fromType;
    }

    /** of */
    public static h_2 a(String path, a_2 fromType) {
        return new h_2(path, fromType);
    }

    /** getOriginalPath */
    public String a() {
        return originalPath;
    }

    /** getCompressPath: the original when the picture was not compressed */
    public String b() {
        return compressPath != null ? compressPath : originalPath;
    }

    /** setCompressPath */
    public void b(String compressPath) {
        this.compressPath = compressPath;
    }

    public a_2 getFromType() {
        return fromType;
    }
}
