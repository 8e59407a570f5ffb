/*
 * Lists the payment options for diamonds, reached through data and then payType. Each option holds
 * a button label, a coded value and a message, all as text.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class DiamondsPayTypeModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<PayTypeBean> payType;

        public List<PayTypeBean> getPayType() {
            return payType;
        }

        public static class PayTypeBean implements Serializable {
            private String sendMessage;
            /**
             * Kept apart from buttonName, so the label that is shown and the value that is handled
             * can differ.
             */
            private String codedValue;
            private String buttonName;

            public String getSendMessage() {
                return sendMessage;
            }

            public String getCodedValue() {
                return codedValue;
            }

            public String getButtonName() {
                return buttonName;
            }
        }
    }
}
