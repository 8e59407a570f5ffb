/*
 * Holds a wallet reply: a Data object of balances and counts, plus its own error and paging fields
 * beside those inherited from Response.
 */
package com.bridelia.net.model;

public class QueryWalletInfoModel extends Response {

    public Data data;
    public String error_code;
    public String error_msg;

    public boolean hasnext;
    public String page;
    public String rows;
    public String total;
    public class Data {
        /**
         * Every field in Data is a String, so numeric balances must be parsed before any
         * arithmetic.
         */
        public String availableCouponNum;
        public String giftTotalBalance;
        public String cashTotalBalance;
        public String couponBalance;
        public String giftBalance;
        public String isSetPassword;
        public String teleComTotalBalance;
        public String couponsNum;
        public String teleComBalance;
        public String piao2zuanPrice;
        public String cashBalance;
        public String couponsMoney;
    }
}
