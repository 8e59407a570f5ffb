/*
 * Holds a challenge search reply whose data is a list of result records, each Serializable and
 * carrying title, cover, reward and participant fields plus lists of beauty logs, promote objects
 * and classify objects.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class SearchChallengeModel extends Response {

    public List<SearchBlurChallResultList> data;

    public class PromoteObjectListBean implements Serializable {
        public String promoteObjectId;
        public String promoteType;
    }

    public static class SearchBlurChallResultList implements Serializable {
        public String challengeTitle;
        public int participateInPersonCount;
        public String nickNameOld;
        public String challengeIntroduce;
        public String challengRewardDate;
        public String challengeCover;
        public String challengeId;
        public String challengRewardTotal;
        public String initiatorMemberId;
        public String address;
        public String createTime;

        public int isDelete; // 是否被删除

        /**
         * Boxed Integer, so it can be null, unlike the int participant count; unboxing a null
         * throws.
         */
        public Integer challengRewardPersonTotal;

        public boolean isWillAwardChallenge;

        public String isAward;
        public String isPay;

        public List<BeautyLogList> beautyLogList;
        public List<PromoteObjectListBean> promoteObjectList;
        public List<ClassifyObjectsBean> classifyObjects;

    }
        /**
         * Declares no fields, so entries in beautyLogList carry no data.
         */
        public class  BeautyLogList  implements Serializable{

    }
}
