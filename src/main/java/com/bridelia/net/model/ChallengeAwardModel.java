/*
 * Stores a challenge award result as a tree of Serializable beans. The top model holds a success
 * flag and a DataBean. That DataBean pairs one ChallengeInfoBean describing the challenge with a
 * list of ChallengeLotteryAwardListBean entries, and each entry carries its own trophy bean and
 * address bean. Every type only keeps values in private fields behind getter and setter pairs,
 * with no validation, conversion or cross-field checks, so whatever fills the tree is responsible
 * for keeping related fields consistent. All nested types are static, so each can be built on its
 * own. Java serialization of the whole tree only works when the lists placed in it hold
 * serializable elements.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder. A fresh instance has data null and success false until the setters run, so a
 * reader has to check both isSuccess and getData for null before walking into the payload.
 */
public class ChallengeAwardModel implements Serializable {

    /**
     * The only link to the payload. Nothing ties it to success, so a true success with null data,
     * or a false one with data set, can both be represented.
     */
    private DataBean data;
    /**
     * A primitive boolean, so an instance that never had setSuccess called reports false rather
     * than an unknown state.
     */
    private boolean success;

    /**
     * Returns the stored DataBean reference itself, so changes made through the returned object
     * also change this model.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the payload reference without copying it. Passing null clears it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested payload. It pairs the single challenge description with the per-entry lottery
     * award list, and both start as null.
     */
    public static class DataBean implements Serializable {

        /**
         * Describes one challenge, unlike the list below, which has one element per award entry.
         */
        private ChallengeInfoBean challengeInfo;
        /**
         * Each element repeats a challengeId and carries a trophyObject of type TrophyObjectBean,
         * not the TrophyObjectListBean used in ChallengeInfoBean.
         */
        private List<ChallengeLotteryAwardListBean> challengeLotteryAwardList;

        public ChallengeInfoBean getChallengeInfo() {
            return challengeInfo;
        }

        public void setChallengeInfo(ChallengeInfoBean challengeInfo) {
            this.challengeInfo = challengeInfo;
        }

        /**
         * Returns the live list, not a copy, so adding or removing elements through it changes
         * this bean. A null result means the list was never set, which is different from an empty
         * list.
         */
        public List<ChallengeLotteryAwardListBean> getChallengeLotteryAwardList() {
            return challengeLotteryAwardList;
        }

        /**
         * Keeps the caller's list reference as is, so later changes the caller makes to that list
         * show through the getter.
         */
        public void setChallengeLotteryAwardList(List<ChallengeLotteryAwardListBean> challengeLotteryAwardList) {
            this.challengeLotteryAwardList = challengeLotteryAwardList;
        }

        /**
         * Flat record of one challenge: text fields, counters, int flag values, coordinates and
         * several nested lists. Unset primitives read as zero and unset references as null, so a
         * zero cannot be told apart from a missing value.
         */
        public static class ChallengeInfoBean implements Serializable{

