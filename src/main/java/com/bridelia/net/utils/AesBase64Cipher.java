/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, carrying the ciphertext as
 * Base64 text. The text methods convert strings to UTF-8 bytes and pass them through encryptBytes
 * or decryptBytes to the shared crypt helper, which uses the fixed IV held in the class. They then
 * Base64-encode the result or decode the input first. The crypt helper prints any failure and
 * returns null instead of throwing.
 */
package com.bridelia.net.utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.akita.util.Base64Coder;

public class AesBase64Cipher {
	public static final String DEFAULT_KEY = "YOUR_AES_KEY_16B";
	public static final String APP_KEY = "YOUR_APP_KEY_16B";
    private static final String IV = "YOUR_AES_IV_16BY";

    private static final String CHARSET = "UTF-8";

    public static String encryptText(String clearText, String key) {
    	try {
    		return String.valueOf(Base64Coder.encode(encryptBytes(clearText.getBytes(CHARSET), key.getBytes(CHARSET))));
    	} catch (UnsupportedEncodingException e) {
    		e.printStackTrace();
    	}
    	return null;
    }
    
    public static String decryptText(String cipherText, String key) {
    	try {
    		// The Base64 input is decoded before decryption, and the clear bytes are read back as
    		// UTF-8; the IOException catch covers UnsupportedEncodingException from the charset
    		// lookups.
    		return new String(decryptBytes(Base64Coder.decode(cipherText), key.getBytes(CHARSET)), CHARSET);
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
     * The key bytes are used directly as the AES key, so their length must be a valid AES key size
     * or init fails and null is returned; a new Cipher is built on each call.
     */
    private static byte[] crypt(byte[] srcBytes, byte[] key, int m) {
        SecretKeySpec skey = new SecretKeySpec(key, "AES");

        try {
            byte[] ivBytes = IV.getBytes(CHARSET);
            IvParameterSpec iv = new IvParameterSpec(ivBytes);

            // CBC模式要AES要多个IvParameterSpec
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(m, skey, iv);
            // Padding rounds output up to whole 16-byte blocks: the 14-byte "hello world!!!"
            // encrypts to 16 bytes, which Base64-encode to 24 characters.
            return cipher.doFinal(srcBytes);
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Round-trips a sample text, printing the Base64 ciphertext and then the recovered text.
     */
    public static void main(String[] args) {
    	String clearText = "hello world!!!";
    	String key = "YOUR_AES_KEY_16B";
    	String cipher = AesBase64Cipher.encryptText(clearText, key);
    	System.out.println(cipher);
    	
    	String clear = AesBase64Cipher.decryptText(cipher, key);
    	System.out.println(clear);
    }

    public static String decrypt(String cipherText, String key) {
        return decryptText(cipherText, key);
    }
}
