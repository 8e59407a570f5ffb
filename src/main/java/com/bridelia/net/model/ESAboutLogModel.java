/*
 * Nests a list item two classes deep. Only ListBean holds data: a post's title, content and cover,
 * its author's id, name and image, its comment and like counts, and its income.
 */
package com.bridelia.net.model;

import java.io.Serializable;

public class ESAboutLogModel implements Serializable {
    public static class DataBean implements Serializable {
        public static class ListBean implements Serializable {
            private String content;
            private String memberId;
            private String cover;
            private String memberImage;
            private String memberName;
            private String title;
            /**
             * The comment count is a string while likeCounts is an int, so the two need different
             * handling: an absent like count reads 0, and an absent comment count reads null.
             */
            private String commentCounts;
            private int likeCounts;
            private String income;

            public String getContent() {
                return content;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getCover() {
                return cover;
            }

            public String getMemberImage() {
                return memberImage;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getTitle() {
                return title;
            }

            public String getCommentCounts() {
                return commentCounts;
            }

            public int getLikeCounts() {
                return likeCounts;
            }

            public String getIncome() {
                return income;
            }
        }
    }
}
