package com.bridelia.net.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The request signature: the MD5 of the signed text, as 32 lowercase hex digits. */
public class SignUtils {

    public static String sign(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return AesHexCipher.toHex(md.digest(text.getBytes(Charset.forName("UTF-8")))).toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String digest(String text) {
        return sign(text);
    }
}
