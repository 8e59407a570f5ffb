/*
 * Holds a list of reward entries. Each entry names the rewarding member by a numeric id and
 * carries picture, name, sex, age, amount and time as text. The list itself is null when nothing
 * filled it.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class DashModel implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The only numeric field in the entry; it reads 0 when unset, while amount and age stay
         * text and read null, so they must be parsed before any arithmetic.
         */
        private long rewardMemberId;
        private String imgUrl;
        private String name;
        private String amount;
        private String sex;
        private String age;
        private String createTime;

        public long getRewardMemberId() {
            return rewardMemberId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
