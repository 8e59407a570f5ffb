package com.bridelia.net.utils;

import java.nio.charset.Charset;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** A keyed request signature: HMAC-SHA1 of the text with the secret, as lowercase hex. */
public class SignUtils2 {

    public static String sign(String text, String secret) {
        try {
            Charset utf8 = Charset.forName("UTF-8");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(utf8), "HmacSHA1"));
            return AesHexCipher.toHex(mac.doFinal(text.getBytes(utf8))).toLowerCase();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
