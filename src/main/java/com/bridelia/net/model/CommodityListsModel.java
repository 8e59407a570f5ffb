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

        /**
         * The same goods record as RelationGoodsModel.DataBean: ChoosePrizesAty puts these items in
         * its list of those.
         */
        public static class ListBean extends RelationGoodsModel.DataBean implements Serializable {
        }
    }
}
