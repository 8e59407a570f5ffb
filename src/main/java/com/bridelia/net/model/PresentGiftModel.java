/*
 * Response to sending a gift; data carries a message and a success flag.
 */
package com.bridelia.net.model;

public class PresentGiftModel extends Response {


    /**
     * data : {"message":"赠送成功","success":true}
     */


    public Data data;

    public class Data {
        /**
         * message : 赠送成功
         * success : true
         */

        public String message;
        public boolean success;
    }
}
