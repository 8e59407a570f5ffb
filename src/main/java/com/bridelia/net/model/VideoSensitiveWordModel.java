/*
 * Holds a list of sensitive-word records, each with text, a numeric id and two long time values.
 */
package com.bridelia.net.model;

import java.util.List;

public class VideoSensitiveWordModel {


    /**
     * sensitiveWords : 敏感词描述这里就是风风火火和和气气叫你妹妹色色气气感知京
     * createTime : 1622365775000
     * id : 4
     * updateTime : 1622427221000
     */

    public List<DataBean> data;

    public static class DataBean {
        public String sensitiveWords;
        public long createTime;
        public long id;
        public long updateTime;
    }
}
