/*
 * Holds a success flag, a message and a list of shop entries whose fields mirror ShopInfoBean, but
 * as public fields without accessors. Unlike ShopInfoBean, it is not Serializable.
 */
package com.bridelia.net.model;

import java.util.List;

public class VideoShopModel {


    /**
     * success : true
     */

    public boolean success;
    public String message;
    /**
     * Null on a new instance, so callers must check it before iterating.
     */
    public List<ListBean> list;

    /**
     * Static nested class, so entries can be created without an outer VideoShopModel. Compared
     * with ShopInfoBean, it adds payTid and recommendedValues, types shopId as long and position
     * as Double items, and declares imgList and groupList as lists of unknown element type.
     */
    public static class ListBean {
        /**
         * shopType : 0
         * accountCard :
         * accountId :
         * baiduTag :
         * baiduType :
         * businessHoursEnd :
         * businessHoursStart :
         * categoryId : 34
         * categoryName : 按摩理疗
         * categoryRange :
         * certIdBehindUrl :
         * chargerCertId :
         * chargerMobile :
         * chargerName :
         * collectionId :
         * createdTime : 1510886702262
         * creater : 3848
         * deliveryPrice :
         * distance : 269.6
         * gender : 1
         * idCardImgUrl :
         * idCardImgUrlBehind :
         * identityStatus : 0
         * imgList : []
         * industryType : 2
         * isHaveAccount : 0
         * lastModifiedTime :
         * latitude : 30.653934
         * legalPersonCode :
         * longitude : 104.052557
         * operatingStatus :
         * overallRating :
         * payTid :
         * position : [104.052557,30.653934]
         * recommendedValues :
         * remark :
         * serviceType : 0
         * shopBackGroundUrl :
         * shopBehindBusinessUrl :
         * shopBrandId :
         * shopBusinessImgUrl :
         * shopHeadImgUrl :
         * shopId : 134282
         * shopIntroduce :
         * shopLogoUrl : group1/M00/08/62/CgpQi1oBRcGAXbCeAAAAAAEiY7k804.png
         * shopName : 我的店铺(排查)
         * shopStatus : 1
         * shopTowmName :
         * shopTownId :
         * shopUrl :
         * taxCertificateUrl :
         * uid :
         */

        public String shopType;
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
        public long creater;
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
         * latitude and longitude are primitives starting at 0.0; the sample gives 30.653934 and
         * 104.052557.
         */
        public double latitude;
        public String legalPersonCode;
        public String location;
        public double longitude;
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
         * shopId is a long here but a String in ShopInfoBean, so moving a value between them needs
         * Long.toString or Long.parseLong, and Long.parseLong throws on empty text.
         */
        public long shopId;
        public String shopIntroduce;
        public String shopLogoUrl;
        public String shopMobile;
        public String shopName;
        public String shopStatus;
        public String shopTowmName;
        public String shopTownId;
        public String shopUrl;
        public String taxCertificateUrl;
        public String uid;
        /**
         * List<?> admits any element type, so reading items needs a cast; the sample shows imgList
         * as an empty list.
         */
        public List<?> imgList;
        /**
         * The sample [104.052557,30.653934] matches longitude then latitude, so in that data index
         * 0 is longitude and index 1 is latitude. Nothing here keeps this list in step with the
         * two double fields.
         */
        public List<Double> position;
        public List<?> groupList;
    }
}
