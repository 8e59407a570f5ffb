// Stand-in for TakePhoto's TakePhotoOptions (org.devio.takephoto.model.TakePhotoOptions), under its shortened name.
package com.i.a.c;

import java.io.Serializable;

public class k_2 implements Serializable {
    boolean withOwnGallery;
    boolean correctImage;

    /** TakePhotoOptions.Builder */
    public static class a_2 {
        private final k_2 options = new k_2();

        /** setWithOwnGallery */
        public a_2 a(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        /** setCorrectImage: turn the picture upright from its EXIF orientation */
        public a_2 b(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        /** create */
        public k_2 a() {
            return options;
        }
    }

    public boolean isCorrectImage() {
        return correctImage;
    }
}
