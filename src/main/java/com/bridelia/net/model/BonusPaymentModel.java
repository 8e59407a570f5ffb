/*
 * A Response plus data that holds a challenge's reward info (the total as a double, award status,
 * reward date, id and minZansNum), its list of reward rows, and a checkChallengeNeedPay flag. Each
 * row gives startRankingNum and rankingNum as strings, an amount, and the winner's nickname, image
 * and like count. It also gives the int codes awardCollectionType and predictAwardFlow.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class BonusPaymentModel extends Response {
    public DataBean data;

    public static class ChallengeInfoBean implements Serializable {
        public double challengRewardTotal;
        public int awardStatus;
        public String challengRewardDate;
        public String challengeId;
        public int minZansNum;
    }

    public static class ChallengeRewardDetailBean implements Serializable {
        public int awardCollectionType;
        public String startRankingNum;
        public String rankingNum;
        public String rewardAmount;
        public String winRewardNickname;
        public String winRewardImgUrl;
        public int predictAwardFlow;
        public int winRewardLikeNum;
    }

    public static class DataBean implements Serializable {
        public ChallengeInfoBean challengeInfo;
        public List<ChallengeRewardDetailBean> challengeRewardDetail;
        public boolean checkChallengeNeedPay;
    }
}
