/*
 * Extends Response for the success flag and adds data with an offLineMsg int and a list of
 * PushModel messages; isSuccess returns the inherited field.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class PushOfflineModel extends Response {
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int offLineMsg;
        private List<PushModel> messageList;

        public int getOffLineMsg() {
            return offLineMsg;
        }

        public List<PushModel> getMessageList() {
            return messageList;
        }
    }
}
