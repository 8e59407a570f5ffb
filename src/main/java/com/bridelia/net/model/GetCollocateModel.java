/*
 * Holds the reward setup for challenges: minimums, ranking size, date limits, fee ratio and a list
 * of per-group award ranges.
 */
package com.bridelia.net.model;

import java.util.List;

public class GetCollocateModel extends Response {

    public DataBean data;

    public class DataBean {

        public boolean rewardMustSetInteger;
        public int minRewardAmount;
        public int maxRankingSize;
        public int groupItemMinRewardAmount;
        public int topMustSet;
        public int rewardDateDays;
        public String rewardDateMustLessTime;
        public String rewardDateMustGreaterTime;
        /**
         * Ratio is kept as a String, so callers must parse it before any arithmetic.
         */
        public String challengRewardServiceChargeRatio;

        public List<GroupAwardSetting> groupAwardSetting;
    }

    /**
     * One award range, groupItemStart to groupItemEnd, with its own minimum amount and a must-set
     * flag.
     */
    public class GroupAwardSetting {

        public int groupItemStart;
        public int groupItemMinrewardamount;
        public int groupItemEnd;
        public boolean groupItemMustset;

    }
}
