/*
 * Response holder whose data.list carries post records with media URLs, counters, author details,
 * location and challenge fields. Field names match JSON keys, and msgX is the one field renamed
 * through Gson's SerializedName.
 */
package com.bridelia.net.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 音乐详情页精彩视频列表
 */

public class MusicPageBeautyLogListModel extends Response {

    public DataBean data;

    /**
     * DataBean and ListBean are non-static inner classes, so creating either with new needs an
     * enclosing instance of the outer class.
     */
    public class DataBean {
        public List<ListBean> list;
    }


    public class ListBean {

        /**
         * Under Gson's default naming the key is the field name as written, so the JSON must spell
         * it BeautyLogExtensionInfo; its content stays one raw string.
         */
        public String BeautyLogExtensionInfo;
        public String beautyType;
        public String challengeIntroduce;
        public String challengeTitle;
        public String challengeType;
        public String challengeid;
        public String collectCounts;
        public String commentCounts;
        public String content;
        public String createTimes;
        public String cover;
        public String gender;
        public String id;
        public String imageCounts;
        public String income;
        public String isDelete;
        public String likeCounts;
        public String likes;
        public String memberId;
        public String memberImage;
        public String memberName;
        /**
         * Reads and writes the JSON key msg, while the Java field is named msgX.
         */
        @SerializedName("msg")
        public String msgX;
        public String musicUrl;
        public String shareCounts;
        public String status;
        public String textCounts;
        public String title;
        /**
         * updateTimes is a long, while createTimes and most counters here are strings that callers
         * must parse before doing arithmetic.
         */
        public long updateTimes;
        public String videoTimes;
        public String videoUrl;
        public String recommendTimes;
        public String recommendValue;
        public String remark;
        public String reportCounts;
        public String phone;
        public String viewCounts;
        public String votesCounts;
        public String customerServiceRecommendation;
        public double latitude;
        public double longitude;
        public String address;
        public String distance;
        public String distanceTime;
        public int flag;
        public boolean fristUsedMusic;
        public String gifUrl;
        public String musicId;
        public String jurisdiction;
        public String isBlack;
        public String describe;
        /**
         * Holds Double values in a list whose length and order this class leaves open; null when
         * absent.
         */
        public List<Double> position;
    }
}
