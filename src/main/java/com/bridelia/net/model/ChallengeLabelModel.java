/*
 * Extends Response with a public list of label entries whose ids and timestamps are Strings and
 * whose number and type are ints.
 */
package com.bridelia.net.model;

import java.util.List;

/**
 * DESC:标签模型类
 */
public class ChallengeLabelModel extends Response{

    public List<DataBean> data;

    public class DataBean {
        public String createTimes;
        public String lable;
        public String lableId;
        public int number;
        public int type;
        public String updateTime;
    }
}
