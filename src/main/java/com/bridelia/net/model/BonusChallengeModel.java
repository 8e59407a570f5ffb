/*
 * data is itself a list of challenge beans rather than a single bean. Each bean has a title, an
 * introduction, a participant count as a string, a cover, challenge and initiator ids, and int
 * codes for the challenge type, trophy type and award status. It also has a reward total string,
 * label objects, and trophy objects with an image, name, introduction and price. All fields are
 * public.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class BonusChallengeModel implements Serializable {
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String challengeTitle;
        public String challengeIntroduce;
        public String participateInPersonCount;
        public List<ClassifyObjectsBean> classifyObjects;
        public int challengeType;
        public int trophyType;
        public List<TrophyObjectListBean> trophyObjectList;
        public String challengRewardTotal;
        public int awardStatus;
        public String challengeId;
        public String challengeCover;
        public String initiatorMemberId;

        public static class TrophyObjectListBean implements Serializable {
            public String trophyImg;
            public String trophyName;
            public String trophyIntroduce;
            public String trophyPrice;
        }

        public static class ClassifyObjectsBean implements Serializable {
            public String lable;
        }
    }
}
