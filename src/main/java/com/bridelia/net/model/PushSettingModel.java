/*
 * Holds a push-settings response: a success flag and a DataBean of per-category notification
 * switches plus a sound-and-vibration mode, all reached through plain getters and setters.
 */
package com.bridelia.net.model;

public class PushSettingModel {

    /**
     * Starts as false, so isSuccess returns false until setSuccess stores a value.
     */
    private boolean success;
    private DataBean data;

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
     * Every switch is an int, so a field left unset stays 0, which its own comment defines as off.
     * soundSetting likewise falls back to 0, its first mode. Unlike ProductModel, neither class
     * here implements Serializable.
     */
    public static class DataBean {

        private int systemNotice; //系统通知   0-关闭；1-打开
        private int messageNotice; //私信通知   0-关闭；1-打开
        private int packageNotice; //物流消息   0-关闭；1-打开
        private int moneyNotice; //财务消息   0-关闭；1-打开
        private int interactiveNotice; //互动消息   0-关闭；1-打开
        private int otherNotice; //其他消息   0-关闭；1-打开
        private int orderNotice; //订单消息   0-关闭；1-打开
        /**
         * memberId is a long here, while PushModel and ProductModel keep member ids as Strings, so
         * comparing across them needs a conversion.
         */
        private long memberId;

        /**
         * Only 0, 1 and 2 carry a meaning in its comment, and setSoundSetting accepts any int
         * without checking.
         */
        private int soundSetting; //声音和震动设置   0-声音,震动,弹窗；1-声音,弹窗；2-震动,弹窗

        public int getInteractiveNotice() {
            return interactiveNotice;
        }

        public void setInteractiveNotice(int interactiveNotice) {
            this.interactiveNotice = interactiveNotice;
        }

        public long getMemberId() {
            return memberId;
        }

        public void setMemberId(long memberId) {
            this.memberId = memberId;
        }

        public int getMessageNotice() {
            return messageNotice;
        }

        public void setMessageNotice(int messageNotice) {
            this.messageNotice = messageNotice;
        }

        public int getMoneyNotice() {
            return moneyNotice;
        }

        public void setMoneyNotice(int moneyNotice) {
            this.moneyNotice = moneyNotice;
        }

        public int getOrderNotice() {
            return orderNotice;
        }

        public void setOrderNotice(int orderNotice) {
            this.orderNotice = orderNotice;
        }

        public int getOtherNotice() {
            return otherNotice;
        }

        public void setOtherNotice(int otherNotice) {
            this.otherNotice = otherNotice;
        }

        public int getPackageNotice() {
            return packageNotice;
        }

        public void setPackageNotice(int packageNotice) {
            this.packageNotice = packageNotice;
        }

        public int getSoundSetting() {
            return soundSetting;
        }

        public void setSoundSetting(int soundSetting) {
            this.soundSetting = soundSetting;
        }

        public int getSystemNotice() {
            return systemNotice;
        }

        public void setSystemNotice(int systemNotice) {
            this.systemNotice = systemNotice;
        }
    }
}
