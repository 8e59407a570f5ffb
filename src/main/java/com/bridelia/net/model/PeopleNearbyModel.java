/*
 * Wraps a reply listing people, where the success flag comes from the Response base class and data
 * holds one list of entries. Each entry carries gender, age, signature, distance, a picture link,
 * a nickname, a member id, an easemobUserName and a modifyTime. Every value except modifyTime is a
 * string, so numeric-looking fields like age and distance are never parsed here.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class PeopleNearbyModel extends Response {
    private DataBean data;

    /**
     * Returns the success field inherited from Response rather than one declared in this class.
     */
    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String gender;
            private String age;
            private String videoStatus;
            private String richLevel;
            private String signature;
            private String distance;
            /**
             * The only non-string field of an entry, so a missing key leaves it 0 rather than
             * null.
             */
            private long modifyTime;
            private String imgUrl;
            private String nickName;
            private String easemobUserName;
            private String memberId;

            public String getGender() {
                return gender;
            }

            public String getAge() {
                return age;
            }

            public String getVideoStatus() {
                return videoStatus;
            }

            public String getRichLevel() {
                return richLevel;
            }

            public String getSignature() {
                return signature;
            }

            public String getDistance() {
                return distance;
            }

            public long getModifyTime() {
                return modifyTime;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getEasemobUserName() {
                return easemobUserName;
            }

            public String getMemberId() {
                return memberId;
            }
        }
    }
}
