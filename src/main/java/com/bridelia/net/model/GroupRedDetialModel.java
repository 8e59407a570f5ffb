/*
 * Holds a success flag and a data block for a red packet. The block has the sender, the message,
 * the share count and the collected count, the total amount, the user's share, the reward type,
 * and a list of who took what. Amounts mix types: totalAmount and myMoney are strings, while each
 * entry's collectMoney is a double. Summing the entries needs no parsing, but comparing them with
 * the total does.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

/** A red packet's detail: who sent it, what it holds, what the user got, and who took a share. */
public class GroupRedDetialModel implements Serializable {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String sendName;
        private String sendHeadImgUrl;
        private String content;
        /** What the user took from it, empty when nothing. */
        private String myMoney;
        /** "gift" for diamonds, else cash. */
        private String rewardType;
        /**
         * num and collectNum are plain ints with no check between them, and both read 0 when
         * absent.
         */
        private int num;
        private int collectNum;
        private String totalAmount;
        private List<RedBean> list;

        public String getSendName() {
            return sendName;
        }

        public String getSendHeadImgUrl() {
            return sendHeadImgUrl;
        }

        public String getContent() {
            return content;
        }

        public String getMyMoney() {
            return myMoney;
        }

        public String getRewardType() {
            return rewardType;
        }

        public int getNum() {
            return num;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public List<RedBean> getList() {
            return list;
        }

        public static class RedBean implements Serializable {
            private String collectName;
            private String collectTime;
            /**
             * A double, so a sum of shares can carry binary rounding; for example, 0.1 plus 0.2
             * gives 0.30000000000000004.
             */
            private double collectMoney;
            private String collectHeadImgUrl;

            public String getCollectName() {
                return collectName;
            }

            public String getCollectTime() {
                return collectTime;
            }

            public double getCollectMoney() {
                return collectMoney;
            }

            public String getCollectHeadImgUrl() {
                return collectHeadImgUrl;
            }
        }
    }
}
