/*
 * Holds a list of follow relations under data, each with its own id, two member ids, a name, a
 * head image address and an int attention state. Only attention has a setter, so a caller can
 * update that state in place on a loaded entry.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class MyFansModel implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The three ids are primitive longs, so a missing id reads as 0.
         */
        private long id;
        private long toMemberId;
        private long fromMemberId;
        private String toMemberName;
        private int attention;
        private String headUrl;

        public long getId() {
            return id;
        }

        public long getToMemberId() {
            return toMemberId;
        }

        public long getFromMemberId() {
            return fromMemberId;
        }

        public String getToMemberName() {
            return toMemberName;
        }

        public int getAttention() {
            return attention;
        }

        /**
         * Stores the new state with no check; every holder of this entry sees the change.
         */
        public void setAttention(int attention) {
            this.attention = attention;
        }

        public String getHeadUrl() {
            return headUrl;
        }
    }
}
