/*
 * Mirrors a paged response of nearby posts: a success flag, plus data holding the page number,
 * page size and a list of entries. Each entry wraps the post with its distance, an income text and
 * a likes flag. The post carries location, media links, counters and author fields. All fields are
 * public and there is no logic.
 */
package com.bridelia.net.model;

import java.util.List;

public class NearModel {

    public DataBean data;
    public boolean success;

    public static class DataBean {
        public int pageNum;
        public int pageSize;
        public List<ListBean> list;

        public static class ListBean {

            public BeautyLogBean beautyLog;
            public String income;
            public double distance;
            public boolean likes;

            public static class BeautyLogBean {

                public double longitude;
                public double latitude;
                public String describe;
                public int jurisdiction;
                public int collectCounts;
                public int shareCounts;
                public long id;
                public int commentCounts;
                public String videoUrl;
                public List<String> classifys;
                public int votesCounts;
                /**
                 * Element type is left open with a wildcard, so entries are read as plain objects.
                 */
                public List<?> classifyObjects;
                public String content;
                public String cover;
                public String phone;
                public String address;
                public int recommendValue;
                public int gender; // 性别 1 男 2 女
                public int isDelete;
                public long updateTimes;
                public String musicUrl;
                public List<String> position;

                public String memberImage;
                public String memberName;
                public String gifUrl;
                public int isBlack;

                public String title;
                public long createTimes;
                public int likeCounts;
                public int flag;
                public long memberId;
                public String msg;// 消息
            }
        }
    }
}
