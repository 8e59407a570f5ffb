/*
 * Holds a price reply: a message, the price and new price as doubles, and three price limits kept
 * as strings.
 */
package com.bridelia.net.model;

public class GetNewPriceModel extends Response {

    /**
     * data : {"message":"开盘价,100一砖","price":100,"newPrice":100}
     */


    public DataBean data;

    public class DataBean {
        /**
         * message : 开盘价,100一砖
         * price : 100
         * newPrice : 100
         */

        public String message;
        public double price;
        public double newPrice;
        /**
         * These three are strings, so compare them to price only after parsing.
         */
        public String lowestBuyBricksPrice;//最低买入砖价_总
        public String initialBuyBricksPrice;// 当前砖版本初始砖价_总
        public String highestBuyBricksPrice	;//最高买入砖价_总

    }
}
