/*
 * Reply with an outer success flag and a data object holding its own success flag, a message and
 * spreadInfo with a price, a remaining count, an id and a status.
 */
package com.bridelia.net.model;

public class CreateSpreadModel {


    public boolean success;
    public DataBean data;

    public class DataBean {

        public String message;
        public boolean success;
        public SpreadInfoBean spreadInfo;

    }

    public class SpreadInfoBean {

        public String unitPrice;
        public int spreadSurplusCounts;
        public String id;
        public String spreadStatus;
    }
}
