/*
 * Holds a list of industries, each with id, name, image address, a success flag and a list of shop
 * entries. The shop list reuses GroupRelevanceShopModel's ListBean type, so those entries are read
 * exactly as they are there.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class HotIndustryModel implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String industryId;
        private String industryName;
        /**
         * success belongs to each industry entry on its own and reads false when absent.
         */
        private boolean success;
        private List<GroupRelevanceShopModel.DataBean.ListBean> list;
        private String imgUrl;

        public String getIndustryId() {
            return industryId;
        }

        public String getIndustryName() {
            return industryName;
        }

        public boolean isSuccess() {
            return success;
        }

        public List<GroupRelevanceShopModel.DataBean.ListBean> getList() {
            return list;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
