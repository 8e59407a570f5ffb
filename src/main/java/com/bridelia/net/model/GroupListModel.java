package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class GroupListModel extends Response {
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String status;
        private boolean success;
        private String message;
        private List<ListBean> list;
        private List<String> attentionGoodFriendsRelations;

        public String getStatus() {
            return status;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public List<ListBean> getList() {
            return list;
        }

        public List<String> getAttentionGoodFriendsRelations() {
            return attentionGoodFriendsRelations;
        }

        public static class ListBean implements Serializable {
            private String communityId;
            private boolean checked;
            private String communityName;
            private String communityImgUrl;
            private String type;
            private int isJoin;
            private boolean communityNotice;
            private int joinSetUp;
            private boolean easemobGroupid;

            public String getCommunityId() {
                return communityId;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getCommunityName() {
                return communityName;
            }

            public String getCommunityImgUrl() {
                return communityImgUrl;
            }

            public String getType() {
                return type;
            }

            public int getIsJoin() {
                return isJoin;
            }

            public boolean getCommunityNotice() {
                return communityNotice;
            }

            public int getJoinSetUp() {
                return joinSetUp;
            }

            public boolean getEasemobGroupid() {
                return easemobGroupid;
            }
        }
    }
}
