/*
 * Holds a group list: success, message, the groups and the ids of related groups.
 */
package com.bridelia.net.model;

import java.util.List;

public class GroupListInfoModel extends Response {

    public DataBean data;

    public class DataBean {

        public boolean success;
        public String message;
        public List<ListBean> list;
        public List<String> relevanceGroup;

    }

        /**
         * Inner class: one group with master flag, name, ids, image and whether it is already
         * related.
         */
        public class ListBean {

        public int isMaster;
        public String communityName;
        public String communityId;
        public String communityImgUrl;
        public String accountId;
        public String easemobGroupid;
        public boolean isAlreadyRelevance;

    }

}
