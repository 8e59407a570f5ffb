/*
 * Holds the list of report reasons; each has a type, number, id, times and text.
 */
package com.bridelia.net.model;

import java.util.List;

public class GetReportReasonListModel extends Response {


    public List<DataBean> data;

    public class DataBean {





        public int type;
        /**
         * createTime is a long while updateTime is a String.
         */
        public long createTime;
        public String id;
        public String updateTime;
        public int number;

        public String reasonText;


    }
}
