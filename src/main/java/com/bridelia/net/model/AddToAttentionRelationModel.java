/*
 * A Response plus a data object that holds a success flag and an info text.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class AddToAttentionRelationModel extends Response {
    public DataBean data;

    public static class DataBean implements Serializable {
        public boolean success;
        public String info;
    }
}
