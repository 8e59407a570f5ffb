/*
 * Holds a challenge page detail response: it extends Response and adds one Data object, which
 * links to a lottery bean, a trophy list, official group details and promote entries. All fields
 * are public with no accessors, so readers use them directly and must check reference fields for
 * null. Many counts and flags here are Strings, while ChallengeAwardModel keeps them as numbers,
 * so they need parsing before arithmetic. The nested classes are non-static inner classes that
 * implement Serializable.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

/**
 * DESC: 页面详情接口
 */
public class ChallengePageInfoModel extends Response {

    public Data data;

    /**
     * A non-static inner class, so an instance has to be created through an enclosing model, as in
     * model.new Data().
     */
    public class Data implements Serializable {
        public String address;
        public int awardStatus;
        public long challengRewardDate; //挑战奖励日期
        /**
         * A String here but a double in ChallengeAwardModel, so it needs parsing before any
         * calculation.
         */
        public String challengRewardTotal;
        public String challengeCover;
        public String challengeId;
        public String challengeIntroduce;
        public ChallengeLotteryBean challengeLottery;
        /**
         * challengeLotteryOfficialNum and challengeParticipateInNum are ints that read as 0 when
         * unset.
         */
        public int challengeLotteryOfficialNum;
        public int challengeParticipateInNum;
        public String challengeTitle;
        public int challengeType;
        public String isAward; //是否被奖励 1  已被 0 没被奖励
        public String isPay;  //是否支付 1  已支付 0 没支付
        public List<String> officialGroup;
        public int officialTeamMemberMum;
        public int officialTeamMum;
        public String officialUrl;
        public String participateInCount; //挑战参与人数
        public String redPacketUrl;
        public String residueDate;
        public String videoNums;  // 视频个数
        public List<TrophyObjectListBean> trophyObjectList;
        public String demonstrationChallengeId;
        public String initiatorNickName;
        public String initiatorMoblie;
        public String initiatorImgUrl;
        /**
         * A primitive boolean, so it reads false when never assigned.
         */
        public boolean isCanAttentionRelation;
        /**
         * 挑战主题专属的classify标签
         */
        public List<ClassifyObjectsBean> classifyObjects;
        /**
         * 挑战评论数
         */
        public String commentNums;
        /**
         * 挑战人是否获奖
         */
        public boolean isWillAwardChallenge;
        public int trophyType;
        /**
         * Text rather than an int as in ChallengeAwardModel, so threshold checks need parsing
         * first.
         */
        public String minZansNum;
        public List<RewardDetailModel> challengeRewardDetailList;
        public List<OfficialGroupInfo> officialGroupInfo;
        /**
         * 红包
         */
        public List<PromoteObjectListBean> promoteObjectList;
    }

    public class ChallengeLotteryBean implements Serializable {

        public String challParInMembId;
        public String challParInMembImgUrl;
        public String challParInMembNickName;
        /**
         * Null until assigned. Callers iterating over it need a null check.
         */
        public List<InviteeMemberListBean> inviteeMemberList;

    }


    public class TrophyObjectListBean implements Serializable {

        public String awardsDate;
        public int sort;
        public String trophyId;
        public String trophyImg;
        public String trophyIntroduce;
        public String trophyName;
        /**
         * A String price, while the other trophy beans use an int.
         */
        public String trophyPrice;
        public int trophyType;
    }

    public class OfficialGroupInfo implements Serializable {
        public String bannedMsg;
        public long communityAccountId;
        public String communityAddress;
        public String communityImgUrl;
        public String communityName;
        public String communityNotice;
        public long createTime;
        public long creator;
        public String creatorName;
        public int disableSendMsg;
        public long id;
        public int isComplaints;
        public int joinSetUp;
        public String margin;
        public int maxMemberNum;
        public String productType;
        public String realCommission;
        public int stat;
        public String tid;
        public String tradeMsg;
        public int type;
        public String updateTime;
        public String virtualCommission;

        public int isSpecifiedProduct;//是否指定商品（0-不指定 1-指定）
        public int memberNum;
        /**
         * A primitive boolean that defaults to false when unset.
         */
        public boolean isJoinGroup;
    }

    public class PromoteObjectListBean implements Serializable {
        public String promoteObjectId;
        public String promoteType; //(0-普通红包，promoteObjectId-红包ID；1-定向红包，promoteObjectId-用户Id)
    }
}
