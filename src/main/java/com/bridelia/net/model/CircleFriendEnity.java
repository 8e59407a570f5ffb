/*
 * Holds one page of posts. The top level carries a success flag and a DataBean, the DataBean
 * carries paging numbers and the post list, and each ListBean is one post whose flag also serves
 * as its list item type. All state sits in private fields behind getters and setters that do no
 * checks. Numbers read 0, booleans false and objects null until something sets them.
 */
package com.bridelia.net.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Outer wrapper. success and data are set independently, so a true success can still come with a
 * null data, and callers check both.
 */
public class CircleFriendEnity {


    private boolean success;
    private DataBean data;

    /**
     * Returns the held DataBean itself, not a copy, so changes made through it show up here. It
     * stays null until setData fills it.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Stores the flag only. Nothing here ties it to whether data is present.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }


    /**
     * Paging envelope. total, pageSize and pageNum are stored as given, and nothing checks that
     * the list holds at most pageSize items or that the three numbers agree.
     */
    public static class DataBean {

        private int total;
        /**
         * A page-level flag, separate from the flag on each ListBean. Setting one never changes
         * the other.
         */
        private int flag;
        private int pageSize;
        private int pageNum;
        /**
         * Null when never set, so callers need a null check before reading its size or iterating
         * it.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        /**
         * Returns the stored list without copying, so edits made by the caller change this page's
         * content.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list reference as is. Later changes to that list are seen here.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One post. Implementing MultiItemEntity lets a multi-type adapter from the same library
         * ask getItemType for each row and pick the layout registered for that number.
         */
        public static class ListBean implements MultiItemEntity {

            /**
             * Item-type numbers to compare with flag. A post whose flag is 1 reports TEXT_IMG and
             * one whose flag is 2 reports VIDEO. Any other flag value reports a type with no
             * constant here.
             */
            public static final int TEXT_IMG = 1;
            public static final int VIDEO = 2;


            /**
             * Numeric id that defaults to 0 when never set, so 0 cannot be told apart from a
             * missing id.
             */
            private long id;
            /**
             * The int counters in this class (views, likes, reports, collects, comments, votes,
             * shares) all start at 0, and their setters accept any int, negatives included.
             */
            private int viewCounts;
            private int status;
            private String content;
            private int likeCounts;
            /**
             * Boolean, unlike the int isDelete and isBlack flags, so it reads false when unset.
             */
            private boolean likes;
            /**
             * Kept as a String, not a number. This class does no parsing, so callers must handle
             * null or non-numeric text.
             */
            private String videoTimes;
            private int reportCounts;
            /**
             * An int flag here, while challengeIsDelete below is a String, so the two are compared
             * in different ways.
             */
            private int isDelete;
            private String commodityName;
            private String commodityUrl;
            /**
             * Price as text. Comparing or summing prices needs a parse by the caller.
             */
            private String commodityPrice;
            private int jurisdiction;
            private int customerServiceRecommendation;
            private String cover;
            private int collectCounts;
            /**
             * Creation and update times are longs that default to 0, while recommendTimes is a
             * String that defaults to null.
             */
            private long createTimes;
            private String beautyType;
            private String challengeIntroduce;
            private String title;
            private String memberName;
            private String memberImage;
            /**
             * Counts held as String, null when unset, unlike the int counters that default to 0.
             */
            private String imageCounts;
            private String gifUrl;
            private int commentCounts;
            private int votesCounts;
            private int shareCounts;
            private long updateTimes;
            private String memberId;
            private String recommendTimes;
            private String recommendValue;
            private String msg;
            private String musicUrl;
            private String videoUrl;
            private String challengeType;
            private String challengeTitle;
            private String musicName;
            private String textCounts;
            private int gender;
            private String challengeid;
            private String challengeIsDelete;
            private String income;
            /**
             * Latitude and longitude are kept as text. Any distance math needs a parse first, and
             * null or non-numeric values are the caller's to handle.
             */
            private String latitude;
            private String longitude;
            private String address;
            private String distanceTime;
            private String distance;
            /**
             * Position as a list of strings. Its length and order are not checked here.
             */
            private List<String> position;
            private String phone;
            private String remark;
            /**
             * Drives getItemType, so this value decides which row layout the post gets in a
             * multi-type list.
             */
            private int flag;
            private int isBlack;