            private String address;
            /**
             * Free text, with no length or content check. It is null until set.
             */
            private String auditNotPassReason;
            /**
             * Held as text, while challengRewardDate, createTime and updateTime are longs, so it
             * cannot be compared with them without parsing first.
             */
            private String availabilityDate;
            /**
             * Text rather than a number, so counting or arithmetic on it needs parsing first.
             * Parsing a null or non-numeric value fails.
             */
            private String awardNum;
            /**
             * A plain int code. This class defines no constants or range for it, so its valid
             * values depend on whoever fills the bean.
             */
            private int awardStatus;
            private long challengRewardDate;
            private int challengRewardPersonTotal;
            /**
             * A double, so decimal amounts such as 0.1 are stored as the nearest binary fraction.
             * Adding many of them can drift slightly from the exact decimal total.
             */
            private double challengRewardTotal;
            private String challengeCover;
            /**
             * A long id, while ChallengePageInfoModel and ChallengeModel hold challengeId as a
             * String, so moving a value between those models needs conversion.
             */
            private long challengeId;
            private String challengeIntroduce;
            private String challengeTitle;
            private int challengeType;
            private int commentNums;
            private long createTime;
            private long initiatorMemberId;
            /**
             * isAward, isDelete, isPay, isPayService and isRecommend are ints, not booleans, so
             * any integer can be stored in them. Nothing here limits them to two values.
             */
            private int isAward;
            private int isDelete;
            private int isPay;
            private int isPayService;
            private int isRecommend;
            /**
             * Latitude and longitude are separate doubles beside the position list, and nothing
             * keeps the two forms in step. An unset coordinate reads as 0.0, which is itself a
             * valid coordinate value.
             */
            private double latitude;
            private double longitude;
            private int minZansNum;
            private String nickNameOld;
            private int officialTeamMemberMum;
            private int officialTeamMum;
            private String officialUrl;
            private int originatorType;
            private int participateInCount;
            private String payServiceTid;
            /**
             * A double total beside the int serviceCharge. Adding the two promotes the int to
             * double before the sum.
             */
            private double payTotal;
            private String refundTid;
            private String reportPassReason;
            private int serviceCharge;
            private int status;
            private int tid;
            /**
             * Separate from the trophyType on each TrophyObjectListBean in trophyObjectList. No
             * check requires the challenge-level value to match the per-trophy values.
             */
            private int trophyType;
            private long updateTime;
            /**
             * Label entries for this challenge. They are null until set and are not checked for
             * duplicates.
             */
            private List<ClassifyObjectsBean> classifyObjects;
            /**
             * A wildcard list, so elements can only be read as Object, and nothing but null can be
             * added through this reference.
             */
            private List<?> officialGroup;
            /**
             * Coordinates as a list of boxed Doubles. Neither its length nor its order is checked.
             */
            private List<Double> position;
            /**
             * A wildcard list, like officialGroup, so its elements are only known as Object.
             */
            private List<?> promoteObjectList;
            /**
             * Trophy entries, kept in whatever order they were set. Their sort field does not
             * reorder the list.
             */
            private List<TrophyObjectListBean> trophyObjectList;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAuditNotPassReason() {
                return auditNotPassReason;
            }

            public void setAuditNotPassReason(String auditNotPassReason) {
                this.auditNotPassReason = auditNotPassReason;
            }

            public String getAvailabilityDate() {
                return availabilityDate;
            }

            public void setAvailabilityDate(String availabilityDate) {
                this.availabilityDate = availabilityDate;
            }

            public String getAwardNum() {
                return awardNum;
            }

            public void setAwardNum(String awardNum) {
                this.awardNum = awardNum;
            }

            public int getAwardStatus() {
                return awardStatus;
            }

            public void setAwardStatus(int awardStatus) {
                this.awardStatus = awardStatus;
            }

            public long getChallengRewardDate() {
                return challengRewardDate;
            }

            public void setChallengRewardDate(long challengRewardDate) {
                this.challengRewardDate = challengRewardDate;
            }

            public int getChallengRewardPersonTotal() {
                return challengRewardPersonTotal;
            }

            public void setChallengRewardPersonTotal(int challengRewardPersonTotal) {
                this.challengRewardPersonTotal = challengRewardPersonTotal;
            }

            public double getChallengRewardTotal() {
                return challengRewardTotal;
            }

            public void setChallengRewardTotal(double challengRewardTotal) {
                this.challengRewardTotal = challengRewardTotal;
            }

            public String getChallengeCover() {
                return challengeCover;
            }

            public void setChallengeCover(String challengeCover) {
                this.challengeCover = challengeCover;
            }

            public long getChallengeId() {
                return challengeId;
            }

            public void setChallengeId(long challengeId) {
                this.challengeId = challengeId;
            }

            public String getChallengeIntroduce() {
                return challengeIntroduce;
            }

            public void setChallengeIntroduce(String challengeIntroduce) {
                this.challengeIntroduce = challengeIntroduce;
            }

            public String getChallengeTitle() {
                return challengeTitle;
            }

