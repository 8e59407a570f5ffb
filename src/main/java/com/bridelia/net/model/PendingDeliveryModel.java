/*
 * Holds a reply whose data is a list of orders. Each order has the member's id, name and picture
 * link, the order id, a send type, a delivery fee, the addressee, a total amount and a list of
 * ordered items. There are no setters or constructors, so the fields get values only from a
 * reflective reader or from Java deserialization. Every nested type is Serializable too, so the
 * whole graph can be written out.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class PendingDeliveryModel implements Serializable {
    /**
     * Null when the reply carries no data array, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String memberId;
        private String memberUrl;
        private String memberName;
        private String orderId;
        private String sendType;
        private List<OrderItemListBean> orderItemList;
        /**
         * The fee and the total are kept as text, exactly as received; nothing here parses or
         * checks them as numbers.
         */
        private String deliveryFee;
        private String addresseeDetailed;
        private String addresseeName;
        private String totalAmount;

        public String getMemberId() {
            return memberId;
        }

        public String getMemberUrl() {
            return memberUrl;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getSendType() {
            return sendType;
        }

        public List<OrderItemListBean> getOrderItemList() {
            return orderItemList;
        }

        public String getDeliveryFee() {
            return deliveryFee;
        }

        public String getAddresseeDetailed() {
            return addresseeDetailed;
        }

        public String getAddresseeName() {
            return addresseeName;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        /**
         * One line of an order; productNum is a string count, not an int.
         */
        public static class OrderItemListBean implements Serializable {
            private String productType;
            private String productName;
            private String productPropertySpecValue;
            private String productNum;
            private String img;

            public String getProductType() {
                return productType;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductPropertySpecValue() {
                return productPropertySpecValue;
            }

            public String getProductNum() {
                return productNum;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
