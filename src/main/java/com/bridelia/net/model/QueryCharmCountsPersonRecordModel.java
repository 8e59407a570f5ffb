/*
 * Holds a reply with a list of charm-count records, an int totalCount and a double accountCounts.
 */
package com.bridelia.net.model;

import java.util.List;

public class QueryCharmCountsPersonRecordModel extends Response {

    public DataBean data;

    public class ListBean {
        public int awardResource;
        public String charmcount;
        public String contentId;
        /**
         * Unlike the similar mining record, contentType, operation and recordStatus are ints here,
         * and meiBi is a double.
         */
        public int contentType;
        public long createTimes;
        public String current;
        public String id;
        public double meiBi;
        public String memberId;
        public int operation;
        public int recordStatus;
        public String subscriptionRatio;
        public long updateTimes;
    }

    public class DataBean {
        public double accountCounts;
        public int totalCount;
        public List<ListBean> list;
    }
}
