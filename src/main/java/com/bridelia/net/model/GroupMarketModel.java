/*
 * Holds a success flag and a list of products, each with an id, a name, and the seller's nickname
 * and picture URL.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

/** A group's market: what its members have put up for sale, newest first. */
public class GroupMarketModel implements Serializable {
    /**
     * This class's own field, since the class does not extend Response; a missing value reads
     * false.
     */
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String productId;
        private String memberUrl;
        private String memberNick;
        private String productName;

        public String getProductId() {
            return productId;
        }

        public String getMemberUrl() {
            return memberUrl;
        }

        public String getMemberNick() {
            return memberNick;
        }

        public String getProductName() {
            return productName;
        }
    }
}
