package com.bridelia.net.model;

import java.io.Serializable;

public class GroupRedDetialModel implements Serializable {
    public static class DataBean implements Serializable {
        public static class RedBean implements Serializable {
            private String collectName;
            private String collectTime;
            private String collectMoney;
            private String collectHeadImgUrl;

            public String getCollectName() {
                return collectName;
            }

            public String getCollectTime() {
                return collectTime;
            }

            public String getCollectMoney() {
                return collectMoney;
            }

            public String getCollectHeadImgUrl() {
                return collectHeadImgUrl;
            }
        }
    }
}
