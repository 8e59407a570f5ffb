/*
 * Carries a shop's management view inside data: identity, address, introduction, background image,
 * industry type, phone, visit count, rating, coordinates, a member-info bean and a friend flag.
 * Nearly every value is kept as a String, counts and flags included, so callers parse them
 * themselves. Only latitude and longitude are numbers.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class ShopManageModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * A single String, not a list, so a reader has to parse any list it holds.
         */
        private String groupList;
        private String creater;
        private String shopId;
        private String shopAddress;
        private String shopName;
        private String shopIntroduce;
        private String shopBackGroundUrl;
        private String industryType;
        private String shopMobile;
        /**
         * Visit count as text, for example "120", so parse it before doing arithmetic on it.
         */
        private String vistNum;
        private String overallRating;
        /**
         * Primitive double, so a missing coordinate reads as 0.0, not null, and a 0.0/0.0 pair
         * looks the same as a real point there.
         */
        private double latitude;
        private double longitude;
        /**
         * Typed as the member-info bean nested in HisHomeModel, so changes to that class change
         * what this field holds.
         */
        private HisHomeModel.DataBean.HisMemberInfoBean hisMemberInfo;
        /**
         * Kept as text, so compare its string value rather than treating it as a boolean.
         */
        private String isFriend;
        private String shopUrl;

        public String getGroupList() {
            return groupList;
        }

        public String getCreater() {
            return creater;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopIntroduce() {
            return shopIntroduce;
        }

        public String getShopBackGroundUrl() {
            return shopBackGroundUrl;
        }

        public String getIndustryType() {
            return industryType;
        }

        public String getShopMobile() {
            return shopMobile;
        }

        public String getVistNum() {
            return vistNum;
        }

        public String getOverallRating() {
            return overallRating;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public HisHomeModel.DataBean.HisMemberInfoBean getHisMemberInfo() {
            return hisMemberInfo;
        }

        public String getIsFriend() {
            return isFriend;
        }

        public String getShopUrl() {
            return shopUrl;
        }
    }
}
