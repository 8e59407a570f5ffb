/*
 * Shape of a shop-detail reply: data carries a success flag, a message string and the shop's
 * ShopInfoBean, all readable only through getters.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class ShopDetailInfoModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Primitive, so a reply that omits it reads as false.
         */
        private boolean success;
        private ShopInfoBean shopInfo;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        public String getMessage() {
            return message;
        }
    }
}
