/*
 * Describes diamond trading: the offers listed and the orders recorded. Its offer list reuses
 * DiamondsShopModel's BusinessListBean, while DiamondsShopModel reuses this file's
 * BusOrderRecordsBean, so both models name the same two item classes.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class DiamondsTransactionModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<DiamondsShopModel.DataBean.BusinessListBean> businessList;
        private List<BusOrderRecordsBean> busOrderRecords;

        public List<DiamondsShopModel.DataBean.BusinessListBean> getBusinessList() {
            return businessList;
        }

        public List<BusOrderRecordsBean> getBusOrderRecords() {
            return busOrderRecords;
        }

        /**
         * One order record: the buyer, the seller's nick and picture, a busId, the count, unit
         * price and total, and the created and updated times. Every field is a string, so any sum
         * or comparison needs parsing first.
         */
        public static class BusOrderRecordsBean implements Serializable {
            private String buyerMemberId;
            private String createTime;
            private String updateTime;
            /**
             * The count, the unit price and the total are three separate strings. Nothing here
             * checks that the total equals count times price; for example, 3 at 10 need not read
             * 30.
             */
            private String number;
            private String tradeTotalAmount;
            private String sellingPrice;
            private String orderId;
            private String busId;
            private String sellerHeadUrl;
            private String sellerNick;

            public String getBuyerMemberId() {
                return buyerMemberId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getNumber() {
                return number;
            }

            public String getTradeTotalAmount() {
                return tradeTotalAmount;
            }

            public String getSellingPrice() {
                return sellingPrice;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getBusId() {
                return busId;
            }

            public String getSellerHeadUrl() {
                return sellerHeadUrl;
            }

            public String getSellerNick() {
                return sellerNick;
            }
        }
    }
}
