package com.bridelia.net.model;

import java.io.Serializable;

public class GroupMarketModel implements Serializable {
    public static class DataBean implements Serializable {
        private String memberUrl;
        private String memberNick;
        private String productName;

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
