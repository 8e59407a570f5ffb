/*
 * Nested beans for one list entry. ListBean pairs an income string with a BeautyLogBean that
 * describes a post: its title, cover, author name and image, comment and like counts, a flag and a
 * gifUrl. The two outer classes declare no fields and only group the nested types. The counts are
 * strings, not numbers. Only gifUrl is public; the rest are read through getters and have no
 * setters.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class AttentionModel implements Serializable {
    public static class DataBean implements Serializable {
        public static class ListBean implements Serializable {
            private BeautyLogBean beautyLog;
            private String income;

            public BeautyLogBean getBeautyLog() {
                return beautyLog;
            }

            public String getIncome() {
                return income;
            }

            public static class BeautyLogBean implements Serializable {
                private String title;
                private String memberImage;
                private String memberName;
                private String commentCounts;
                private String likeCounts;
                private String cover;
                /**
                 * An int with no meaning fixed in this class; it reads as 0 when unset.
                 */
                private int flag;
                public String gifUrl;

                public String getTitle() {
                    return title;
                }

                public String getMemberImage() {
                    return memberImage;
                }

                public String getMemberName() {
                    return memberName;
                }

                public String getCommentCounts() {
                    return commentCounts;
                }

                public String getLikeCounts() {
                    return likeCounts;
                }

                public String getCover() {
                    return cover;
                }

                public int getFlag() {
                    return flag;
                }
            }
        }
    }
}
