/*
 * Holds a counts total and a list of per-record entries. It does not extend Response and declares
 * success itself. Each record carries ids, names, amounts, status codes and long timestamps.
 */
package com.bridelia.net.model;

import java.util.List;

public class MerriDiamondsModel {

    public DataBean data;
    public boolean success;

    public static class DataBean {

        /**
         * counts is a double, while each record's charmcount is an int.
         */
        public double counts;
        public List<CharmCountsPersonRecordListBean> charmCountsPersonRecordList;

        /**
         * Static nested class, so records can be built without an outer instance.
         */
        public static class CharmCountsPersonRecordListBean {

            public int charmcount;
            public int contentType;
            public long updateTimes;
            public String current;
            public String tid;
            public String memberId;
            public int isActive;
            /**
             * meiBi and current are strings; the other amounts here are ints.
             */
            public String meiBi;
            public int subscriptionRatio;
            public String operationMemberName;
            public int operation;
            public String memberName;
            public String operationName;
            /**
             * id, operationMemberId, contentId and the time fields are longs; memberId and tid are
             * strings.
             */
            public long id;
            public int recordStatus;
            public long operationMemberId;
            public long contentId;
            public long createTimes;

        }
    }
}
