/*
 * Holds a cash-award reply: a success flag and a data block with six per-slot amounts, a total and
 * a todayCanAward marker. It does not extend Response, so it declares success itself. Every value
 * is read and written through plain getters and setters, with no checks or conversion.
 */
package com.bridelia.net.model;

public class FiveDaysCashAwardRecordModel {

    /**
     * data : {"fiveAmount":0.0,"oneAmount":0.0,"sixAmount":79.0,"totalAmount":79.0,"todayCanAward":"否","fourAmount":0.0,"twoAmount":0.0,"threeAmount":0.0}
     * success : true
     */

    private DataBean data;
    /**
     * Defaults to false when never set.
     */
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested class, so it can be created without an outer instance.
     */
    public static class DataBean {
        /**
         * fiveAmount : 0.0
         * oneAmount : 0.0
         * sixAmount : 79.0
         * totalAmount : 79.0
         * todayCanAward : 否
         * fourAmount : 0.0
         * twoAmount : 0.0
         * threeAmount : 0.0
         */

        private String fiveAmount;
        /**
         * Amounts are stored as String even though the sample shows numbers, so a caller must
         * parse them, e.g. "79.0" through Double.parseDouble gives 79.0.
         */
        private String oneAmount;
        private String sixAmount;
        private String totalAmount;
        /**
         * Text marker rather than a boolean; the sample value is a word, not true or false.
         */
        private String todayCanAward;
        private String fourAmount;
        private String twoAmount;
        private String threeAmount;

        /**
         * Returns the stored text as is; null if the field was never set.
         */
        public String getFiveAmount() {
            return fiveAmount;
        }

        public void setFiveAmount(String fiveAmount) {
            this.fiveAmount = fiveAmount;
        }

        public String getOneAmount() {
            return oneAmount;
        }

        public void setOneAmount(String oneAmount) {
            this.oneAmount = oneAmount;
        }

        public String getSixAmount() {
            return sixAmount;
        }

        public void setSixAmount(String sixAmount) {
            this.sixAmount = sixAmount;
        }

        /**
         * Kept separately from the six slot amounts; nothing here checks it equals their sum, as
         * in the sample 0+0+0+0+0+79 = 79.
         */
        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getTodayCanAward() {
            return todayCanAward;
        }

        public void setTodayCanAward(String todayCanAward) {
            this.todayCanAward = todayCanAward;
        }

        public String getFourAmount() {
            return fourAmount;
        }

        public void setFourAmount(String fourAmount) {
            this.fourAmount = fourAmount;
        }

        public String getTwoAmount() {
            return twoAmount;
        }

        public void setTwoAmount(String twoAmount) {
            this.twoAmount = twoAmount;
        }

        public String getThreeAmount() {
            return threeAmount;
        }

        public void setThreeAmount(String threeAmount) {
            this.threeAmount = threeAmount;
        }
    }
}
