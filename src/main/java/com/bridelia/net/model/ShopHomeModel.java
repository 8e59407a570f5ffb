/*
 * Holds a shop home reply: data wraps one ShopInfoBean with the shop's details and one
 * IgomoMemberInfo with a member's user name, image, id and nickname, plus a success flag of its
 * own beside the one inherited from Response. All three nested classes are inner, non-static
 * classes and carry no logic.
 */
package com.bridelia.net.model;

import java.util.List;

public class ShopHomeModel extends Response {

    public DataBean data;

    public class DataBean {
        public ShopInfoBean shopInfo;
        public IgomoMemberInfo igomoMemberInfo;
        /**
         * This flag lives inside data and is separate from the inherited Response.success; the two
         * can hold different values.
         */
        public boolean success;
    }

    public class ShopInfoBean {
        public String accountCard;
        public String accountId;
        public String baiduTag;
        public String baiduType;
        public String businessHoursEnd;
        public String businessHoursStart;
        public String categoryId;
        public String categoryName;
        public String categoryRange;
        public String certIdBehindUrl;
        public String chargerCertId;
        public String chargerMobile;
        public String chargerName;
        public String collectionId;
        public String createdTime;
        public String creater;
        public String customerTelephone;
        public String deliveryPrice;
        public String distance;
        public String gender;
        public String idCardImgUrl;
        public String idCardImgUrlBehind;
        public String identityStatus;
        public String industryType;
        public String isHaveAccount;
        public String lastModifiedTime;
        /**
         * latitude and longitude are Strings, and position is a List<String>, so any distance math
         * must parse them first.
         */
        public String latitude;
        public String legalPersonCode;
        public String location;
        public String longitude;
        public String operatingStatus;
        public String overallRating;
        public String payTid;
        public String recommendedValues;
        public String remark;
        public String serviceType;
        public String shopAddress;
        public String shopBackGroundUrl;
        public String shopBehindBusinessUrl;
        public String shopBrandId;
        public String shopBusinessImgUrl;
        public String shopHeadImgUrl;
        /**
         * shopId is the only scalar field here not stored as a String.
         */
        public long shopId;
        public String shopIntroduce;
        public String shopLogoUrl;
        public String shopMobile;
        public String shopName;
        public String shopStatus;
        public String shopTowmName;
        public String shopTownId;
        public String shopType;
        public String shopUrl;
        public String taxCertificateUrl;
        public String uid;
        /**
         * Wildcard lists; their elements can only be read as Object.
         */
        public List<?> groupList;
        public List<?> imgList;
        public List<String> position;
    }

    public class IgomoMemberInfo {
        public String easemobUserName;
        public String imgUrl;
        public String memberId;
        public String nickName;
    }
}
