/*
 * Holds a reply whose data carries two int values, isSpecifiedProduct and productType, and a list
 * of GoodsTradingModel items. An absent int key reads as 0, and an absent list as null.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class ProductListModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int isSpecifiedProduct;
        private int productType;
        private List<GoodsTradingModel> list;

        public int getIsSpecifiedProduct() {
            return isSpecifiedProduct;
        }

        public int getProductType() {
            return productType;
        }

        public List<GoodsTradingModel> getList() {
            return list;
        }
    }
}
