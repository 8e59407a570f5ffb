/*
 * Mirrors a configuration response that lists payType entries. Each entry describes a button with
 * its label, a classify value, a coded value, push title, type and message, a target phone system
 * and an enabled state.
 */
package com.bridelia.net.model;

import java.util.List;

public class OuterChainImageModel {


    /**
     * data : {"payType":[{"buttonName":"看图片","classify":1,"codedValue":"https://appstatic.example/image/jsonData.json","createTime":1543391243000,"id":1,"modifyTime":1543495224000,"phoneSystems":1,"pushTitle":"","pushType":1,"reason":"","sendMessage":"很激","state":0},{"buttonName":"看图片1","classify":2,"codedValue":"歪歪歪","createTime":1543431778000,"id":2,"modifyTime":1543841827000,"phoneSystems":2,"pushTitle":"","pushType":2,"reason":"","sendMessage":"","state":0}]}
     * success : true
     */

    public DataBean data;
    public boolean success;

    public static class DataBean {
        public List<PayTypeBean> payType;

        public static class PayTypeBean {
            /**
             * buttonName : 看图片
             * classify : 1
             * codedValue : https://appstatic.example/image/jsonData.json
             * createTime : 1543391243000
             * id : 1
             * modifyTime : 1543495224000
             * phoneSystems : 1
             * pushTitle :
             * pushType : 1
             * reason :
             * sendMessage : 很激
             * state : 0
             */

            public String buttonName;
            public int classify;
            /**
             * Free text: the sample holds a link in one entry and plain words in the other, so
             * check the value before opening it as a link.
             */
            public String codedValue;
            public long createTime;
            public long id;
            public long modifyTime;
            /**
             * The sample entries carry 1 and 2 here; their meanings are not defined in this class.
             */
            public int phoneSystems;
            public String pushTitle;
            public int pushType;
            public String reason;
            public String sendMessage;
            public int state;// 状态: 0已启用 1已禁用
        }
    }
}
