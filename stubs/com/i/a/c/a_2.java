// Stand-in for TakePhoto's CropOptions (org.devio.takephoto.model.CropOptions), under its shortened name.
package com.i.a.c;

import java.io.Serializable;

public class a_2 implements Serializable {
    int outputX;
    int outputY;
    boolean withOwnCrop;

    public int outputX() {
        return outputX;
    }

    public int outputY() {
        return outputY;
    }

    /** CropOptions.Builder */
    public static class a_3 {
        private final a_2 options = new a_2();

        /** setOutputX */
        public a_3 c(int outputX) {
            options.outputX = outputX;
            return this;
        }

        /** setOutputY */
        public a_3 d(int outputY) {
            options.outputY = outputY;
            return this;
        }

        /** setWithOwnCrop */
        public a_3 a(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        /** create */
        public a_2 a() {
            return options;
        }
    }
}
