/*
 * Holds a list of shop entries under data, each pairing a shop id, name and logo address with a
 * member id and an int role. Getters return the stored values unchanged, and role reads 0 when
 * absent.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class MyAndContactsShopModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ShopsBean> shops;

        public List<ShopsBean> getShops() {
            return shops;
        }

        public static class ShopsBean implements Serializable {
            /**
             * role is an int code whose values this class does not define, so 0 stands both for a
             * real role value and for a missing one.
             */
            private int role;
            private String memberId;
            private String shopId;
            private String shopName;
            private String shopLogoUrl;

            public String getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopLogoUrl() {
                return shopLogoUrl;
            }

            public int getRole() {
                return role;
            }

            public String getMemberId() {
                return memberId;
            }
        }
    }
}
