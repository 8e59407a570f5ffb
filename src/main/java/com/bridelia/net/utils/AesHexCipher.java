/*
 * Uses the same AES/CBC/PKCS5 scheme with a fixed IV as the Base64 variant, but carries the
 * ciphertext as lowercase hex. encryptHex and decryptHex convert UTF-8 text through encryptBytes
 * or decryptBytes and crypt, with toHex and fromHex applied at the edges. encryptDefault, and its
 * alias encrypt, take their key from the class IV string. The crypt helper prints any failure and
 * returns null.
 */
package com.bridelia.net.utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesHexCipher {
    public static final String KEY = "YOUR_HEX_KEY_16B";
    private static final String IV = "YOUR_AES_IV_16BY";
    private static final String CHARSET = "UTF-8";
    public static String encryptHex(String clearText, String keyStr) {
    	try {
    		return toHex(encryptBytes(clearText.getBytes(CHARSET), keyStr.getBytes(CHARSET)));
    	} catch (UnsupportedEncodingException e) {
    		e.printStackTrace();
    	}
    	return null;
    }
    // 以IV值作为密钥加密
    public static String encryptDefault(String clearText) {
    	try {
    		return toHex(encryptBytes(clearText.getBytes(CHARSET), IV.getBytes(CHARSET)));
    	} catch (UnsupportedEncodingException e) {
    		e.printStackTrace();
    	}
    	return null;
    }
    /**
     * Masking with 0xFF turns signed bytes into 0..255, and single digits get a leading zero: byte
     * -1 gives "ff" and byte 10 gives "0a", so the output is always twice the input length.
     */
    public static String toHex(byte[] buf) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            String hex = Integer.toHexString(buf[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            result.append(hex.toLowerCase());
        }
        return result.toString();
    }
    
    
    /**
     * Reads two characters per byte, so "0aff" yields {10, -1}. An empty string returns null, an
     * odd trailing character is dropped by the integer division, and a non-hex character throws
     * NumberFormatException.
     */
    public static byte[] fromHex(String hex) {
        if (hex.length() < 1) {
            return null;
        }

        byte[] result = new byte[hex.length() / 2];

        for (int i = 0; i < hex.length() / 2; i++) {
            int high = Integer.parseInt(hex.substring(i * 2, i * 2 + 1), 16);
            int low = Integer.parseInt(hex.substring(i * 2 + 1, i * 2 + 2), 16);
            // The value high*16+low ranges from 0 to 255, and the byte cast wraps values above
            // 127, so 255 becomes -1.
            result[i] = (byte) (high * 16 + low);
        }

        return result;
    }
    
    
    public static String decryptHex(String cipherText, String keyStr) {
    	try {
    		return new String(decryptBytes(fromHex(cipherText), keyStr.getBytes(CHARSET)), CHARSET);
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
    	return null;
    }
    
    public static byte[] encryptBytes(byte[] clearBytes, byte[] key) {
        return crypt(clearBytes, key, Cipher.ENCRYPT_MODE);
    }
    
    public static byte[] decryptBytes(byte[] cipherBytes, byte[] key) {
        return crypt(cipherBytes, key, Cipher.DECRYPT_MODE);
    }
    
    /**
     * The key length must be a valid AES key size or init fails and null is returned; a new Cipher
     * is built on each call.
     */
    private static byte[] crypt(byte[] srcBytes, byte[] key, int m) {
        SecretKeySpec skey = new SecretKeySpec(key, "AES");
        
        try {
            byte[] ivBytes = IV.getBytes(CHARSET);
            IvParameterSpec iv = new IvParameterSpec(ivBytes);
            
            //CBC模式要AES要多个IvParameterSpec
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(m, skey, iv);
			return cipher.doFinal(srcBytes);
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Round-trips a sample text with a test key, printing the hex ciphertext and then the
     * decrypted text.
     */
    public static void main(String[] args) {
    	String clearText = "377672612233216";
    	String keyStr = "YOUR_TEST_KEY_16";
    	String cipher = encryptHex(clearText, keyStr);
    	System.out.println("加密 " + cipher);
    	String clear = decryptHex(cipher, keyStr);
    	System.out.println("解密 " + clear);
    }

    public static String encrypt(String clearText) {
        return encryptDefault(clearText);
    }
}
