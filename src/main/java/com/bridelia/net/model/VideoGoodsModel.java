/*
 * Holds a three-level tree: a success flag and a data block, a list of classifications, and inside
 * each classification a list of categories. Every nested class is static and Serializable, so the
 * whole tree can be serialized along with the outer object.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class VideoGoodsModel implements Serializable {


    /**
     * success : true
     * data : {"classifications":[{"id":"0CCA6710-C698-4E50-8F8F-C6C86C9CC4B1","columnName":"","type":0,"serialNum":0,"state":1,"createTime":1612259718197,"updateTime":1612259718197,"classificationName":"送花","categoryList":[{"categoryId":"61CDDFCF-A176-4252-8ED6-39EB60CADE99","categoryName":"红玫瑰","categoryState":1,"categorySerialNum":100,"isCheck":false},{"categoryId":"B96C688B-BB01-46E5-A27D-4B6DEFF6A46A","categoryName":"白玫瑰","categoryState":1,"categorySerialNum":99,"isCheck":false},{"categoryId":"D038EDA9-CC9C-4F42-8C2B-E0782FDA26B5","categoryName":"多肉","categoryState":1,"categorySerialNum":90,"isCheck":false},{"categoryId":"7DCBAF63-05A8-4987-AAE8-2384BA2AF949","categoryName":"百合","categoryState":1,"categorySerialNum":88,"isCheck":false},{"categoryId":"B588AEBB-ACA3-4D45-A783-2BEA1E38D5B7","categoryName":"发财树","categoryState":1,"categorySerialNum":80,"isCheck":false},{"categoryId":"184AEF3C-C4C7-4155-A36E-59C70DBE578C","categoryName":"生前卡","categoryState":1,"categorySerialNum":30,"isCheck":false}],"isClick":false},{"id":"1631C149-6163-4330-BE7B-3A2CFDAA6F1E","columnName":"","type":0,"serialNum":0,"state":1,"createTime":1612257000410,"updateTime":1612257000410,"classificationName":"2","categoryList":[],"isClick":false},{"id":"A82774FC-29DB-4D24-8921-2472449D7BF4","columnName":"","type":0,"serialNum":0,"state":0,"createTime":1612202114933,"updateTime":1612261001903,"classificationName":"111","categoryList":[],"isClick":false}]}
     */

    public boolean success;
    /**
     * Null on a new instance, so callers must check it before reaching classifications.
     */
    public DataBean data;

    public static class DataBean implements Serializable {
        public List<ClassificationsBean> classifications;

        /**
         * One classification with its id, name, state, order number and category list; the sample
         * shows the list can be empty.
         */
        public static class ClassificationsBean implements Serializable {
            /**
             * id : 0CCA6710-C698-4E50-8F8F-C6C86C9CC4B1
             * columnName :
             * type : 0
             * serialNum : 0
             * state : 1
             * createTime : 1612259718197
             * updateTime : 1612259718197
             * classificationName : 送花
             * categoryList : [{"categoryId":"61CDDFCF-A176-4252-8ED6-39EB60CADE99","categoryName":"红玫瑰","categoryState":1,"categorySerialNum":100,"isCheck":false},{"categoryId":"B96C688B-BB01-46E5-A27D-4B6DEFF6A46A","categoryName":"白玫瑰","categoryState":1,"categorySerialNum":99,"isCheck":false},{"categoryId":"D038EDA9-CC9C-4F42-8C2B-E0782FDA26B5","categoryName":"多肉","categoryState":1,"categorySerialNum":90,"isCheck":false},{"categoryId":"7DCBAF63-05A8-4987-AAE8-2384BA2AF949","categoryName":"百合","categoryState":1,"categorySerialNum":88,"isCheck":false},{"categoryId":"B588AEBB-ACA3-4D45-A783-2BEA1E38D5B7","categoryName":"发财树","categoryState":1,"categorySerialNum":80,"isCheck":false},{"categoryId":"184AEF3C-C4C7-4155-A36E-59C70DBE578C","categoryName":"生前卡","categoryState":1,"categorySerialNum":30,"isCheck":false}]
             * isClick : false
             */

            public String id;
            public String columnName;
            public int type;
            public int serialNum;
            public int state;
            /**
             * createTime and updateTime must be long, because sample values such as 1612259718197
             * exceed int's maximum of 2147483647.
             */
            public long createTime;
            public long updateTime;
            public String classificationName;
            /**
             * A primitive flag, false on a new instance and false in every sample entry; nothing
             * here changes it.
             */
            public boolean isClick;
            /**
             * Stays null until filled, and callers must treat a null list and an empty list as
             * separate cases.
             */
            public List<CategoryListBean> categoryList;

            /**
             * One category in a classification. The sample lists categories with categorySerialNum
             * falling from 100 to 30, but nothing here sorts them, so their order is whatever the
             * list was given.
             */
            public static class CategoryListBean implements Serializable {
                /**
                 * categoryId : 61CDDFCF-A176-4252-8ED6-39EB60CADE99
                 * categoryName : 红玫瑰
                 * categoryState : 1
                 * categorySerialNum : 100
                 * isCheck : false
                 */

                public String categoryId;
                public String categoryName;
                public int categoryState;
                public int categorySerialNum;
                /**
                 * A primitive flag starting at false; like isClick, it is plain mutable state with
                 * no logic attached.
                 */
                public boolean isCheck;
            }
        }
    }
}
