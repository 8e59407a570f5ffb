/*
 * Holds award records as a list with its own success flag instead of extending Response. Its
 * nested classes are static. Each DataBean mirrors ChallengeAwardModel's lottery entry, but it
 * keeps receivedAddressInfo as a String and uses wildcard lists for member ids.
 */
package com.bridelia.net.model;

import java.util.List;

/**
 * DESC: 排行榜中个人页获取，中奖记录
 */
public class ChallengeRecordModel {

    public boolean success;
    public List<DataBean> data;

    public static class DataBean {

        public int awardIndex;
        public long challLotteryId;
        public String challParInImgUrl;
        public long challParInMembId;
        public String challParInNickName;
        public long challengeId;
        public long createTime;
        public int inviteeNum;
        public int lotteryAwardStatus;
        public int officialNum;
        public int officialTeamMemberMum;
        public int officialTeamMum;
        /**
         * Plain text here, whereas the lottery entry in ChallengeAwardModel holds an address
         * object under this name.
         */
        public String receivedAddressInfo;
        public TrophyObjectBean trophyObject;
        public long updateTime;
        /**
         * Wildcard lists, so elements can only be read as Object.
         */
        public List<?> inviteeMemberIds;
        public List<?> officialMemberIds;

        public static class TrophyObjectBean {

            /**
             * A String, while the TrophyObjectBean in ChallengeAwardModel stores awardsDate as a
             * long.
             */
            public String awardsDate;
            public int sort;
            public long trophyId;
            public String trophyImg;
            public String trophyIntroduce;
            public String trophyName;
            public int trophyPrice;
            public int trophyType;
        }
    }
}
