package com.bridelia.net.model;

/**
 * Adds a single long id to what Response declares. It reads as 0 when absent.
 */
public class UploadGroupOfImgModel extends Response {
    /**
     * id : 2017030914401322114001
     */

    public long id;
}
