package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class CommodityListsModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            public String productId;
            public List<String> imgs;
            public String productName;
            public String shopName;
            public String salesPrice;
            public String beatNum;
        }
    }
}
