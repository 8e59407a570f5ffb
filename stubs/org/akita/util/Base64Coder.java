// Stand-in for Akita's Base64Coder (org.akita.util.Base64Coder); hands on to java.util.Base64.
package org.akita.util;

import java.nio.charset.StandardCharsets;

public final class Base64Coder {
    /** Base64 of the bytes, as characters (no line breaks). */
    public static char[] encode(byte[] in) {
        return new String(java.util.Base64.getEncoder().encode(in), StandardCharsets.US_ASCII).toCharArray();
    }

    /** Bytes of a Base64 string; white space is ignored. Throws IllegalArgumentException on bad input. */
    public static byte[] decode(String s) {
        return java.util.Base64.getDecoder().decode(s.replaceAll("\\s", ""));
    }
}
