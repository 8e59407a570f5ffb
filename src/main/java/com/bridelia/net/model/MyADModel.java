/*
 * Plain data holder for a response whose data carries a list of post records, each with media
 * URLs, counters, author details, location, challenge details and an optional nested commodity
 * record. Every field is private and exposed through a matching getter and setter pair that reads
 * or writes it directly, with no checks, copies or derived values. Counters and ids are int or
 * long here, while the similar ListBean in MusicPageBeautyLogListModel keeps them as strings. Only
 * the item and commodity classes implement Serializable; the outer class and DataBean do not.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

/**
 * Top level of the response, a success flag beside the data payload; until set they hold their
 * defaults, false and null.
 */
public class MyADModel {

    /**
     * Null until setData is called or a deserializer fills it, so a caller reading
     * getData().getBeautyLogVOList() must check both steps for null.
     */
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Uses the is prefix of a boolean bean property, so bean-style tools pair it with setSuccess
     * under the name success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested class, so it can be created without a MyADModel instance; it only wraps the
     * item list and is not Serializable itself.
     */
    public static class DataBean {
        /**
         * Stored as given; null and an empty list both leave no items to show.
         */
        private List<BeautyLogVOListBean> beautyLogVOList;

        /**
         * Returns the stored list itself, so adding or removing items through it changes this
         * DataBean's contents.
         */
        public List<BeautyLogVOListBean> getBeautyLogVOList() {
            return beautyLogVOList;
        }

        /**
         * Keeps the caller's list instance rather than a copy, so the caller's later changes show
         * up here.
         */
        public void setBeautyLogVOList(List<BeautyLogVOListBean> beautyLogVOList) {
            this.beautyLogVOList = beautyLogVOList;
        }

        /**
         * One post record; implementing Serializable lets an item go through Java serialization
         * apart from the non-serializable DataBean around it.
         */
        public static class BeautyLogVOListBean implements Serializable {

            /**
             * Ids are long here, while ListBean stores id and memberId as strings, so moving
             * values between the two needs parsing.
             */
            private long id;
            private long memberId;
            private String memberName;
            /**
             * An int here but a String in ListBean; this class gives its values no meaning.
             */
            private int jurisdiction;
            private String cover;
            /**
             * Media references are plain strings with no format check, and any of them may be null
             * when absent.
             */
            private String videoUrl;
            private String gifUrl;
            private String musicUrl;
            private String content;
            /**
             * An int code; unset it reads 0, the same as a real 0 from the data.
             */
            private int gender;
            /**
             * An int here but a String in ListBean; this class states no unit for it.
             */
            private int videoTimes;
            private int imageCounts;
            private int votesCounts;
            private int customerServiceRecommendation;
            private int textCounts;
            private int commentCounts;
            /**
             * A long, like updateTimes below; ListBean keeps createTimes as a String but
             * updateTimes as a long.
             */
            private long createTimes;
            private String remark;
            private int status;
            /**
             * An int code here, while ListBean stores a field of the same name as a String.
             */
            private int beautyType;
            /**
             * Commodity details as a nested object, whereas ListBean carries a field of similar
             * name, BeautyLogExtensionInfo, as one String.
             */
            private BeautyLogExtensionInfoBean beautyLogExtensionInfo;
            private int collectCounts;
            private String challengeType;
            private String challengeTitle;
            private String challengeIntroduce;
            /**
             * Keeps its lowercase id, so its accessors are getChallengeid and setChallengeid.
             */
            private String challengeid;
            /**
             * Present in this item class but not in ListBean; an int flag that stays 0 when not
             * supplied.
             */
            private int challengeIsDelete;
            private int viewCounts;
            private int reportCounts;
            private int shareCounts;
            private int likeCounts;
            /**
             * Latitude and longitude are doubles defaulting to 0.0, so from these fields alone an
             * unset location cannot be told from the point 0,0.
             */
            private double latitude;
            private double longitude;
            private String address;
            /**
             * isBlack and isDelete are int flags here, while ListBean has both as Strings.
             */
            private int isBlack;
            private int isDelete;
            private String memberImage;
            private long updateTimes;
            /**
             * distance and distanceTime are kept as text, so any number inside them must be parsed
             * by the caller.
             */
            private String distance;
            private String distanceTime;
            private String phone;
            /**
             * Kept under its own name msg, unlike ListBean, which maps the msg key onto a field
             * named msgX.
             */
            private String msg;
            /**
             * recommendValue is an int, while recommendTimes beside it is a String.
             */
            private int recommendValue;
            private String recommendTimes;
            /**
             * classifyObjects and classifys appear only in this class, not in ListBean, and both
             * hold raw text.
             */
            private String classifyObjects;
            private String classifys;
            private String likes;
            private String describe;
            /**
             * An int in both this class and ListBean; this class gives it no meaning.
             */
            private int flag;
            private String income;
            private String musicId;
            /**
             * Coordinates as a list of Double values whose order and length this class does not
             * fix; unset it is null, not empty.
             */
            private List<Double> position;
            private String title;

