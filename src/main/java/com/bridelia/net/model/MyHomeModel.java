package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

/**
 * All nested classes are non-static inner classes, so creating one directly needs an enclosing
 * MyHomeModel instance.
 */
public class MyHomeModel extends Response {

    public Data data;

    public class Info {
        /**
         * accountId : 0
         * memberId : 0
         * gender : 1
         * signature : a123123
         * richLevel : 1
         * age : 12
         * creditValue : 2
         * height : 23
         * company : 公司名称
         * constellation : 射手座
         * bloodType : AB
         * religion : 无
         * nation : 苗族
         * hometown : 中国
         * occupation :  职业
         * emotionalStatus : 情感状况
         * realname : 真实姓名
         * eduBackGround : 教育背景
         * currentProvince : 当前所在省
         * currentCity : 当前所在市
         * currentCounty : 当前所在州
         * deviceType : android
         * terminalId :
         * meetStatus : 在线状态
         * videoStatus : 视频开放状态
         * currentAddress : 当前所在地详细地址
         * imgUrl : 头像
         * imgUrlBack : 背景图像
         * unionId : unionid
         * birthday : 生日
         * weight : 体重
         * temporaryAddress : 暂居地址
         * createTime : 1472802607000
         * modifyTime : 1472802607000
         * eduExperience : []
         * workExperience : []
         * virAddresses : []
         * recAddresses : []
         */

        public int richLevel;
        public String memberId;
        public String mobile;
        public String nickName;
        public int gender;
        public String signature;
        public int age;
        public int creditValue;
        /**
         * height is an int while weight is a String, so the two are read differently.
         */
        public int height;
        public String company;
        public String constellation;
        public String bloodType;
        public String religion;
        public String nation;
        public String hometown;
        public String occupation;
        public String emotionalStatus;
        public String realname;
        public String eduBackGround;
        public String currentProvince;
        public String currentCity;
        public String currentCounty;
        public String deviceType;
        public String terminalId;
        public String meetStatus;
        public String videoStatus;
        public String currentAddress;
        public String imgUrl;
        public String imgUrlBack;
        public String birthday;
        public String weight;
        public String temporaryAddress;
        /**
         * createTime and modifyTime are Strings even though the sample holds 13-digit numbers such
         * as 1472802607000.
         */
        public String createTime;
        public String modifyTime;
        public List<EduExperience> eduExperience;
        public List<WorkExperience> workExperience;
        public List<VirAddress> virAddresses;
        public List<RecAddress> recAddresses;
        public String accountId;
        public String unionId;
        public TopCommuns topCommuns;

        /**
         * Package-private, unlike the public fields around it.
         */
        List<String> joinCommuns;

        /**
         * richLevel is the only Info field with accessors. The other fields are read directly.
         */
        public int getRichLevel() {
            return richLevel;
        }

        public void setRichLevel(int richLevel) {
            this.richLevel = richLevel;
        }
    }

    public class RecAddress {
        /**
         * detAddress : 详细地址
         * id : 1
         * mobile : 手机号
         * name : 收货人
         * recAddress : 省市区
         * isDefault : 是否是默认地址
         */
        public String detAddress;
        public String id;
        public boolean isDefault;
        public String mobile;
        public String name;
        public String recAddress;
    }

    /**
     * Declares no fields, so none of the topCommuns content is held here.
     */
    public class TopCommuns {
    }


    public class VirAddress {
        /**
         * accountAddr : 大连庄河市
         * id : 1
         * isDefault : 0
         * name : 虚拟货币
         * type : 1
         */

        public String accountAddr;
        public String id;
        /**
         * isDefault is a String here but a boolean in RecAddress.
         */
        public String isDefault;
        public String name;
        public String type;
    }

    public class MyDynamicMap {
        /**
         * viewCounts : 0
         * collectCounts : 0
         * shareCounts : 0
         * commentCounts : 0
         * likeCounts : 0
         * publishCounts : 0
         */

        public int viewCounts;
        public int collectCounts;
        public int shareCounts;
        public int commentCounts;
        public int likeCounts;
        public int publishCounts;
    }

    public class ShopInfoData implements Serializable {
        /**
         * shopName :
         * shopUrl :
         * shopAddress :
         * shopMobile :
         * groupList : []
         * shopIntroduce :
         * shopBackgroudUrl :
         */

        public String shopName;
        public String shopUrl;
        public String shopAddress;
        public String shopMobile;
        public String shopIntroduce;
        /**
         * Spelled shopBackgroudUrl here but shopBackGroundUrl in ShopInfo. Name-based field
         * mapping treats these as different keys.
         */
        public String shopBackgroudUrl;
        public List<String> groupList;
    }

    public class ShopInfo implements Serializable {
        /**
         * shopId : 2154
         * shopName : 店铺名
         * shopUrl : 店铺图片
         * shopIntroduce : 店铺简介
         * status : 20
         * groupList : ["ac4124ec-5fe7-47cc-9853-094881877aa7","666"]
         * shopMobile : 店铺电话
         * industryType : 1
         * shopAddress : 店铺地址
         * shopBackGroundUrl : 店铺背景图片
         * creater
         */

        public String shopId;
        public String shopName;
        public String shopUrl;
        public String shopIntroduce;
        /**
         * status is a String even though the sample value is 20.
         */
        public String status;
        public String shopMobile;
        public String industryType;
        public String shopAddress;
        public String shopBackGroundUrl;
        public String creater;

        public List<String> groupList;
    }

    /**
     * Has only a comment and no fields, so entries in eduExperience carry no data.
     */
    public class EduExperience {
        /**
         * id : 1
         * accountId : 1
         * entranceTime : 1999
         * graduateSchool : 龙岗大学
         * graduationTime : 2017
         * major : 计算机网络
         * qualifications : 本科
         * recId : 1
         */
    }

    /**
     * Has no fields, so entries in workExperience carry no data.
     */
    public class WorkExperience {
        /**
         * accountId : 1
         * company : 好多市
         * endTime : 2017
         * id : 1
         * jobTitle : 程序猿
         * recId : 1
         * startTime : 12
         */
    }

    public class Data {
        /**
         * incomeRecord : 明细
         */

        public int fansCount;
        public String incomeRecord;
        public Info info;
        /**
         * balance is text, not a number, so it must be parsed before any arithmetic.
         */
        public String balance;
        public ShopInfo shopInfo;
        public String xmShowType;
        public int myPeerNum;
        public int myDynamicNum;
        public MyDynamicMap myDynamicMap;
        public int attenCount;
        public int charm;
        public int addFans;
    }
}
