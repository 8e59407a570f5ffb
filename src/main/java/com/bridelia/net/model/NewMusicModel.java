/*
 * Mirrors a music list response whose data holds musicInfoMapList, one entry per track with name,
 * singer, type, cover and audio links, prices, size, duration and timestamps. Every level
 * implements Serializable, so a parsed list or a single track can be passed on as a serialized
 * object.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class NewMusicModel implements Serializable {

    public DataBean data;
    public boolean success;

    public static class DataBean implements Serializable {
        public List<MusicInfoMapListBean> musicInfoMapList;

        public static class MusicInfoMapListBean implements Serializable {
            /**
             * coprPerson :
             * cover :
             * musicTypelId : 2151397563627524
             * musicLabel :
             * musicLabelId :
             * musicPrice : 0
             * id : 2170840310958083
             * isDelete : 0
             * musicLrc :
             * musicSourceType : 1
             * singerId : 2144685952303111
             * downloadPrice :
             * updateTime : 1530248902000
             * musicName : 抖炫
             * writeMusicName :
             * status : 1
             * singerName : 暂无
             * remark :
             * musicType : 抖音热歌
             * createPersonName : 创建人
             * musicUrl : 音乐地址
             * dueDate :
             * musicSize : 4147
             * writeWordsName :
             * createPersonId : 2144000000069145
             * musicTime : 00:28
             * createTime : 1530248902000
             * author :
             * collectionStatus : 0
             */

            public String coprPerson;
            public String cover;
            /**
             * Kept as text although the sample value is numeric.
             */
            public String musicTypelId;
            public String musicLabel;
            public String musicLabelId;
            /**
             * Prices are strings; the sample shows musicPrice "0" and an empty downloadPrice, so
             * check for empty text before parsing.
             */
            public String musicPrice;
            /**
             * id and createPersonId are longs because sample values such as 2170840310958083
             * exceed int range.
             */
            public long id;
            public int isDelete;
            public String musicLrc;
            public int musicSourceType;
            public String singerId;
            public String downloadPrice;
            public long updateTime;
            public String musicName;
            public String writeMusicName;
            public int status;
            public String singerName;
            public String remark;
            public String musicType;
            public String createPersonName;
            public String musicUrl;
            public String dueDate;
            /**
             * Size is text such as "4147", with no unit given here.
             */
            public String musicSize;
            public String writeWordsName;
            public long createPersonId;
            /**
             * Duration arrives already formatted as minutes and seconds, e.g. "00:28".
             */
            public String musicTime;
            public long createTime;
            public String author;
            public int collectionStatus;
        }
    }
}
