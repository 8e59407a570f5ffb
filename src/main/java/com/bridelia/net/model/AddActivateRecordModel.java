/*
 * A Response plus a data object that holds a success flag and a message text.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class AddActivateRecordModel extends Response {
    public DataBean data;

    public static class DataBean implements Serializable {
        public boolean success;
        public String message;
    }
}
