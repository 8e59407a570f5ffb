/*
 * Groups trade items under one month. trademonth has a setter, while list_item has only a getter
 * and stays null unless it is filled from outside, for example by deserialization.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class TransactionHistoryModel implements Serializable {
    private String trademonth;
    private List<TradeItemOfMonthModel> list_item;

    public void setTrademonth(String trademonth) {
        this.trademonth = trademonth;
    }

    public String getTrademonth() {
        return trademonth;
    }

    public List<TradeItemOfMonthModel> getList_item() {
        return list_item;
    }
}
