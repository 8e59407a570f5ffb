/*
 * Adds a shop id and a mobile number to what Response declares.
 */
package com.bridelia.net.model;

public class ShopInfoModel extends Response {

    public DataBean data;

    public static class DataBean {
        /**
         * shopId : 7236
         */

        public String shopId;
        public String shopMobile;

    }

}
