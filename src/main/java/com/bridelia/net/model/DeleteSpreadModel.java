/*
 * Reply with an outer success flag and data holding its own message and success flag.
 */
package com.bridelia.net.model;

public class DeleteSpreadModel {


    public boolean success;
    public DataBean data;

    public class DataBean {

        public String message;
        public boolean success;
    }
}
