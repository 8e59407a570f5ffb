/*
 * Holds a community setup reply: an outer success flag and a DataBean with shop and community
 * details, a location, commission texts and numeric ranges. The DataBean has its own success flag,
 * so the outer and inner flags must be read separately. Every value sits in a private field behind
 * an unchecked getter and setter. Doubles read 0.0, ints 0 and objects null until set.
 */
package com.bridelia.net.model;

import java.util.List;

public class CommunityTadeSetUpModel {


    /**
     * Null until set. getData returns it as is, so callers check for null before reading its
     * fields.
     */
    private DataBean data;
    private boolean success;


    public DataBean getData() {
        return data;
    }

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
     * Every field starts at the Java default for its type, and every setter stores its argument as
     * given.
     */
    public static class DataBean {

        private String message;
        private String shopId;
        private String shopName;
        private String shopAddress;
        /**
         * Int member count, 0 when unset. The setter accepts negatives.
         */
        private int memberNum;
        private String communityAddress;
        /**
         * Nested location. It is null when absent, so check it before calling getCoordinates.
         */
        private LocationBean location;
        /**
         * The commission values are text, unlike the double ranges below, so they need parsing
         * before any math.
         */
        private String virtualCommission;
        private String realCommission;
        /**
         * Lower and upper bounds are separate fields, and nothing here keeps the minimum at or
         * below the maximum.
         */
        private double valC2CMin;
        private double valC2CMax;

        /**
         * The real pair follows the same rule as the val pair: the two bounds are set
         * independently.
         */
        private double realC2CMin;
        private double realC2CMax;

        /**
         * Single values rather than ranges on the B2C side.
         */
        private double valB2C;
        private double realB2C;

        /**
         * The inner success flag, independent of the outer wrapper's success.
         */
        private boolean success;
        /**
         * Int flag, 0 when unset.
         */
        private int isSpecifiedProduct;
        /**
         * An int type, while LocationBean.type is a String.
         */
        private int type;

        public String getCommunityAddress() {
            return communityAddress;
        }

        public void setCommunityAddress(String communityAddress) {
            this.communityAddress = communityAddress;
        }


        public double getValC2CMin() {
            return valC2CMin;
        }

        /**
         * Accepts any double, including negatives and NaN, with no check against valC2CMax.
         */
        public void setValC2CMin(double valC2CMin) {
            this.valC2CMin = valC2CMin;
        }


        public LocationBean getLocation() {
            return location;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public double getValB2C() {
            return valB2C;
        }

        public void setValB2C(double valB2C) {
            this.valB2C = valB2C;
        }

        public String getRealCommission() {
            return realCommission;
        }

        public void setRealCommission(String realCommission) {
            this.realCommission = realCommission;
        }

        public double getRealB2C() {
            return realB2C;
        }

        public void setRealB2C(double realB2C) {
            this.realB2C = realB2C;
        }


        public double getRealC2CMin() {
            return realC2CMin;
        }

        public void setRealC2CMin(double realC2CMin) {
            this.realC2CMin = realC2CMin;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }


        public int getMemberNum() {
            return memberNum;
        }

        public void setMemberNum(int memberNum) {
            this.memberNum = memberNum;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }


        public String getVirtualCommission() {
            return virtualCommission;
        }

        public void setVirtualCommission(String virtualCommission) {
            this.virtualCommission = virtualCommission;
        }

        public int getIsSpecifiedProduct() {
            return isSpecifiedProduct;
        }

        public void setIsSpecifiedProduct(int isSpecifiedProduct) {
            this.isSpecifiedProduct = isSpecifiedProduct;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        /**
         * Returns 0.0 when never set, which matches a real zero bound.
         */
        public double getRealC2CMax() {
            return realC2CMax;
        }

        public void setRealC2CMax(double realC2CMax) {
            this.realC2CMax = realC2CMax;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public double getValC2CMax() {
            return valC2CMax;
        }

        public void setValC2CMax(double valC2CMax) {
            this.valC2CMax = valC2CMax;
        }

        /**
         * Reads the inner flag only. The outer flag comes from CommunityTadeSetUpModel.isSuccess.
         */
        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }


        /**
         * A type string plus a list of coordinate strings. The list's length and order are not
         * checked here.
         */
        public static class LocationBean {

            private String type;
            private List<String> coordinates;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Returns the stored list reference, not a copy.
             */
            public List<String> getCoordinates() {
                return coordinates;
            }

            /**
             * Keeps the caller's list itself, so later edits to it show up here.
             */
            public void setCoordinates(List<String> coordinates) {
                this.coordinates = coordinates;
            }
        }
    }
}
