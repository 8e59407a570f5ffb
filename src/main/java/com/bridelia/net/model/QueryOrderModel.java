/*
 * Holds an order reply whose data is a list of order records, and a static QueryOrderRequestParams
 * class of string fields covering member, status, paging and order identifiers.
 */
package com.bridelia.net.model;

import java.util.List;

public class QueryOrderModel extends Response {

    public List<Data> data;

    public class Data {
        public String addresseeDetailed;
        public String addresseeName;
        public String buyerMessage;
        public String memberName;
        public String orderId;
        public String sendTime;
        public String serialNumber;
        public String totalAmount;
        public String deliveryFee;
        public String shopName;
        public String configReceiptTime;
        public String comfigReceiptTime;
    }

    /**
     * Static, so it can be built without a QueryOrderModel instance; currentPage and pageSize are
     * Strings, not ints.
     */
    public static class QueryOrderRequestParams {
        public String memberId;
        public String key;
        public String orderStatus;
        public String serialNumber;
        public String groupId;
        public String currentPage;
        public String pageSize;
        public String orderId;
    }
}