            public void setChallengeTitle(String challengeTitle) {
                this.challengeTitle = challengeTitle;
            }

            public int getChallengeType() {
                return challengeType;
            }

            public void setChallengeType(int challengeType) {
                this.challengeType = challengeType;
            }

            public int getCommentNums() {
                return commentNums;
            }

            public void setCommentNums(int commentNums) {
                this.commentNums = commentNums;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public long getInitiatorMemberId() {
                return initiatorMemberId;
            }

            public void setInitiatorMemberId(long initiatorMemberId) {
                this.initiatorMemberId = initiatorMemberId;
            }

            public int getIsAward() {
                return isAward;
            }

            public void setIsAward(int isAward) {
                this.isAward = isAward;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public int getIsPay() {
                return isPay;
            }

            public void setIsPay(int isPay) {
                this.isPay = isPay;
            }

            public int getIsPayService() {
                return isPayService;
            }

            public void setIsPayService(int isPayService) {
                this.isPayService = isPayService;
            }

            public int getIsRecommend() {
                return isRecommend;
            }

            public void setIsRecommend(int isRecommend) {
                this.isRecommend = isRecommend;
            }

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

            public int getMinZansNum() {
                return minZansNum;
            }

            public void setMinZansNum(int minZansNum) {
                this.minZansNum = minZansNum;
            }

            public String getNickNameOld() {
                return nickNameOld;
            }

            public void setNickNameOld(String nickNameOld) {
                this.nickNameOld = nickNameOld;
            }

            public int getOfficialTeamMemberMum() {
                return officialTeamMemberMum;
            }

            public void setOfficialTeamMemberMum(int officialTeamMemberMum) {
                this.officialTeamMemberMum = officialTeamMemberMum;
            }

            public int getOfficialTeamMum() {
                return officialTeamMum;
            }

            public void setOfficialTeamMum(int officialTeamMum) {
                this.officialTeamMum = officialTeamMum;
            }

            public String getOfficialUrl() {
                return officialUrl;
            }

            public void setOfficialUrl(String officialUrl) {
                this.officialUrl = officialUrl;
            }

            public int getOriginatorType() {
                return originatorType;
            }

            public void setOriginatorType(int originatorType) {
                this.originatorType = originatorType;
            }

            public int getParticipateInCount() {
                return participateInCount;
            }

            public void setParticipateInCount(int participateInCount) {
                this.participateInCount = participateInCount;
            }

            public String getPayServiceTid() {
                return payServiceTid;
            }

            public void setPayServiceTid(String payServiceTid) {
                this.payServiceTid = payServiceTid;
            }

            public double getPayTotal() {
                return payTotal;
            }

            public void setPayTotal(double payTotal) {
                this.payTotal = payTotal;
            }

            public String getRefundTid() {
                return refundTid;
            }

            public void setRefundTid(String refundTid) {
                this.refundTid = refundTid;
            }

            public String getReportPassReason() {
                return reportPassReason;
            }

            public void setReportPassReason(String reportPassReason) {
                this.reportPassReason = reportPassReason;
            }

            public int getServiceCharge() {
                return serviceCharge;
            }

            public void setServiceCharge(int serviceCharge) {
                this.serviceCharge = serviceCharge;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getTid() {
                return tid;
            }

            public void setTid(int tid) {
                this.tid = tid;
            }

            public int getTrophyType() {
                return trophyType;
            }

            public void setTrophyType(int trophyType) {
                this.trophyType = trophyType;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Returns the stored list reference, so edits made by the caller alter this bean.
             */
            public List<ClassifyObjectsBean> getClassifyObjects() {
                return classifyObjects;
            }

            /**
             * Stores the given list without copying it. Null is accepted and leaves the field
             * empty.
             */
            public void setClassifyObjects(List<ClassifyObjectsBean> classifyObjects) {
                this.classifyObjects = classifyObjects;
            }

            /**
             * The return type is List<?>, so callers must cast each element before using it as
             * anything more specific than Object.
             */
            public List<?> getOfficialGroup() {
                return officialGroup;
            }

            /**
             * Accepts a list of any element type, because the field's wildcard places no
             * constraint on what it holds.
             */
            public void setOfficialGroup(List<?> officialGroup) {
                this.officialGroup = officialGroup;
            }

            /**
             * Returns boxed Doubles. Unboxing a null element, as in a double assignment, throws
             * NullPointerException.
             */
            public List<Double> getPosition() {
                return position;
            }

            public void setPosition(List<Double> position) {
                this.position = position;
            }

            public List<?> getPromoteObjectList() {
                return promoteObjectList;
            }

            public void setPromoteObjectList(List<?> promoteObjectList) {
                this.promoteObjectList = promoteObjectList;
            }

            public List<TrophyObjectListBean> getTrophyObjectList() {
                return trophyObjectList;
            }

            /**
             * Keeps the given list reference. Changes the caller makes to that list later are
             * visible through getTrophyObjectList.
             */
            public void setTrophyObjectList(List<TrophyObjectListBean> trophyObjectList) {
                this.trophyObjectList = trophyObjectList;
            }

            /**
             * A label attached to the challenge. createTimes and updateTime are longs here,
             * whereas ChallengeLabelModel declares fields with the same names as Strings.
             */
            public static class ClassifyObjectsBean implements Serializable{

                private long createTimes;
                private String lable;
                private long lableId;
                /**
                 * A plain counter with no range check. It reads as 0 when unset.
                 */
                private int number;
                private int type;
                private long updateTime;

                public long getCreateTimes() {
                    return createTimes;
                }

                public void setCreateTimes(long createTimes) {
                    this.createTimes = createTimes;
                }

                public String getLable() {
                    return lable;
                }

                public void setLable(String lable) {
                    this.lable = lable;
                }

                public long getLableId() {
                    return lableId;
                }

                public void setLableId(long lableId) {
                    this.lableId = lableId;
                }

                public int getNumber() {
                    return number;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public long getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(long updateTime) {
                    this.updateTime = updateTime;
                }
            }

            /**
             * A trophy in the challenge's trophy list. It matches TrophyObjectBean field for field
             * except awardsDate, which is a String here and a long there, so values cannot be
             * copied between the two without conversion.
             */
            public static class TrophyObjectListBean implements Serializable{

                private String awardsDate;
                /**
                 * Ordering value stored as given. Nothing in this class sorts by it or checks for
                 * repeated values.
                 */
                private int sort;
                private long trophyId;
                private String trophyImg;
                private String trophyIntroduce;
                private String trophyName;
                /**
                 * An int, while ChallengePageInfoModel keeps trophyPrice as a String, so the two
                 * need conversion to compare.
                 */
                private int trophyPrice;
                private int trophyType;

                public String getAwardsDate() {
                    return awardsDate;
                }

                public void setAwardsDate(String awardsDate) {
                    this.awardsDate = awardsDate;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public long getTrophyId() {
                    return trophyId;
                }

                public void setTrophyId(long trophyId) {
                    this.trophyId = trophyId;
                }

                public String getTrophyImg() {
                    return trophyImg;
                }

                public void setTrophyImg(String trophyImg) {
                    this.trophyImg = trophyImg;
                }

                public String getTrophyIntroduce() {
                    return trophyIntroduce;
                }

                public void setTrophyIntroduce(String trophyIntroduce) {
                    this.trophyIntroduce = trophyIntroduce;
                }

                public String getTrophyName() {
                    return trophyName;
                }

                public void setTrophyName(String trophyName) {
                    this.trophyName = trophyName;
                }

                public int getTrophyPrice() {
                    return trophyPrice;
                }

                public void setTrophyPrice(int trophyPrice) {
                    this.trophyPrice = trophyPrice;
                }

                public int getTrophyType() {
                    return trophyType;
                }

                public void setTrophyType(int trophyType) {
                    this.trophyType = trophyType;
                }
            }
        }

        /**
         * One lottery award record: the participant's id, nickname and image, the trophy won, an
         * optional delivery address, and the invitee and official member lists. Its getters and
         * setters appear in a different order from the fields, but each of the twenty fields has
         * exactly one getter and one setter.
         */
        public static class ChallengeLotteryAwardListBean implements Serializable{

            private int awardIndex;
            /**
             * A long here but a String in TrophyObjectListBean, so award dates from the two lists
             * are not directly comparable.
             */
            private long awardsDate;
            private long challLotteryId;
            private String challParInImgUrl;
            private long challParInMembId;
            private String challParInNickName;
            private long challengeId;
            private long createTime;
            /**
             * Stored apart from inviteeMemberIds. Nothing makes it equal that list's size, so for
             * example inviteeNum 3 with a two-element list is accepted.
             */
            private int inviteeNum;
            private int lotteryAwardStatus;
            /**
             * Like inviteeNum, kept separate from officialMemberIds with no check that the count
             * matches the list.
             */
            private int officialNum;
            private int officialTeamMemberMum;
            private int officialTeamMum;
            /**
             * A nested object here, while ChallengeRecordModel declares receivedAddressInfo as a
             * String. It is null when no address was set.
             */
            private ReceivedAddressInfoBean receivedAddressInfo;
            /**
             * trophyId and trophyName are also present inside trophyObject. The two copies are
             * independent fields and nothing keeps them equal.
             */
            private long trophyId;
            private String trophyName;
            private TrophyObjectBean trophyObject;
            private long updateTime;
            /**
             * Boxed Long ids, so elements may be null and need unboxing before primitive
             * arithmetic.
             */
            private List<Long> inviteeMemberIds;
            /**
             * A wildcard list, so its elements can only be read as Object, unlike the typed
             * inviteeMemberIds.
             */
            private List<?> officialMemberIds;

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getOfficialTeamMemberMum() {
                return officialTeamMemberMum;
            }

            public void setOfficialTeamMemberMum(int officialTeamMemberMum) {
                this.officialTeamMemberMum = officialTeamMemberMum;
            }

            /**
             * Returns the nested trophy, or null if none was set. Reading its fields without a
             * check would throw NullPointerException.
             */
            public TrophyObjectBean getTrophyObject() {
                return trophyObject;
            }

            public void setTrophyObject(TrophyObjectBean trophyObject) {
                this.trophyObject = trophyObject;
            }

            public String getChallParInNickName() {
                return challParInNickName;
            }

            public void setChallParInNickName(String challParInNickName) {
                this.challParInNickName = challParInNickName;
            }

            public long getAwardsDate() {
                return awardsDate;
            }

            public void setAwardsDate(long awardsDate) {
                this.awardsDate = awardsDate;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public String getChallParInImgUrl() {
                return challParInImgUrl;
            }

            public void setChallParInImgUrl(String challParInImgUrl) {
                this.challParInImgUrl = challParInImgUrl;
            }

            public int getAwardIndex() {
                return awardIndex;
            }

            public void setAwardIndex(int awardIndex) {
                this.awardIndex = awardIndex;
            }

            public long getTrophyId() {
                return trophyId;
            }

            public void setTrophyId(long trophyId) {
                this.trophyId = trophyId;
            }

            public String getTrophyName() {
                return trophyName;
            }

            public void setTrophyName(String trophyName) {
                this.trophyName = trophyName;
            }

            public int getInviteeNum() {
                return inviteeNum;
            }

            public void setInviteeNum(int inviteeNum) {
                this.inviteeNum = inviteeNum;
            }

            public int getLotteryAwardStatus() {
                return lotteryAwardStatus;
            }

            public void setLotteryAwardStatus(int lotteryAwardStatus) {
                this.lotteryAwardStatus = lotteryAwardStatus;
            }

            public long getChallParInMembId() {
                return challParInMembId;
            }

            public void setChallParInMembId(long challParInMembId) {
                this.challParInMembId = challParInMembId;
            }

            /**
             * Null when no address object was stored, so callers must check it before reading name
             * or mobile.
             */
            public ReceivedAddressInfoBean getReceivedAddressInfo() {
                return receivedAddressInfo;
            }

            public void setReceivedAddressInfo(ReceivedAddressInfoBean receivedAddressInfo) {
                this.receivedAddressInfo = receivedAddressInfo;
            }

            public long getChallLotteryId() {
                return challLotteryId;
            }

            public void setChallLotteryId(long challLotteryId) {
                this.challLotteryId = challLotteryId;
            }

            public int getOfficialTeamMum() {
                return officialTeamMum;
            }

            public void setOfficialTeamMum(int officialTeamMum) {
                this.officialTeamMum = officialTeamMum;
            }

            public long getChallengeId() {
                return challengeId;
            }

            public void setChallengeId(long challengeId) {
                this.challengeId = challengeId;
            }

            public int getOfficialNum() {
                return officialNum;
            }

            public void setOfficialNum(int officialNum) {
                this.officialNum = officialNum;
            }

            /**
             * Returns a List<?>, so elements need casting before use.
             */
            public List<?> getOfficialMemberIds() {
                return officialMemberIds;
            }

            public void setOfficialMemberIds(List<?> officialMemberIds) {
                this.officialMemberIds = officialMemberIds;
            }

            /**
             * Returns boxed Longs. Compare elements with equals: == compares object identity, and
             * Long.valueOf only reuses cached objects for values from -128 to 127, so two Longs of
             * 1000 may be different objects.
             */
            public List<Long> getInviteeMemberIds() {
                return inviteeMemberIds;  }

            public void setInviteeMemberIds(List<Long> inviteeMemberIds) {
                // Keeps the caller's list reference without copying or checking for duplicate ids.
                this.inviteeMemberIds = inviteeMemberIds;
            }

            /**
             * Delivery contact with a name, a mobile and two address strings. No format checks are
             * applied, and each is null until set.
             */
            public static class ReceivedAddressInfoBean implements Serializable{

                private String detAddress;
                private String mobile;
                private String name;
                private String recAddress;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getDetAddress() {
                    return detAddress;
                }

                public void setDetAddress(String detAddress) {
                    this.detAddress = detAddress;
                }

                public String getRecAddress() {
                    return recAddress;
                }

                public void setRecAddress(String recAddress) {
                    this.recAddress = recAddress;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }
            }

            /**
             * Trophy attached to a single award entry. Its awardsDate is a long, unlike the String
             * in TrophyObjectListBean.
             */
            public static class TrophyObjectBean implements Serializable{

                private long awardsDate;
                private int sort;
                private long trophyId;
                private String trophyImg;
                private String trophyIntroduce;
                private String trophyName;
                /**
                 * An int price with no range check. It reads as 0 when unset.
                 */
                private int trophyPrice;
                private int trophyType;

                public long getAwardsDate() {
                    return awardsDate;
                }

                public void setAwardsDate(long awardsDate) {
                    this.awardsDate = awardsDate;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public long getTrophyId() {
                    return trophyId;
                }

                public void setTrophyId(long trophyId) {
                    this.trophyId = trophyId;
                }

                public String getTrophyImg() {
                    return trophyImg;
                }

                public void setTrophyImg(String trophyImg) {
                    this.trophyImg = trophyImg;
                }

                public String getTrophyIntroduce() {
                    return trophyIntroduce;
                }

                public void setTrophyIntroduce(String trophyIntroduce) {
                    this.trophyIntroduce = trophyIntroduce;
                }

                public String getTrophyName() {
                    return trophyName;
                }

                public void setTrophyName(String trophyName) {
                    this.trophyName = trophyName;
                }

                public int getTrophyPrice() {
                    return trophyPrice;
                }

                public void setTrophyPrice(int trophyPrice) {
                    this.trophyPrice = trophyPrice;
                }

                public int getTrophyType() {
                    return trophyType;
                }

                public void setTrophyType(int trophyType) {
                    this.trophyType = trophyType;
                }
            }
        }
    }
}
