/*
 * Extends Response with a data payload holding a list of relation entries, a count as text and a
 * list of strings, and exposes the inherited success flag through isSuccess.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class MyContactModel extends Response {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Reads the success field inherited from Response, where it is declared.
     */
    public boolean isSuccess() {
        return success;
    }

    public static class DataBean implements Serializable {
        private List<AttentionGoodFriendsRelationsBean> attentionGoodFriendsRelations;
        /**
         * num is a string kept apart from the lists; nothing checks that it matches their sizes.
         */
        private String num;
        private List<String> list;

        public List<AttentionGoodFriendsRelationsBean> getAttentionGoodFriendsRelations() {
            return attentionGoodFriendsRelations;
        }

        public String getNum() {
            return num;
        }

        public List<String> getList() {
            return list;
        }

        /**
         * Adds no members, so each entry has exactly the fields and methods of MyGoodFriendEnity.
         */
        public static class AttentionGoodFriendsRelationsBean extends MyGoodFriendEnity {
        }
    }
}
