/*
 * Wraps a challenge winner's address two levels deep: the model holds data, data holds address,
 * and that holds the text. Any level may be null, so callers check each one.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class ChallengeWinnerAddressModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private AddressBean address;

        public AddressBean getAddress() {
            return address;
        }

        /**
         * The innermost level; its address field is the text itself, though it shares its name
         * with the field in DataBean that holds this object.
         */
        public static class AddressBean implements Serializable {
            private String address;

            public String getAddress() {
                return address;
            }
        }
    }
}
