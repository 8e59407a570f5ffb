/*
 * A point of interest. It holds coordinates as doubles, a name and a uid, and an address split
 * into country, province, city, district, street and street number, plus a phone number, a type, a
 * tag and an overall rating. Each field is filled through its own setter. A value that was never
 * set stays null, or 0.0 for the doubles.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class BrideLiaPoiInfo implements Serializable {
    /**
     * Longitude and latitude are primitive doubles, so a point whose position was never set reads
     * as 0.0, 0.0, the same as a real point there.
     */
    private double longitude;
    private double latitude;
    /**
     * Set on its own; nothing in this class builds it from, or checks it against, the separate
     * country, city and street fields.
     */
    private String address;
    private String name;
    private String uid;
    private String country;
    /**
     * Country and city codes are kept as strings, not parsed as numbers.
     */
    private String countryCode;
    private String cityCode;
    private String city;
    private String phoneNum;
    private String type;
    private String tag;
    /**
     * A primitive double, so an unrated point reads as 0.0, the same as a real zero rating.
     */
    private double overallRating;
    private String province;
    private String district;
    private String street;
    private String streetNumber;

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCity() {
        return city;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public double getOverallRating() {
        return overallRating;
    }

    public String getProvince() {
        return province;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOverallRating(double overallRating) {
        this.overallRating = overallRating;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
