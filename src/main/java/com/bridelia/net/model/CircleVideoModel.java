/*
 * Describes a paged video feed. data carries total, paging numbers and a list in which each
 * ListBean pairs one post, beautyLog1, with viewer-specific values such as isMy, collects, likes,
 * reward total and income. The post itself is a BeautyLog1Bean, which nests its commodity details
 * in BeautyLogExtensionInfo. All fields are public and the nested classes are static, so each can
 * be built without an outer instance.
 */
package com.bridelia.net.model;

import java.util.List;

public class CircleVideoModel {

    public boolean success;
    public DataBean data;

    public static class DataBean {

        /**
         * total is a String here, while other page models hold it as an int.
         */
        public String total;
        public int pageSize;
        public int pageNum;
        public List<ListBean> list;

        public static class ListBean {

            public int isMy;
            /**
             * Null when the entry carries no post, so callers check it before reading any post
             * field.
             */
            public BeautyLog1Bean beautyLog1;
            public String rewardTotal;
            /**
             * A double here, while BeautyLog1Bean.income is a String. The two are not kept in
             * step.
             */
            public double income;
            public boolean queryIsAttentionRelation;
            //是否收藏
            public boolean collects;
            /**
             * A viewer-level like flag, separate from beautyLog1.likes. Nothing keeps them equal.
             */
            public boolean likes;

            public static class BeautyLog1Bean {

                public String challengeIntroduce;
                public String challengeid;
                public long id;
                public String title;
                public String challengeTitle;
                public String challengeBonus;

                public String challengeTypeInfos;

                public String contentId;//话题ID  STRING

                public String isPay;
                /**
                 * Position is a single String in this model.
                 */
                public String position;

                public String rangeAddress;

                public String shopId;//       STRING （商铺ID）

                public String commodityPrice;
                public String commodityName;

                public String remark;
                public int jurisdiction;
                public int isDelete;

                public String address;
                public long memberId;
                public String memberName;
                /**
                 * textCounts and imageCounts are ints here, defaulting to 0, unlike the String
                 * counts in CircleFriendEnity.
                 */
                public int textCounts;
                public String memberImage;
                public String cover;
                public int collectCounts;
                /**
                 * Times are longs that read 0 when absent.
                 */
                public long createTimes;
                public long updateTimes;
                public String content;
                public String gifUrl;
                public int imageCounts;
                public String income;
                public boolean likes;
                public int customerServiceRecommendation;
                public int recommendValue;

                public int gender;
                /**
                 * Double coordinates read 0.0 when unset, which cannot be told apart from a real
                 * zero.
                 */
                public double latitude;
                public double longitude;
                public int status;

                public int viewCounts; //播放了多少次

                public String msg;
                public int flag;
                public int likeCounts;
                public int shareCounts;
                public int challengeIsDelete;  //话题是否被删除
                public int reportCounts;
                public int votesCounts;
                public int commentCounts;

                public int isBlack;
                public int surplusMiningCounts;
                public int beautyType;

                public String recommendTimes;


                public String classifys;

                public String describe;
                public String distance;//     STRING （距离）
                public String distanceTime;//    STRING （文案时间)


                /**
                 * Null when the post carries no extension object.
                 */
                public BeautyLogExtensionInfo beautyLogExtensionInfo;
                public String videoSource;
                public String videoId;
                public String videoUrl;
                public String videoLongUrl;
                public int videoTimes;


                public int isAward;


                public String musicName;
                public String musicMemberName;
                public String musicImageUrl;
                public String musicUrl;
                /**
                 * A long here, while the other models keep musicId as a String.
                 */
                public long musicId;
                public String phone;
                public int contentType;


                public boolean fristUsedMusic;

                /**
                 * All commodity fields are text, so prices and ids need parsing before arithmetic.
                 * commodityClassifys is an untyped list whose elements must be cast by hand.
                 */
                public static class BeautyLogExtensionInfo {
                    public String categoryId;
                    public String categoryName;
                    public String classificationId;
                    public String classificationName;
                    public List<?> commodityClassifys;
                    public String commodityId;
                    public String commodityName;
                    public String commodityPrice;
                    public String commodityUrl;
                    public String extensionStatus;
                    public String purchaseAddress;
                }


            }
        }
    }
}
