/*
 * Search result holder with an outer success flag and a data block of paging numbers and items,
 * each item pairing a usage count with the music's details. The nested classes are static, so each
 * can be built without an enclosing instance.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class MusicSearchModel implements Serializable {

    public boolean success;
    public DataBean data;

    public static class DataBean {

        /**
         * A second success flag with its own message sits inside data; it is separate from the
         * outer flag, and nothing here keeps the two in agreement.
         */
        public boolean success;
        public String message;
        public int count;
        /**
         * Paging values are stored as received; nothing here checks that totalPage matches count
         * and pageSize.
         */
        public int pageSize;
        public int pageNum;
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {
            public int totalUsedCount;
            public MusicInfoBean musicInfo;

            public static class MusicInfoBean {
                public String id;
                public String musicName;
                public String musicUrl;
                public String musicLrc;
                public String musicSize;
                public String musicTime;
                public String singerName;
                public String cover;
                /**
                 * Prices differ in type, double for download and int for music, while
                 * MusicPageInfoModel.Data keeps both as strings.
                 */
                public double downloadPrice;
                public String dueDate;
                public int musicPrice;
                public String createTime;
                public String createPersonName;
                public long createPersonId;
                public String updateTime;
                public int status;
                public int isDelete;
                public String remark;
                public String musicType;
                public String singerId;
                public String musicLabel;
                public String musicLabelId;
                public String musicTypelId;
                public int musicSourceType;
                public String writeMusicName;
                public String writeWordsName;
                public String coprPerson;
                public String author;
            }
        }
    }
}
