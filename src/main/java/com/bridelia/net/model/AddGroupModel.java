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

        /** A found group: the same fields as a stored group, so the group adapter shows it. */
        public static class ListBean extends MyGroupEnity {
        }
    }
}
