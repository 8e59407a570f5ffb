/*
 * Holds one page of groups with total, page size and number, and each group's join state.
 */
package com.bridelia.net.model;

import java.util.List;

public class GroupListInfoModelElse extends Response {


    public DataBean data;

    public class DataBean {

        public int total;
        public int pageSize;
        public int pageNum;
        public List<ListBean> list;


    }

    public class ListBean {

        /**
         * isJoin is an int flag, not a boolean.
         */
        public int isJoin;
        public String communityImgUrl;
        public String communityName;
        public String communityNotice;
        public String communityId;

        public int type;


    }
}
