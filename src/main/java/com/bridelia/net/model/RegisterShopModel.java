/*
 * Reads a reply where status, success and message sit inside data rather than at the top. Callers
 * must get data first, which is null if absent, before checking success.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class RegisterShopModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String status;
        private boolean success;
        private String message;

        public String getStatus() {
            return status;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }
}
