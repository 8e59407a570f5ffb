/*
 * Extends Response for success and adds data, which holds an h5Url and a list of member entries.
 * Each entry can hold its own data list of the same type, so the entries form a tree of any depth.
 * Code walking it must stop where data is null.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class ShareToMakeMoneyModel extends Response {
    private DataBeanX data;

    public boolean isSuccess() {
        return success;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {
        private List<DataBean> data;
        private String h5Url;

        public List<DataBean> getData() {
            return data;
        }

        public String getH5Url() {
            return h5Url;
        }

        public static class DataBean implements Serializable {
            private long toMemberId;
            private String imgUrl;
            private String nickName;
            private int status;
            private String fromMemberName;
            private int level;
            /**
             * firstLetter, flag and checked are public and have no accessors, so code reads and
             * writes them directly rather than through getters.
             */
            public String firstLetter;
            public boolean flag;
            public boolean checked;
            private List<DataBean> data;

            public long getToMemberId() {
                return toMemberId;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getFromMemberName() {
                return fromMemberName;
            }

            public int getLevel() {
                return level;
            }

            public List<DataBean> getData() {
                return data;
            }
        }
    }

    /**
     * A different type from DataBeanX.DataBean: it only wraps a list of those entries, hence the
     * fully qualified name in its field.
     */
    public static class DataBean implements Serializable {
        private List<ShareToMakeMoneyModel.DataBeanX.DataBean> data;

        public List<ShareToMakeMoneyModel.DataBeanX.DataBean> getData() {
            return data;
        }
    }
}
