/*
 * Holds a list of user entries on top of Response, each with profile text and an attention flag.
 */
package com.bridelia.net.model;

import java.util.List;

public class SongFriendListModel extends Response {

    public List<Data> data;

    /**
     * Non-static inner class. nickName is declared even though the sample omits it, so it can stay
     * null.
     */
    public class Data {
        /**
         * age : 2
         * attention : false
         * currentAddress :
         * currentCounty :
         * imgUrl :
         * memberId :
         * signature :
         * temporaryAddress :
         */

        public String age;
        public boolean attention;
        public String currentAddress;
        public String currentCounty;
        public String imgUrl;
        public String memberId;
        public String nickName;
        public String signature;
        public String temporaryAddress;
    }
}
