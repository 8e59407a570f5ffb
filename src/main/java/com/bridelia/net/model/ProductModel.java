/*
 * Models one product-detail response: a success flag and a DataBean that holds a manager flag and
 * a PlaceProductBean, which can in turn carry a CurrentSpreadRecordBean. The four classes only
 * store values. Every method is a plain getter or setter, with no checks, conversions or defaults
 * beyond Java's own zero, false and null. Values go into fields through setters and come back out
 * of getters unchanged, so any meaning of codes, units or price formats rests with the callers.
 * None of the classes declares a serialVersionUID, so Java derives one from each class's fields
 * and methods, and changing them breaks reading instances serialized earlier.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName: ProductModel
 */
public class ProductModel implements Serializable {

    /**
     * Starts as false, so isSuccess returns false for any instance whose flag was never set.
     */
    private boolean success;
    /**
     * Null until setData runs, so a caller walking getData().getPlaceProduct() needs a null check
     * at each level.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean itself, so changes made through it show up in this model.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }


    /**
     * ProductModel, DataBean and the beans nested in it all implement Serializable. They are
     * static, so they can be created without an outer instance.
     */
    public static class DataBean implements Serializable {

        /**
         * DataBean never creates this object itself, so getPlaceProduct returns exactly what
         * setPlaceProduct last stored, null included.
         */
        private PlaceProductBean placeProduct;
        /**
         * The field keeps the is prefix while the accessors are isManager and setManager, so
         * renaming the field changes the name Java serialization records without touching the
         * accessors.
         */
        private boolean isManager;//是否为管理员

        public PlaceProductBean getPlaceProduct() {
            return placeProduct;
        }

        public void setPlaceProduct(PlaceProductBean placeProduct) {
            this.placeProduct = placeProduct;
        }

        public boolean isManager() {
            return isManager;
        }

        /**
         * The parameter is named manager, so the assignment needs no this qualifier to reach the
         * field isManager.
         */
        public void setManager(boolean manager) {
            isManager = manager;
        }

        /**
         * Flat holder for one listed product. Its only nested bean is currentSpreadRecord; the
         * List fields hold plain values, except placeProducts, whose element type is left open.
         */
        public static class PlaceProductBean implements Serializable {

            /**
             * latitude, longitude and the position list are stored separately. No setter updates
             * the others, so a caller that changes one must keep the rest in step itself.
             */
            private double latitude;//纬度
            private double longitude;//经度
            /**
             * getPosition hands back the same List that setPosition stored, so edits to it change
             * this bean. The order of the coordinates inside is whatever the setter's caller used.
             */
            private List<Double> position;
            private String productName;
            private String barCode;
            private String inventoryCoding;
            /**
             * Unlike costPrice, salesPrice, groupPrice, maxPrice, minPrice and promotionFee, which
             * are Strings, this and postFree are doubles. Arithmetic that mixes them needs the
             * String values parsed first, with null handled.
             */
            private double productAmount;
            private double postFree;
            /**
             * postageFree and postFree are independent; setting one never changes the other.
             */
            private boolean postageFree;
            /**
             * Left at 0 when never set, like every int field here.
             */
            private int deleteMark;
            private String memberId;
            private String shopId;//店铺id
            private String shopName;//店铺名称
            private String shopCityName;//店铺城市名称
            private String city;
            private String easemobUserName;//环信账号
            /**
             * Primitive long, so a product that never received an id reads as 0 rather than null.
             */
            private long productId;//物品id
            private String sourceFlag;//从哪个平台上架的物品
            private int saleCount;//全部订单数
            /**
             * When unset it stays 0, which is neither of the two codes in its comment. Checks
             * should therefore compare against 1 or 2 explicitly rather than treat anything other
             * than 1 as allowed.
             */
            private int isAllowOn;//客户一键上架  1不允许上架 2允许上架的
            /**
             * Kept as text, so the getter returns the source's formatting unchanged, and a null
             * stays null until the caller handles it.
             */
            private String costPrice;
            private String productOrigin;
            private String productUnit;
            /**
             * createdTime and onSaleTime are plain longs with no unit enforced by this class; each
             * is 0 until set.
             */
            private long createdTime;
            private long onSaleTime;
            private String salesPrice;
            private String specifications;
            private int brandId;
            /**
             * imgUrl, img and the imgs list are separate fields; setting one leaves the others as
             * they were.
             */
            private String imgUrl;
            private String productDesc;//商品描述
            private String groupPrice;//团购价格
            private String nickName;//收款人
            private String promotionFee;//商品津贴
            private String maxPrice;//最大价格
            private String minPrice;//最小价格

