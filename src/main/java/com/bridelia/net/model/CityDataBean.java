/*
 * Carries a flat list of address entries under data. Each entry has its own addressId and a
 * parentId, so any hierarchy has to be rebuilt by matching parentId to addressId. Coordinates are
 * Strings and modifiedTime is a long.
 */
package com.bridelia.net.model;

import java.util.List;

public class CityDataBean {


    public boolean success;
    public DataBean data;

    public static class DataBean {
        /**
         * Null when absent, so callers guard before iterating.
         */
        public List<AddressInfoListBean> addressInfoList;

        public static class AddressInfoListBean {

            public int addressId;
            public int parentId;
            public int addressLevel;
            public String addressName;
            public String addressDisplayName;
            public String latitude;
            public String longitude;
            public int useFlag;
            public String addressNum;
            public int addressType;
            public String addressSpell;
            public String addressAbridge;
            public long modifiedTime;


        }
    }
}
