/*
 * Extends Response with a data payload that repeats its own success flag and message next to a
 * list of feed entries. Each entry carries a cover, a video address, ids, a title, a description,
 * the owner's name and image, distance text, music names, a creation time and like, comment and
 * share counters. Only the counters and the like flag have setters, so a caller can update them in
 * place on a loaded entry while the rest stays as received. The class does not link a flag to its
 * counter: raising likeCounts from 4 to 5 and setting likes to true are two separate calls.
 */
package com.bridelia.net.model;

import java.io.Serializable;
import java.util.List;

public class NearbyNews extends Response {
    private DataBean data;

    /**
     * Reads the success field inherited from Response, which is separate from DataBean's own
     * success; the two can disagree and nothing here reconciles them.
     */
    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * This success and message sit beside the list and are independent of the outer flag.
         */
        private boolean success;
        /**
         * Null when absent, so callers should check it before iterating.
         */
        private List<ListBean> list;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getMessage() {
            return message;
        }

        public static class ListBean implements Serializable {
            private String cover;
            private String memberId;
            /**
             * id and createTimes are primitive longs that read 0 when absent; createTimes has no
             * unit fixed here.
             */
            private long id;
            private int flag;
            private int commentCounts;
            private String title;
            private String describe;
            private String memberImage;
            private String memberName;
            /**
             * likes and likeCounts are separate fields: setLikes leaves likeCounts unchanged and
             * setLikeCounts leaves likes unchanged. Liking an entry that shows 4 likes therefore
             * takes setLikes(true) and setLikeCounts(5).
             */
            private boolean likes;
            private int likeCounts;
            private int shareCounts;
            /**
             * distance is a string shown as received; nothing here computes or formats it.
             */
            private String distance;
            private String musicName;
            private String musicMemberName;
            private long createTimes;
            private String videoUrl;

            public String getCover() {
                return cover;
            }

            public String getMemberId() {
                return memberId;
            }

            public long getId() {
                return id;
            }

            public int getFlag() {
                return flag;
            }

            public int getCommentCounts() {
                return commentCounts;
            }

            public String getTitle() {
                return title;
            }

            public String getDescribe() {
                return describe;
            }

            public String getMemberImage() {
                return memberImage;
            }

            public String getMemberName() {
                return memberName;
            }

            public boolean isLikes() {
                return likes;
            }

            /**
             * Stores the count as given with no lower bound, so decrementing from 0 gives -1
             * unless the caller guards it.
             */
            public void setLikeCounts(int likeCounts) {
                this.likeCounts = likeCounts;
            }

            public void setLikes(boolean likes) {
                this.likes = likes;
            }

            /**
             * Setters change only this entry object; entries parsed from a later response keep
             * their own values.
             */
            public void setShareCounts(int shareCounts) {
                this.shareCounts = shareCounts;
            }

            public void setCommentCounts(int commentCounts) {
                this.commentCounts = commentCounts;
            }

            public int getShareCounts() {
                return shareCounts;
            }

            public String getDistance() {
                return distance;
            }

            public String getMusicName() {
                return musicName;
            }

            public String getMusicMemberName() {
                return musicMemberName;
            }

            public int getLikeCounts() {
                return likeCounts;
            }

            public long getCreateTimes() {
                return createTimes;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }
    }
}