            /**
             * Returns 0 when no id was set, since a long field defaults to zero.
             */
            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getMemberId() {
                return memberId;
            }

            public void setMemberId(long memberId) {
                this.memberId = memberId;
            }

            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public int getJurisdiction() {
                return jurisdiction;
            }

            public void setJurisdiction(int jurisdiction) {
                this.jurisdiction = jurisdiction;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getGifUrl() {
                return gifUrl;
            }

            public void setGifUrl(String gifUrl) {
                this.gifUrl = gifUrl;
            }

            public String getMusicUrl() {
                return musicUrl;
            }

            public void setMusicUrl(String musicUrl) {
                this.musicUrl = musicUrl;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Returns the raw code with no mapping to text.
             */
            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public int getVideoTimes() {
                return videoTimes;
            }

            public void setVideoTimes(int videoTimes) {
                this.videoTimes = videoTimes;
            }

            public int getImageCounts() {
                return imageCounts;
            }

            public void setImageCounts(int imageCounts) {
                this.imageCounts = imageCounts;
            }

            public int getVotesCounts() {
                return votesCounts;
            }

            public void setVotesCounts(int votesCounts) {
                this.votesCounts = votesCounts;
            }

            public int getCustomerServiceRecommendation() {
                return customerServiceRecommendation;
            }

            public void setCustomerServiceRecommendation(int customerServiceRecommendation) {
                this.customerServiceRecommendation = customerServiceRecommendation;
            }

            public int getTextCounts() {
                return textCounts;
            }

            public void setTextCounts(int textCounts) {
                this.textCounts = textCounts;
            }

            public int getCommentCounts() {
                return commentCounts;
            }

            public void setCommentCounts(int commentCounts) {
                this.commentCounts = commentCounts;
            }

            /**
             * Returns the stored long as is, with no unit or time zone conversion.
             */
            public long getCreateTimes() {
                return createTimes;
            }

            public void setCreateTimes(long createTimes) {
                this.createTimes = createTimes;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getBeautyType() {
                return beautyType;
            }

            public void setBeautyType(int beautyType) {
                this.beautyType = beautyType;
            }

            /**
             * May return null when the post carries no commodity record, so callers must check
             * before reading its fields.
             */
            public BeautyLogExtensionInfoBean getBeautyLogExtensionInfo() {
                return beautyLogExtensionInfo;
            }

            /**
             * Stores the given nested object by reference, so later changes to it show through
             * this item.
             */
            public void setBeautyLogExtensionInfo(BeautyLogExtensionInfoBean beautyLogExtensionInfo) {
                this.beautyLogExtensionInfo = beautyLogExtensionInfo;
            }

            public int getCollectCounts() {
                return collectCounts;
            }

            public void setCollectCounts(int collectCounts) {
                this.collectCounts = collectCounts;
            }

            public String getChallengeType() {
                return challengeType;
            }

            public void setChallengeType(String challengeType) {
                this.challengeType = challengeType;
            }

            public String getChallengeTitle() {
                return challengeTitle;
            }

            public void setChallengeTitle(String challengeTitle) {
                this.challengeTitle = challengeTitle;
            }

            public String getChallengeIntroduce() {
                return challengeIntroduce;
            }

            public void setChallengeIntroduce(String challengeIntroduce) {
                this.challengeIntroduce = challengeIntroduce;
            }

            public String getChallengeid() {
                return challengeid;
            }

            public void setChallengeid(String challengeid) {
                this.challengeid = challengeid;
            }

            public int getChallengeIsDelete() {
                return challengeIsDelete;
            }

            public void setChallengeIsDelete(int challengeIsDelete) {
                this.challengeIsDelete = challengeIsDelete;
            }

            public int getViewCounts() {
                return viewCounts;
            }

            public void setViewCounts(int viewCounts) {
                this.viewCounts = viewCounts;
            }

            public int getReportCounts() {
                return reportCounts;
            }

            public void setReportCounts(int reportCounts) {
                this.reportCounts = reportCounts;
            }

            public int getShareCounts() {
                return shareCounts;
            }

            public void setShareCounts(int shareCounts) {
                this.shareCounts = shareCounts;
            }

            public int getLikeCounts() {
                return likeCounts;
            }

            public void setLikeCounts(int likeCounts) {
                this.likeCounts = likeCounts;
            }

            /**
             * Returns 0.0 if never set, which is also a valid latitude.
             */
            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Returns the int flag as stored, with no conversion to boolean.
             */
            public int getIsBlack() {
                return isBlack;
            }

            public void setIsBlack(int isBlack) {
                this.isBlack = isBlack;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public String getMemberImage() {
                return memberImage;
            }

            public void setMemberImage(String memberImage) {
                this.memberImage = memberImage;
            }

            /**
             * Returns the stored long unchanged, or 0 when unset.
             */
            public long getUpdateTimes() {
                return updateTimes;
            }

            public void setUpdateTimes(long updateTimes) {
                this.updateTimes = updateTimes;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getDistanceTime() {
                return distanceTime;
            }

            public void setDistanceTime(String distanceTime) {
                this.distanceTime = distanceTime;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            /**
             * Returns the text stored under msg, or null if it was never set.
             */
            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            /**
             * Returns 0 when unset, which cannot be told from a real value of zero.
             */
            public int getRecommendValue() {
                return recommendValue;
            }

            public void setRecommendValue(int recommendValue) {
                this.recommendValue = recommendValue;
            }

            public String getRecommendTimes() {
                return recommendTimes;
            }

            public void setRecommendTimes(String recommendTimes) {
                this.recommendTimes = recommendTimes;
            }

            public String getClassifyObjects() {
                return classifyObjects;
            }

            public void setClassifyObjects(String classifyObjects) {
                this.classifyObjects = classifyObjects;
            }

            public String getClassifys() {
                return classifys;
            }

            public void setClassifys(String classifys) {
                this.classifys = classifys;
            }

            public String getLikes() {
                return likes;
            }

            public void setLikes(String likes) {
                this.likes = likes;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public String getIncome() {
                return income;
            }

            public void setIncome(String income) {
                this.income = income;
            }

            public String getMusicId() {
                return musicId;
            }

            public void setMusicId(String musicId) {
                this.musicId = musicId;
            }

            /**
             * Returns the list itself, so changes made through it alter this item's position.
             */
            public List<Double> getPosition() {
                return position;
            }

            /**
             * Stores the caller's list without copying it or checking its size.
             */
            public void setPosition(List<Double> position) {
                this.position = position;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Commodity details attached to a post; being Serializable lets Java serialization of
             * a BeautyLogVOListBean include this nested object.
             */
            public static class BeautyLogExtensionInfoBean implements Serializable {

                /**
                 * An int id, narrower than the long ids on the item above.
                 */
                private int commodityId;
                private String commodityName;
                /**
                 * A whole-number int price; this class states no unit or scale for it.
                 */
                private int commodityPrice;
                private String purchaseAddress;
                private String commodityUrl;
                /**
                 * An int code that reads 0 when unset.
                 */
                private int extensionStatus;
                /**
                 * Category names as strings, null when absent rather than an empty list.
                 */
                private List<String> commodityClassifys;

                public int getCommodityId() {
                    return commodityId;
                }

                public void setCommodityId(int commodityId) {
                    this.commodityId = commodityId;
                }

                public String getCommodityName() {
                    return commodityName;
                }

                public void setCommodityName(String commodityName) {
                    this.commodityName = commodityName;
                }

                /**
                 * Returns the int price as stored, with no formatting or conversion.
                 */
                public int getCommodityPrice() {
                    return commodityPrice;
                }

                public void setCommodityPrice(int commodityPrice) {
                    this.commodityPrice = commodityPrice;
                }

                public String getPurchaseAddress() {
                    return purchaseAddress;
                }

                public void setPurchaseAddress(String purchaseAddress) {
                    this.purchaseAddress = purchaseAddress;
                }

                public String getCommodityUrl() {
                    return commodityUrl;
                }

                public void setCommodityUrl(String commodityUrl) {
                    this.commodityUrl = commodityUrl;
                }

                /**
                 * Returns the status code as stored; this class names none of its values.
                 */
                public int getExtensionStatus() {
                    return extensionStatus;
                }

                public void setExtensionStatus(int extensionStatus) {
                    this.extensionStatus = extensionStatus;
                }

                /**
                 * Returns the stored list itself, not a copy.
                 */
                public List<String> getCommodityClassifys() {
                    return commodityClassifys;
                }

                /**
                 * Keeps the given list instance as is, and a null argument clears the categories.
                 */
                public void setCommodityClassifys(List<String> commodityClassifys) {
                    this.commodityClassifys = commodityClassifys;
                }
            }
        }
    }
}
