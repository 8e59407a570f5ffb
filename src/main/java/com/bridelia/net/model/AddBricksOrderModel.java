/*
 * Holds an order result that does not extend Response. data carries the order id and the trade
 * total, both as strings. There are no setters, so code outside the class can only read the
 * values.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class AddBricksOrderModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String orderId;
        private String tradeTotalAmount;

        public String getOrderId() {
            return orderId;
        }

        public String getTradeTotalAmount() {
            return tradeTotalAmount;
        }
    }
}
