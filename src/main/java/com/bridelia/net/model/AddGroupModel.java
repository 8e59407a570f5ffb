package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class AddGroupModel extends Response {
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;
        private String message;

        public List<ListBean> getList() {
            return list;
        }

        public String getMessage() {
            return message;
        }

        public static class ListBean implements Serializable {
            private int isJoin;
            private String easemobGroupid;
            private String communityId;
            private String type;
            private String distance;
            private String communityImgUrl;
            private String communityName;
            private String communityNotice;

            public int getIsJoin() {
                return isJoin;
            }

            public String getEasemobGroupid() {
                return easemobGroupid;
            }

            public String getCommunityId() {
                return communityId;
            }

            public void setIsJoin(int isJoin) {
                this.isJoin = isJoin;
            }

            public String getType() {
                return type;
            }

            public String getDistance() {
                return distance;
            }

            public String getCommunityImgUrl() {
                return communityImgUrl;
            }

            public String getCommunityName() {
                return communityName;
            }

            public String getCommunityNotice() {
                return communityNotice;
            }
        }
    }
}
