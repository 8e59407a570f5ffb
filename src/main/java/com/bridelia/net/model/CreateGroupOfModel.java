/*
 * Extends Response with a data object holding a success flag, a message and two ids.
 */
package com.bridelia.net.model;

public class CreateGroupOfModel extends Response {


    public Data data;

    public class Data {

        public boolean success;
        public String message;
        public String groupid;
        public String cid;
    }
}
