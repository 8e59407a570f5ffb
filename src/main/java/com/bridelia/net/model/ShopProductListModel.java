/*
 * Holds a list of products on top of Response, each product with an optional current spread
 * record.
 */
package com.bridelia.net.model;

import java.util.List;

public class ShopProductListModel extends Response {

    /**
     * memberId : 7067
     * productId : 1466158011838
     * productName : 测试商品的名字12
     * salesPrice : 5000
     * stock : 10000
     * spreadSurplusCounts : 3
     * productDesc : 我是一段描述
     * specifications : |1||2||3|
     */

    public List<DataBean> data;

    /**
     * Non-static inner class, so creating one needs an enclosing ShopProductListModel. Prices and
     * stock are strings, and the sample specifications value wraps each entry in pipes.
     */
    public class DataBean {
        public String memberId;
        public String productId;
        public String productName;
        public String salesPrice;
        public String stock;
        public int spreadSurplusCounts;
        public String productDesc;
        public String img;
        public String specifications;
        public CurrentSpreadRecordBean currentSpreadRecord;
        public int onandOff;
    }

    public class CurrentSpreadRecordBean {
        public String id;//广告id
        public String spreadStatus;
        public String unitPrice;//广告单价
    }
}
