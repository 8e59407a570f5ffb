package com.bridelia.net.model;

import java.io.Serializable;

public class ShopInfoEnity implements Serializable {
    private String shopName;
    private String creater;

    public String getShopName() {
        return shopName;
    }

    public String getCreater() {
        return creater;
    }
}
