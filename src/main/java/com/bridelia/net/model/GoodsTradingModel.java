package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class GoodsTradingModel implements Serializable {
    private List<String> productImgUrlList;
    private String productName;

    public List<String> getProductImgUrlList() {
        return productImgUrlList;
    }

    public String getProductName() {
        return productName;
    }
}
