/*
 * data.logList holds entries that each name a member (name, image, numeric id) with a beautyLogId
 * string and an isAttention flag. All fields are public, with no accessors.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class BangDanModel implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public List<LogListBean> logList;

        public static class LogListBean implements Serializable {
            public String memberName;
            public String memberImage;
            public long memberId;
            public String beautyLogId;
            public boolean isAttention;
        }
    }
}
