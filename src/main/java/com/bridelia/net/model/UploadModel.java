/*
 * Adds one text data field to what Response declares; it is null when absent.
 */
package com.bridelia.net.model;

public class UploadModel extends Response {

    public String data;


}
