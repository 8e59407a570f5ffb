/*
 * Describes a diamond shop page: an order id and a total amount, the offers on sale, and the past
 * order records. The records use BusOrderRecordsBean from DiamondsTransactionModel, and that model
 * uses this file's BusinessListBean. The two models therefore share their item classes, and a
 * change to either bean shows in both.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class DiamondsShopModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String orderId;
        private String tradeTotalAmount;
        private List<BusinessListBean> businessList;
        /**
         * The element type comes from DiamondsTransactionModel, so a record here is the same class
         * as one read there.
         */
        private List<DiamondsTransactionModel.DataBean.BusOrderRecordsBean> busOrderRecords;

        public String getOrderId() {
            return orderId;
        }

        public String getTradeTotalAmount() {
            return tradeTotalAmount;
        }

        public List<BusinessListBean> getBusinessList() {
            return businessList;
        }

        public List<DiamondsTransactionModel.DataBean.BusOrderRecordsBean> getBusOrderRecords() {
            return busOrderRecords;
        }

        /**
         * One offer on sale: its creator's id, nick and picture, the quantity left and the price.
         * Quantity and price are kept as strings, and id is the only number, reading 0 when unset.
         */
        public static class BusinessListBean implements Serializable {
            private String creatorNick;
            private String creatorUrl;
            private long id;
            private String residualQuantity;
            private String sellingPrice;
            private String creatorId;

            public String getCreatorNick() {
                return creatorNick;
            }

            public String getCreatorUrl() {
                return creatorUrl;
            }

            public long getId() {
                return id;
            }

            public String getResidualQuantity() {
                return residualQuantity;
            }

            public String getSellingPrice() {
                return sellingPrice;
            }

            public String getCreatorId() {
                return creatorId;
            }
        }
    }
}
