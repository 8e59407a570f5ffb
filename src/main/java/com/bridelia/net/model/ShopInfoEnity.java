/*
 * Minimal shop record with a name and a creater held as a long, readable only through getters.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class ShopInfoEnity implements Serializable {
    private String shopName;
    private long creater;

    public String getShopName() {
        return shopName;
    }

    public long getCreater() {
        return creater;
    }
}
