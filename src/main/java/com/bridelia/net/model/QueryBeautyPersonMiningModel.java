/*
 * Holds a reply whose data object carries only a list of per-person charm-count records; the
 * nested classes have no logic.
 */
package com.bridelia.net.model;

import java.util.List;

public class QueryBeautyPersonMiningModel extends Response {

    public DataBean data;

    public class CharmCountsPersonRecordListBean {
        public String charmcount;
        public String contentId;
        public String contentType;
        /**
         * The two timestamps are the only long fields; every other record field, meiBi included,
         * is a String.
         */
        public long createTimes;
        public String current;
        public String estimateMeiBi;
        public String id;
        public String isActive;
        public String meiBi;
        public String memberId;
        public String operation;
        public String operationMemberId;
        public String operationMemberName;
        public String operationName;
        public String recordStatus;
        public String subscriptionRatio;
        public String tid;
        public long updateTimes;
    }

    public class DataBean {
        public List<CharmCountsPersonRecordListBean> charmCountsPersonRecordList;
    }
}
