/*
 * Holds a list of fan communities, two reward markers and the contact name and numbers shown with
 * each entry.
 */
package com.bridelia.net.model;

import java.util.List;

public class GetFansCommunityListModel extends Response {

    public DataBean data;

    public class DataBean {

        public boolean success;
        /**
         * Markers are strings, unlike the boolean success beside them.
         */
        public String isRewardFans;
        public String isRewardPublic;
        public List<ListBean> list;


    }

    public class ListBean {

        public long createTime;
        public String activationCode;
        /**
         * Here id is a String, whereas the single-community model keeps it as a long.
         */
        public String id;
        public int isFull;
        public String codeUrl;
        public long operationTime;
        public int codeType;
        public String communityName;
        public String communityHeadUrl;
        public String customerQQNo;
        public String customerWechatNo;
        public String customerNickName;
    }
}
