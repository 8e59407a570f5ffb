/*
 * Extends Response with a DataBean holding page, pageSize and a list of Data entries. Data is
 * declared beside DataBean rather than inside it, and both are non-static inner classes, so
 * creating either with new needs an enclosing model instance. Unset page values read as 0, and an
 * unset list as null.
 */
package com.bridelia.net.model;

import java.util.List;

//分页查询挑战下的美拍日志List
public class ChallengePageBeautyLogListModel extends Response {

    public DataBean data;


    public class DataBean {

        public int page;
        public int pageSize;
        /**
         * Entries for the current page only. Its size is not checked against pageSize.
         */
        public List<Data> data;

    }


    public class Data {

        public long challengeId;
        public long challengeParticipateInId;
        public int computingRankingsLogStatus;
        public int coverImgFlag;
        public String coverImgUrl;
        public long createTime;
        public int flag;
        public int likeBeautyLogNum;
        public String logTitle;
        public String partInMemberImage;
        public String partInMemberName;
        public long participateInBeautyLogId;
        public long participateInMemberId;
    }
}
