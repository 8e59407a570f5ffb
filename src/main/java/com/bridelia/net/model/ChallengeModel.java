/*
 * Holds challenge search matches as public fields. It declares its own success flag, and its
 * entries keep challengeId as a String but the member and log ids as longs.
 */
package com.bridelia.net.model;

import java.util.List;

//模糊搜索话题
public class ChallengeModel {

    public DataBean data;
    public boolean success;

    public static class DataBean {
        public List<SearchBlurChallResultListBean> searchBlurChallResultList;

        public static class SearchBlurChallResultListBean {

            public String challengeId;
            public String challengeIntroduce;
            public String challengeTitle;
            public String createTime;
            public long initiatorMemberId;
            public long sampleBeautyLogId;
        }
    }
}