            private String category;
            private int stock;
            private int commentCount;//评论数
            private String imgWordDetail;
            private long cid;//分类的id
            private int putCartNum;//放入购物车的个数
            /**
             * Declared List<?>, so elements come back as Object and need a cast. Because the bean
             * is Serializable, the list and every element in it must be Serializable, or
             * ObjectOutputStream throws NotSerializableException.
             */
            private List<?> placeProducts;
            private boolean inCollection;//用户是否收藏
            private String bonusRate;//红利税率
            /**
             * Stored as an int flag rather than a boolean, so any nonzero value passes through
             * unchanged.
             */
            private int isReported;//是否已经举报
            private int onandOff;//用户自己上下架
            private String idcard;
            private String buyingLinkUrl;//采购链接
            private String isCustomsClearance;//是否关单
            private String brand;//品牌
            private int productType;
            private int publicPraise;//好评率

            //星级评分
            private int totalC;
            //入仓评分
            private int totalH;
            //售后评分
            private int totalZ;
            /**
             * result has no comment or rule here; it is only stored and returned.
             */
            private String result;
            private String img;//图片
            private int likeCount;//点赞数
            private String height;
            private long lastModifiedTime;
            /**
             * Held as a String even though its comment describes a count, so a numeric use has to
             * parse it and handle null first.
             */
            private String tryflag;//今日可申请的试用数量
            private int beatNum;
            private String nation;//国家
            /**
             * If never set it stays 0, which by the >0 rule in its comment means no bonus
             * activity. sampleSackId below follows the same pattern.
             */
            private int bonusActivityId;//是否有奖金活动 >0 则有
            private int sampleSackId;//是否可以样品背包  >0 则可以
            /**
             * A value left unset stays 0, which matches neither code in its comment.
             */
            private int isGroup;//能否点击参与拆购  1能  2不能
            private int groupPersonNum;
            /**
             * Null until setImgs runs; no empty list is created by default.
             */
            private List<String> imgs;

            /**
             * Stored and returned as the same List object, with no copy on either side.
             */
            private List<String> columnNames;//价格栏目

            //分享文案
            private CurrentSpreadRecordBean currentSpreadRecord;


            /**
             * Returns the stored list itself, not a copy, so a caller that adds or removes images
             * changes this bean.
             */
            public List<String> getImgs() {
                return imgs;
            }

            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }

            public long getLastModifiedTime() {
                return lastModifiedTime;
            }

            public void setLastModifiedTime(long lastModifiedTime) {
                this.lastModifiedTime = lastModifiedTime;
            }

            public String getCostPrice() {
                return costPrice;
            }

            public void setCostPrice(String costPrice) {
                this.costPrice = costPrice;
            }

            public int getIsReported() {
                return isReported;
            }

            public void setIsReported(int isReported) {
                this.isReported = isReported;
            }

            public long getOnSaleTime() {
                return onSaleTime;
            }

            public void setOnSaleTime(long onSaleTime) {
                this.onSaleTime = onSaleTime;
            }

            public int getBonusActivityId() {
                return bonusActivityId;
            }