            private String musicMemberName;
            private String musicImageUrl;

            private String describe;//   STRING （描述Describe）

            private String commodityClassifys;


            /**
             * The plain accessors from here on store and return values unchanged, with no
             * trimming, range checks or null guards.
             */
            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getDistanceTime() {
                return distanceTime;
            }

            public void setDistanceTime(String distanceTime) {
                this.distanceTime = distanceTime;
            }

            public int getShareCounts() {
                return shareCounts;
            }

            public void setShareCounts(int shareCounts) {
                this.shareCounts = shareCounts;
            }

            /**
             * Returns the stored list reference, not a copy.
             */
            public List<String> getPosition() {
                return position;
            }

            public void setPosition(List<String> position) {
                this.position = position;
            }

            // The list item type is the post's flag.
            @Override
            public int getItemType() {
                return flag;
            }

            public String getMusicImageUrl() {
                return musicImageUrl;
            }

            public void setMusicImageUrl(String musicImageUrl) {
                this.musicImageUrl = musicImageUrl;
            }

            public String getMusicMemberName() {
                return musicMemberName;
            }

            public void setMusicMemberName(String musicMemberName) {
                this.musicMemberName = musicMemberName;
            }

            public String getMusicName() {
                return musicName;
            }

            public void setMusicName(String musicName) {
                this.musicName = musicName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getViewCounts() {
                return viewCounts;
            }

            public void setViewCounts(int viewCounts) {
                this.viewCounts = viewCounts;
            }

            public String getVideoTimes() {
                return videoTimes;
            }

            public void setVideoTimes(String videoTimes) {
                this.videoTimes = videoTimes;
            }

            /**
             * A single String here, while the video model keeps commodityClassifys as an untyped
             * list.
             */
            public String getCommodityClassifys() {
                return commodityClassifys;
            }

            public void setCommodityClassifys(String commodityClassifys) {
                this.commodityClassifys = commodityClassifys;
            }

            public int getJurisdiction() {
                return jurisdiction;
            }

            public void setJurisdiction(int jurisdiction) {
                this.jurisdiction = jurisdiction;
            }

            public String getMemberImage() {
                return memberImage;
            }

            public void setMemberImage(String memberImage) {
                this.memberImage = memberImage;
            }

            public String getCommodityUrl() {
                return commodityUrl;
            }

            public void setCommodityUrl(String commodityUrl) {
                this.commodityUrl = commodityUrl;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            /**
             * Returns 0 when the time was never set. The caller decides the unit, since nothing
             * here fixes one.
             */
            public long getCreateTimes() {
                return createTimes;
            }

            /**
             * Accepts any long, including negatives. No unit or range is enforced.
             */
            public void setCreateTimes(long createTimes) {
                this.createTimes = createTimes;
            }

            public String getIncome() {
                return income;
            }

            public void setIncome(String income) {
                this.income = income;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            /**
             * Returns the int as stored. This class defines no meaning for its values.
             */
            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getChallengeIntroduce() {
                return challengeIntroduce;
            }

            public void setChallengeIntroduce(String challengeIntroduce) {
                this.challengeIntroduce = challengeIntroduce;
            }

            public String getMusicUrl() {
                return musicUrl;
            }

            public void setMusicUrl(String musicUrl) {
                this.musicUrl = musicUrl;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getRecommendTimes() {
                return recommendTimes;
            }

            public void setRecommendTimes(String recommendTimes) {
                this.recommendTimes = recommendTimes;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Same value that getItemType reports.
             */
            public int getFlag() {
                return flag;
            }

            /**
             * Changing flag also changes what getItemType returns, so the row's layout kind
             * follows this value.
             */
            public void setFlag(int flag) {
                this.flag = flag;
            }

            public int getReportCounts() {
                return reportCounts;
            }

            public void setReportCounts(int reportCounts) {
                this.reportCounts = reportCounts;
            }

            /**
             * Boolean getter with the is prefix. setLikes is its pair.
             */
            public boolean isLikes() {
                return likes;
            }

            public void setLikes(boolean likes) {
                this.likes = likes;
            }

            public long getUpdateTimes() {
                return updateTimes;
            }

            public void setUpdateTimes(long updateTimes) {
                this.updateTimes = updateTimes;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getImageCounts() {
                return imageCounts;
            }

            public void setImageCounts(String imageCounts) {
                this.imageCounts = imageCounts;
            }

            public String getChallengeType() {
                return challengeType;
            }

            public void setChallengeType(String challengeType) {
                this.challengeType = challengeType;
            }

            public String getRecommendValue() {
                return recommendValue;
            }

            public void setRecommendValue(String recommendValue) {
                this.recommendValue = recommendValue;
            }

            public int getCommentCounts() {
                return commentCounts;
            }

            public void setCommentCounts(int commentCounts) {
                this.commentCounts = commentCounts;
            }

            public String getGifUrl() {
                return gifUrl;
            }

            public void setGifUrl(String gifUrl) {
                this.gifUrl = gifUrl;
            }

            public String getCommodityPrice() {
                return commodityPrice;
            }

            public void setCommodityPrice(String commodityPrice) {
                this.commodityPrice = commodityPrice;
            }

            public int getLikeCounts() {
                return likeCounts;
            }

            public void setLikeCounts(int likeCounts) {
                this.likeCounts = likeCounts;
            }

            public String getTextCounts() {
                return textCounts;
            }

            public void setTextCounts(String textCounts) {
                this.textCounts = textCounts;
            }

            /**
             * Int flag, 0 when unset.
             */
            public int getIsBlack() {
                return isBlack;
            }

            public void setIsBlack(int isBlack) {
                this.isBlack = isBlack;
            }

            public long getId() {
                return id;
            }

            /**
             * Overwrites the id with no check for duplicates or 0.
             */
            public void setId(long id) {
                this.id = id;
            }

            /**
             * The name keeps its lowercase i, and the getter and setter follow that spelling.
             * Renaming the field would break any mapper that matches it by name.
             */
            public String getChallengeid() {
                return challengeid;
            }

            public void setChallengeid(String challengeid) {
                this.challengeid = challengeid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getCollectCounts() {
                return collectCounts;
            }

            public void setCollectCounts(int collectCounts) {
                this.collectCounts = collectCounts;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getBeautyType() {
                return beautyType;
            }

            public void setBeautyType(String beautyType) {
                this.beautyType = beautyType;
            }

            /**
             * These accessors come before the field they use. Java allows that because members are
             * resolved by class, not by their position in the file.
             */
            public String getPurchaseAddress() {
                return purchaseAddress;
            }

            public void setPurchaseAddress(String purchaseAddress) {
                this.purchaseAddress = purchaseAddress;
            }

            /**
             * Null until setPurchaseAddress is called.
             */
            private String purchaseAddress;

            /**
             * A String, unlike the int isDelete, so it reads null rather than 0 when unset.
             */
            public String getChallengeIsDelete() {
                return challengeIsDelete;
            }

            public void setChallengeIsDelete(String challengeIsDelete) {
                this.challengeIsDelete = challengeIsDelete;
            }

            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public int getVotesCounts() {
                return votesCounts;
            }

            public void setVotesCounts(int votesCounts) {
                this.votesCounts = votesCounts;
            }

            /**
             * Int value, 0 when never set.
             */
            public int getCustomerServiceRecommendation() {
                return customerServiceRecommendation;
            }

            public void setCustomerServiceRecommendation(int customerServiceRecommendation) {
                this.customerServiceRecommendation = customerServiceRecommendation;
            }

            private String musicId;//   STRING （音乐id）

            /**
             * Returns the music id as text, null when unset.
             */
            public String getMusicId() {
                return musicId;
            }

            public void setMusicId(String musicId) {
                this.musicId = musicId;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public String getChallengeTitle() {
                return challengeTitle;
            }

            public void setChallengeTitle(String challengeTitle) {
                this.challengeTitle = challengeTitle;
            }


        }
    }


}
