/*
 * Holds a reply listing orders. Each order has an order id, the shop member's id and name, another
 * member's id and name, and a sendType.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class SellOrderModel implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * All ids here are strings, so compare them with equals, not ==.
         */
        private String orderId;
        private String shopMemberId;
        private String shopMemberName;
        private String memberId;
        private String memberName;
        /**
         * sendType is an int here but a String in PendingDeliveryModel, so code comparing the two
         * must convert one side.
         */
        private int sendType;

        public String getOrderId() {
            return orderId;
        }

        public String getShopMemberId() {
            return shopMemberId;
        }

        public String getShopMemberName() {
            return shopMemberName;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public int getSendType() {
            return sendType;
        }

        public static class SerialMemberBean implements Serializable {
            private String memberName;

            public String getMemberName() {
                return memberName;
            }
        }
    }
}
