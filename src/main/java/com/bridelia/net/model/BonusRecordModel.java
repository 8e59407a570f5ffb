/*
 * Nested beans for bonus records; the two outer classes hold no fields and only group
 * BonusRecordsBean. Each record gives an amount and a creation time as strings, a source text, a
 * grade both as text and as a number, and a friend's name and image address. All of these are read
 * through getters with no setters.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class BonusRecordModel implements Serializable {
    public static class DataBean implements Serializable {
        public static class BonusRecordsBean implements Serializable {
            private String amount;
            private String createTime;
            private String sourceStr;
            private String gradeStr;
            /**
             * The numeric grade beside gradeStr; an int, so it reads as 0 when unset.
             */
            private int grade;
            private String goodFriendsName;
            private String goodFriendsUrl;

            public String getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getSourceStr() {
                return sourceStr;
            }

            public String getGradeStr() {
                return gradeStr;
            }

            public int getGrade() {
                return grade;
            }

            public String getGoodFriendsName() {
                return goodFriendsName;
            }

            public String getGoodFriendsUrl() {
                return goodFriendsUrl;
            }
        }
    }
}
