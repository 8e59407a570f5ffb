// Stand-in for TakePhoto's CompressConfig (org.devio.takephoto.compress.CompressConfig), under its shortened name.
package com.i.a.b;

import java.io.Serializable;

public class a_2 implements Serializable {
    int maxSize = 100 * 1024;
    int maxPixel = 1200;
    boolean reserveRaw = true;

    /** enableReserveRaw */
    public void c(boolean reserveRaw) {
        this.reserveRaw = reserveRaw;
    }

    /** CompressConfig.Builder */
    public static class a_3 {
        private final a_2 config = new a_2();

        /** setMaxSize, in bytes */
        public a_3 a(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        /** setMaxPixel: the longer side */
        public a_3 b(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        /** enableReserveRaw */
        public a_3 c(boolean reserveRaw) {
            config.reserveRaw = reserveRaw;
            return this;
        }

        /** create */
        public a_2 a() {
            return config;
        }
    }
}
