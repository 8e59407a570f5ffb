package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class ShopClassificationModel implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable, com.d.a.a.a.c.c_2, com.chad.library.adapter.base.entity.IExpandable<DataBean.ChildInfoBean> {
        private String groupList;
        private String creater;
        private String shopId;
        private String shopAddress;
        private String shopName;
        private String shopIntroduce;
        private String shopBackGroundUrl;
        private String industryType;
        private String shopMobile;
        private String vistNum;
        private String overallRating;
        private double latitude;
        private double longitude;
        private HisHomeModel.DataBean.HisMemberInfoBean hisMemberInfo;
        private String isFriend;
        private String shopUrl;
        private List<MyAndContactsShopModel.DataBean.ShopsBean> shops;
        private List<ChildInfoBean> childInfo;
        private String industryName;
        private String status;
        private boolean success;
        private String message;
        private ShopInfoBean shopInfo;
        private boolean expanded;
        private List<ChildInfoBean> subItems;

        public String getGroupList() {
            return groupList;
        }

        public String getCreater() {
            return creater;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopIntroduce() {
            return shopIntroduce;
        }

        public String getShopBackGroundUrl() {
            return shopBackGroundUrl;
        }

        public String getIndustryType() {
            return industryType;
        }

        public String getShopMobile() {
            return shopMobile;
        }

        public String getVistNum() {
            return vistNum;
        }

        public String getOverallRating() {
            return overallRating;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public HisHomeModel.DataBean.HisMemberInfoBean getHisMemberInfo() {
            return hisMemberInfo;
        }

        public String getIsFriend() {
            return isFriend;
        }

        public String getShopUrl() {
            return shopUrl;
        }

        public List<MyAndContactsShopModel.DataBean.ShopsBean> getShops() {
            return shops;
        }

        public List<ChildInfoBean> getChildInfo() {
            return childInfo;
        }

        public String getIndustryName() {
            return industryName;
        }

        public String getStatus() {
            return status;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        @Override
        public int getItemType() {
            return 0;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public List<ChildInfoBean> getSubItems() {
            return subItems;
        }

        public void addSubItem(ChildInfoBean subItem) {
            if (subItems == null) {
                subItems = new java.util.ArrayList<>();
            }
            subItems.add(subItem);
        }

        public static class ChildInfoBean implements Serializable, com.d.a.a.a.c.c_2 {
            private String industryName;
            private boolean selected;

            public String getIndustryName() {
                return industryName;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public boolean isSelected() {
                return selected;
            }

            @Override
            public int getItemType() {
                return 1;
            }

            // A category from an intent or from JSON is the same one as the server's when the
            // names agree: ShopClassificationAty marks preselected children through equals.
            @Override
            public boolean equals(Object o) {
                return o instanceof ChildInfoBean && java.util.Objects.equals(industryName, ((ChildInfoBean) o).industryName);
            }

            @Override
            public int hashCode() {
                return industryName == null ? 0 : industryName.hashCode();
            }
        }
    }
}
