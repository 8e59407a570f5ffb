/*
 * Extends Response with data holding a success flag, a message and a list of customer-service
 * entries with contact numbers, code links and times.
 */
package com.bridelia.net.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerServiceListModel extends Response {

    public DataBean data;

    public class DataBean {

        /**
         * Gson fills successX from the JSON key success and messageX from the key message.
         */
        @SerializedName("success")
        public boolean successX;
        public List<ListBean> list;

        @SerializedName("message")
        public String messageX;
    }

    public class ListBean {

        public int codeType;
        public long operationTime;
        public String customerQQNo;
        public String codeUrl;
        public String communityHeadUrl;
        public long createTime;
        public String customerWechatNo;
        public long id;
        public int isFull;
        public String customerNickName;
    }
}
