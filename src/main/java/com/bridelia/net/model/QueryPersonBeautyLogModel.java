/*
 * Holds a reply whose data carries a status int and a list of movie entries; each entry holds
 * member and count fields, one CoverBean and a list of ContentBean items.
 */
package com.bridelia.net.model;

import java.util.List;

public class QueryPersonBeautyLogModel extends Response {

    public DataBean data;

    public class ContentBean {
        /**
         * type is a String here but an int in CoverBean, so the two cannot be compared directly.
         */
        public String type;
        public String url;
        public int width;
        public int height;
        public int flag;
    }

    public class CoverBean {
        public int type;
        public String text;
        public String url;
        public int width;
        public int height;
        public int flag;
    }

    public class MovieListBean {
        public int beautyType;
        public long id;
        public long memberId;
        public String memberName;
        public String memberImage;
        public String title;
        public int isLike;
        public int likeCounts;
        public int commentCounts;
        public int flag;
        public int jurisdiction;
        public String time;
        public CoverBean cover;
        public double RMBSign;
        public List<ContentBean> content;
    }

    public class DataBean {
        public int movieListStatus;
        public List<MovieListBean> movieList;
    }
}
