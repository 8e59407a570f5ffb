/*
 * Holds a fan-community lookup: a success flag, a reward flag and one community QR-code record.
 */
package com.bridelia.net.model;

import com.google.gson.annotations.SerializedName;

public class GetFansCommunityInfoModel extends Response {

    public DataBean data;

    public class DataBean {

        /**
         * Gson fills successX from the JSON key "success", so the Java name can change without
         * breaking parsing.
         */
        @SerializedName("success")
        public boolean successX;
        public int isReward;
        public CommunityQrCodeBean communityQrCode;


    }

    public class CommunityQrCodeBean {

        /**
         * Times are kept as long numbers, not formatted strings.
         */
        public long createTime;
        public String activationCode;
        public long id;
        public int isFull;
        public String codeUrl;
        public String communityName;
        public long operationTime;
        public int codeType;
        public String communityHeadUrl;

    }
}
