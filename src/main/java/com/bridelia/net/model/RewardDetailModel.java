package com.bridelia.net.model;

import java.io.Serializable;

//        {
//        "rankingNum":5,  // 当前排名
//        "rewardAmount":100,  // 当前可获得的奖励
//        "awardCollectionType":1 , //  1等级未达到，领取等级才可以领取  2 等级达到了，可以支付  3 等级达到了，支付后不可以领取  4 支付过，领取时间结束  5排名低，领取后
//        "startRankingNum":5   // 领取开始排名
//        }
public class RewardDetailModel implements Serializable {
    /**
     * Does not extend Response, so it has no success or error fields. All four fields are
     * primitive ints that default to 0.
     */
    public int rankingNum;
    public int rewardAmount;
    public int awardCollectionType;

    public int startRankingNum;
}
