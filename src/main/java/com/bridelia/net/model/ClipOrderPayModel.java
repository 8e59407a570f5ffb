/*
 * Adds paging fields and an error code and message to Response. All of them except hasnext are
 * Strings.
 */
package com.bridelia.net.model;

public class ClipOrderPayModel extends Response {

    public boolean hasnext;
    public String total;
    public String page;
    public String rows;

    public String error_code;
    public String error_msg;
}
