/*
 * Extends Response with a public Data object that describes one published or draft challenge:
 * reward, times, flags, tags, text and location.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class PublishChallengeModel extends Response implements Serializable {

    public Data data;

    /**
     * The fields are public and have no accessors. isAward and isPay are Strings while isBlack and
     * isDelete are ints, and longitude and latitude are boxed Doubles that stay null unless
     * filled, so unboxing them can throw NullPointerException.
     */
    public static class Data implements Serializable {

        //酬劳金额
        public String challengRewardTotal;
        //创建时间(毫秒值)
        public long createTime;
        //是否是黑名单:0:不是黑名单，1:是黑名单
        public int isBlack;
        //是否删除:0:未删除，1:已删除
        public int isDelete;
        //是否颁奖:0:已经颁奖，1:未颁奖
        public String isAward;
        //是否支付:0:未支付，1:已支付
        public String isPay;
        //挑战标签
        public List<ClassifyObjectsBean> classifyObjects;
        //挑战id
        public String challengeId;
        //挑战介绍
        public String challengeIntroduce;
        //标题
        public String challengeTitle;
        //备注
        public String remark;
        //状态:0:草稿不发布，1:已经发布
        public int status;
        //更新的时间(毫秒值)
        public long updateTime;
        //发布地址
        public String address;
        //经度
        public Double longitude;
        //纬度
        public Double latitude;
        //经纬度
        public List<Double> position;

    }

}