            public void setBonusActivityId(int bonusActivityId) {
                this.bonusActivityId = bonusActivityId;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getGroupPersonNum() {
                return groupPersonNum;
            }

            public void setGroupPersonNum(int groupPersonNum) {
                this.groupPersonNum = groupPersonNum;
            }

            public String getProductUnit() {
                return productUnit;
            }

            public void setProductUnit(String productUnit) {
                this.productUnit = productUnit;
            }

            public int getBrandId() {
                return brandId;
            }

            public void setBrandId(int brandId) {
                this.brandId = brandId;
            }

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getDeleteMark() {
                return deleteMark;
            }

            public void setDeleteMark(int deleteMark) {
                this.deleteMark = deleteMark;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public boolean isInCollection() {
                return inCollection;
            }

            public void setInCollection(boolean inCollection) {
                this.inCollection = inCollection;
            }

            public String getBarCode() {
                return barCode;
            }

            public void setBarCode(String barCode) {
                this.barCode = barCode;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public String getSalesPrice() {
                return salesPrice;
            }

            public void setSalesPrice(String salesPrice) {
                this.salesPrice = salesPrice;
            }

            public String getEasemobUserName() {
                return easemobUserName;
            }

            public void setEasemobUserName(String easemobUserName) {
                this.easemobUserName = easemobUserName;
            }

            public String getBuyingLinkUrl() {
                return buyingLinkUrl;
            }

            public void setBuyingLinkUrl(String buyingLinkUrl) {
                this.buyingLinkUrl = buyingLinkUrl;
            }

            public int getTotalC() {
                return totalC;
            }

            public void setTotalC(int totalC) {
                this.totalC = totalC;
            }

            public int getOnandOff() {
                return onandOff;
            }

            public void setOnandOff(int onandOff) {
                this.onandOff = onandOff;
            }

            public String getIdcard() {
                return idcard;
            }

            public void setIdcard(String idcard) {
                this.idcard = idcard;
            }

            public String getShopCityName() {
                return shopCityName;
            }

            public void setShopCityName(String shopCityName) {
                this.shopCityName = shopCityName;
            }

            public long getCid() {
                return cid;
            }

            public void setCid(long cid) {
                this.cid = cid;
            }

            public String getNation() {
                return nation;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }

            public String getSourceFlag() {
                return sourceFlag;
            }

            public void setSourceFlag(String sourceFlag) {
                this.sourceFlag = sourceFlag;
            }

            public int getBeatNum() {
                return beatNum;
            }

            public void setBeatNum(int beatNum) {
                this.beatNum = beatNum;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getIsCustomsClearance() {
                return isCustomsClearance;
            }

            public void setIsCustomsClearance(String isCustomsClearance) {
                this.isCustomsClearance = isCustomsClearance;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public boolean isPostageFree() {
                return postageFree;
            }

            public void setPostageFree(boolean postageFree) {
                this.postageFree = postageFree;
            }

            public int getTotalZ() {
                return totalZ;
            }

            public void setTotalZ(int totalZ) {
                this.totalZ = totalZ;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            /**
             * Reads columnId, which is declared further down the class. Java lets a method use a
             * field declared after it.
             */
            public long getColumnId() {
                return columnId;
            }

            public void setColumnId(long columnId) {
                this.columnId = columnId;
            }

            public String getMaxPrice() {
                return maxPrice;
            }

            public void setMaxPrice(String maxPrice) {
                this.maxPrice = maxPrice;
            }

            public String getTryflag() {
                return tryflag;
            }

            public void setTryflag(String tryflag) {
                this.tryflag = tryflag;
            }

            public int getTotalH() {
                return totalH;
            }

            public void setTotalH(int totalH) {
                this.totalH = totalH;
            }

            public int getSampleSackId() {
                return sampleSackId;
            }

            public void setSampleSackId(int sampleSackId) {
                this.sampleSackId = sampleSackId;
            }

            public int getIsGroup() {
                return isGroup;
            }

            public void setIsGroup(int isGroup) {
                this.isGroup = isGroup;
            }

            public String getProductOrigin() {
                return productOrigin;
            }

            public void setProductOrigin(String productOrigin) {
                this.productOrigin = productOrigin;
            }

            public int getSaleCount() {
                return saleCount;
            }

            public void setSaleCount(int saleCount) {
                this.saleCount = saleCount;
            }

            public String getInventoryCoding() {
                return inventoryCoding;
            }

            public void setInventoryCoding(String inventoryCoding) {
                this.inventoryCoding = inventoryCoding;
            }

            public String getPromotionFee() {
                return promotionFee;
            }

            public void setPromotionFee(String promotionFee) {
                this.promotionFee = promotionFee;
            }

            public int getIsAllowOn() {
                return isAllowOn;
            }

            public void setIsAllowOn(int isAllowOn) {
                this.isAllowOn = isAllowOn;
            }

            public long getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(long createdTime) {
                this.createdTime = createdTime;
            }

            public String getBonusRate() {
                return bonusRate;
            }

            public void setBonusRate(String bonusRate) {
                this.bonusRate = bonusRate;
            }

            public String getGroupPrice() {
                return groupPrice;
            }

            public void setGroupPrice(String groupPrice) {
                this.groupPrice = groupPrice;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public String getSpecifications() {
                return specifications;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public long getProductId() {
                return productId;
            }

            public void setProductId(long productId) {
                this.productId = productId;
            }

            public int getPutCartNum() {
                return putCartNum;
            }

            public void setPutCartNum(int putCartNum) {
                this.putCartNum = putCartNum;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getProductDesc() {
                return productDesc;
            }

            public void setProductDesc(String productDesc) {
                this.productDesc = productDesc;
            }

            /**
             * May return null; the nested record exists only if setCurrentSpreadRecord stored one.
             */
            public CurrentSpreadRecordBean getCurrentSpreadRecord() {
                return currentSpreadRecord;
            }

            public void setCurrentSpreadRecord(CurrentSpreadRecordBean currentSpreadRecord) {
                this.currentSpreadRecord = currentSpreadRecord;
            }

            public int getPublicPraise() {
                return publicPraise;
            }

            public void setPublicPraise(int publicPraise) {
                this.publicPraise = publicPraise;
            }

            public double getPostFree() {
                return postFree;
            }

            public void setPostFree(double postFree) {
                this.postFree = postFree;
            }

            public String getCatName() {
                return catName;
            }

            public void setCatName(String catName) {
                this.catName = catName;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            /**
             * columnId and catName sit below the accessors that use them. Their position in the
             * class has no effect on how those methods work.
             */
            private long columnId;//栏目id
            private String catName;//栏目名称

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public double getProductAmount() {
                return productAmount;
            }

            public void setProductAmount(double productAmount) {
                this.productAmount = productAmount;
            }

            public String getImgWordDetail() {
                return imgWordDetail;
            }

            public void setImgWordDetail(String imgWordDetail) {
                this.imgWordDetail = imgWordDetail;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(String minPrice) {
                this.minPrice = minPrice;
            }

            /**
             * Elements come back as Object; callers must know the element type to cast them.
             */
            public List<?> getPlaceProducts() {
                return placeProducts;
            }

            public void setPlaceProducts(List<?> placeProducts) {
                this.placeProducts = placeProducts;
            }

            /**
             * Returns the same list setPosition stored; latitude and longitude are not derived
             * from it.
             */
            public List<Double> getPosition() {
                return position;
            }

            public void setPosition(List<Double> position) {
                this.position = position;
            }

            public List<String> getColumnNames() {
                return columnNames;
            }

            public void setColumnNames(List<String> columnNames) {
                this.columnNames = columnNames;
            }

            /**
             * Static, so it can be created without a PlaceProductBean instance. Its times and
             * prices are Strings, unlike the long timestamps in PlaceProductBean.
             */
            public static class CurrentSpreadRecordBean implements Serializable {

                private String contentId;
                /**
                 * Spelled contentTpye in the field and both accessors, so a rename must change all
                 * three together.
                 */
                private int contentTpye;
                /**
                 * createTimes and endTimes are text, so comparing or ordering them needs parsing
                 * into a date or number first.
                 */
                private String createTimes;
                private String endTimes;
                private String id;
                private String memberId;
                private String memberName;
                /**
                 * spreadCounts and spreadedCounts are independent ints, and no setter relates one
                 * to the other.
                 */
                private int spreadCounts;
                private int spreadStatus;
                private int spreadedCounts;
                private String tid;
                private int tidType;
                /**
                 * totalPrice and unitPrice are stored as given; nothing here computes one from the
                 * other.
                 */
                private String totalPrice;
                private String unitPrice;

                public String getContentId() {
                    return contentId;
                }

                public void setContentId(String contentId) {
                    this.contentId = contentId;
                }

                public int getContentTpye() {
                    return contentTpye;
                }

                public void setContentTpye(int contentTpye) {
                    this.contentTpye = contentTpye;
                }

                public String getCreateTimes() {
                    return createTimes;
                }

                public void setCreateTimes(String createTimes) {
                    this.createTimes = createTimes;
                }

                public String getEndTimes() {
                    return endTimes;
                }

                public void setEndTimes(String endTimes) {
                    this.endTimes = endTimes;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getMemberId() {
                    return memberId;
                }

                public void setMemberId(String memberId) {
                    this.memberId = memberId;
                }

                public String getMemberName() {
                    return memberName;
                }

                public void setMemberName(String memberName) {
                    this.memberName = memberName;
                }

                public int getSpreadCounts() {
                    return spreadCounts;
                }

                public void setSpreadCounts(int spreadCounts) {
                    this.spreadCounts = spreadCounts;
                }

                public int getSpreadStatus() {
                    return spreadStatus;
                }

                public void setSpreadStatus(int spreadStatus) {
                    this.spreadStatus = spreadStatus;
                }

                public int getSpreadedCounts() {
                    return spreadedCounts;
                }

                public void setSpreadedCounts(int spreadedCounts) {
                    this.spreadedCounts = spreadedCounts;
                }

                public String getTid() {
                    return tid;
                }

                public void setTid(String tid) {
                    this.tid = tid;
                }

                public int getTidType() {
                    return tidType;
                }

                public void setTidType(int tidType) {
                    this.tidType = tidType;
                }

                public String getTotalPrice() {
                    return totalPrice;
                }

                public void setTotalPrice(String totalPrice) {
                    this.totalPrice = totalPrice;
                }

                public String getUnitPrice() {
                    return unitPrice;
                }

                public void setUnitPrice(String unitPrice) {
                    this.unitPrice = unitPrice;
                }
            }
        }
    }
}
