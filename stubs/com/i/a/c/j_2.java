// Stand-in for TakePhoto's TResult (org.devio.takephoto.model.TResult), under its shortened name.
package com.i.a.c;

public class j_2 {
    private final h_2 image;

    private j_2(h_2 image) {
        this.image = image;
    }

    public static j_2 of(h_2 image) {
        return new j_2(image);
    }

    /** getImage */
    public h_2 b() {
        return image;
    }
}
