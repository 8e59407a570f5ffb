/*
 * Holds a reply whose data is a list of product records, with its own success flag instead of
 * extending Response. DataBean has only public fields: identifiers, shop and brand links, prices,
 * stock and sales counts, group-buy settings, location and image lists.
 */
package com.bridelia.net.model;

import java.util.List;

public class RelationGoodsModel {

    public List<DataBean> data;
    public boolean success;

    public static class DataBean {
        public int bonusActivityId;
        public String bonusRate;
        public String brand;
        public int brandId;
        /**
         * Identifier-like fields such as cid, shopId, productId, columnId and memberId are longs,
         * while brandId and sampleSackId are ints.
         */
        public long cid;
        public long createdTime;
        public String currentSpreadRecord;
        public int deleteMark;
        public String height;
        public String idcard;
        public String img;
        /**
         * imgs is a list beside the single img string; like every list field here it starts null.
         */
        public List<String> imgs;
        public boolean inCollection;
        public int isCustomsClearance;
        public int isReported;
        public long lastModifiedTime;
        public double latitude;
        public double longitude;
        public int saleCount;
        public long shopId;
        public String shopName;
        public int sourceFlag;
        public String tryflag; //试用
        public String productDesc;
        public long productId;
        public int productAmount;
        public String productName;
        public int stock;
        public long columnId;
        public String productUnit;
        /**
         * minPrice, maxPrice and costPrice are ints, while salesPrice and groupPrice are doubles.
         */
        public int minPrice;
        public int maxPrice;
        public int putCartNum;
        public int beatNum;
        public int isGroup;//拼团标记
        public int groupPersonNum;//拼团人数
        public double groupPrice;//拼团价格
        public int productType;
        public int isAllowOn;
        public String promotionFee;
        public int postFree;
        public String productOrigin;
        public int sampleSackId;
        public String barCode;
        /**
         * position is a separate List<Double> beside the latitude and longitude doubles.
         */
        public List<Double> position;
        public boolean isCheck;
        public String catName;
        public String imgWordDetail;
        public String specifications;
        public String inventoryCoding;
        public int costPrice;
        /**
         * A wildcard list, so its elements can only be read as Object.
         */
        public List<?> placeProducts;
        public String buyingLinkUrl;
        public String category;
        public String city;
        public String shopCityName;
        public String nation;
        public List<String> columnNames;
        public int commentCount;
        public int likeCount;
        public long memberId;
        public int publicPraise;
        public String result;
        public double salesPrice;
        public int onandOff;
        public long onSaleTime;
        public boolean postageFree;//乐吃货 是否包邮
        public int totalZ;//乐吃货 总质量
        public int totalH;//乐吃货 总高度
        public int totalC;//乐吃货 直径

    }
}
