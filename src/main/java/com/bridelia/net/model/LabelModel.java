/*
 * Holds a label list with success; each label has a number, text, id, type and two time strings.
 */
package com.bridelia.net.model;

import java.util.List;

public class LabelModel {


    public boolean success;
    public List<DataBean> data;

    public static class DataBean {

        public int number;
        /**
         * The field is spelled lable, so it only fills from a key spelled the same way.
         */
        public String lable;
        public long lableId;
        public int type;
        public String createTimes;
        public String updateTime;

    }
}
