package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class ServiceFeeModel implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One fee: its type (0 service fee, 1 and 2 freezes) and its value for each kind of group. */
    public static class DataBean implements Serializable {
        private int feeType;
        private String personalValue;
        private String c2CValue;
        private String b2CValue;

        public int getFeeType() {
            return feeType;
        }

        public String getPersonalValue() {
            return personalValue;
        }

        public String getC2CValue() {
            return c2CValue;
        }

        public String getB2CValue() {
            return b2CValue;
        }
    }
}
