/*
 * Holds a join-group reply: message, join flag and success.
 */
package com.bridelia.net.model;

public class JoinGroupModel extends Response {


    public DataBean data;

    public class DataBean {

        public String message;
        public int isJoin;
        public boolean success;

    }
}
