package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class GovAboutGroupShopModel implements Serializable {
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
            private String communityName;
            private String communityImgUrl;
            private boolean checked;
            private int type;
            private int isJoin;
            private String communityNotice;
            private int joinSetUp;
            private String communityId;
            private String id;

            public String getCommunityName() {
                return communityName;
            }

            public String getCommunityImgUrl() {
                return communityImgUrl;
            }

            public boolean isChecked() {
                return checked;
            }

            public int getType() {
                return type;
            }

            public int getIsJoin() {
                return isJoin;
            }

            public String getCommunityNotice() {
                return communityNotice;
            }

            public int getJoinSetUp() {
                return joinSetUp;
            }

            public void setIsJoin(int isJoin) {
                this.isJoin = isJoin;
            }

            public String getCommunityId() {
                return communityId;
            }

            public void setJoinSetUp(int joinSetUp) {
                this.joinSetUp = joinSetUp;
            }

            public String getId() {
                return id;
            }
        }
    }
}
