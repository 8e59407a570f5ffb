// Stand-in for the Aliyun short-video SDK's log checksum helper (the CRC-64 of a logged file).
package com.aliyun.log.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Crc64 {
    private static final long POLY = 0xC96C5795D7870F42L;

    /** CRC-64 (ECMA-182, reflected) of the file, as an unsigned decimal; "0" when unreadable. */
    public static String ofFile(String path) {
        long crc = -1L;
        try (InputStream in = new FileInputStream(path)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                for (int i = 0; i < n; i++) {
                    crc ^= buf[i] & 0xFF;
                    for (int k = 0; k < 8; k++) {
                        crc = (crc & 1) != 0 ? (crc >>> 1) ^ POLY : crc >>> 1;
                    }
                }
            }
        } catch (IOException e) {
            return "0";
        }
        return Long.toUnsignedString(~crc);
    }
}
