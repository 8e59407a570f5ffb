/*
 * Holds one shop's profile as private fields, each read and written only through a plain getter
 * and setter pair, with no checks, defaults or derived values. It implements Serializable and has
 * no transient fields, so every field goes into its serialized form. ShopMessageModel.DataBean
 * carries it as shopInfo, which lets that whole model be serialized in one piece. Most values,
 * including times, prices, distance and status codes, are kept as text; only creater, latitude and
 * longitude are numbers, and isCheck is a flag.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

/**
 * The fields match VideoShopModel.ListBean by name, but some types differ. shopId is a String here
 * and a long there, position holds String items here and Double items there, and imgList is one
 * String here rather than a list, so values cannot be copied across without conversion.
 */
public class ShopInfoBean implements Serializable {

    /**
     * shopType is a String, so code testing it must compare text such as "0" rather than a number,
     * even though the VideoShopModel sample shows the same key as 0.
     */
    private String shopType;
    private String accountCard;
    private String accountId;
    private String baiduTag;
    private String baiduType;
    private String businessHoursEnd;
    private String businessHoursStart;
    private String categoryId;
    private String categoryName;
    private String categoryRange;
    private String certIdBehindUrl;
    private String chargerCertId;
    private String chargerMobile;
    private String chargerName;
    private String collectionId;
    /**
     * createdTime and lastModifiedTime are raw text and nothing here parses them, so callers must
     * convert them before comparing or doing time arithmetic.
     */
    private String createdTime;
    /**
     * creater is a primitive long, so a new instance holds 0, and a missing value cannot be told
     * apart from a real 0.
     */
    private long creater;
    private String customerTelephone;
    /**
     * deliveryPrice and distance are text, so arithmetic needs parsing first and callers must
     * handle null or empty strings; the VideoShopModel sample shows distance as 269.6.
     */
    private String deliveryPrice;
    private String distance;
    private String gender;
    private String idCardImgUrl;
    private String idCardImgUrlBehind;
    private String identityStatus;
    private String industryType;
    private String isHaveAccount;
    private String lastModifiedTime;
    /**
     * latitude and longitude are primitives that start at 0.0, so an unset coordinate reads as the
     * valid point 0.0 instead of null.
     */
    private double latitude;
    private String legalPersonCode;
    private String location;
    private double longitude;
    private String operatingStatus;
    private String overallRating;
    private String remark;
    private String serviceType;
    private String shopAddress;
    private String shopBackGroundUrl;
    private String shopBehindBusinessUrl;
    private String shopBrandId;
    private String shopBusinessImgUrl;
    private String shopHeadImgUrl;
    private String shopId;
    private String shopIntroduce;
    private String shopLogoUrl;
    private String shopMobile;
    private String shopName;
    private String shopStatus;
    private String shopTowmName;
    private String shopTownId;
    private String shopUrl;
    private String taxCertificateUrl;
    private String uid;
    /**
     * Its accessors are named isCheck and setCheck, so tools that follow JavaBeans naming see a
     * property called check, not isCheck.
     */
    private boolean isCheck;

    /**
     * Stays null until setGroupList is called, because no constructor or initializer creates a
     * list, so callers must check for null before iterating.
     */
    private List<String> groupList; //所属分组信息
    /**
     * imgList is a single String rather than a List, so any structure inside it is left for
     * callers to parse.
     */
    private String imgList;
    /**
     * Nothing here checks the length of position or keeps it in step with the latitude and
     * longitude fields; the VideoShopModel sample orders its values longitude first, then
     * latitude.
     */
    private List<String> position; //店铺地址经纬度

    /**
     * Reads the primitive flag, which is false on a new instance.
     */
    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The parameter is named check and the field isCheck, so the assignment needs no this
     * qualifier.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getAccountCard() {
        return accountCard;
    }

