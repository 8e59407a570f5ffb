package com.bridelia.net.utils;

/**
 * The face effects SDK's authorisation pack. It is the SDK maker's licence for this app and is not
 * shipped: the table is empty, and the SDK stays unauthorised.
 */
public class Sha1KeyTable {

    public static byte[] buildKeyTable() {
        return new byte[0];
    }
}
