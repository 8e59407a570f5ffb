/*
 * Mirrors a paged post list as public fields that Gson fills. data holds count, totalPage and
 * paging numbers plus a list of ListBean posts. The fields are read and written directly, with no
 * accessors or checks. Several names match CircleFriendEnity but have other types: challengeid and
 * memberId are long here and createTimes is a String.
 */
package com.bridelia.net.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CircleModel {

    public DataBean data;

    public static class DataBean {
        public int count;
        public int totalPage;
        public int pageSize;
        public int pageNum;
        public List<ListBean> list;

        public static class ListBean {
            /**
             * Wildcard lists. Gson fills their elements with generic values such as maps, strings
             * and doubles, so callers must cast each element by hand.
             */
            public List<?> classifyObjects;
            public List<?> classifys;
            public long id;
            public long challengeid;
            public int challengeIsDelete;
            public int beautyType;
            public String beautyLogExtensionInfo;
            public String challengeIntroduce;
            public int isDelete;
            public String cover;
            public String musicId;
            public String musicName;
            public String imageCounts;
            public String videoId;
            public String videoUrl;
            /**
             * videoTimes is an int here, unlike the String form in CircleFriendEnity.
             */
            public int videoTimes;
            public int shareCounts;
            public String recommendTimes;
            public int recommendValue;
            public long memberId;
            public int likeCounts;
            public int collectCounts;
            public int commentCounts;
            public int isBlack;
            public String memberImage;
            public String isPay;
            public String musicUrl;
            public int reportCounts;
            public String memberName;
            public String distanceTime;
            public String distance;
            public int votesCounts;
            public String createTimes;
            public String describe;
            public String updateTimes;
            public int customerServiceRecommendation;
            public String address;
            public String challengeTitle;
            public int gender;
            public String gifUrl;
            public String income;
            public String phone;
            public String remark;
            public String textCounts;
            public String title;

            /**
             * Whole-number coordinates here, unlike the String and double forms in the sibling
             * models.
             */
            public int longitude;
            public int latitude;

            /**
             * 声明一个带 int 参数的 List 集合，其元素是 Integer 类
             */
            public List<Integer> position;

            public String isAward;
            public int status;
            public boolean likes;
            public String jurisdiction;
            public String content;
            public int viewCounts;

            /**
             * Gson reads the JSON key msg into msgX.
             */
            @SerializedName("msg")
            public String msgX;
            /**
             * Plain int here; this class does not implement MultiItemEntity, so nothing derives an
             * item type from it.
             */
            public int flag;


        }
    }

}
