/*
 * Holds one page of a challenge search. The data object carries the paging counters and a list of
 * entries, and each entry pairs a challenge's details with its join count. Every class is
 * Serializable, so a whole page can be passed or stored as one object.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

/**
 * Adds a data field to what Response holds; the nested beans are non-static inner classes, so
 * building one by hand needs an outer instance.
 */
public class EsQueryChallengeListModel extends Response implements Serializable {

    public DataBean data;

    /**
     * Paging block: pageNum and pageSize give the current page, totalPage and count the totals,
     * and list holds that page's rows.
     */
    public class DataBean implements Serializable {

        public int pageNum;
        public int pageSize;
        public int totalPage;
        public int count;
        public List<ListBean> list;
    }

    /**
     * One row: the challenge itself and a separate joinCount kept outside challengeInfo.
     */
    public class ListBean implements Serializable {

        public ChallengeInfoBean challengeInfo;
        public int joinCount;
    }

    /**
     * Full challenge record; flags are mixed in type, with isAward and isPay as strings but
     * isDelete, isRecommend and status as ints.
     */
    public class ChallengeInfoBean implements Serializable {

        public String address;
        public String availabilityDate;
        public String challengeCover;
        public String challengeId;
        public String challengeIntroduce;
        public String challengeTitle;
        public String challengRewardDate;
        public int challengRewardPersonTotal;
        public String challengRewardTotal;
        public String createTime;
        public long initiatorMemberId;
        public String isAward;
        public int isDelete;
        public String isPay;
        public int isPayFullInfo;
        public int isRecommend;
        public boolean isWillAwardChallenge;
        public double latitude;
        public double longitude;
        public String nickNameOld;
        public int originatorType;
        public int participateInCount;
        public int status;
        public String tid;
        public String updateTime;
        /**
         * Position list kept next to the latitude and longitude doubles; nothing here keeps the
         * two in step.
         */
        public List<Double> position;
        public String auditNotPassReason;//审核未通过理由
        public String reportPassReason;

        public String officialUrl;//官方匹配链接
        public List<String> officialGroup;//官方群聊
        public List<ClassifyObjectsBean> classifyObjects;
    }
}
