package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

/** A product that a group trades (or that a shop offers to it). */
public class GoodsTradingModel implements Serializable {
    private String productId;
    private List<String> productImgUrlList;
    private String productName;

    public String getProductId() {
        return productId;
    }

    public List<String> getProductImgUrlList() {
        return productImgUrlList;
    }

    public String getProductName() {
        return productName;
    }
}
