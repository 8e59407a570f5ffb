package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

/** An order's detail (mxOrder/queryOrder with its orderId), as the order screens show it. */
public class WaiteGroupBuyDetailModel extends Response {

    public Data data;

    public static class Data implements Serializable {
        public String orderId;
        /** 0 waiting for the group, 2 to be shipped, 3 shipped, 4 finished, 5 refund, 8 arbitration. */
        public int orderStatus;
        /** 1 by courier, 2 picked up at the shop, 3 brought to the door. */
        public String sendType;
        public String groupBuyInfo;
        public String memberId;
        public String memberName;
        public String shopMemberId;
        public String shopMemberName;
        public String shopName;
        public String addresseeName;
        public String addresseePhone;
        public String addresseeDetailed;
        public String productId;
        public String productImg;
        public String productName;
        public String productPropertySpecValue;
        public String productNum;
        public String productPrice;
        public String deliveryFee;
        public String totalAmount;
        public String payAmount;
        public String payType;
        public String payTime;
        public String sendTime;
        public String signTime;
        public String refundApplyTime;
        public String refundTime;
        public String expressName;
        public String waybillNumber;
        public String returnReason;
        public String refuseReason;
        public String arbitrateCause;
        public String arbitrateResult;
        public List<String> returnUrls;
        public List<String> arbitrateUrls;
        /** Where a shipped order has been, latest first. */
        public List<Trace> traces;
    }

    public static class Trace implements Serializable {
        public String time;
        public String context;
    }
}
