/*
 * Response to confirming receipt of an order; data holds a message and a success flag.
 */
package com.bridelia.net.model;

public class OrderSignByOrderIdModel extends Response {

    /**
     * data : {"message":"确认收货成功","success":true}
     */

    public Data data;

    public class Data {
        /**
         * message : 确认收货成功
         * success : true
         */


        public String message;
        public boolean success;
    }
}
