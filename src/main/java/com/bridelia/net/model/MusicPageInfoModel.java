/*
 * Response holder for one music item's details: cover, play URL, singer, prices, collection state,
 * source and size, with every value but musicSourceType kept as a string.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class MusicPageInfoModel extends Response {
    public Data data;

    /**
     * Non-static inner class, so each Data instance is tied to an enclosing MusicPageInfoModel.
     */
    public class Data implements Serializable {
        public String cover;
        public String musicUrl;
        public String singerName;
        public String musicName;
        public String totalUsed;
        public String musicPrice;
        public String musicType;
        public String downloadPrice;
        public String musicId;
        public String collectionStatus; // 收藏状态
        public String createPersonId;
        public String meiBi;
        public String pageType; // 页面类型
        public int musicSourceType; // 音乐来源
        public String musicSize; // 音乐大小
        public String createPersonName;
        public String musicTime; // 音乐时长
    }

}
