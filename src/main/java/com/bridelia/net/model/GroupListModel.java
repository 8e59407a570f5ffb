/*
 * Extends Response with a data block holding a list of groups and a list of relation strings.
 * Success is reported in two places: isSuccess here reads the success field inherited from
 * Response, and DataBean.isSuccess reads its own field. The two can disagree.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class GroupListModel extends Response {
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String status;
        /**
         * Separate from the inherited success that the outer isSuccess returns; check the one that
         * matches the level being read.
         */
        private boolean success;
        private String message;
        private List<ListBean> list;
        private List<String> attentionGoodFriendsRelations;

        public String getStatus() {
            return status;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public List<ListBean> getList() {
            return list;
        }

        public List<String> getAttentionGoodFriendsRelations() {
            return attentionGoodFriendsRelations;
        }

        /** A group of the list: the same fields as the stored group. */
        public static class ListBean extends MyGroupEnity {
        }
    }
}
