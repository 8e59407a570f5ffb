/*
 * Read-only shape of a shop-contacts reply: data holds a list of ManagersBean, each with a
 * managerMemberId, easemobUserName, nickName and headImgUrl. None of these classes has setters or
 * constructors with arguments, so values can only be set on the fields directly, by reflection as
 * a JSON mapper does, or by Java deserialization.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class ShopContactsModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null rather than empty when nothing filled it, so check it before iterating.
         */
        private List<ManagersBean> managers;

        public List<ManagersBean> getManagers() {
            return managers;
        }

        public static class ManagersBean implements Serializable {
            private String managerMemberId;
            private String easemobUserName;
            private String nickName;
            private String headImgUrl;

            public String getManagerMemberId() {
                return managerMemberId;
            }

            public String getEasemobUserName() {
                return easemobUserName;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }
        }
    }
}
