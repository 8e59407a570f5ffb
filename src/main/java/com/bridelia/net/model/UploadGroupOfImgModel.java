package com.bridelia.net.model;

/**
 * Adds a single id to what Response declares, kept as text since it is longer than a long holds.
 * It reads as null when absent.
 */
public class UploadGroupOfImgModel extends Response {
    /**
     * id : 2017030914401322114001
     */

    public String id;
}
