/*
 * Bundles a video release: media URLs, title, the author's member details, location, challenge
 * link, music, text and counters. Every field is public and mutable. The single constructor takes
 * all 28 values in declaration order.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoReleaseModel implements Serializable {
    public String cover;
    public String videoUrl;
    public String title;
    public String gifUrl;
    public String mobile;
    public String videoTimes;
    public String classifyStr;
    public String memberId;
    public String gender;
    public String memberName;
    public String address;
    public String memberImage;
    public String challengeId;
    public String challengeTitle;
    /**
     * Coordinates are strings here, unlike the double pair in ShopManageModel.
     */
    public String longitude;
    public String latitude;
    /**
     * Plain ints whose meaning is not fixed in this class; the constructor stores whatever is
     * passed.
     */
    public int jurisdiction;
    public int flag;
    public int status;
    public int likeCounts;
    public String musicName;
    public int commentCounts;
    public int shareCounts;
    public String content;
    public int viewCounts;
    /**
     * The constructor stores the caller's list object itself, not a copy, so later changes the
     * caller makes show up here.
     */
    public ArrayList<String> imgUrls;
    public ArrayList<PhotoVideoModel> photos;
    public String musicUrl;

    /**
     * Runs of String and int parameters sit side by side, for example the four counters among
     * musicName and content, so a swapped argument compiles without error. Match the order against
     * the field list when calling.
     */
    public VideoReleaseModel(String cover, String videoUrl, String title, String gifUrl, String mobile,
                             String videoTimes, String classifyStr, String memberId, String gender,
                             String memberName, String address, String memberImage, String challengeId,
                             String challengeTitle, String longitude, String latitude, int jurisdiction,
                             int flag, int status, int likeCounts, String musicName, int commentCounts,
                             int shareCounts, String content, int viewCounts, ArrayList<String> imgUrls,
                             ArrayList<PhotoVideoModel> photos, String musicUrl) {
        this.cover = cover;
        this.videoUrl = videoUrl;
        this.title = title;
        this.gifUrl = gifUrl;
        this.mobile = mobile;
        this.videoTimes = videoTimes;
        this.classifyStr = classifyStr;
        this.memberId = memberId;
        this.gender = gender;
        this.memberName = memberName;
        this.address = address;
        this.memberImage = memberImage;
        this.challengeId = challengeId;
        this.challengeTitle = challengeTitle;
        this.longitude = longitude;
        this.latitude = latitude;
        this.jurisdiction = jurisdiction;
        this.flag = flag;
        this.status = status;
        this.likeCounts = likeCounts;
        this.musicName = musicName;
        this.commentCounts = commentCounts;
        this.shareCounts = shareCounts;
        this.content = content;
        this.viewCounts = viewCounts;
        this.imgUrls = imgUrls;
        this.photos = photos;
        this.musicUrl = musicUrl;
    }
}
