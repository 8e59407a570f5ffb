/*
 * Holds the shops linked to a group, reached through data: an industry id and name, a success flag
 * and a list whose items each wrap one ShopInfoBean.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class GroupRelevanceShopModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String industryId;
        private String industryName;
        /**
         * The success flag sits inside data, not on the outer model, which has no flag of its own.
         */
        private boolean success;
        private List<ListBean> list;

        public String getIndustryId() {
            return industryId;
        }

        public String getIndustryName() {
            return industryName;
        }

        public boolean isSuccess() {
            return success;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private ShopInfoBean shopInfo;

            public ShopInfoBean getShopInfo() {
                return shopInfo;
            }
        }
    }
}
