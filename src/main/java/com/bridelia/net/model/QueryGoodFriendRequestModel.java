/*
 * Wraps one int state in data, beside the inherited Response status fields.
 */
package com.bridelia.net.model;

public class QueryGoodFriendRequestModel extends Response {

    public Data data;

    public class Data {
        public int state;
    }
}
