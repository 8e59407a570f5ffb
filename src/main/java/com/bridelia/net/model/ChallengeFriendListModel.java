/*
 * Extends Response with a public list of friend Data entries. Almost all of their fields are
 * Strings, and attention is a boolean that defaults to false.
 */
package com.bridelia.net.model;

import java.util.List;

/**
 * DESC:好友列表
 */
public class ChallengeFriendListModel extends Response {

    public List<Data> data;

    /**
     * A non-static inner class, so creating one with new needs an enclosing model instance.
     */
    public class Data {
        public String age;
        public boolean attention;
        public String gender;
        public String imgUrl;
        public String likeBeautyLogNum;
        public String logTitle;
        public String memberId;
        public String mobile;
        public String nickName;
        public String signature;
    }
}
