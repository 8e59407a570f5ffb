/*
 * Holds a list of industry categories for a two-level expandable list. Each top category has item
 * type 0 and each child has type 1, as MultiItemEntity values. The reply sends children in
 * childInfo, while the IExpandable side reads subItems. subItems starts null and is built by
 * addSubItem, and nothing here copies one list into the other.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class ShopClassificationModel implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable, com.chad.library.adapter.base.entity.MultiItemEntity, com.chad.library.adapter.base.entity.IExpandable<DataBean.ChildInfoBean> {
        private List<ChildInfoBean> childInfo;
        private String industryName;
        private boolean expanded;
        private List<ChildInfoBean> subItems;

        public List<ChildInfoBean> getChildInfo() {
            return childInfo;
        }

        public String getIndustryName() {
            return industryName;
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
            // Creates the list on first use, so getSubItems returns null before any add; adds do
            // not check for duplicates.
            if (subItems == null) {
                subItems = new java.util.ArrayList<>();
            }
            subItems.add(subItem);
        }

        public static class ChildInfoBean implements Serializable, com.chad.library.adapter.base.entity.MultiItemEntity {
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
                // Only industryName counts, so two children with the same name are equal even if
                // only one is selected; a null name equals another null name.
                return o instanceof ChildInfoBean && java.util.Objects.equals(industryName, ((ChildInfoBean) o).industryName);
            }

            @Override
            public int hashCode() {
                // Hashes the same single field as equals, with 0 for null, so the pair stays
                // consistent in hash sets and maps.
                return industryName == null ? 0 : industryName.hashCode();
            }
        }
    }
}
