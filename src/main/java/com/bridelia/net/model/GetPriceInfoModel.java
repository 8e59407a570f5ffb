/*
 * Holds a price-info reply with its own error code, message and paging fields, plus level values
 * and a set of rate values.
 */
package com.bridelia.net.model;

public class GetPriceInfoModel extends Response {

    public String error_code;
    public String error_msg;
    public DataBean data;
    /**
     * Paging values are strings except hasnext, which is a boolean.
     */
    public String rows;
    public boolean hasnext;
    public String page;
    public String total;

    public class DataBean {

        public LevelsBean levels;
        public PriceInfoBean priceInfo;
    }

    /**
     * The sample gives three = 3, two = 5 and one = 8; each is a double.
     */
    public class LevelsBean {
        /**
         * three : 3
         * two : 5
         * one : 8
         */

        public double three;
        public double two;
        public double one;
    }

    /**
     * Each double is a rate named by source and target; flag, id and create stay strings.
     */
    public class PriceInfoBean {

        public double charm2_merricoin;
        public double merri_ticket2_merricoin;
        public double charm2_cash;
        public double charm2_merri_ticket;
        public String flag;
        public double cash2_merricoin;
        public String id;
        public String create;
    }
}
