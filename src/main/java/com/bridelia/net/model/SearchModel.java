/*
 * Plain holder of a sender's member fields, two gender strings and a latitude and longitude; no
 * logic.
 */
package com.bridelia.net.model;

public class SearchModel {
    public String fromMemberId;
    public String searchGender;
    public String fromGender;
    public String fromMemberName;
    public String fromHeadImgUrl;
    public double latitude;
    public double longitude;
}
