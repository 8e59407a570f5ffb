/*
 * Mirrors a nearby-people response in which data carries a time value and a list of people. Each
 * person has profile text, gender, distance, online, friend and follow states, region codes and a
 * map location, in the JSON shape shown in the sample above.
 */
package com.bridelia.net.model;

import java.util.List;

public class NearbyPeopleModel extends Response {

    /**
     * time :
     * list : [{"memberId":20600006,"similarityValue":"90","distance":15,
     * "location":{"coordinates":[113.010185,28.174666],"type":"Point"},"attentionState":0,"nation":"",
     * "gender":2,"cityCode":430100,"modifyTime":1526873065000,"adCode":430103,"age":"20",
     * "graduateSchool":"","friendState":0,"nickName":"测试号6","height":"160","onLine":1,
     * "facePhotoUrl":"http://files.example/face.png",
     * "createTime":1526870415000}]
     */


    public DataBean data;

    public class DataBean {
        public long time;
        public List<ListBean> list;
    }

    public class LocationBean {
        /**
         * coordinates : [113.010185,28.174666]
         * type : Point
         */

        public String type;
        /**
         * GeoJSON-style point: as in the sample, longitude comes first, then latitude.
         */
        public List<Double> coordinates;
    }

    public class ListBean {
        /**
         * memberId : 20600006
         * similarityValue : 90
         * distance : 15
         * location : {"coordinates":[113.010185,28.174666],"type":"Point"}
         * attentionState : 0
         * nation :
         * gender : 2
         * cityCode : 430100
         * modifyTime : 1526873065000
         * adCode : 430103
         * age : 20
         * graduateSchool :
         * friendState : 0
         * nickName : 测试号6
         * height : 160
         * onLine : 1
         * facePhotoUrl : http://files.example/face.png
         * createTime : 1526870415000
         */

        public long memberId;
        public String nickName;
        /**
         * Height and age arrive as strings, e.g. "160" and "20" in the sample, so parse them
         * before comparing numerically.
         */
        public String height;
        public String age;
        public String graduateSchool;
        public String nation;
        public int gender;
        public String facePhotoUrl;

        /**
         * Declared as a double although the sample sends the whole number 15.
         */
        public double distance;
        public int onLine; // 是否在线
        public String similarityValue;

        public long createTime;
        public long modifyTime;

        public int friendState; // 是否好友
        public int attentionState; // 是否关注


        // 地图信息
        public LocationBean location;
        /**
         * Region codes are held as ints, e.g. 430103 and 430100 in the sample.
         */
        public int adCode;
        public int cityCode;
    }
}