    public void setAccountCard(String accountCard) {
        this.accountCard = accountCard;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getBaiduTag() {
        return baiduTag;
    }

    public void setBaiduTag(String baiduTag) {
        this.baiduTag = baiduTag;
    }

    public String getBaiduType() {
        return baiduType;
    }

    public void setBaiduType(String baiduType) {
        this.baiduType = baiduType;
    }

    public String getBusinessHoursEnd() {
        return businessHoursEnd;
    }

    public void setBusinessHoursEnd(String businessHoursEnd) {
        this.businessHoursEnd = businessHoursEnd;
    }

    public String getBusinessHoursStart() {
        return businessHoursStart;
    }

    public void setBusinessHoursStart(String businessHoursStart) {
        this.businessHoursStart = businessHoursStart;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryRange() {
        return categoryRange;
    }

    public void setCategoryRange(String categoryRange) {
        this.categoryRange = categoryRange;
    }

    public String getCertIdBehindUrl() {
        return certIdBehindUrl;
    }

    public void setCertIdBehindUrl(String certIdBehindUrl) {
        this.certIdBehindUrl = certIdBehindUrl;
    }

    public String getChargerCertId() {
        return chargerCertId;
    }

    public void setChargerCertId(String chargerCertId) {
        this.chargerCertId = chargerCertId;
    }

    public String getChargerMobile() {
        return chargerMobile;
    }

    public void setChargerMobile(String chargerMobile) {
        this.chargerMobile = chargerMobile;
    }

    public String getChargerName() {
        return chargerName;
    }

    public void setChargerName(String chargerName) {
        this.chargerName = chargerName;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public long getCreater() {
        return creater;
    }

    public void setCreater(long creater) {
        this.creater = creater;
    }

    public String getCustomerTelephone() {
        return customerTelephone;
    }

    public void setCustomerTelephone(String customerTelephone) {
        this.customerTelephone = customerTelephone;
    }

    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIdCardImgUrl() {
        return idCardImgUrl;
    }

    public void setIdCardImgUrl(String idCardImgUrl) {
        this.idCardImgUrl = idCardImgUrl;
    }

    public String getIdCardImgUrlBehind() {
        return idCardImgUrlBehind;
    }

    public void setIdCardImgUrlBehind(String idCardImgUrlBehind) {
        this.idCardImgUrlBehind = idCardImgUrlBehind;
    }

    public String getIdentityStatus() {
        return identityStatus;
    }

    public void setIdentityStatus(String identityStatus) {
        this.identityStatus = identityStatus;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    /**
     * isHaveAccount is a String, so its getter is getIsHaveAccount and not a boolean is-style
     * accessor.
     */
    public String getIsHaveAccount() {
        return isHaveAccount;
    }

    public void setIsHaveAccount(String isHaveAccount) {
        this.isHaveAccount = isHaveAccount;
    }

    public String getLastModifiedTime() {
        return lastModifiedTime;
    }

    public void setLastModifiedTime(String lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getLegalPersonCode() {
        return legalPersonCode;
    }

    public void setLegalPersonCode(String legalPersonCode) {
        this.legalPersonCode = legalPersonCode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getOperatingStatus() {
        return operatingStatus;
    }

    public void setOperatingStatus(String operatingStatus) {
        this.operatingStatus = operatingStatus;
    }

    public String getOverallRating() {
        return overallRating;
    }

    public void setOverallRating(String overallRating) {
        this.overallRating = overallRating;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopBackGroundUrl() {
        return shopBackGroundUrl;
    }

    public void setShopBackGroundUrl(String shopBackGroundUrl) {
        this.shopBackGroundUrl = shopBackGroundUrl;
    }

    public String getShopBehindBusinessUrl() {
        return shopBehindBusinessUrl;
    }

    public void setShopBehindBusinessUrl(String shopBehindBusinessUrl) {
        this.shopBehindBusinessUrl = shopBehindBusinessUrl;
    }

    public String getShopBrandId() {
        return shopBrandId;
    }

    public void setShopBrandId(String shopBrandId) {
        this.shopBrandId = shopBrandId;
    }

    public String getShopBusinessImgUrl() {
        return shopBusinessImgUrl;
    }

    public void setShopBusinessImgUrl(String shopBusinessImgUrl) {
        this.shopBusinessImgUrl = shopBusinessImgUrl;
    }

    public String getShopHeadImgUrl() {
        return shopHeadImgUrl;
    }

    public void setShopHeadImgUrl(String shopHeadImgUrl) {
        this.shopHeadImgUrl = shopHeadImgUrl;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopIntroduce() {
        return shopIntroduce;
    }

    public void setShopIntroduce(String shopIntroduce) {
        this.shopIntroduce = shopIntroduce;
    }

    public String getShopLogoUrl() {
        return shopLogoUrl;
    }

    public void setShopLogoUrl(String shopLogoUrl) {
        this.shopLogoUrl = shopLogoUrl;
    }

    public String getShopMobile() {
        return shopMobile;
    }

    public void setShopMobile(String shopMobile) {
        this.shopMobile = shopMobile;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(String shopStatus) {
        this.shopStatus = shopStatus;
    }

    /**
     * The accessor names keep the field's spelling shopTowmName, which differs from shopTownId;
     * renaming either one changes the property name that tools derive from it.
     */
    public String getShopTowmName() {
        return shopTowmName;
    }

    public void setShopTowmName(String shopTowmName) {
        this.shopTowmName = shopTowmName;
    }

    public String getShopTownId() {
        return shopTownId;
    }

    public void setShopTownId(String shopTownId) {
        this.shopTownId = shopTownId;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public String getTaxCertificateUrl() {
        return taxCertificateUrl;
    }

    public void setTaxCertificateUrl(String taxCertificateUrl) {
        this.taxCertificateUrl = taxCertificateUrl;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this bean's
     * state.
     */
    public List<String> getGroupList() {
        return groupList;
    }

    /**
     * Keeps the caller's reference, so the caller's later edits to that list show through
     * getGroupList; passing null clears the field.
     */
    public void setGroupList(List<String> groupList) {
        this.groupList = groupList;
    }


    public String getImgList() {
        return imgList;
    }

    public void setImgList(String imgList) {
        this.imgList = imgList;
    }

    /**
     * Like getGroupList, returns the live list reference, or null if it was never set.
     */
    public List<String> getPosition() {
        return position;
    }

    /**
     * Stores the reference as given and does not parse it into latitude or longitude, so the three
     * fields can disagree.
     */
    public void setPosition(List<String> position) {
        this.position = position;
    }
}
