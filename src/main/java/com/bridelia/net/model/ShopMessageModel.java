/*
 * Wraps a success flag and a data block holding customer fields and a ShopInfoBean, all
 * Serializable, so the whole tree serializes together.
 */
package com.bridelia.net.model;

import java.io.Serializable;

/**
 * 获取店铺信息
 */

public class ShopMessageModel implements Serializable{

    /**
     * success : true
     */

    public boolean success;
    public DataBean data;

    public static class DataBean implements Serializable{
        /**
         * customerType : 0
         * isBlack : false
         */
        public int customerType;
        public boolean isBlack;

        public ShopInfoBean shopInfo;

    }

}
