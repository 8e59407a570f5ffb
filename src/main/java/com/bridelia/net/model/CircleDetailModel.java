/*
 * Nests a member's nickname and picture URL two classes deep. The outer classes declare no fields,
 * so only MemberIdBean carries data, and both values are read-only here.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class CircleDetailModel implements Serializable {
    public static class DataBean implements Serializable {
        public static class MemberIdBean implements Serializable {
            private String nickName;
            private String personUrl;

            public String getNickName() {
                return nickName;
            }

            public String getPersonUrl() {
                return personUrl;
            }
        }
    }
}
