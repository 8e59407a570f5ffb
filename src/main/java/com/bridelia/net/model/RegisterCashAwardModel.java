/*
 * Holds a reply with a success flag and a data object that carries a total, a summed award amount
 * and a list of award records. Unlike most models in this package it does not extend Response and
 * keeps its fields private, reachable only through getters and setters, so anything that fills it
 * must use the setters or set the fields by reflection.
 */
package com.bridelia.net.model;

import java.util.List;

public class RegisterCashAwardModel {

    /**
     * Defaults to null, so getData returns null when nothing was set.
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

    public static class DataBean {
        /**
         * total is a String while totalAwardAmount is a double, so a count and a sum arrive in
         * different types; parse total before arithmetic.
         */
        private String total;
        private double totalAwardAmount;
        /**
         * getList returns the stored list itself, so changes made by a caller show through this
         * object; it is null until set.
         */
        private List<ListBean> list;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public double getTotalAwardAmount() {
            return totalAwardAmount;
        }

        public void setTotalAwardAmount(double totalAwardAmount) {
            this.totalAwardAmount = totalAwardAmount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Static nested, so records can be created without an enclosing DataBean.
         */
        public static class ListBean {
            private long id;
            private int awardType;
            private int recordStatus;
            /**
             * Its getter is named isIsActive, following the field name, not isActive.
             */
            private boolean isActive;
            private long memberId;
            /**
             * createTimes and updateTimes are longs, while currentTimeS is kept as a String.
             */
            private long createTimes;
            private long updateTimes;
            private long activityId;
            /**
             * invitationMemberId is a String although memberId is a long, so comparing the two
             * needs a conversion.
             */
            private String invitationMemberId;
            private String degrees;
            private String currentTimeS;
            /**
             * cash is a String, unlike the double totalAwardAmount; parse it before any
             * arithmetic.
             */
            private String cash;
            private String inviteMemberName;
            /**
             * The accessor pairs below hold no logic beyond reading and writing one field.
             */
            public String getInviteMemberName() {
                return inviteMemberName;
            }

            public void setInviteMemberName(String inviteMemberName) {
                this.inviteMemberName = inviteMemberName;
            }
            public long getActivityId() {
                return activityId;
            }

            public void setActivityId(long activityId) {
                this.activityId = activityId;
            }

            public int getAwardType() {
                return awardType;
            }

            public void setAwardType(int awardType) {
                this.awardType = awardType;
            }

            public String getCash() {
                return cash;
            }

            public void setCash(String cash) {
                this.cash = cash;
            }

            public long getCreateTimes() {
                return createTimes;
            }

            public void setCreateTimes(long createTimes) {
                this.createTimes = createTimes;
            }

            public String getCurrentTimeS() {
                return currentTimeS;
            }

            public void setCurrentTimeS(String currentTimeS) {
                this.currentTimeS = currentTimeS;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getDegrees() {
                return degrees;
            }

            public void setDegrees(String degrees) {
                this.degrees = degrees;
            }

            public String getInvitationMemberId() {
                return invitationMemberId;
            }

            public void setInvitationMemberId(String invitationMemberId) {
                this.invitationMemberId = invitationMemberId;
            }

            public boolean isIsActive() {
                return isActive;
            }

            public void setIsActive(boolean isActive) {
                this.isActive = isActive;
            }

            public long getMemberId() {
                return memberId;
            }

            public void setMemberId(long memberId) {
                this.memberId = memberId;
            }

            public int getRecordStatus() {
                return recordStatus;
            }

            public void setRecordStatus(int recordStatus) {
                this.recordStatus = recordStatus;
            }

            public long getUpdateTimes() {
                return updateTimes;
            }

            public void setUpdateTimes(long updateTimes) {
                this.updateTimes = updateTimes;
            }
        }
    }
}
