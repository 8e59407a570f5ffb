/*
 * Status fields inherited by each model here that extends this class; it is Serializable, so those
 * subclasses are too.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class Response implements Serializable {
    public String code;
    public String msg;
    public String message;
    public int errCode;
    public String errSubcode;
    public boolean success;
}
